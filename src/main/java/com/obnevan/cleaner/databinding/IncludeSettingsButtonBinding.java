/*
 * Gives typed access to the views of the include_settings_button layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * builds the binding, or throws if one is absent. The root LinearLayout is kept twice: as
 * rootView, which getRoot returns, and as productParent.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

public final class IncludeSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final RelativeLayout privacyPolicyButton;

  @NonNull
  public final LinearLayout productParent;

  @NonNull
  public final RelativeLayout rateUs;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final RelativeLayout terms;

  private IncludeSettingsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutUs, @NonNull RelativeLayout contactUs,
      @NonNull RelativeLayout privacyPolicyButton, @NonNull LinearLayout productParent,
      @NonNull RelativeLayout rateUs, @NonNull RelativeLayout share,
      @NonNull RelativeLayout terms) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.contactUs = contactUs;
    this.privacyPolicyButton = privacyPolicyButton;
    this.productParent = productParent;
    this.rateUs = rateUs;
    this.share = share;
    this.terms = terms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the root is only added by the addView call below.
    // Passing parent still lets the inflater take layout params from it.
    View root = inflater.inflate(R.layout.include_settings_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument overload passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it was
    // looking for. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.about_us;
      RelativeLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.contact_us;
      RelativeLayout contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      RelativeLayout privacyPolicyButton = rootView.findViewById(id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so it can never be reported as missing. A root that
      // is not a LinearLayout fails with ClassCastException instead.
      LinearLayout productParent = (LinearLayout) rootView;

      id = R.id.rate_us;
      RelativeLayout rateUs = rootView.findViewById(id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.terms;
      RelativeLayout terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      return new IncludeSettingsButtonBinding((LinearLayout) rootView, aboutUs, contactUs,
          privacyPolicyButton, productParent, rateUs, share, terms);
    }
    // getResourceName turns the numeric id into its readable "package:type/name" form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
