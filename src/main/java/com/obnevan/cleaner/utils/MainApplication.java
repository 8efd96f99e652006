/*
 * Starts the app's remote setup: it fetches the subscription list from Firebase Remote Config into
 * UtilConstants. When the device is online, it also starts AppsFlyer attribution and reports the
 * outcome over RxEventBus as an InstallStatus. When offline, it publishes a disconnected
 * InstallStatus after a delay instead, so listeners receive a status on both paths.
 */
package com.obnevan.cleaner.utils;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.obnevan.cleaner.model.AppsFlyerEvent;
import com.obnevan.cleaner.model.ConnectionInfo;
import com.obnevan.cleaner.model.InstallStatus;
import com.obnevan.cleaner.model.enums.ConnectionState;

import java.util.Map;

public class MainApplication extends Application  {

    @Override
    public void onCreate() {
        super.onCreate();

        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance());

        // Remote values are refetched from the server at most every 120 seconds; within that
        // window fetchAndActivate uses cached values.
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(120)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The listener runs whether the fetch succeeded or failed, so setPurchases parses the
        // currently active product_types value either way.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            final String productsString = firebaseRemoteConfig.getString("product_types");
            UtilConstants.setPurchases(productsString);
        });

        if(ConnectionUtil.isConnectionAvailable(this)) {
            final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    // Organic is true only when af_status equals "Organic"; af_sub1 is cast to
                    // String and is null when the key is absent.
                    final boolean organic = "Organic".equals(conversionData.get("af_status"));
                    final String afSub1 = (String) conversionData.get("af_sub1");
                    final AppsFlyerEvent appsFlyerEvent = new AppsFlyerEvent(organic, afSub1);
                    final ConnectionInfo connectionInfo = new ConnectionInfo(true, ConnectionState.CONNECTED);

                    RxEventBus.publish(new InstallStatus(connectionInfo, appsFlyerEvent));
                    Log.d("Conversion", "Success");
                }
                @Override
                public void onConversionDataFail(String errorMessage) {
                    RxEventBus.publish(new InstallStatus(new ConnectionInfo(false, ConnectionState.DISCONNECTED)));
                    Log.d("Conversion", errorMessage);
                }
                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {

                }

                @Override
                public void onAttributionFailure(String errorMessage) {

                }
            };

            // init registers the key and listener and must come before start, which begins
            // tracking and later triggers the conversion callbacks.
            AppsFlyerLib.getInstance().init(UtilConstants.DEV_KEY, conversionListener, this);
            AppsFlyerLib.getInstance().start(this);
        } else  {
            final Handler handler = new Handler(getMainLooper());
            // The bus does not replay past events, so the 3.5-second delay on the main thread
            // leaves time for screens to subscribe before the disconnected status is sent.
            handler.postDelayed(() ->
                provideConnectionNoneState(), 3500);
        }



    }


    private void provideConnectionNoneState() {
        RxEventBus.publish(new InstallStatus(new ConnectionInfo(false, ConnectionState.DISCONNECTED)));
    }
}
