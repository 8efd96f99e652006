/*
 * Robolectric tests of the home screen. They check its storage figures from storage stats set
 * through Storage.register, its permission request, which screen each button opens, and how
 * InternalStorageInfo formats and rounds storage values. Free gigabytes are cut to one decimal,
 * not rounded.
 */
package com.obnevan.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obnevan.cleaner.activity.BatteryActivity;
import com.obnevan.cleaner.activity.ContactsActivity;
import com.obnevan.cleaner.activity.PremiumActivity;
import com.obnevan.cleaner.activity.SettingsActivity;
import com.obnevan.cleaner.activity.SmartCleaningActivity;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.InternalStorageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    /**
     * Bytes in one mebibyte (1048576).
     */
    private static final long MIB = 1L << 20;

    private MainActivity startHome() {
        // Every call builds a new home screen through setup().
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String clickOpens(MainActivity home, int button) {
        home.findViewById(button).performClick();
        // getNextStartedActivity consumes the intent it returns, so each click is checked against
        // its own intent.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsStorageFiguresAndAsksForPermissions() {
        // 16 GiB free of 64 GiB: 48/64 is used, so the screen shows 75% and the progress bar shows
        // 75.
        Storage.register(64 * Storage.GIB, 16 * Storage.GIB);
        MainActivity home = startHome();

        assertEquals("16.0GB/64.0GB free", ((TextView) home.findViewById(R.id.used_memory)).getText().toString());
        assertEquals("75%", ((TextView) home.findViewById(R.id.storage_percentage)).getText().toString());
        assertEquals(75f, ((CircularProgressBar) home.findViewById(R.id.circular_progress_bar)).getProgress(), 0f);
        // 123 is the request code the home screen uses for its permission request.
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);

        // One of them granted: the others are still asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // A new home screen still requests permissions after READ_CONTACTS is granted.
        assertEquals(123, shadowOf(startHome()).getLastRequestedPermission().requestCode);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Storage.register(64 * Storage.GIB, 16 * Storage.GIB);
        MainActivity home = startHome();

        assertEquals(SmartCleaningActivity.class.getName(), clickOpens(home, R.id.smart_cleaning));
        assertEquals(BatteryActivity.class.getName(), clickOpens(home, R.id.battery));
        assertEquals(SettingsActivity.class.getName(), clickOpens(home, R.id.main_disabled_settings_button));
        assertEquals(PremiumActivity.class.getName(), clickOpens(home, R.id.organize_contact));
        // With the premium flag set, the same button opens contacts instead of the premium screen.
        ServiceSharedPreference.isActivePremiumSet(home, true);
        assertEquals(ContactsActivity.class.getName(), clickOpens(home, R.id.organize_contact));
    }

    /** Gigabytes with one decimal, cut: 5.5 GiB is 5 GB and 512 MB, so "5.5GB". */
    @Test
    public void storageTextAndUsedPercentage() {
        // 5.5 GiB free leaves 58.5 of 64 used, which is 91.4%, reported as 91.
        Storage.register(64 * Storage.GIB, 11 * Storage.GIB / 2);
        assertEquals("5.5GB", InternalStorageInfo.getAvailableInternalMemorySize());
        assertEquals(91, InternalStorageInfo.calculatePercentage());
        assertEquals("64.0GB", InternalStorageInfo.getTotalInternalMemorySize());

        // 6 GiB minus 24 MiB is 6120 MiB, or about 5.98 GiB. Cutting gives "5.9GB" where rounding
        // would give "6.0GB".
        Storage.register(64 * Storage.GIB, 6 * Storage.GIB - 24 * MIB);
        assertEquals("5.9GB", InternalStorageInfo.getAvailableInternalMemorySize());
        // 512 MiB free is "0.5GB". The used share is 63.5/64, which is 99.2%, reported as 99.
        Storage.register(64 * Storage.GIB, 512 * MIB);
        assertEquals("0.5GB", InternalStorageInfo.getAvailableInternalMemorySize());
        assertEquals(99, InternalStorageInfo.calculatePercentage());
    }
}
