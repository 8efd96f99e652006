package com.obnevan.cleaner.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.obnevan.cleaner.utils.UtilConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's side of the store's billing: which subscription the user owns, buying one, and
 * reporting a bought one to attribution. Answers come through CheckPurchased.
 */
public class BillingService {

    private final Activity activity;
    private final BillingClient billingClient;
    private String purchasedProductId;

    public BillingService(Activity activity) {
        this.activity = activity;
        this.billingClient = new BillingClient(activity);
    }

    /**
     * Answers onResult(true) when the store holds one of the SUBSCRIPTION_* products.
     */
    public void checkPurchaseStatus(CheckPurchased callback) {
        billingClient.startConnection(() -> {
            final Set<String> owned = billingClient.queryPurchases();
            callback.onResult(owned.contains(UtilConstants.SUBSCRIPTION_WEEKLY.first)
                    || owned.contains(UtilConstants.SUBSCRIPTION_MONTHLY.first)
                    || owned.contains(UtilConstants.SUBSCRIPTION_YEARLY.first));
        });
    }

    /**
     * Starts the store's purchase of productId; onSuccess says whether it was bought.
     */
    public void purchaseItem(String productId, CheckPurchased callback) {
        billingClient.startConnection(() ->
                billingClient.launchBillingFlow(activity, productId, (id, bought) -> {
                    if (bought) {
                        purchasedProductId = id;
                    }
                    callback.onSuccess(bought);
                }));
    }

    /**
     * Reports the last bought product to attribution as a purchase event.
     */
    public void trackPurchase() {
        final Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(AFInAppEventParameterName.CONTENT_ID, purchasedProductId);
        AppsFlyerLib.getInstance().logEvent(activity, AFInAppEventType.PURCHASE, eventValues);
    }

    public void destroy() {
        billingClient.endConnection();
    }
}
