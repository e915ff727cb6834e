/*
 * A Realm row, filled from JSON by Gson through the serialized names, that maps a model name to
 * lists of related model names and related field names. Only the app model name and the two
 * related lists are read back through getters. The tsync_id primary key means no two stored rows
 * share one.
 */
package com.dalrovex.base.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AppModelRelationMapping extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("mc_model_name")
    private String mc_model_name;
    @Expose
    @SerializedName("app_model_name")
    private String app_model_name;
    @Expose
    @SerializedName("related_models")
    private RealmList<String> related_models;
    @Expose
    @SerializedName("related_fields")
    private RealmList<String> related_fields;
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
    public AppModelRelationMapping() {
        softDeleted = 0L;
    }

    public String getApp_model_name() {
        return app_model_name;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes go into this object's list;
     * it is null if never set.
     */
    public RealmList<String> getRelated_models() {
        return related_models;
    }

    public RealmList<String> getRelated_fields() {
        return related_fields;
    }
}
