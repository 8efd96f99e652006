/*
 * Binds the settings screen layout. inflate builds R.layout.activity_settings, and bind finds a
 * back ImageView, a TextView and two included blocks, which it wraps in
 * IncludeSettingPremiumButtonBinding and IncludeSettingsButtonBinding. The views are exposed as
 * non-null public fields, and a missing id raises a NullPointerException that names it.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both getPremium and mainList are nested bindings for included layouts, not plain views.
   */
  @NonNull
  public final IncludeSettingPremiumButtonBinding getPremium;

  @NonNull
  public final IncludeSettingsButtonBinding mainList;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final TextView textView;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSettingPremiumButtonBinding getPremium,
      @NonNull IncludeSettingsButtonBinding mainList, @NonNull ImageView settingBack,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.getPremium = getPremium;
    this.mainList = mainList;
    this.settingBack = settingBack;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; attaching is done by hand when
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups follow field order and break at the first null, leaving id on the failed view.
    missingId: {
      id = R.id.get_premium;
      View getPremium = rootView.findViewById(id);
      if (getPremium == null) {
        break missingId;
      }
      // Each included root is bound as soon as it is found, so the get_premium include is bound
      // before main_list is even looked up.
      IncludeSettingPremiumButtonBinding binding_getPremium = IncludeSettingPremiumButtonBinding.bind(getPremium);

      id = R.id.main_list;
      View mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }
      IncludeSettingsButtonBinding binding_mainList = IncludeSettingsButtonBinding.bind(mainList);

      id = R.id.setting_back;
      ImageView settingBack = rootView.findViewById(id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_getPremium,
          binding_mainList, settingBack, textView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
