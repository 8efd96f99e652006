/*
 * Holds app-wide keys and the weekly, monthly and yearly subscription pairs. setPurchases fills
 * the pairs from a JSON product list, which at startup is the remote config product_types string.
 */
package com.obnevan.cleaner.utils;

import androidx.core.util.Pair;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obnevan.cleaner.model.SubscriptionElement;

import java.lang.reflect.Type;
import java.util.List;

public class UtilConstants {

    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String TERMS_OF_USE = "terms_of_use";
    public static final String ABOUT_US = "about_us";
    public static final String CONTACT_US = "contact_us";

    /**
     * Read once when the class is first loaded, so later remote config fetches do not change these
     * two values.
     */
    public static final String BUY_VIEW_DOMAIN = FirebaseRemoteConfig.getInstance().getString("web_view_buy_view_url");

    public static final String BUY_VIEW_PRODUCT_TYPE = FirebaseRemoteConfig.getInstance().getString("web_view_buy_view_product_type");

    public static final String PREMIUM_FOR_RESULT_KEY  = "PREMIUM_FOR_RESULT";

    public static final String APPS_FLYER_EVENT_EXTRA  = "Apps_Flyer_Event";

    /**
     * Each pair holds the product id, then the price; both stay null until setPurchases sees a
     * matching product type.
     */
    public static Pair<String, String> SUBSCRIPTION_WEEKLY = new Pair<>(null, null);
    public static Pair<String, String> SUBSCRIPTION_MONTHLY = new Pair<>(null, null);
    public static Pair<String, String> SUBSCRIPTION_YEARLY = new Pair<>(null, null);

    private static List<SubscriptionElement> productsList;

    public static final String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";



    /**
     * Gson needs the TypeToken to keep the List<SubscriptionElement> element type, which erasure
     * would otherwise drop.
     */
    public static void setPurchases(String purchases) {
        final Gson gson = new GsonBuilder().create();
        final Type type = new TypeToken<List<SubscriptionElement>>(){}.getType();
        productsList = gson.fromJson(purchases, type);
        setConstants();
    }

    /**
     * Products with other type strings are skipped; if a type appears twice, the later element
     * replaces the earlier pair.
     */
    private static void setConstants() {
        for(SubscriptionElement element : productsList) {
            switch (element.getProductType()) {
                case "typeWeekly" :
                    SUBSCRIPTION_WEEKLY = new Pair<>(element.getProductId(), element.getProductPrice());
                    break;
                case "typeMonthly" :
                    SUBSCRIPTION_MONTHLY = new Pair<>(element.getProductId(), element.getProductPrice());
                    break;
                case "typeYearly" :
                    SUBSCRIPTION_YEARLY = new Pair<>(element.getProductId(), element.getProductPrice());
                    break;
            }

        }
    }

}
