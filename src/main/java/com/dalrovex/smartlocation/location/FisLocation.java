package com.dalrovex.smartlocation.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * A running location request: every fix from the GPS and network providers goes to the listener
 * on the main thread until stop is called.
 */
public class FisLocation implements LocationListener {

    private final LocationManager locationManager;
    private final OnLocationUpdatedListener listener;

    public FisLocation(LocationManager locationManager, OnLocationUpdatedListener listener) {
        this.locationManager = locationManager;
        this.listener = listener;
    }

    /**
     * Without location permission, or on a device lacking a provider, that provider is skipped.
     */
    public void start(long interval) {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                locationManager.requestLocationUpdates(provider, interval, 0, this, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.onLocationUpdated(location);
    }
}
