/*
 * Binds the premium screen layout. inflate builds R.layout.activity_premium, and bind locates a
 * buy Button, a GridLayout, two ImageViews, three TextViews and an included subscriptions block
 * wrapped in IncludeSubscriptionBinding. The results are returned as public final fields. If any
 * id is absent, bind stops at the first one and throws a NullPointerException naming it.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

/**
 * Instances come only from bind, through inflate or directly, so every field is non-null by
 * construction.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView premiumCloseButton;

  /**
   * A nested binding for the included subscriptions layout; its inner views are reached through
   * this object's fields.
   */
  @NonNull
  public final IncludeSubscriptionBinding premiumSubscriptions;

  @NonNull
  public final TextView premiumTextGet;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfUse;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton,
      @NonNull GridLayout gridLayout, @NonNull ImageView imageView2,
      @NonNull ImageView premiumCloseButton, @NonNull IncludeSubscriptionBinding premiumSubscriptions,
      @NonNull TextView premiumTextGet, @NonNull TextView privacyPolicy,
      @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.gridLayout = gridLayout;
    this.imageView2 = imageView2;
    this.premiumCloseButton = premiumCloseButton;
    this.premiumSubscriptions = premiumSubscriptions;
    this.premiumTextGet = premiumTextGet;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent contributes only layout params, then adds the
    // view manually; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Views are looked up in field order. The labeled block lets any failed lookup jump past the
    // return to the error path, with id still holding the id that failed.
    missingId: {
      id = R.id.buy_button;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.premium_close_button;
      ImageView premiumCloseButton = rootView.findViewById(id);
      if (premiumCloseButton == null) {
        break missingId;
      }

      id = R.id.premium_subscriptions;
      View premiumSubscriptions = rootView.findViewById(id);
      if (premiumSubscriptions == null) {
        break missingId;
      }
      // The included root is bound immediately, ahead of the three text lookups that follow.
      IncludeSubscriptionBinding binding_premiumSubscriptions = IncludeSubscriptionBinding.bind(premiumSubscriptions);

      id = R.id.premium_text_get;
      TextView premiumTextGet = rootView.findViewById(id);
      if (premiumTextGet == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = rootView.findViewById(id);
      if (termsOfUse == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout, or the cast throws.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, buyButton, gridLayout,
          imageView2, premiumCloseButton, binding_premiumSubscriptions, premiumTextGet,
          privacyPolicy, termsOfUse);
    }
    // The missing id is reported by resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
