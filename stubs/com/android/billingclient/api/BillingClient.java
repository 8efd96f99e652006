package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Play Store's billing service, which these machines lack. It answers unpaid:
 * nothing is owned and a purchase ends not bought, unless a test has called markBought for that
 * product. Answers arrive later on the main thread, as the store's do.
 */
public class BillingClient {

    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean bought);
    }

    /** What the store holds as bought, per installed app (its Application context). */
    private static final Map<Context, Set<String>> BOUGHT = new WeakHashMap<>();

    private final Set<String> bought;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context) {
        bought = boughtBy(context);
    }

    /** For tests only: the store records productId as bought by this app's user. */
    public static void markBought(Context context, String productId) {
        boughtBy(context).add(productId);
    }

    private static synchronized Set<String> boughtBy(Context context) {
        return BOUGHT.computeIfAbsent(context.getApplicationContext(),
                c -> Collections.synchronizedSet(new HashSet<>()));
    }

    public void startConnection(Runnable onConnected) {
        mainHandler.post(onConnected);
    }

    public void endConnection() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The ids of the products the user owns. */
    public Set<String> queryPurchases() {
        return new HashSet<>(bought);
    }

    public void launchBillingFlow(Activity activity, String productId, PurchaseListener listener) {
        mainHandler.post(() -> listener.onPurchaseFinished(productId, bought.contains(productId)));
    }
}
