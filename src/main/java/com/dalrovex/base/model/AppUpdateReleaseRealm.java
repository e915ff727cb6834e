/*
 * Realm model of one app release, parsed from server JSON by Gson through the serialised names and
 * keyed by tsync_id; the version name, messages, download URL and update type are the only values
 * read back.
 */
package com.dalrovex.base.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AppUpdateReleaseRealm extends RealmObject {
    /**
     * Realm keeps at most one row per tsync_id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("version_code")
    private Long version_code;
    @Expose
    @SerializedName("version_name")
    private String version_name;
    @Expose
    @SerializedName("publish_date")
    private Long publish_date;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("translated_message")
    private String translated_message;
    @Expose
    @SerializedName("app_download_url")
    private String app_download_url;
    /**
     * A primitive int, so a missing JSON value leaves it 0, while the boxed Long fields stay null.
     */
    @Expose
    @SerializedName("update_type")
    private int update_type;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public AppUpdateReleaseRealm() {
        softDeleted = 0L;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getMessage() {
        return message;
    }

    public String getTranslated_message() {
        return translated_message;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public int getUpdate_type() {
        return update_type;
    }
}
