/*
 * Holds one geography record as a Realm-persisted object that Gson maps to and from JSON through
 * the key in each field's annotation. The constants name fields for Realm queries, softDeleted is
 * local state set to 0 on construction, and getId turns a missing id into 0.
 */
package com.dalrovex.base.model.geography;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A geographical unit
 *
 */
public class Geography extends RealmObject {
    /**
     * Query field names; each equals a declared field name, so renaming a field without its
     * constant breaks queries that use it.
     */
    public static final String COLUMN_ID = "id";
    public static final String GEOGRAPHY_LEVEL = "geography_level";
    public static final String GEOGRAPHY_TYPE = "geography_type";
    public static final String PARENT = "parent";
    public static final String SOFT_DELETED = "softDeleted";

    /**
     * Realm primary key: each stored record needs a distinct tsync_id, read from the JSON key of
     * the same name.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    public String tsync_id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("geography_level")
    public Long geography_level;

    @Expose
    @SerializedName("geography_type")
    public String geography_type;

    @Expose
    @SerializedName("parent")
    public Long parent;

    @Expose
    @SerializedName("id")
    public Long id;


    @Expose
    @SerializedName("date_created")
    public Long date_created;


    @Expose
    @SerializedName("last_updated")
    public Long last_updated;

    @Expose
    @SerializedName("type")
    public String type;

    private Long softDeleted;

    /**
     * Realm requires this public no-argument constructor, and Gson uses it too, so parsed records
     * also start at 0.
     */
    public Geography() {
        setsoftDeleted(0L);
    }

    public Long getsoftDeleted() {
        return softDeleted;
    }

    public void setsoftDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    /**
     * For example, a record parsed from JSON without an id key returns 0L here, though the field
     * itself stays null.
     */
    public Long getId() {
        return id != null ? id : 0L;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    public Long getGeography_level() {
        return geography_level;
    }

    public void setGeography_level(Long geography_level) {
        this.geography_level = geography_level;
    }

    public String getGeography_type() {
        return geography_type;
    }

    public void setGeography_type(String geography_type) {
        this.geography_type = geography_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParent() {
        return parent;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }

    public Long getDate_created() {
        return date_created;
    }

    public void setDate_created(Long date_created) {
        this.date_created = date_created;
    }

    public Long getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
