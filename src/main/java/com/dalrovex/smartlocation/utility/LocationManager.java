package com.dalrovex.smartlocation.utility;

import android.content.Context;
import android.location.Location;

import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.utilities.data_utility.PreferenceDB;

public class LocationManager {

    public static final long UPDATE_INTERVAL = 10000;

    /**
     * Starts location updates every UPDATE_INTERVAL ms for the listener. Stop them through the
     * returned handle.
     */
    public static FisLocation getSmartLocationWithInterval(Context context, OnLocationUpdatedListener listener) {
        android.location.LocationManager locationManager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        FisLocation fisLocation = new FisLocation(locationManager, listener);
        fisLocation.start(UPDATE_INTERVAL);
        return fisLocation;
    }

    /**
     * Keeps the latest fix in preferences under "latitude", "longitude", "altitude", "accuracy"
     * and "location_time". A null location is ignored.
     */
    public static void saveLatestLocation(Context context, Location location) {
        if (location == null) {
            return;
        }
        PreferenceDB preferenceDB = PreferenceDB.getInstance(context);
        preferenceDB.putString("latitude", String.valueOf(location.getLatitude()));
        preferenceDB.putString("longitude", String.valueOf(location.getLongitude()));
        preferenceDB.putString("altitude", String.valueOf(location.getAltitude()));
        preferenceDB.putInt("accuracy", (int) location.getAccuracy());
        preferenceDB.putLong("location_time", location.getTime());
    }
}
