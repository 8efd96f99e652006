/*
 * Binds the main screen layout. inflate builds R.layout.activity_main, and bind finds a
 * CircularProgressBar, a settings ImageView, a smart-cleaning Button, two TextViews and an
 * included button list, which it wraps in IncludeMainButtonBinding. Once every view is found it
 * returns a binding with non-null fields; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView mainDisabledSettingsButton;

  /**
   * The included list is held as a nested binding, so its own views are reached through mainList's
   * fields.
   */
  @NonNull
  public final IncludeMainButtonBinding mainList;

  @NonNull
  public final Button smartCleaning;

  @NonNull
  public final TextView storagePercentage;

  @NonNull
  public final TextView usedMemory;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull ImageView mainDisabledSettingsButton, @NonNull IncludeMainButtonBinding mainList,
      @NonNull Button smartCleaning, @NonNull TextView storagePercentage,
      @NonNull TextView usedMemory) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.mainDisabledSettingsButton = mainDisabledSettingsButton;
    this.mainList = mainList;
    this.smartCleaning = smartCleaning;
    this.storagePercentage = storagePercentage;
    this.usedMemory = usedMemory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params, then adds the root when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup writes its id before searching, so a break leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.main_disabled_settings_button;
      ImageView mainDisabledSettingsButton = rootView.findViewById(id);
      if (mainDisabledSettingsButton == null) {
        break missingId;
      }

      id = R.id.main_list;
      View mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }
      // The included root is bound right after it is found, before the remaining ids are looked
      // up.
      IncludeMainButtonBinding binding_mainList = IncludeMainButtonBinding.bind(mainList);

      id = R.id.smart_cleaning;
      Button smartCleaning = rootView.findViewById(id);
      if (smartCleaning == null) {
        break missingId;
      }

      id = R.id.storage_percentage;
      TextView storagePercentage = rootView.findViewById(id);
      if (storagePercentage == null) {
        break missingId;
      }

      id = R.id.used_memory;
      TextView usedMemory = rootView.findViewById(id);
      if (usedMemory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's top element must be.
      return new ActivityMainBinding((ConstraintLayout) rootView, circularProgressBar,
          mainDisabledSettingsButton, binding_mainList, smartCleaning, storagePercentage,
          usedMemory);
    }
    // Resolving the id to its name gives a readable message such as one ending in
    // ":id/used_memory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
