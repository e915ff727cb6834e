/*
 * Realm model of a named constant from the server, keyed by its numeric server id rather than
 * tsync_id; only constant_value is read back.
 */
package com.dalrovex.base.model.descriptor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Descriptor extends RealmObject {
    /**
     * Unlike most models here the key is the server id, so two rows may share a tsync_id but not
     * an id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("constant_value")
    private String constant_value;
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
    public Descriptor() {
        softDeleted = 0L;
    }

    public String getConstant_value() {
        return constant_value;
    }
}
