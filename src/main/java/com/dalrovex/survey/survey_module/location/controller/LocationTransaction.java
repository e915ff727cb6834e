package com.dalrovex.survey.survey_module.location.controller;

import android.content.Context;
import android.location.Location;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;

import io.realm.Realm;

public class LocationTransaction {

    /**
     * Creates the location row for a record being saved; must run inside the caller's write
     * transaction. Without a fix the row holds only the battery level and query time.
     */
    public static LocationRealm getLocationRealmToSave(Realm realm, Context context, Location location) {
        LocationRealm locationRealm = realm.createObject(LocationRealm.class);
        if (location != null) {
            locationRealm.setLatitude(String.valueOf(location.getLatitude()));
            locationRealm.setLongitude(String.valueOf(location.getLongitude()));
            locationRealm.setAltitude(String.valueOf(location.getAltitude()));
            locationRealm.setAccuracy((int) location.getAccuracy());
            locationRealm.setRecord_time(location.getTime());
        }
        locationRealm.setBattery_status(DeviceUtility.getBatteryPercentage(context));
        locationRealm.setQuery_time(UserTrueTime.getCurrentTrueTime());
        return locationRealm;
    }
}
