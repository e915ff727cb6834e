/*
 * Checks connectivity through ConnectivityManager's active network.
 */
package com.dalrovex.utilities.network_utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {

    /**
     * True when the active network is connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system service can be null, for example on a context that cannot supply it; that
        // counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, as in airplane mode, yields null and so false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
