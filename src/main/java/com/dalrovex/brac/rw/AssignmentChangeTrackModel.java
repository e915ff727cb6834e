/*
 * A Realm row, filled from JSON by Gson, that records a status for one object: the user, the
 * status, the model group and the object id, with creation and update times. tsync_id is the
 * primary key.
 */
package com.dalrovex.brac.rw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AssignmentChangeTrackModel extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("user")
    private Long user;
    @Expose
    @SerializedName("status")
    private Long status;
    @Expose
    @SerializedName("model_group")
    private String model_group;
    @Expose
    @SerializedName("object_id")
    private Long object_id;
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
    public AssignmentChangeTrackModel() {
        softDeleted = 0L;
    }
}
