/*
 * Realm model of one level in a hierarchy: each row names its parent by numeric id and carries an
 * access key and weight. It is keyed by tsync_id, and getId returns the server id, null when the
 * JSON gave none.
 */
package com.dalrovex.base.model.iu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IULevel extends RealmObject {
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
    /**
     * A plain Long id, not a Realm link, so finding the parent takes a separate query on id.
     */
    @Expose
    @SerializedName("parent")
    private Long parent;
    @Expose
    @SerializedName("access_key")
    private String access_key;
    @Expose
    @SerializedName("weight")
    private Long weight;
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
    public IULevel() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }
}
