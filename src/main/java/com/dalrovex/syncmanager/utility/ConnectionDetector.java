/*
 * Thin pass-through to NetworkUtility, so sync code asks one place about connectivity.
 */
package com.dalrovex.syncmanager.utility;

import android.content.Context;

import com.dalrovex.utilities.network_utility.NetworkUtility;

public class ConnectionDetector {

    public static boolean isNetworkPresent(Context context) {
        return NetworkUtility.isInternetAvailable(context);
    }
}
