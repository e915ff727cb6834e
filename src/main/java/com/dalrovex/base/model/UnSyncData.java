/*
 * Plain Gson object, not a Realm model: the constructor fills every field once and only
 * realmClassRef can be read back, so the rest is used only through serialisation.
 */
package com.dalrovex.base.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upload record describing one soft-deleted, unsynced local row: where it would have been sent,
 * how, and its JSON. realmClassRef stays on the device (not serialised).
 */
public class UnSyncData {

    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("method")
    private String method;

    /**
     * The token, the imei value and the APK version travel inside each record, so each one is a
     * self-contained body.
     */
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("request_body")
    private String request_body;

    @Expose
    @SerializedName("imei")
    private String imei;

    @Expose
    @SerializedName("apk_version")
    private String apk_version;

    /**
     * getRealmClassRef lets local code find which model the tsync_id belongs to.
     */
    private transient Class<?> realmClassRef;

    public UnSyncData(String tsync_id, String url, String method, String token, String request_body,
                      String imei, String apk_version, Class<?> realmClassRef) {
        this.tsync_id = tsync_id;
        this.url = url;
        this.method = method;
        this.token = token;
        this.request_body = request_body;
        this.imei = imei;
        this.apk_version = apk_version;
        this.realmClassRef = realmClassRef;
    }

    public Class<?> getRealmClassRef() {
        return realmClassRef;
    }
}
