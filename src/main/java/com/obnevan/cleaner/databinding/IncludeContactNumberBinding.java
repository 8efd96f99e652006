/*
 * Binds the include_contact_number layout: a LinearLayout root, two RelativeLayouts and four
 * TextViews. bind resolves the six ids in a fixed order and builds the binding only when every one
 * is found. The root itself becomes productParent without any lookup. A missing id ends in a
 * NullPointerException whose message carries that id's resource name.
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

public final class IncludeContactNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactNumberFirst;

  @NonNull
  public final TextView contactNumberSecond;

  @NonNull
  public final RelativeLayout nd1Contact;

  @NonNull
  public final RelativeLayout nd2Contact;

  @NonNull
  public final TextView phoneNumberFirst;

  @NonNull
  public final TextView phoneNumberSecond;

  /**
   * The same object as rootView, assigned in bind by casting the root, so it needs no null check.
   */
  @NonNull
  public final LinearLayout productParent;

  private IncludeContactNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactNumberFirst, @NonNull TextView contactNumberSecond,
      @NonNull RelativeLayout nd1Contact, @NonNull RelativeLayout nd2Contact,
      @NonNull TextView phoneNumberFirst, @NonNull TextView phoneNumberSecond,
      @NonNull LinearLayout productParent) {
    this.rootView = rootView;
    this.contactNumberFirst = contactNumberFirst;
    this.contactNumberSecond = contactNumberSecond;
    this.nd1Contact = nd1Contact;
    this.nd2Contact = nd2Contact;
    this.phoneNumberFirst = phoneNumberFirst;
    this.phoneNumberSecond = phoneNumberSecond;
    this.productParent = productParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated LinearLayout itself for bind
    // to cast.
    View root = inflater.inflate(R.layout.include_contact_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws at this call; the one-argument
      // overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id is named if several are missing: contact_number_first
      // first, phone_number_second last.
      id = R.id.contact_number_first;
      TextView contactNumberFirst = rootView.findViewById(id);
      if (contactNumberFirst == null) {
        break missingId;
      }

      id = R.id.contact_number_second;
      TextView contactNumberSecond = rootView.findViewById(id);
      if (contactNumberSecond == null) {
        break missingId;
      }

      id = R.id.nd1_contact;
      RelativeLayout nd1Contact = rootView.findViewById(id);
      if (nd1Contact == null) {
        break missingId;
      }

      id = R.id.nd2_contact;
      RelativeLayout nd2Contact = rootView.findViewById(id);
      if (nd2Contact == null) {
        break missingId;
      }

      id = R.id.phone_number_first;
      TextView phoneNumberFirst = rootView.findViewById(id);
      if (phoneNumberFirst == null) {
        break missingId;
      }

      id = R.id.phone_number_second;
      TextView phoneNumberSecond = rootView.findViewById(id);
      if (phoneNumberSecond == null) {
        break missingId;
      }

      // This cannot trigger the missing-view path; a root that is not a LinearLayout throws
      // ClassCastException here, after all six lookups have passed.
      LinearLayout productParent = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as productParent.
      return new IncludeContactNumberBinding((LinearLayout) rootView, contactNumberFirst,
          contactNumberSecond, nd1Contact, nd2Contact, phoneNumberFirst, phoneNumberSecond,
          productParent);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
