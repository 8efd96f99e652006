/*
 * Binds the contacts screen layout. inflate builds R.layout.activitty_contacts, and bind looks up
 * a RecyclerView, a back ImageView, a delete Button, a TextView and a SearchView by id. It returns
 * them as public final fields, or throws naming the first id it could not find.
 */
package com.obnevan.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnevan.cleaner.R;

/**
 * Every field is non-null, because bind throws before it reaches the constructor if any lookup
 * fails.
 */
public final class ActivittyContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final ImageView contactsBack;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SearchView toolbar;

  private ActivittyContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contacts, @NonNull ImageView contactsBack,
      @NonNull Button deleteButton, @NonNull TextView textView, @NonNull SearchView toolbar) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.contactsBack = contactsBack;
    this.deleteButton = deleteButton;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivittyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivittyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params, then adds the
    // root itself when asked; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activitty_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivittyContactsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Ids are tried in field order. id always holds the last one tried, so after a break it names
    // the missing view.
    missingId: {
      id = R.id.contacts;
      RecyclerView contacts = rootView.findViewById(id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_back;
      ImageView contactsBack = rootView.findViewById(id);
      if (contactsBack == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivittyContactsBinding((ConstraintLayout) rootView, contacts, contactsBack,
          deleteButton, textView, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message ends in
    // something like ":id/toolbar" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
