/*
 * Realm model for one client attendance record, keyed by tsync_id. Each public getter and setter
 * goes through the matching realmGet$/realmSet$ method, which on a plain instance reads or writes
 * the field. A Realm proxy subclass that overrides those methods makes the same calls reach the
 * database instead. The Gson annotations map the exposed fields to their JSON names. The
 * local-only flags (session, completion, sync, soft delete and meeting link) carry no @Expose. The
 * object also implements BaseRealm by reporting its server id and tsync id.
 */
package com.dalrovex.brac.rw.feature.groups.group_meeting.model;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ClientAttendance extends RealmObject implements BaseRealm,
        com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxyInterface {

    /**
     * Field-name strings for Realm queries; each one matches the Java field name, not the JSON
     * name.
     */
    public static final String COMPLETE = "complete";
    public static final String SYNC = "sync";
    public static final String SOFT_DELETED = "softDeleted";
    public static final String MEETING_TSYNC_ID = "meetingTsyncId";
    public static final String CREATED_BY = "created_by";
    public static final String TSYNC_ID = "tsync_id";
    public static final String ON_SPOT_CREATION_TIME = "on_spot_creation_time";

    /**
     * Server-side id, which may be null before the record is uploaded; getId maps null to 0.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * The primary key, so a Realm holds at most one record per tsync_id.
     */
    @Expose
    @SerializedName("tsync_id")
    @PrimaryKey
    private String tsync_id;

    @Expose
    @SerializedName("attendance_time")
    private Long attendance_time;

    @Expose
    @SerializedName("dynamic_input")
    private String dynamic_input;

    @Expose
    @SerializedName("on_spot_creation_time")
    private Long on_spot_creation_time;

    @Expose
    @SerializedName("created_by")
    private Long created_by;

    @Expose
    @SerializedName("client_attendance_config")
    private Long client_attendance_config;

    private String meetingTsyncId;

    private boolean sessionActive;

    private boolean complete;

    private boolean sync;

    /**
     * Soft-delete marker, set to 0 in the constructor for every new instance.
     */
    private Long softDeleted;

    @Expose
    @SerializedName("location")
    private LocationRealm location;

    /**
     * For a proxy, the object context is injected before the setSoftDeleted call, so that write
     * goes through the proxy rather than the plain field.
     */
    public ClientAttendance() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSoftDeleted(0L);
    }

    public boolean isSessionActive() {
        return realmGet$sessionActive();
    }

    public void setSessionActive(boolean sessionActive) {
        realmSet$sessionActive(sessionActive);
    }

    public boolean isComplete() {
        return realmGet$complete();
    }

    public void setComplete(boolean complete) {
        realmSet$complete(complete);
    }

    public boolean isSync() {
        return realmGet$sync();
    }

    public void setSync(boolean sync) {
        realmSet$sync(sync);
    }

    public Long getAttendance_time() {
        return realmGet$attendance_time();
    }

    public void setAttendance_time(Long attendance_time) {
        realmSet$attendance_time(attendance_time);
    }

    public String getDynamic_input() {
        return realmGet$dynamic_input();
    }

    public void setDynamic_input(String dynamic_input) {
        realmSet$dynamic_input(dynamic_input);
    }

    public Long getOn_spot_creation_time() {
        return realmGet$on_spot_creation_time();
    }

    public void setOn_spot_creation_time(Long on_spot_creation_time) {
        realmSet$on_spot_creation_time(on_spot_creation_time);
    }

    public Long getCreated_by() {
        return realmGet$created_by();
    }

    public void setCreated_by(Long created_by) {
        realmSet$created_by(created_by);
    }

    public Long getClient_attendance_config() {
        return realmGet$client_attendance_config();
    }

    public void setClient_attendance_config(Long client_attendance_config) {
        realmSet$client_attendance_config(client_attendance_config);
    }

    public String getTsync_id() {
        return realmGet$tsync_id();
    }

    public void setTsync_id(String tsync_id) {
        realmSet$tsync_id(tsync_id);
    }

    public LocationRealm getLocation() {
        return realmGet$location();
    }

    public void setLocation(LocationRealm location) {
        realmSet$location(location);
    }

    /**
     * Returns 0 instead of null when the server id is unset, so callers that unbox the value are
     * covered.
     */
    public Long getId() {
        return realmGet$id() == null ? 0L : realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    @Override
    public long getServer_id() {
        return getId();
    }

    @Override
    public String getUnique_Tsync_id() {
        return getTsync_id();
    }

    public String getMeetingTsyncId() {
        return realmGet$meetingTsyncId();
    }

    public void setMeetingTsyncId(String meetingTsyncId) {
        realmSet$meetingTsyncId(meetingTsyncId);
    }

    public Long getSoftDeleted() {
        return realmGet$softDeleted();
    }

    public void setSoftDeleted(Long softDeleted) {
        realmSet$softDeleted(softDeleted);
    }

    /**
     * Plain field accessors that back the public getters and setters. They are the methods a Realm
     * proxy overrides, so code should use the public methods and not touch the fields directly.
     */
    public Long realmGet$attendance_time() {
        return this.attendance_time;
    }

    public Long realmGet$client_attendance_config() {
        return this.client_attendance_config;
    }

    public boolean realmGet$complete() {
        return this.complete;
    }

    public Long realmGet$created_by() {
        return this.created_by;
    }

    public String realmGet$dynamic_input() {
        return this.dynamic_input;
    }

    public Long realmGet$id() {
        return this.id;
    }

    public LocationRealm realmGet$location() {
        return this.location;
    }

    public String realmGet$meetingTsyncId() {
        return this.meetingTsyncId;
    }

    public Long realmGet$on_spot_creation_time() {
        return this.on_spot_creation_time;
    }

    public boolean realmGet$sessionActive() {
        return this.sessionActive;
    }

    public Long realmGet$softDeleted() {
        return this.softDeleted;
    }

    public boolean realmGet$sync() {
        return this.sync;
    }

    public String realmGet$tsync_id() {
        return this.tsync_id;
    }

    /**
     * Setters that only assign the field; on an unmanaged object nothing is written to the
     * database until it is copied into a Realm.
     */
    public void realmSet$attendance_time(Long attendanceTime) {
        this.attendance_time = attendanceTime;
    }

    public void realmSet$client_attendance_config(Long clientAttendanceConfig) {
        this.client_attendance_config = clientAttendanceConfig;
    }

    public void realmSet$complete(boolean complete) {
        this.complete = complete;
    }

    public void realmSet$created_by(Long createdBy) {
        this.created_by = createdBy;
    }

    public void realmSet$dynamic_input(String dynamicInput) {
        this.dynamic_input = dynamicInput;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    public void realmSet$location(LocationRealm locationRealm) {
        this.location = locationRealm;
    }

    public void realmSet$meetingTsyncId(String meetingTsyncId) {
        this.meetingTsyncId = meetingTsyncId;
    }

    public void realmSet$on_spot_creation_time(Long onSpotCreationTime) {
        this.on_spot_creation_time = onSpotCreationTime;
    }

    public void realmSet$sessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public void realmSet$softDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    public void realmSet$sync(boolean sync) {
        this.sync = sync;
    }

    public void realmSet$tsync_id(String tsyncId) {
        this.tsync_id = tsyncId;
    }
}
