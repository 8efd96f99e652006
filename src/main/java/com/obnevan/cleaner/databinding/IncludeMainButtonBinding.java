/*
 * Binds the include_main_button layout: a LinearLayout root, two RelativeLayouts and two
 * ImageViews located by id. bind checks battery, battery_ic, organize_contact and
 * organize_contact_ic in that order and throws, naming the first one absent. The root is cast and
 * reused as productParent, so getRoot() and that field return one object.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

public final class IncludeMainButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout battery;

  @NonNull
  public final ImageView batteryIc;

  @NonNull
  public final RelativeLayout organizeContact;

  @NonNull
  public final ImageView organizeContactIc;

  /**
   * The same object as rootView; bind assigns it by a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout productParent;

  private IncludeMainButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout battery, @NonNull ImageView batteryIc,
      @NonNull RelativeLayout organizeContact, @NonNull ImageView organizeContactIc,
      @NonNull LinearLayout productParent) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryIc = batteryIc;
    this.organizeContact = organizeContact;
    this.organizeContactIc = organizeContactIc;
    this.productParent = productParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned to bind; parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_main_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // battery is tried first, so it is the id reported if every lookup would fail.
      id = R.id.battery;
      RelativeLayout battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_ic;
      ImageView batteryIc = rootView.findViewById(id);
      if (batteryIc == null) {
        break missingId;
      }

      id = R.id.organize_contact;
      RelativeLayout organizeContact = rootView.findViewById(id);
      if (organizeContact == null) {
        break missingId;
      }

      id = R.id.organize_contact_ic;
      ImageView organizeContactIc = rootView.findViewById(id);
      if (organizeContactIc == null) {
        break missingId;
      }

      // There is no null check, because the cast cannot produce null; a root of another type
      // throws ClassCastException.
      LinearLayout productParent = (LinearLayout) rootView;

      return new IncludeMainButtonBinding((LinearLayout) rootView, battery, batteryIc,
          organizeContact, organizeContactIc, productParent);
    }
    // Resolves the integer id of the failed lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
