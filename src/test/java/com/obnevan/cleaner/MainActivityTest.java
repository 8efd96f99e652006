package com.obnevan.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    private MainActivity startHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String clickOpens(MainActivity home, int button) {
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** 64 GiB exactly leaves no rest digits: "64.GB". */
    @Test
    public void showsStorageFiguresAndAsksForPermissions() {
        Storage.register(64 * Storage.GIB, 16 * Storage.GIB);
        MainActivity home = startHome();

        assertEquals("16.GB/64.GB free", ((TextView) home.findViewById(R.id.used_memory)).getText().toString());
        assertEquals("75%", ((TextView) home.findViewById(R.id.storage_percentage)).getText().toString());
        assertEquals(75f, ((CircularProgressBar) home.findViewById(R.id.circular_progress_bar)).getProgress(), 0f);
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Storage.register(64 * Storage.GIB, 16 * Storage.GIB);
        MainActivity home = startHome();

        assertEquals(SmartCleaningActivity.class.getName(), clickOpens(home, R.id.smart_cleaning));
        assertEquals(BatteryActivity.class.getName(), clickOpens(home, R.id.battery));
        assertEquals(SettingsActivity.class.getName(), clickOpens(home, R.id.main_disabled_settings_button));
        assertEquals(PremiumActivity.class.getName(), clickOpens(home, R.id.organize_contact));
        ServiceSharedPreference.isActivePremiumSet(home, true);
        assertEquals(ContactsActivity.class.getName(), clickOpens(home, R.id.organize_contact));
    }

    /** The last two digits of the remaining MB are cut: 5.5 GiB is 5 GB and 512 MB, so "5.5GB". */
    @Test
    public void storageTextAndUsedPercentage() {
        Storage.register(64 * Storage.GIB, 11 * Storage.GIB / 2);
        assertEquals("5.5GB", InternalStorageInfo.getAvailableInternalMemorySize());
        assertEquals(91, InternalStorageInfo.calculatePercentage());
        assertEquals("64.GB", InternalStorageInfo.getTotalInternalMemorySize());
    }
}
