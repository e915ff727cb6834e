/*
 * Defines a meeting schedule record that Gson fills from the JSON keys named in @SerializedName
 * and Realm stores with tsync_id as its primary key. The public getters and setters go through the
 * realmGet$ and realmSet$ accessors. On a plain instance those accessors read and write the Java
 * fields directly, and a managed proxy subclass can override them. The string constants name the
 * stored fields for use in queries. infrastructure_unit is the value GroupInfoFragment collects to
 * mark units that have a meeting today.
 */
package com.dalrovex.brac.rw.feature.groups.group_list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GroupMeetingSchedule extends RealmObject
        implements com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxyInterface {

    /**
     * Each constant equals the name of the field it refers to, so a renamed field needs its
     * constant changed as well.
     */
    public static final String TSYNC_ID = "tsync_id";
    public static final String SOFT_DELETED = "softDeleted";
    public static final String ID = "id";
    public static final String LAST_UPDATED = "last_updated";
    public static final String MEETING_DATE = "meeting_date";
    public static final String INFRASTRUCTURE_UNIT = "infrastructure_unit";

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("meeting_date")
    @Expose
    private Long meeting_date;
    @SerializedName("infrastructure_unit")
    @Expose
    private Long infrastructure_unit;
    /**
     * As the primary key, two records with the same tsync_id are treated as the same Realm object.
     */
    @SerializedName("tsync_id")
    @Expose
    @PrimaryKey
    private String tsync_id;
    @SerializedName("date_created")
    @Expose
    private Long date_created;
    @SerializedName("last_updated")
    @Expose
    private Long last_updated;
    @SerializedName("frequency")
    @Expose
    private Long frequency;
    private Long softDeleted;

    /**
     * The context is injected only when this object is a Realm proxy. softDeleted then starts at 0
     * for every new instance, whether it is plain or a proxy.
     */
    public GroupMeetingSchedule() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSoftDeleted(0L);
    }

    public Long getId() {
        // A null id is reported as 0. All other getters pass null through unchanged.
        return realmGet$id() == null ? 0L : realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getTsync_id() {
        return realmGet$tsync_id();
    }

    public void setTsync_id(String tsync_id) {
        realmSet$tsync_id(tsync_id);
    }

    public Long getMeeting_date() {
        return realmGet$meeting_date();
    }

    public void setMeeting_date(Long meeting_date) {
        realmSet$meeting_date(meeting_date);
    }

    public Long getInfrastructure_unit() {
        return realmGet$infrastructure_unit();
    }

    public void setInfrastructure_unit(Long infrastructure_unit) {
        realmSet$infrastructure_unit(infrastructure_unit);
    }

    public Long getFrequency() {
        return realmGet$frequency();
    }

    public void setFrequency(Long frequency) {
        realmSet$frequency(frequency);
    }

    public Long getDate_created() {
        return realmGet$date_created();
    }

    public void setDate_created(Long date_created) {
        realmSet$date_created(date_created);
    }

    public Long getLast_updated() {
        return realmGet$last_updated();
    }

    public void setLast_updated(Long last_updated) {
        realmSet$last_updated(last_updated);
    }

    public Long getSoftDeleted() {
        return realmGet$softDeleted();
    }

    public void setSoftDeleted(Long softDeleted) {
        realmSet$softDeleted(softDeleted);
    }

    /**
     * These accessors are the only place that touches the fields. A proxy that overrides them
     * redirects every getter and setter above to the database.
     */
    public Long realmGet$date_created() {
        return this.date_created;
    }

    public Long realmGet$frequency() {
        return this.frequency;
    }

    public Long realmGet$id() {
        return this.id;
    }

    public Long realmGet$infrastructure_unit() {
        return this.infrastructure_unit;
    }

    public Long realmGet$last_updated() {
        return this.last_updated;
    }

    public Long realmGet$meeting_date() {
        return this.meeting_date;
    }

    public Long realmGet$softDeleted() {
        return this.softDeleted;
    }

    public String realmGet$tsync_id() {
        return this.tsync_id;
    }

    public void realmSet$date_created(Long date_created) {
        this.date_created = date_created;
    }

    public void realmSet$frequency(Long frequency) {
        this.frequency = frequency;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    public void realmSet$infrastructure_unit(Long infrastructure_unit) {
        this.infrastructure_unit = infrastructure_unit;
    }

    public void realmSet$last_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    public void realmSet$meeting_date(Long meeting_date) {
        this.meeting_date = meeting_date;
    }

    public void realmSet$softDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    public void realmSet$tsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }
}
