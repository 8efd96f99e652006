/*
 * Gives typed access to the views of the popup_contacts layout: an image, a name text, a profile
 * card and an included contact-number section. bind resolves each by id in order and throws,
 * naming the first missing id, if any is absent. The included section is wrapped in its own
 * IncludeContactNumberBinding rather than kept as a plain view.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

public final class PopupContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageUrlPopup;

  @NonNull
  public final TextView namePopup;

  @NonNull
  public final IncludeContactNumberBinding number1;

  @NonNull
  public final CardView profileCard;

  private PopupContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageUrlPopup,
      @NonNull TextView namePopup, @NonNull IncludeContactNumberBinding number1,
      @NonNull CardView profileCard) {
    this.rootView = rootView;
    this.imageUrlPopup = imageUrlPopup;
    this.namePopup = namePopup;
    this.number1 = number1;
    this.profileCard = profileCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment, if asked for, happens through addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_url_popup;
      ImageView imageUrlPopup = rootView.findViewById(id);
      if (imageUrlPopup == null) {
        break missingId;
      }

      id = R.id.name_popup;
      TextView namePopup = rootView.findViewById(id);
      if (namePopup == null) {
        break missingId;
      }

      id = R.id.number_1;
      // The included layout's root is fetched as a plain View, because only its id is known here.
      View number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }
      // The field stores the nested binding, not the raw view, so callers reach the number views
      // through number1.
      IncludeContactNumberBinding binding_number1 = IncludeContactNumberBinding.bind(number1);

      id = R.id.profile_card;
      CardView profileCard = rootView.findViewById(id);
      if (profileCard == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException rather
      // than the missing-id exception.
      return new PopupContactsBinding((LinearLayout) rootView, imageUrlPopup, namePopup,
          binding_number1, profileCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
