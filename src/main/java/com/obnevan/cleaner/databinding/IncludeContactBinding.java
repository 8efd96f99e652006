/*
 * Binds the include_contact layout: a RelativeLayout root, exposed both through getRoot() and as
 * contactList, plus two ImageViews, a TextView and a CardView found by id. bind checks those four
 * ids in order. It throws a NullPointerException naming the first one absent; otherwise it returns
 * a binding with every field non-null.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

public final class IncludeContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout contactList;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final ImageView selected;

  private IncludeContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactList, @NonNull ImageView imageUrl, @NonNull TextView name,
      @NonNull CardView profileCard, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.imageUrl = imageUrl;
    this.name = name;
    this.profileCard = profileCard;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.include_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view exception; Java accepts the unassigned id
      // because no break comes before the first assignment below.
      RelativeLayout contactList = (RelativeLayout) rootView;

      id = R.id.image_url;
      ImageView imageUrl = rootView.findViewById(id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_card;
      CardView profileCard = rootView.findViewById(id);
      if (profileCard == null) {
        break missingId;
      }

      // This is the last id checked, so it is reported only when image_url, name and profile_card
      // were all found.
      id = R.id.selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      return new IncludeContactBinding((RelativeLayout) rootView, contactList, imageUrl, name,
          profileCard, selected);
    }
    // id holds the first of the four ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
