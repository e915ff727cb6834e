/*
 * Watches for cellular or Wi-Fi networks becoming available and tells one NetworkChangeListener
 * about each one. The monitor registers itself with ConnectivityManager only after enable is
 * called with a non-null Context.
 */
package com.dalrovex.syncmanager.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

public class ConnectionStateMonitor extends ConnectivityManager.NetworkCallback {
    private static final String TAG=ConnectionStateMonitor.class.getSimpleName();
    private final NetworkRequest networkRequest;
    private NetworkChangeListener listener;

    public ConnectionStateMonitor(NetworkChangeListener listener) {
        this.listener = listener;
        // A request with several transport types matches a network that has any one of them, so
        // either cellular or Wi-Fi satisfies it.
        networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
    }

    public void enable(Context context) {
        // A null context returns without registering, so no callbacks will ever arrive.
        if(context==null)
            return;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(networkRequest, this);
    }

    @Override
    public void onAvailable(Network network) {
        Log.i(TAG,"onAvailable called "+network.toString());
        // This runs once for every network that becomes available, so the listener can be called
        // more than once.
        listener.onNetworkConnected();
    }


    public interface NetworkChangeListener {
        void onNetworkConnected();
    }
}
