/*
 * Holds one infrastructure-unit record as a Realm-persisted object that Gson maps to and from JSON
 * through the keys in its field annotations. The fields active_meeting_today and softDeleted carry
 * no @Expose, so they are local state outside expose-only JSON, and the constructor sets
 * softDeleted to 0. The constants give field names for Realm queries, and getParent turns a
 * missing parent into 0.
 */
package com.dalrovex.base.model.iu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An InfrastructuralUnit POJO
 *
 */

public class IU  extends RealmObject{

    /**
     * Query field names; the id, public_code, name, assigned_level and last_updated strings equal
     * the fields below, so renaming one of those fields breaks queries that use its constant.
     */
    public static final String COLUMN_INFRASTRUCTURE_UNIT_ID="id";
    public static final String COLUMN_INFRASTRUCTURE_UNIT_PUBLIC_CODE="public_code";
    public static final String COLUMN_INFRASTRUCTURE_UNIT_NAME="name";
    public static final String COLUMN_INFRASTRUCTURE_UNIT_ASSIGNED_LEVEL="assigned_level";
    public static final String COLUMN_ACTIVE = "active";
    public static final String COLUMN_INFRASTRUCTURE_UNIT_LAST_UPDATED="last_updated";
    public static final String ACTIVE_MEETING_TODAY = "active_meeting_today";
    public static final String SOFT_DELETED = "softDeleted";


    /**
     * Realm primary key: each stored unit needs a distinct tsync_id, taken from the JSON key of
     * the same name.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;

    @Expose
    @SerializedName("public_code")
    private String public_code;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("short_name")
    private String short_name;

    @Expose
    @SerializedName("parent")
    private Long parent;

    @Expose
    @SerializedName("assigned_level")
    private Long assigned_level;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("date_created")
    private Long date_created;


    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    @Expose
    @SerializedName("type")
    public String type;




    /**
     * Not filled from JSON under an expose-only Gson setup, so it starts false, and within this
     * class only its setter changes it.
     */
    private boolean active_meeting_today;

    private Long softDeleted;

    public Long getsoftDeleted() {
        return softDeleted;
    }

    public void setsoftDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    /**
     * Realm needs a public no-argument constructor; Gson also uses it when building from JSON, so
     * parsed units start with softDeleted 0.
     */
    public IU() {
        this.setsoftDeleted(0L);
    }

    public String getPublic_code() {
        return public_code;
    }

    public void setPublic_code(String public_code) {
        this.public_code = public_code;
    }

    public Long getId() {
        return id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    /**
     * Maps a null parent to 0L, e.g. a unit whose JSON lacked parent reports 0, while getId and
     * the other Long getters can still return null.
     */
    public Long getParent() {
        return parent != null ? parent : 0L;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }

    public Long getAssigned_level() {
        return assigned_level;
    }

    public void setAssigned_level(Long assigned_level) {
        this.assigned_level = assigned_level;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public boolean isActive_meeting_today() {
        return active_meeting_today;
    }

    public void setActive_meeting_today(boolean active_meeting_today) {
        this.active_meeting_today = active_meeting_today;
    }
}
