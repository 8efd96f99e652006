/*
 * Web view client for the in-app buy page. It starts a purchase of BUY_VIEW_PRODUCT_TYPE through
 * BillingService and, on success, records the purchase and publishes true on RxEventBus.
 */
package com.obnevan.cleaner.utils;

import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnevan.cleaner.billing.BillingService;
import com.obnevan.cleaner.billing.CheckPurchased;

public class WebViewListener extends WebViewClient {
    private final BillingService billingService;
    public WebViewListener(BillingService billingService) {
        this.billingService = billingService;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // purchaseProduct() is evaluated as the argument, so each intercepted navigation starts a
        // purchase.
        view.addJavascriptInterface(purchaseProduct(), "buySubscription();");
        // Returning true stops the WebView from loading the requested URL itself.
        return true;
    }

    @JavascriptInterface
    public boolean purchaseProduct() {
        billingService.purchaseItem(UtilConstants.BUY_VIEW_PRODUCT_TYPE, new CheckPurchased() {
            @Override
            public void onSuccess(boolean isSuccess) {
                if(isSuccess) {
                    billingService.trackPurchase();
                    // Listeners on Boolean.class receive this as the purchase signal; onResult
                    // below ignores the premium flag.
                    RxEventBus.publish(true);
                }
            }
            @Override
            public void onResult(boolean isPremium) {
            }
        });
        return true;
    }
}
