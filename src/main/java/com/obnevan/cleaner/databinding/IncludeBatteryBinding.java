/*
 * Binds the include_battery layout: a LinearLayout root plus three RelativeLayouts and three
 * TextViews, each found by id within its tree. The root itself is also exposed as productParent,
 * so that field and getRoot() return the same object. inflate builds the tree and passes it to
 * bind. bind either returns a binding whose fields are all non-null or throws, naming the first id
 * it could not find.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

public final class IncludeBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout batteryLvl;

  @NonNull
  public final TextView batteryPercentage;

  @NonNull
  public final RelativeLayout charging;

  @NonNull
  public final TextView chargingText;

  @NonNull
  public final RelativeLayout fullCharged;

  @NonNull
  public final TextView fullyChargedText;

  /**
   * The same object as rootView; bind takes it from the root by a cast rather than a lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final LinearLayout productParent;

  private IncludeBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout batteryLvl, @NonNull TextView batteryPercentage,
      @NonNull RelativeLayout charging, @NonNull TextView chargingText,
      @NonNull RelativeLayout fullCharged, @NonNull TextView fullyChargedText,
      @NonNull LinearLayout productParent) {
    this.rootView = rootView;
    this.batteryLvl = batteryLvl;
    this.batteryPercentage = batteryPercentage;
    this.charging = charging;
    this.chargingText = chargingText;
    this.fullCharged = fullCharged;
    this.fullyChargedText = fullyChargedText;
    this.productParent = productParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the LinearLayout root that bind casts;
    // attachment happens separately afterwards.
    View root = inflater.inflate(R.layout.include_battery, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBatteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order, so if battery_lvl and charging are both absent the message names
      // battery_lvl.
      id = R.id.battery_lvl;
      RelativeLayout batteryLvl = rootView.findViewById(id);
      if (batteryLvl == null) {
        break missingId;
      }

      id = R.id.battery_percentage;
      TextView batteryPercentage = rootView.findViewById(id);
      if (batteryPercentage == null) {
        break missingId;
      }

      id = R.id.charging;
      RelativeLayout charging = rootView.findViewById(id);
      if (charging == null) {
        break missingId;
      }

      id = R.id.charging_text;
      TextView chargingText = rootView.findViewById(id);
      if (chargingText == null) {
        break missingId;
      }

      id = R.id.full_charged;
      RelativeLayout fullCharged = rootView.findViewById(id);
      if (fullCharged == null) {
        break missingId;
      }

      id = R.id.fully_charged_text;
      TextView fullyChargedText = rootView.findViewById(id);
      if (fullyChargedText == null) {
        break missingId;
      }

      // There is no null check, because the root is cast rather than searched; a root that is not
      // a LinearLayout throws ClassCastException instead.
      LinearLayout productParent = (LinearLayout) rootView;

      // The root appears twice, as rootView and as productParent, giving two fields that refer to
      // one view.
      return new IncludeBatteryBinding((LinearLayout) rootView, batteryLvl, batteryPercentage,
          charging, chargingText, fullCharged, fullyChargedText, productParent);
    }
    // Reached only through a break, so id holds the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
