/*
 * Holds typed references to the views of the activity_smart_cleaning layout: a ConstraintLayout
 * root, one CircularProgressBar, one ImageView and seven TextViews. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required id in a fixed order and
 * either returns a binding whose fields are all non-null or throws, naming the first id it could
 * not find. The binding keeps no state beyond these final view references, so one instance stays
 * tied to the single view tree it was built from.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivitySmartCleaningBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot() as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView format;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView running;

  @NonNull
  public final TextView runningText;

  @NonNull
  public final TextView scanPercentage;

  @NonNull
  public final CircularProgressBar scanProgress;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView unwantedFiles;

  private ActivitySmartCleaningBinding(@NonNull ConstraintLayout rootView, @NonNull TextView format,
      @NonNull ImageView imageView, @NonNull TextView running, @NonNull TextView runningText,
      @NonNull TextView scanPercentage, @NonNull CircularProgressBar scanProgress,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView unwantedFiles) {
    this.rootView = rootView;
    this.format = format;
    this.imageView = imageView;
    this.running = running;
    this.runningText = runningText;
    this.scanPercentage = scanPercentage;
    this.scanProgress = scanProgress;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.unwantedFiles = unwantedFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no parent-typed LayoutParams for the root, and
    // nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching would make inflate return the parent instead of the inflated root that bind needs;
    // passing parent still lets it build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_smart_cleaning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws;
      // the one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCleaningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the earliest
      // one, for example format before scan_progress.
      id = R.id.format;
      TextView format = rootView.findViewById(id);
      if (format == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.running;
      TextView running = rootView.findViewById(id);
      if (running == null) {
        break missingId;
      }

      id = R.id.running_text;
      TextView runningText = rootView.findViewById(id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.scan_percentage;
      TextView scanPercentage = rootView.findViewById(id);
      if (scanPercentage == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      // findViewById is generic, so the cast to CircularProgressBar happens on assignment; a view
      // with this id but of another class throws ClassCastException here rather than the
      // missing-view exception.
      CircularProgressBar scanProgress = rootView.findViewById(id);
      if (scanProgress == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.unwanted_files;
      TextView unwantedFiles = rootView.findViewById(id);
      if (unwantedFiles == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; any other
      // type throws ClassCastException even though every lookup has succeeded.
      return new ActivitySmartCleaningBinding((ConstraintLayout) rootView, format, imageView,
          running, runningText, scanPercentage, scanProgress, textView2, textView4, unwantedFiles);
    }
    // The name reads package:type/entry, for example "com.obnevan.cleaner:id/format" when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer, so the failure
    // points directly at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
