/*
 * Gives typed access to the views of the include_subscription layout, which holds three product
 * rows: monthly, weekly and yearly. Each row has a RelativeLayout container plus description and
 * type TextViews. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up all nine children in a fixed order and builds the binding from them. If a child is absent,
 * bind stops at the first one and throws. The root LinearLayout is stored as rootView and again as
 * productParent.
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

public final class IncludeSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each product row's container and its two TextViews are found by id under the root. Nothing
   * here checks that the text views sit inside their own row's container.
   */
  @NonNull
  public final RelativeLayout monthlyProduct;

  @NonNull
  public final TextView monthlyProductDescription;

  @NonNull
  public final TextView monthlyProductType;

  @NonNull
  public final LinearLayout productParent;

  @NonNull
  public final RelativeLayout weeklyProduct;

  @NonNull
  public final TextView weeklyProductDescription;

  @NonNull
  public final TextView weeklyProductType;

  @NonNull
  public final RelativeLayout yearlyProduct;

  @NonNull
  public final TextView yearlyProductDescription;

  @NonNull
  public final TextView yearlyProductType;

  private IncludeSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout monthlyProduct, @NonNull TextView monthlyProductDescription,
      @NonNull TextView monthlyProductType, @NonNull LinearLayout productParent,
      @NonNull RelativeLayout weeklyProduct, @NonNull TextView weeklyProductDescription,
      @NonNull TextView weeklyProductType, @NonNull RelativeLayout yearlyProduct,
      @NonNull TextView yearlyProductDescription, @NonNull TextView yearlyProductType) {
    this.rootView = rootView;
    this.monthlyProduct = monthlyProduct;
    this.monthlyProductDescription = monthlyProductDescription;
    this.monthlyProductType = monthlyProductType;
    this.productParent = productParent;
    this.weeklyProduct = weeklyProduct;
    this.weeklyProductDescription = weeklyProductDescription;
    this.weeklyProductType = weeklyProductType;
    this.yearlyProduct = yearlyProduct;
    this.yearlyProductDescription = yearlyProductDescription;
    this.yearlyProductType = yearlyProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added at most once, by addView below. Passing
    // parent still gives it that parent's layout params.
    View root = inflater.inflate(R.layout.include_subscription, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the exact view that was not
    // found. Only the first of several missing views is ever reported.
    missingId: {
      id = R.id.monthly_product;
      RelativeLayout monthlyProduct = rootView.findViewById(id);
      if (monthlyProduct == null) {
        break missingId;
      }

      id = R.id.monthly_product_description;
      TextView monthlyProductDescription = rootView.findViewById(id);
      if (monthlyProductDescription == null) {
        break missingId;
      }

      id = R.id.monthly_product_type;
      TextView monthlyProductType = rootView.findViewById(id);
      if (monthlyProductType == null) {
        break missingId;
      }

      // productParent is the root itself, taken by cast rather than lookup, so it is never the
      // cause of a missing-id failure. A non-LinearLayout root throws ClassCastException here.
      LinearLayout productParent = (LinearLayout) rootView;

      id = R.id.weekly_product;
      RelativeLayout weeklyProduct = rootView.findViewById(id);
      if (weeklyProduct == null) {
        break missingId;
      }

      id = R.id.weekly_product_description;
      TextView weeklyProductDescription = rootView.findViewById(id);
      if (weeklyProductDescription == null) {
        break missingId;
      }

      id = R.id.weekly_product_type;
      TextView weeklyProductType = rootView.findViewById(id);
      if (weeklyProductType == null) {
        break missingId;
      }

      id = R.id.yearly_product;
      RelativeLayout yearlyProduct = rootView.findViewById(id);
      if (yearlyProduct == null) {
        break missingId;
      }

      id = R.id.yearly_product_description;
      TextView yearlyProductDescription = rootView.findViewById(id);
      if (yearlyProductDescription == null) {
        break missingId;
      }

      id = R.id.yearly_product_type;
      TextView yearlyProductType = rootView.findViewById(id);
      if (yearlyProductType == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as productParent.
      return new IncludeSubscriptionBinding((LinearLayout) rootView, monthlyProduct,
          monthlyProductDescription, monthlyProductType, productParent, weeklyProduct,
          weeklyProductDescription, weeklyProductType, yearlyProduct, yearlyProductDescription,
          yearlyProductType);
    }
    // getResourceName converts the integer id into a readable name, so the NullPointerException
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
