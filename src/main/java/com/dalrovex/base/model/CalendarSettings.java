/*
 * Realm model of one calendar setting with a name, short code and access value, parsed from server
 * JSON; with no primary key, several rows may share a tsync_id.
 */
package com.dalrovex.base.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CalendarSettings extends RealmObject {
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("short_code")
    private String short_code;
    /**
     * Boxed Long, so an absent value comes back from getAccess as null.
     */
    @Expose
    @SerializedName("access")
    private Long access;

    private long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public CalendarSettings() {
        softDeleted = 0;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public Long getAccess() {
        return access;
    }

    public void setAccess(Long access) {
        this.access = access;
    }
}
