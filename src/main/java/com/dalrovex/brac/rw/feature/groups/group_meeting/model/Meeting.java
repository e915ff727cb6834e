/*
 * A Realm-persisted record of one group meeting that Gson also maps to and from JSON, using the
 * @SerializedName keys on its fields. Server-sent fields carry @Expose, while the local state
 * flags (complete, sync, softDeleted, sessionActive) and client_attendance_tsync_id carry no Gson
 * annotations, so they stay out of JSON whenever Gson is configured to honour @Expose. Related
 * loans, savings and loan applications are held as lists of Long ids rather than as embedded
 * objects. Through BaseRealm it reports a local key (tsync_id) and a server key (id), where the
 * server key reads as 0 until an id is set.
 */
package com.dalrovex.brac.rw.feature.groups.group_meeting.model;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Meeting extends RealmObject implements BaseRealm {

    /**
     * Each constant equals the Java name of a field below, so code that refers to fields by name
     * (for example in Realm queries) can use these instead of literal strings; renaming a field
     * means changing its constant too.
     */
    public static final String TSYNC_ID = "tsync_id";
    public static final String SYNC = "sync";
    public static final String CLIENT_ATTENDANCE_TSYNC_ID = "client_attendance_tsync_id";
    public static final String END_TIME = "end_time";
    public static final String COMPLETE = "complete";
    public static final String INFRASTRUCTURE_UNIT = "infrastructure_unit";
    public static final String SOFT_DELETED = "softDeleted";
    public static final String START_TIME = "start_time";
    public static final String SESSION_ACTIVE = "sessionActive";

    /**
     * As the Realm primary key, tsync_id must be unique among stored meetings and is also what
     * getUnique_Tsync_id reports.
     */
    @PrimaryKey
    @SerializedName("tsync_id")
    @Expose
    private String tsync_id;
    @SerializedName("infrastructure_unit")
    @Expose
    private Long infrastructure_unit;

    @SerializedName("start_time")
    @Expose
    private Long start_time; // Long

    @SerializedName("end_time")
    @Expose
    private Long end_time;// Long

    @SerializedName("attendance")
    @Expose
    private Long attendance;// Long

    private boolean complete;

    @SerializedName("total_collected_amount")
    @Expose
    private String total_collected_amount;

    @SerializedName("difference_amount")
    @Expose
    private String difference_amount;

    @SerializedName("id")
    @Expose
    private Long id; // Long

    /**
     * The list fields start as null, so callers must null-check them until a list is set or a
     * parsed response supplies one.
     */
    @SerializedName("loan_collections")
    @Expose
    private RealmList<Long> loan_collections = null;

    @SerializedName("savings_collections")
    @Expose
    private RealmList<Long> savings_collections = null;

    @SerializedName("photos")
    @Expose
    private RealmList<PhotoRealm> photos = null;

    @SerializedName("location")
    @Expose
    private LocationRealm location;

    @SerializedName("loan_applications")
    @Expose
    private RealmList<Long> loan_applications = null;// Long

    /**
     * Local-only link, stored as a tsync id string, with no JSON mapping.
     */
    private String client_attendance_tsync_id;

    /**
     * These three fields are local bookkeeping and are not part of the JSON mapping.
     */
    private boolean sync;
    private Long softDeleted;
    private boolean sessionActive;

    public Meeting() {
        // Starting softDeleted at 0 means a new meeting holds a non-null value, so queries that
        // compare this field against a number also match freshly created rows.
        setSoftDeleted(0L);
    }

    public RealmList<Long> getLoan_collections() {
        return loan_collections;
    }

    public void setLoan_collections(RealmList<Long> loan_collections) {
        this.loan_collections = loan_collections;
    }

    public RealmList<Long> getSavings_collections() {
        return savings_collections;
    }

    public void setSavings_collections(RealmList<Long> savings_collections) {
        this.savings_collections = savings_collections;
    }

    public String getDifference_amount() {
        return difference_amount;
    }

    public void setDifference_amount(String difference_amount) {
        this.difference_amount = difference_amount;
    }

    public String getTotal_collected_amount() {
        return total_collected_amount;
    }

    public void setTotal_collected_amount(String total_collected_amount) {
        this.total_collected_amount = total_collected_amount;
    }

    public RealmList<PhotoRealm> getPhotos() {
        return photos;
    }

    public void setPhotos(RealmList<PhotoRealm> photos) {
        this.photos = photos;
    }

    public LocationRealm getLocation() {
        return location;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
    }

    public Long getInfrastructure_unit() {
        return infrastructure_unit;
    }

    public void setInfrastructure_unit(Long infrastructure_unit) {
        this.infrastructure_unit = infrastructure_unit;
    }

    public String getClient_attendance_tsync_id() {
        return client_attendance_tsync_id;
    }

    public void setClient_attendance_tsync_id(String client_attendance_tsync_id) {
        this.client_attendance_tsync_id = client_attendance_tsync_id;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public Long getAttendance() {
        return attendance;
    }

    public void setAttendance(Long attendance) {
        this.attendance = attendance;
    }

    public RealmList<Long> getLoan_applications() {
        return loan_applications;
    }

    public void setLoan_applications(RealmList<Long> loan_applications) {
        this.loan_applications = loan_applications;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }


    public Long getId() {
        // A null id is returned as 0, so this getter never yields null; for example, a meeting
        // created locally and not yet given a server id reads as 0.
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public long getServer_id() {
        // Unboxing getId() here never throws, because getId() never returns null.
        return getId();
    }

    @Override
    public String getUnique_Tsync_id() {
        // The unique key reported to BaseRealm is the Realm primary key, tsync_id.
        return getTsync_id();
    }

    public Long getSoftDeleted() {
        return softDeleted;
    }

    public void setSoftDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

}
