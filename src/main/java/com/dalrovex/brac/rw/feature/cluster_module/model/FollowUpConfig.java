/*
 * Follow-up configuration stored in Realm, keyed by tsync_id, holding its instruction text and its
 * list of options. Only id, instruction and options have getters; the other fields have no
 * accessors here. softDeleted carries no @Expose and starts at 0.
 */
package com.dalrovex.brac.rw.feature.cluster_module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FollowUpConfig extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("translated_name")
    private String translated_name;
    @Expose
    @SerializedName("instruction")
    private String instruction;
    @Expose
    @SerializedName("access_key")
    private String access_key;
    @Expose
    @SerializedName("client_level")
    private Long client_level;
    @Expose
    @SerializedName("order")
    private Long order;
    /**
     * Realm list of this config's choices, each an Option row.
     */
    @Expose
    @SerializedName("options")
    private RealmList<Option> options;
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
    public FollowUpConfig() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }

    /**
     * FollowUpInstructionFragment splits this text on newlines, one row per line.
     */
    public String getInstruction() {
        return instruction;
    }

    public RealmList<Option> getOptions() {
        return options;
    }
}
