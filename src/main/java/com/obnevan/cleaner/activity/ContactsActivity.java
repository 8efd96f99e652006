/*
 * Lists the device contacts that have a phone number, sorted by name, in a RecyclerView with a
 * search box and a delete button passed to ContactsAdapter. getContactList fills a static list
 * from the contacts provider, querying each contact's phone rows and photo. setView then hands the
 * adapter a separately collected, name-sorted list. The search view sends each query change and
 * submit to the adapter's filter. Leaving through the back button or a back press clears the
 * static list and the adapter's contactsModelsToDelete.
 */
package com.obnevan.cleaner.activity;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.cleaner.R;
import com.obnevan.cleaner.adapter.ContactsAdapter;
import com.obnevan.cleaner.model.ContactsModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ContactsActivity extends AppCompatActivity {

    /**
     * Static, so entries outlive the activity; getContactList starts it afresh, and the back button
     * and back press clear it.
     */
    private static final List<ContactsModel> contactsModelList = new ArrayList<>();
    /**
     * Assigned in setView, before the back handlers that use it can fire.
     */
    private ContactsAdapter contactsAdapter;

    /**
     * Renders the default contact icon into a new ARGB bitmap at the drawable's intrinsic size;
     * getContactList calls it for each contact without a photo. Below API 21 the drawable is
     * wrapped and mutated through DrawableCompat first.
     */
    private static Bitmap getBitmapFromVectorDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_contact_img);
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(Objects.requireNonNull(drawable)).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(Objects.requireNonNull(drawable).getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, so they must be set to the canvas size before draw, or
        // nothing is painted.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_contacts);
        setView();
    }

    private void getContactList(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // A recreated screen (after a rotation, say) reads the contacts again.
        contactsModelList.clear();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // A null cursor or one with no rows skips the loop; a non-null cursor is still closed at
        // the end.
        if ((cursor != null ? cursor.getCount() : 0) > 0) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // Contacts without a phone number are skipped entirely and never appear in the
                // list.
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // Phone rows are matched on the contact id, one row per stored number.
                    Cursor pCur = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                    // The contact's photo is opened through its content URI, built from the same
                    // id parsed as a long.
                    InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                            uri);
                    Bitmap contactPhoto = BitmapFactory.decodeStream(inputStream);
                    // The stream is closed after decoding; a failure on close is ignored because
                    // the bitmap has already been read.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    List<String> numbers = new ArrayList<>();
                    while (pCur.moveToNext()) {
                        String number = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        numbers.add(number);
                    }
                    // A contact with no photo gets a freshly drawn default icon.
                    if (contactPhoto == null) {
                        contactPhoto = getBitmapFromVectorDrawable(this);
                    }
                    // Only a contact with exactly two numbers gets a second number: with one it
                    // stays empty, and with three or more only the first is kept.
                    String number2 = "";
                    if (numbers.size() == 2) {
                        number2 = numbers.get(1);
                    }
                    ContactsModel contactsModel = new ContactsModel();
                    contactsModel.setName(name);
                    contactsModel.setNumber1(numbers.get(0));
                    contactsModel.setNumber2(number2);
                    contactsModel.setPhoto(contactPhoto);
                    contactsModelList.add(contactsModel);
                    pCur.close();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private void setView() {
        // finish only schedules the close, so the two clears still run in this handler.
        findViewById(R.id.contacts_back).setOnClickListener(v -> {
            finish();
            contactsModelList.clear();
            contactsAdapter.contactsModelsToDelete.clear();
        });
        getContactList(this);
        // The static list keeps provider order; the adapter receives the name-sorted result.
        List<ContactsModel> contactsModels = contactsModelList.stream().sorted(Comparator.comparing(ContactsModel::getName))
                .collect(Collectors.toList());
        Button delete = findViewById(R.id.delete_button);
        contactsAdapter = new ContactsAdapter(contactsModels, this, delete);
        contactsAdapter.getHeader();
        RecyclerView recyclerView = findViewById(R.id.contacts);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(contactsAdapter);
        setSearch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, mirroring the back button so no entries or pending
        // deletions survive into the next visit.
        contactsModelList.clear();
        contactsAdapter.contactsModelsToDelete.clear();
    }

    private void setSearch() {
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = findViewById(R.id.toolbar);
        // The searchable configuration is looked up for this activity's own component.
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                contactsAdapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                contactsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }
}
