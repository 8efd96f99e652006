/*
 * Binds the include_setting_premium_button layout: a LinearLayout root, one RelativeLayout and two
 * TextViews. bind resolves premium_product_button, then takes the root itself as
 * premiumProductParent, then resolves premium_text and premium_text_util. It returns the binding
 * only if all three lookups succeed; otherwise it throws, naming the first id it missed.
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

public final class IncludeSettingPremiumButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout premiumProductButton;

  /**
   * The same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final LinearLayout premiumProductParent;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final TextView premiumTextUtil;

  private IncludeSettingPremiumButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout premiumProductButton,
      @NonNull LinearLayout premiumProductParent, @NonNull TextView premiumText,
      @NonNull TextView premiumTextUtil) {
    this.rootView = rootView;
    this.premiumProductButton = premiumProductButton;
    this.premiumProductParent = premiumProductParent;
    this.premiumText = premiumText;
    this.premiumTextUtil = premiumTextUtil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingPremiumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingPremiumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated LinearLayout instead of the
    // parent.
    View root = inflater.inflate(R.layout.include_setting_premium_button, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingPremiumButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.premium_product_button;
      RelativeLayout premiumProductButton = rootView.findViewById(id);
      if (premiumProductButton == null) {
        break missingId;
      }

      // Sits between lookups but cannot take the missing-view path; a root that is not a
      // LinearLayout throws ClassCastException here, after premium_product_button has been found.
      LinearLayout premiumProductParent = (LinearLayout) rootView;

      id = R.id.premium_text;
      TextView premiumText = rootView.findViewById(id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.premium_text_util;
      TextView premiumTextUtil = rootView.findViewById(id);
      if (premiumTextUtil == null) {
        break missingId;
      }

      return new IncludeSettingPremiumButtonBinding((LinearLayout) rootView, premiumProductButton,
          premiumProductParent, premiumText, premiumTextUtil);
    }
    // id still holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
