/*
 * Checks which network transports ConnectionUtil.isConnectionAvailable accepts, one active
 * transport at a time, and that having no active network counts as offline.
 */
package com.obnevan.cleaner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.obnevan.cleaner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(AppTestRunner.class)
public class ConnectionUtilTest {

    @Test
    public void onlyCellularVpnAndWifiCountAsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // transports and connected run in parallel: connected[i] is the expected answer for
        // transports[i], so ethernet alone is expected to count as not connected.
        int[] transports = {NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_VPN,
                NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_ETHERNET};
        boolean[] connected = {true, true, true, false};
        for (int i = 0; i < transports.length; i++) {
            // A fresh capabilities object each round, so it holds only this round's transport.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transports[i]);
            // Replaces the active network's capabilities, so each check sees only the current
            // transport.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            assertEquals("transport " + transports[i], connected[i], ConnectionUtil.isConnectionAvailable(app));
        }

        // With no active network info the answer is false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(ConnectionUtil.isConnectionAvailable(app));
    }
}
