/*
 * Starts the web purchase screen with an install event extra and checks the page URL it loads:
 * organic flag, key and the device language. It then triggers a page navigation, which starts a
 * purchase. Because the product was marked bought, the screen opens home and finishes. Only this
 * test needs the trampoline io scheduler, which @After resets.
 */
package com.obnevan.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.android.billingclient.api.BillingClient;
import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.model.AppsFlyerEvent;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.UtilConstants;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(AppTestRunner.class)
public class WebPurchaseActivityTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void pageNavigationBuysAndABoughtPurchaseOpensHome() {
        // The trampoline makes io work run on the test thread, so the page URL is loaded by the
        // time setup returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle(); // remote config brings the page and product
        // The key is stored as well as carried in the extra, matching what the splash screen
        // leaves behind.
        ServiceSharedPreference.setFKEY(app, "key-7");
        Intent start = new Intent(app, WebPurchaseActivity.class)
                .putExtra(UtilConstants.APPS_FLYER_EVENT_EXTRA, new AppsFlyerEvent(false, "key-7"));
        WebPurchaseActivity screen = Robolectric.buildActivity(WebPurchaseActivity.class, start).setup().get();
        WebView page = screen.findViewById(R.id.web_view);
        // The query carries organic=false and the key from the event, plus the language of
        // Locale.getDefault(), so the test holds on any machine locale.
        assertEquals("http://localhost:8080/subscribe?organic=false&key=key-7&lang=" + Locale.getDefault().getLanguage(),
                shadowOf(page).getLastLoadedUrl());

        // Marked before the navigation, so the billing answer for this product comes back bought.
        BillingClient.markBought(app, UtilConstants.BUY_VIEW_PRODUCT_TYPE);
        // The request passed is null, so the test relies on the page's client reacting to the call
        // itself without reading a URL from it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, (WebResourceRequest) null);
        // The purchase answer is posted to the main looper and only arrives during this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
