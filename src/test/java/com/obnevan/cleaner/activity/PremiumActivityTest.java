/*
 * Tests the subscription screen: the prices it shows, how a product is selected and bought through
 * BillingClient, how the premium flag is written from what the store reports, and the two legal
 * links. BillingClient posts every answer to the main looper. The helpers therefore idle that
 * looper after start and after each click, so callbacks have arrived before anything is checked.
 */
package com.obnevan.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.UtilConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class PremiumActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void remoteConfigArrived() {
        // Runs what is already queued on the main thread before each test builds its screen; the
        // other screen tests note that this is when remote config values arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PremiumActivity startPremium() {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // startConnection posts its callback to the main handler, so this idle lets the connection
        // and its purchase query complete.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void click(PremiumActivity screen, int id) {
        screen.findViewById(id).performClick();
        // launchBillingFlow answers through the main handler, so a click's purchase result lands
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsPricesAndAsksToPickAProduct() {
        PremiumActivity screen = startPremium();
        assertEquals("$1.99/week, auto-renewable",
                ((TextView) screen.findViewById(R.id.weekly_product_description)).getText().toString());
        assertEquals("$29.99/year, auto-renewable",
                ((TextView) screen.findViewById(R.id.yearly_product_description)).getText().toString());

        click(screen, R.id.buy_button);
        // Pressing buy with nothing selected only shows this toast.
        assertEquals(app.getString(R.string.toast_product_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidPurchaseLeavesTheUserWithoutPremium() {
        PremiumActivity screen = startPremium();
        click(screen, R.id.monthly_product);
        assertTrue(screen.findViewById(R.id.monthly_product).isSelected());
        // Selecting one product clears the selection on the others.
        assertFalse(screen.findViewById(R.id.weekly_product).isSelected());
        click(screen, R.id.buy_button);

        // Nothing was marked bought, so the flow answers bought = false, the flag stays off and no
        // screen opens.
        assertFalse(ServiceSharedPreference.isActiveStatus(app));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void boughtProductMakesThePremiumUserAndOpensAFreshHome() {
        PremiumActivity screen = startPremium();
        // The client built at start holds the same per-app set that markBought fills, so marking
        // the product after the screen exists still makes the purchase answer bought.
        BillingClient.markBought(app, UtilConstants.SUBSCRIPTION_WEEKLY.first);
        click(screen, R.id.weekly_product);
        click(screen, R.id.buy_button);

        assertTrue(ServiceSharedPreference.isActiveStatus(app));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home opens exactly with NEW_TASK | CLEAR_TASK, which clears the old task, so back from
        // home doesn't return to this screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openingWritesThePremiumFlagFromTheStore() {
        // Marked before the screen opens, so the purchase query made while opening finds the
        // monthly product and sets the flag.
        BillingClient.markBought(app, UtilConstants.SUBSCRIPTION_MONTHLY.first);
        startPremium();
        assertTrue(ServiceSharedPreference.isActiveStatus(app));
    }

    @Test
    public void linksOpenTermsAndPrivacy() {
        PremiumActivity screen = startPremium();
        click(screen, R.id.terms_of_use);
        assertEquals("http://localhost:8080/terms", shadowOf(screen).getNextStartedActivity().getDataString());
        click(screen, R.id.privacy_policy);
        assertEquals("http://localhost:8080/privacy", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
