/*
 * Shows a list of contacts split into a header row for each first letter, lets the user mark
 * contacts and delete them from the device, and filters the list by a search query. The full list
 * (contactsModels) and the shown subset (shownContacts) are flattened by getHeader into rows, the
 * only list the RecyclerView callbacks read. Nothing is shown until getHeader has been called
 * once, because the constructor leaves rows empty. Each filter result and each deletion ends in
 * getHeader, and the set of marked contacts survives filtering.
 */
package com.obnevan.cleaner.adapter;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.cleaner.databinding.HeaderItemBinding;
import com.obnevan.cleaner.databinding.IncludeContactBinding;
import com.obnevan.cleaner.databinding.IncludeContactNumberBinding;
import com.obnevan.cleaner.databinding.PopupContactsBinding;
import com.obnevan.cleaner.model.ContactsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Contacts (sorted by name) under a header row for each first letter. Tapping a row selects it
 * for the delete button, tapping the photo opens the contact's numbers, and getFilter() narrows the
 * list by name.
 */
public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View types chosen by getItemViewType from the class of the row object.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    /**
     * Contacts marked by tapping their row. Membership is tested with contains and remove, and
     * ContactsModel declares no equals, so a contact matches only the same object.
     */
    public final List<ContactsModel> contactsModelsToDelete = new ArrayList<>();
    /**
     * The caller's list. deleteSelected removes entries from it, and the filter always searches
     * all of it, never just the shown subset.
     */
    private final List<ContactsModel> contactsModels;
    /**
     * Starts as the same list object as contactsModels and is replaced by a new list on each
     * filter result.
     */
    private List<ContactsModel> shownContacts;
    /** The rows shown: a String for a header, a ContactsModel for a contact. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Used to inflate the popup, show the Dialog, start the call and reach the ContentResolver.
     */
    private final Context context;

    /**
     * The delete button's click is wired here. Rows stay empty until the caller calls getHeader.
     */
    public ContactsAdapter(List<ContactsModel> contactsModels, Context context, Button deleteButton) {
        this.contactsModels = contactsModels;
        this.shownContacts = contactsModels;
        this.context = context;
        deleteButton.setOnClickListener(v -> deleteSelected());
    }

    /**
     * Builds the shown rows, a header before each run of contacts with the same first letter.
     */
    public void getHeader() {
        // Rows are rebuilt from scratch on every call, so stale headers never stay.
        rows.clear();
        String letter = null;
        for (ContactsModel contact : shownContacts) {
            // Headers merge only adjacent runs, so shownContacts must be sorted by name to get one
            // header per letter. For Adam, Anna, Bob the rows are A, Adam, Anna, B, Bob.
            // Upper-casing makes "anna" fall under "A" as well.
            final String first = contact.getName().substring(0, 1).toUpperCase(Locale.getDefault());
            if (!first.equals(letter)) {
                rows.add(first);
                letter = first;
            }
            rows.add(contact);
        }
        // A full refresh is needed because inserting headers shifts every position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_CONTACT;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false because RecyclerView adds the view itself.
            return new HeaderHolder(HeaderItemBinding.inflate(inflater, parent, false));
        }
        return new ContactHolder(IncludeContactBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class always matches the row's class, since onCreateViewHolder chose it by
        // the same view type.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.txtHeader.setText((String) rows.get(position));
            return;
        }
        final IncludeContactBinding binding = ((ContactHolder) holder).binding;
        final ContactsModel contact = (ContactsModel) rows.get(position);
        binding.imageUrl.setImageBitmap(contact.getPhoto());
        binding.name.setText(contact.getName());
        // Holders are reused, so the mark is set on every bind from list membership rather than
        // left from a previous contact.
        binding.selected.setVisibility(contactsModelsToDelete.contains(contact) ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(v -> {
            // Toggles the mark: remove returns false when the contact was not marked, and then it
            // is added.
            if (!contactsModelsToDelete.remove(contact)) {
                contactsModelsToDelete.add(contact);
            }
            // The position is read at click time, because the position this row was bound with can
            // be stale after headers shift.
            notifyItemChanged(holder.getAdapterPosition());
        });
        // The photo card has its own listener, so tapping it opens the numbers instead of toggling
        // the mark.
        binding.profileCard.setOnClickListener(v -> showDetails(contact));
    }

    private void showDetails(ContactsModel contact) {
        final PopupContactsBinding popup = PopupContactsBinding.inflate(LayoutInflater.from(context));
        final IncludeContactNumberBinding numbers = popup.number1;
        popup.imageUrlPopup.setImageBitmap(contact.getPhoto());
        popup.namePopup.setText(contact.getName());
        numbers.phoneNumberFirst.setText(contact.getNumber1());
        numbers.phoneNumberSecond.setText(contact.getNumber2());
        // A contact with one number has number2 equal to "", so the second row is hidden.
        numbers.nd2Contact.setVisibility(contact.getNumber2().isEmpty() ? View.GONE : View.VISIBLE);
        numbers.nd1Contact.setOnClickListener(v -> call(contact.getNumber1()));
        numbers.nd2Contact.setOnClickListener(v -> call(contact.getNumber2()));
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(popup.getRoot());
        dialog.show();
    }

    private void call(String number) {
        // Uri.fromParts turns "555-0202" into "tel:555-0202". ACTION_CALL starts the call
        // directly, which Android allows only with the CALL_PHONE permission.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
    }

    /**
     * Deletes the selected contacts from the device and from the list.
     */
    private void deleteSelected() {
        final ContentResolver resolver = context.getContentResolver();
        for (ContactsModel contact : contactsModelsToDelete) {
            // One delete per marked contact, matching raw contacts by their primary display name.
            resolver.delete(ContactsContract.RawContacts.CONTENT_URI,
                    ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " = ?",
                    new String[]{contact.getName()});
        }
        // The contacts are removed from both lists. While shownContacts is still the same object
        // as contactsModels, the second removeAll finds nothing left to remove.
        contactsModels.removeAll(contactsModelsToDelete);
        shownContacts.removeAll(contactsModelsToDelete);
        // Clearing the marks keeps a later press from deleting the same names again.
        contactsModelsToDelete.clear();
        getHeader();
    }

    /**
     * Keeps the contacts whose name holds the query, ignoring case; an empty query keeps all.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // Filter runs this on a worker thread. An empty query is contained in every name,
                // so "" keeps all contacts. "AN" becomes "an", which matches "anna" but not
                // "adam".
                final String text = query.toString().toLowerCase(Locale.getDefault());
                final List<ContactsModel> found = new ArrayList<>();
                for (ContactsModel contact : contactsModels) {
                    if (contact.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                        found.add(contact);
                    }
                }
                final FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // Filter calls publishResults on the UI thread, so swapping the list and
                // rebuilding rows here cannot race with binding.
                shownContacts = (List<ContactsModel>) results.values;
                getHeader();
            }
        };
    }

    /**
     * Holds the header's binding so onBindViewHolder can set its text without looking up the view
     * again.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        private final HeaderItemBinding binding;

        HeaderHolder(HeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ContactHolder extends RecyclerView.ViewHolder {
        private final IncludeContactBinding binding;

        ContactHolder(IncludeContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
