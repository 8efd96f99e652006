/*
 * Robolectric tests of the app's start under AppTestRunner. They check that the launcher resolves
 * to the loading screen and that the subscription pairs are filled in. They also check that an
 * offline start publishes one DISCONNECTED InstallStatus on RxEventBus at 3500 ms, how
 * setPurchases merges its JSON into the pairs, and that InstallStatus survives a Parcel round
 * trip. Main-looper time is advanced by hand, so delayed start-up work runs only when a test idles
 * the looper.
 */
package com.obnevan.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;

import com.obnevan.cleaner.activity.LoadingActivity;
import com.obnevan.cleaner.model.AppsFlyerEvent;
import com.obnevan.cleaner.model.ConnectionInfo;
import com.obnevan.cleaner.model.InstallStatus;
import com.obnevan.cleaner.model.enums.ConnectionState;
import com.obnevan.cleaner.utils.RxEventBus;
import com.obnevan.cleaner.utils.UtilConstants;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    /** The README's start: MainApplication, then the manifest's launcher as Android resolves it. */
    @Test
    public void launcherShowsSplashWithRemoteConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest's launcher intent filter instead of
        // naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen shown: " + screen.getClass().getSimpleName());

        assertTrue(screen instanceof LoadingActivity);
        // Each subscription pair holds the product id as first and the price as second.
        assertEquals("cleaner_premium_weekly", UtilConstants.SUBSCRIPTION_WEEKLY.first);
        assertEquals("$1.99", UtilConstants.SUBSCRIPTION_WEEKLY.second);
        assertEquals("cleaner_premium_monthly", UtilConstants.SUBSCRIPTION_MONTHLY.first);
        assertEquals("$29.99", UtilConstants.SUBSCRIPTION_YEARLY.second);
        assertEquals("http://localhost:8080/subscribe?organic=%s&key=%s&lang=%s", UtilConstants.BUY_VIEW_DOMAIN);
        assertEquals("cleaner_premium_weekly", UtilConstants.BUY_VIEW_PRODUCT_TYPE);
    }

    @Test
    public void offlineStartPublishesDisconnectedAfterThreeAndAHalfSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the start behave as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        List<InstallStatus> published = new ArrayList<>();
        // The listener subscribes before onCreate so an event published during start cannot be
        // missed.
        Disposable listening = RxEventBus.listen(InstallStatus.class).subscribe(published::add);

        // Runs the application's start a second time, now with no network.
        app.onCreate();
        // At 3499 ms nothing has been published. The next 1 ms reaches 3500 ms, and exactly one
        // status must arrive then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3499));
        assertTrue(published.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Disposing stops later events from reaching this list.
        listening.dispose();

        assertEquals(1, published.size());
        assertEquals(ConnectionState.DISCONNECTED, published.get(0).getConnectionInfo().getConnectionState());
    }

    @Test
    public void setPurchasesIgnoresUnknownTypesAndKeepsTheLastOfADuplicate() {
        // Pending start work is drained first so it cannot overwrite the values this test sets.
        shadowOf(Looper.getMainLooper()).idle(); // the start's own setPurchases
        // The typeDaily entry matches no pair and is skipped. The second typeWeekly entry
        // overwrites the first, so weekly becomes ("w2", "3") and monthly keeps its earlier id.
        UtilConstants.setPurchases("[{'productType':'typeWeekly','productId':'w1','productPrice':'1'},"
                + "{'productType':'typeDaily','productId':'d1','productPrice':'2'},"
                + "{'productType':'typeWeekly','productId':'w2','productPrice':'3'}]");

        assertEquals("w2", UtilConstants.SUBSCRIPTION_WEEKLY.first);
        assertEquals("3", UtilConstants.SUBSCRIPTION_WEEKLY.second);
        assertEquals("cleaner_premium_monthly", UtilConstants.SUBSCRIPTION_MONTHLY.first);
    }

    @Test
    public void installStatusSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new InstallStatus(new ConnectionInfo(true, ConnectionState.CONNECTED), new AppsFlyerEvent(false, "key-7"))
                .writeToParcel(parcel, 0);
        // Writing leaves the Parcel's position at its end, so the test rewinds to 0 before
        // reading.
        parcel.setDataPosition(0);
        InstallStatus read = InstallStatus.CREATOR.createFromParcel(parcel);

        assertTrue(read.getConnectionInfo().isConnected());
        assertEquals(ConnectionState.CONNECTED, read.getConnectionInfo().getConnectionState());
        assertFalse(read.getAppsFlyerEvent().isOrganic());
        assertEquals("key-7", read.getAppsFlyerEvent().getAfSub1());
    }
}
