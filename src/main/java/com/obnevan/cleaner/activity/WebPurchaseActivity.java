/*
 * Shows the subscription purchase page in a WebView and leaves for MainActivity once a purchase is
 * reported. onCreate builds the page address from the event passed in the intent, the stored key
 * and the device language, then subscribes to Boolean events on RxEventBus. It then loads the page
 * with a WebViewListener that shares this screen's BillingService; onDestroy releases that service
 * and the subscription.
 */
package com.obnevan.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.billing.BillingService;
import com.obnevan.cleaner.model.AppsFlyerEvent;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.RxEventBus;
import com.obnevan.cleaner.utils.UtilConstants;
import com.obnevan.cleaner.utils.WebViewListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class WebPurchaseActivity extends AppCompatActivity {

    private String subscriptionUrl;
    private Disposable disposable;
    private BillingService billingService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_purchase);

        billingService = new BillingService(this);

        if (getIntent() != null) {
            AppsFlyerEvent appsFlyerEvent = getIntent().getParcelableExtra(UtilConstants.APPS_FLYER_EVENT_EXTRA);
            // The format string takes three values in this order: the event's organic flag, the
            // stored FKEY value and the device language code, e.g. en.
            subscriptionUrl = String.format(UtilConstants.BUY_VIEW_DOMAIN,
                        appsFlyerEvent.isOrganic(),
                        ServiceSharedPreference.getFKEY(this),
                        Locale.getDefault().getLanguage());
        }
        observeWebViewEvent();
        setWebView(subscriptionUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingService.destroy();
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void observeWebViewEvent() {
        disposable = RxEventBus.listen(Boolean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchased -> {
                    // A false event is ignored and the page stays open; only true opens
                    // MainActivity and closes this screen.
                    if (purchased) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                });
    }

    private void setWebView(String url) {
        WebView webView = findViewById(R.id.web_view);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewListener(billingService));
    }
}
