/*
 * Binds the battery screen layout. inflate builds R.layout.activity_battery, and bind collects a
 * back image, two price and label texts, a CircularFillableLoaders, a CircularProgressBar and an
 * included block wrapped in IncludeBatteryBinding. A missing id makes bind throw a
 * NullPointerException that names that id.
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
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The fields are set once in the private constructor, which bind calls only after every lookup has
 * succeeded.
 */
public final class ActivityBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryBack;

  @NonNull
  public final TextView batteryCirclePrice;

  /**
   * The included layout is exposed through its own binding, so its inner views are reached as
   * batteryData's fields rather than through this class.
   */
  @NonNull
  public final IncludeBatteryBinding batteryData;

  @NonNull
  public final CircularFillableLoaders circularPercentage;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  private ActivityBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryBack, @NonNull TextView batteryCirclePrice,
      @NonNull IncludeBatteryBinding batteryData,
      @NonNull CircularFillableLoaders circularPercentage,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView textView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.batteryBack = batteryBack;
    this.batteryCirclePrice = batteryCirclePrice;
    this.batteryData = batteryData;
    this.circularPercentage = circularPercentage;
    this.circularProgressBar = circularProgressBar;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the root is attached manually
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order and stop at the first null; id keeps the failed id for the
    // message below.
    missingId: {
      id = R.id.battery_back;
      ImageView batteryBack = rootView.findViewById(id);
      if (batteryBack == null) {
        break missingId;
      }

      id = R.id.battery_circle_price;
      TextView batteryCirclePrice = rootView.findViewById(id);
      if (batteryCirclePrice == null) {
        break missingId;
      }

      id = R.id.battery_data;
      View batteryData = rootView.findViewById(id);
      if (batteryData == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, before the ids after it are checked.
      IncludeBatteryBinding binding_batteryData = IncludeBatteryBinding.bind(batteryData);

      id = R.id.circular_percentage;
      CircularFillableLoaders circularPercentage = rootView.findViewById(id);
      if (circularPercentage == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ActivityBatteryBinding((ConstraintLayout) rootView, batteryBack,
          batteryCirclePrice, binding_batteryData, circularPercentage, circularProgressBar,
          textView, textView3);
    }
    // The numeric id is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
