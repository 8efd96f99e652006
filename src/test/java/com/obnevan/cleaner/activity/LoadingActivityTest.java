/*
 * Robolectric tests of where the splash screen sends the user. An offline start shows a toast. An
 * install status published on RxEventBus sends the user either to home or to the web purchase
 * screen, and a subscription already owned goes straight home. Before each test the io scheduler
 * is swapped for a trampoline so that Rx work runs on the test thread, and the swap is undone
 * after each test. attribution() publishes the status and then drains the main looper, so the
 * activity's reaction is finished before any assertion runs.
 */
package com.obnevan.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.Storage;
import com.obnevan.cleaner.model.AppsFlyerEvent;
import com.obnevan.cleaner.model.ConnectionInfo;
import com.obnevan.cleaner.model.InstallStatus;
import com.obnevan.cleaner.model.enums.ConnectionState;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.RxEventBus;
import com.obnevan.cleaner.utils.UtilConstants;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LoadingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void subscribeOnTheCallingThread() {
        // The trampoline runs io work synchronously on the calling thread, so its results exist
        // when the call returns instead of racing the assertions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Removes the scheduler handler so it doesn't carry over into later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    private LoadingActivity startSplash() {
        // setup() takes the activity through its whole start-up lifecycle, so whatever it does on
        // start has already happened.
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    private void attribution(ConnectionState state, AppsFlyerEvent event) {
        // The connected flag is true only for CONNECTED, so DISCONNECTED builds a not-connected
        // status. The event may be null, as in the disconnected test.
        RxEventBus.publish(new InstallStatus(new ConnectionInfo(state == ConnectionState.CONNECTED, state), event));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineStartShowsTheInternetToast() {
        // A null active network info is how this test makes the device look offline before the
        // screen starts.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        startSplash();
        assertEquals(app.getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void organicInstallOpensHome() {
        LoadingActivity splash = startSplash();
        // The event's first argument is true and it carries no key.
        attribution(ConnectionState.CONNECTED, new AppsFlyerEvent(true, null));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing()); // back from home leaves the app, not a waiting splash
    }

    /** The stored key must not clash with the premium flag that the home screen reads. */
    @Test
    public void nonOrganicInstallOpensWebPurchaseAndKeepsItsKey() {
        LoadingActivity splash = startSplash();
        attribution(ConnectionState.CONNECTED, new AppsFlyerEvent(false, "key-7"));

        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebPurchaseActivity.class.getName(), web.getComponent().getClassName());
        // The event travels as a parcelable extra and keeps its key through that.
        assertEquals("key-7", web.<AppsFlyerEvent>getParcelableExtra(UtilConstants.APPS_FLYER_EVENT_EXTRA).getAfSub1());
        assertEquals("key-7", ServiceSharedPreference.getFKEY(app));
        assertTrue(splash.isFinishing());

        Storage.register(64 * Storage.GIB, 16 * Storage.GIB);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's organize_contact row leads to PremiumActivity here, which shows that
        // storing the key did not turn on premium, and the key is still stored afterwards.
        home.findViewById(R.id.organize_contact).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("key-7", ServiceSharedPreference.getFKEY(app));
    }

    @Test
    public void disconnectedStatusLeavesTheSplash() {
        LoadingActivity splash = startSplash();
        attribution(ConnectionState.DISCONNECTED, null);
        // A disconnected status starts no screen at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void ownedSubscriptionOpensHome() {
        shadowOf(Looper.getMainLooper()).idle(); // remote config brings the subscription ids
        // markBought adds the yearly pair's first element to this app's bought set, so a
        // BillingClient that the splash builds afterwards finds it in queryPurchases.
        BillingClient.markBought(app, UtilConstants.SUBSCRIPTION_YEARLY.first);
        LoadingActivity splash = startSplash();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
