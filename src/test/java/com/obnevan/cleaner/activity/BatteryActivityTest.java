/*
 * Robolectric test of the battery screen. It feeds battery state through sticky
 * ACTION_BATTERY_CHANGED broadcasts and checks the charging, level and full texts. It also checks
 * that the back button finishes the screen and that a destroyed screen ignores later broadcasts.
 */
package com.obnevan.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class BatteryActivityTest {

    private static void batteryChanged(int status, int level, int scale) {
        // The broadcast is sticky, so a receiver registered later still gets the last value at
        // once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale));
        // Idling the main looper delivers the broadcast to registered receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(BatteryActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsChargingLevelAndFullState() {
        // A level of 45 on a scale of 50 is shown as 90%.
        batteryChanged(BatteryManager.BATTERY_STATUS_CHARGING, 45, 50);
        ActivityController<BatteryActivity> controller = Robolectric.buildActivity(BatteryActivity.class).setup();
        BatteryActivity screen = controller.get();
        // Idling delivers the sticky broadcast the screen received when it registered.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("YES", text(screen, R.id.charging_text));
        assertEquals("90%", text(screen, R.id.battery_percentage));
        assertEquals("90%", text(screen, R.id.battery_circle_price));
        assertEquals("NO", text(screen, R.id.fully_charged_text));

        // A discharging battery at 100 of 100 shows charging "NO" and full "YES".
        batteryChanged(BatteryManager.BATTERY_STATUS_DISCHARGING, 100, 100);
        assertEquals("NO", text(screen, R.id.charging_text));
        assertEquals("100%", text(screen, R.id.battery_percentage));
        assertEquals("YES", text(screen, R.id.fully_charged_text));

        screen.findViewById(R.id.battery_back).performClick();
        assertTrue(screen.isFinishing());

        // A closed screen no longer hears the battery.
        controller.pause().stop().destroy();
        // A receiver still registered would show 50%. The text must stay at 100%.
        batteryChanged(BatteryManager.BATTERY_STATUS_CHARGING, 50, 100);
        assertEquals("100%", text(screen, R.id.battery_percentage));
    }
}
