/*
 * Robolectric tests of the contacts screen against DeviceContacts, a ContentProvider registered
 * under the contacts authority. rows() lays out the RecyclerView and collects its children. The
 * tests check the headed, sorted list, search, recreation, deleting a marked contact and the
 * numbers popup. Search filtering runs off the main thread, so search() polls the adapter's row
 * count.
 */
package com.obnevan.cleaner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class ContactsActivityTest {

    /** The device's contacts provider: Bob, Adam (two numbers), Carl (no number), Anna; each with a photo. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * These fields keep only the last delete call, for the delete test to inspect.
         */
        Uri deletedFrom;
        String deleteSelection;
        String[] deleteArgs;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The contacts come in unsorted order. Carl has no phone number and is expected not to
            // be listed.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                contacts.addRow(new Object[]{1, "Bob", 1});
                contacts.addRow(new Object[]{2, "Adam", 1});
                contacts.addRow(new Object[]{3, "Carl", 0});
                contacts.addRow(new Object[]{4, "Anna", 1});
                return contacts;
            }
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Phone numbers are keyed by the contact id in args[0]. Id 2 (Adam) has two
                // numbers, and any other id gets one, for example "555-0101" for id 1 (Bob).
                for (String number : "2".equals(args[0]) ? new String[]{"555-0201", "555-0202"}
                        : new String[]{"555-0" + args[0] + "01"}) {
                    phones.addRow(new Object[]{number});
                }
                return phones;
            }
            // Any other URI is answered with the bytes of a drawable as the contact's photo.
            MatrixCursor photo = new MatrixCursor(new String[]{ContactsContract.Contacts.Photo.PHOTO});
            try (InputStream png = getContext().getResources().openRawResource(R.drawable.ic_contact_img)) {
                photo.addRow(new Object[]{png.readAllBytes()});
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return photo;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deletedFrom = uri;
            deleteSelection = selection;
            deleteArgs = args;
            // Reports one row deleted without changing any data.
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private DeviceContacts deviceContacts;
    private ActivityController<ContactsActivity> controller;
    private ContactsActivity screen;
    private RecyclerView list;

    @Before
    public void openContacts() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Registering under ContactsContract.AUTHORITY routes the screen's contacts queries and
        // deletes to this provider.
        deviceContacts = Robolectric.buildContentProvider(DeviceContacts.class).create(info).get();
        controller = Robolectric.buildActivity(ContactsActivity.class).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.contacts);
    }

    @After
    public void leaveContacts() {
        // Closes the screen after each test through its back button.
        screen.findViewById(R.id.contacts_back).performClick();
    }

    private List<View> rows() {
        // Pending UI work is drained first. A 4000-pixel-tall layout then makes the RecyclerView
        // create a child for every row, since it only lays out rows that fit.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row) {
        TextView name = row.findViewById(R.id.name);
        // Header rows have no name view, so their header text is read instead.
        return ((TextView) (name != null ? name : row.findViewById(R.id.txtHeader))).getText().toString();
    }

    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        for (View row : rows()) {
            texts.add(text(row));
        }
        return texts;
    }

    private View row(String name) {
        for (View row : rows()) {
            if (text(row).equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    private void search(String query, int rowsExpected) throws InterruptedException {
        ((SearchView) screen.findViewById(R.id.toolbar)).setQuery(query, false);
        // Polls up to 100 times at 20 ms, about 2 s, until the row count matches. The assertions
        // that follow catch a timeout.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != rowsExpected; i++) {
            Thread.sleep(20); // the filter runs on its own thread
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsContactsWithNumbersUnderLetterHeadersAndSearches() throws InterruptedException {
        // Sorted by name under headers, with Carl left out: 5 rows.
        assertEquals(Arrays.asList("A", "Adam", "Anna", "B", "Bob"), shown());

        // "an" is contained in "anna" only, so the rows are A and Anna.
        search("AN", 2);
        assertEquals(Arrays.asList("A", "Anna"), shown());
        // An empty query keeps all three contacts, giving 5 rows again.
        search("", 5);
        assertEquals(Arrays.asList("A", "Adam", "Anna", "B", "Bob"), shown());
    }

    @Test
    public void recreatedScreenListsEachContactOnce() {
        // Recreating runs the screen's creation again, and each contact must still appear once.
        screen = controller.recreate().get();
        list = screen.findViewById(R.id.contacts);
        assertEquals(Arrays.asList("A", "Adam", "Anna", "B", "Bob"), shown());
    }

    @Test
    public void deletesTheSelectedContact() {
        row("Anna").performClick();
        // Rows are looked up again after the click because the tap rebinds the row.
        assertEquals(View.VISIBLE, row("Anna").findViewById(R.id.selected).getVisibility());
        assertEquals(View.GONE, row("Adam").findViewById(R.id.selected).getVisibility());

        screen.findViewById(R.id.delete_button).performClick();

        assertEquals(ContactsContract.RawContacts.CONTENT_URI, deviceContacts.deletedFrom);
        assertEquals(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " = ?", deviceContacts.deleteSelection);
        // The delete matched the primary display name with "Anna" as its only argument.
        assertArrayEquals(new String[]{"Anna"}, deviceContacts.deleteArgs);
        assertEquals(Arrays.asList("A", "Adam", "B", "Bob"), shown());
    }

    @Test
    public void photoOpensTheNumbersAndANumberIsCalled() {
        // Adam has id 2, so the provider gives him two numbers.
        row("Adam").findViewById(R.id.profile_card).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Adam", ((TextView) popup.findViewById(R.id.name_popup)).getText().toString());
        assertEquals("555-0201", ((TextView) popup.findViewById(R.id.phone_number_first)).getText().toString());
        assertEquals("555-0202", ((TextView) popup.findViewById(R.id.phone_number_second)).getText().toString());

        popup.findViewById(R.id.nd2_contact).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Tapping the second number starts ACTION_CALL on that number's tel: URI.
        assertEquals("tel:555-0202", call.getDataString());

        row("Bob").findViewById(R.id.profile_card).performClick();
        // Bob has one number, so the second number row is hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.nd2_contact).getVisibility());
    }
}
