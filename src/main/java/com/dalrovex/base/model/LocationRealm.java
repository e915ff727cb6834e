/*
 * Realm model of one location fix: coordinates as text, accuracy, battery status, record and query
 * times and a tracker flag. The setters let callers fill it field by field before attaching it to
 * a PhotoRealm, ConsoleUsersRealm or PasswordResetRealm through their setLocation; this class has
 * no getters.
 */
package com.dalrovex.base.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class LocationRealm extends RealmObject {
    /**
     * Coordinates are stored as strings, so callers choose the format; nothing here checks them.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("altitude")
    private String altitude;
    @Expose
    @SerializedName("accuracy")
    private int accuracy;
    @Expose
    @SerializedName("battery_status")
    private int battery_status;
    /**
     * Primitive longs, so unset times are 0 rather than null.
     */
    @Expose
    @SerializedName("record_time")
    private long record_time;
    @Expose
    @SerializedName("query_time")
    private long query_time;
    /**
     * The JSON key isTracker keeps camel case unlike its neighbours, and with no setter here the
     * flag stays false unless set by parsing.
     */
    @Expose
    @SerializedName("isTracker")
    private boolean isTracker;

    private long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public LocationRealm() {
        softDeleted = 0;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setBattery_status(int battery_status) {
        this.battery_status = battery_status;
    }

    public void setRecord_time(long record_time) {
        this.record_time = record_time;
    }

    public void setQuery_time(long query_time) {
        this.query_time = query_time;
    }
}
