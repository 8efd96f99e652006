/*
 * Checks that each settings row starts an intent with the right action and target, that back
 * finishes the screen, and that the premium row is hidden once the premium flag is set.
 * startSettings idles the main looper first, so the remote values the rows use are present before
 * the screen is built.
 */
package com.obnevan.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity startSettings() {
        shadowOf(Looper.getMainLooper()).idle(); // remote config brings the links
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static Intent click(SettingsActivity screen, int row) {
        screen.findViewById(row).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so reading it
        // right after each click pairs every row with its own intent.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void rowsStartTheirIntents() {
        SettingsActivity screen = startSettings();

        Intent share = click(screen, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is fixed: it must finish with a query naming this app's
        // package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.obnevan.cleaner"));
        Intent mail = click(screen, R.id.contact_us);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@localhost", mail.getDataString());
        assertEquals("http://localhost:8080/privacy", click(screen, R.id.privacy_policy_button).getDataString());
        assertEquals("http://localhost:8080/terms", click(screen, R.id.terms).getDataString());
        assertEquals("http://localhost:8080/about", click(screen, R.id.about_us).getDataString());
        assertEquals("market://details?id=com.obnevan.cleaner", click(screen, R.id.rate_us).getDataString());
        assertEquals(PremiumActivity.class.getName(), click(screen, R.id.premium_product_button).getComponent().getClassName());

        screen.findViewById(R.id.setting_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void premiumRowIsHiddenForPremiumUsers() {
        // The flag is set before the screen is built, so it is already stored when setup runs.
        ServiceSharedPreference.isActivePremiumSet(RuntimeEnvironment.getApplication(), true);
        SettingsActivity screen = startSettings();
        // INVISIBLE rather than GONE, so the row still keeps its place in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.premium_product_button).getVisibility());
    }
}
