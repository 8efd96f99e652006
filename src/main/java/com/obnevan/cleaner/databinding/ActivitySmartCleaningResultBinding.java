/*
 * Holds typed references to the views of the activity_smart_cleaning_result layout: a
 * ConstraintLayout root, a LinearLayout, a ScrollView, a Button and three TextViews. Creation
 * always runs through bind, whether it is called directly or from inflate. bind resolves six ids
 * in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it failed to find. No state exists beyond the final
 * view references.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

public final class ActivitySmartCleaningResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fileListView;

  @NonNull
  public final ScrollView fileScrollView;

  @NonNull
  public final TextView formatResult;

  /**
   * Declared as Button, so the view with id smart_cleaning_clean must be a Button or a subclass of
   * it; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final Button smartCleaningClean;

  @NonNull
  public final TextView trashText;

  @NonNull
  public final TextView unwantedFilesResult;

  private ActivitySmartCleaningResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fileListView, @NonNull ScrollView fileScrollView,
      @NonNull TextView formatResult, @NonNull Button smartCleaningClean,
      @NonNull TextView trashText, @NonNull TextView unwantedFilesResult) {
    this.rootView = rootView;
    this.fileListView = fileListView;
    this.fileScrollView = fileScrollView;
    this.formatResult = formatResult;
    this.smartCleaningClean = smartCleaningClean;
    this.trashText = trashText;
    this.unwantedFilesResult = unwantedFilesResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCleaningResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCleaningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflated root, not the parent, comes back for bind;
    // parent only supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_smart_cleaning_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate never
      // reaches this line because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCleaningResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: fileListView is
      // checked first and unwanted_files_result last.
      id = R.id.fileListView;
      LinearLayout fileListView = rootView.findViewById(id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.fileScrollView;
      ScrollView fileScrollView = rootView.findViewById(id);
      if (fileScrollView == null) {
        break missingId;
      }

      id = R.id.format_result;
      TextView formatResult = rootView.findViewById(id);
      if (formatResult == null) {
        break missingId;
      }

      id = R.id.smart_cleaning_clean;
      Button smartCleaningClean = rootView.findViewById(id);
      if (smartCleaningClean == null) {
        break missingId;
      }

      id = R.id.trash_text;
      TextView trashText = rootView.findViewById(id);
      if (trashText == null) {
        break missingId;
      }

      id = R.id.unwanted_files_result;
      TextView unwantedFilesResult = rootView.findViewById(id);
      if (unwantedFilesResult == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivitySmartCleaningResultBinding((ConstraintLayout) rootView, fileListView,
          fileScrollView, formatResult, smartCleaningClean, trashText, unwantedFilesResult);
    }
    // getResourceName turns the failed integer id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
