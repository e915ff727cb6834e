/*
 * Holds a descriptor level as a Realm record that Gson reads from and writes to JSON, with each
 * serialized name matching its field. Here the Long id is the primary key. Every field Gson
 * touches is public and also has a getter and setter that apply no defaults, so null values pass
 * through unchanged. softDeleted is private and unexposed, and the constructor starts it at 0.
 */
package com.dalrovex.base.model.descriptor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DescriptorLevel extends RealmObject {

    /**
     * These constants match field names for use in queries. Only id and softDeleted have one.
     */
    public static final String ID = "id";
    public static final String SOFT_DELETED = "softDeleted";

    private Long softDeleted;

    /**
     * id, not tsync_id, is the primary key in this class, so two objects with the same id refer to
     * the same stored row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    public Long id;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("weight")
    public Long weight;

    @Expose
    @SerializedName("parent")
    public Long parent;

    @Expose
    @SerializedName("access_key")
    public String access_key;

    @Expose
    @SerializedName("tsync_id")
    public String tsync_id;

    @Expose
    @SerializedName("date_created")
    public Long date_created;

    @Expose
    @SerializedName("last_updated")
    public Long last_updated;

    @Expose
    @SerializedName("created_by")
    public Long created_by;

    /**
     * The no-argument constructor Realm requires also starts softDeleted at 0L rather than null.
     */
    public DescriptorLevel() {
        super();
        softDeleted = 0L;
    }

    public Long getsoftDeleted() {
        return softDeleted;
    }

    public void setsoftDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    /**
     * This returns null when id is unset, unlike ClientLevel.getId, which falls back to 0.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * weight and parent can also be null here, because no 0 fallback is applied as it is in
     * ClientLevel.
     */
    public Long getWeight() {
        return weight;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    public Long getParent() {
        return parent;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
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

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }
}
