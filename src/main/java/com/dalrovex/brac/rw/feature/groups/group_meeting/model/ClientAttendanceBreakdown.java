/*
 * Realm row for one client's check-in within an attendance record, read from and written to JSON
 * by Gson through its exposed fields. Callers fill it through setters, linking a client and an
 * attendance record and setting the check-in time, QR value, on-spot time, photos and location.
 * complete, sync and softDeleted lack @Expose, so a Gson built to require that annotation leaves
 * them out. BaseRealm reaches the row through getServer_id and getUnique_Tsync_id.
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

public class ClientAttendanceBreakdown extends RealmObject implements BaseRealm {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * Each link is held both as a server id and as a tsync id, so a row can point at a client or
     * attendance record that has no server id yet.
     */
    @Expose
    @SerializedName("client")
    private Long client;
    @Expose
    @SerializedName("client_tsync_id")
    private String client_tsync_id;
    @Expose
    @SerializedName("client_attendance")
    private Long client_attendance;
    @Expose
    @SerializedName("client_attendance_tsync_id")
    private String client_attendance_tsync_id;
    @Expose
    @SerializedName("check_in_time")
    private Long check_in_time;
    @Expose
    @SerializedName("check_in_qr_code_value")
    private String check_in_qr_code_value;
    @Expose
    @SerializedName("on_spot_creation_time")
    private Long on_spot_creation_time;
    /**
     * getPhotos returns this Realm list itself, so on a managed row photos are added by editing it
     * inside a transaction.
     */
    @Expose
    @SerializedName("photos")
    private RealmList<PhotoRealm> photos;
    @Expose
    @SerializedName("location")
    private LocationRealm location;

    /**
     * For rows made here, complete and sync start false, unlike LoanCollection and
     * SavingsCollection, whose constructors set both to true.
     */
    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ClientAttendanceBreakdown() {
        softDeleted = 0L;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setClient(Long client) {
        this.client = client;
    }

    public void setClient_tsync_id(String client_tsync_id) {
        this.client_tsync_id = client_tsync_id;
    }

    public void setClient_attendance(Long client_attendance) {
        this.client_attendance = client_attendance;
    }

    public void setClient_attendance_tsync_id(String client_attendance_tsync_id) {
        this.client_attendance_tsync_id = client_attendance_tsync_id;
    }

    public void setCheck_in_time(Long check_in_time) {
        this.check_in_time = check_in_time;
    }

    public void setCheck_in_qr_code_value(String check_in_qr_code_value) {
        this.check_in_qr_code_value = check_in_qr_code_value;
    }

    public void setOn_spot_creation_time(Long on_spot_creation_time) {
        this.on_spot_creation_time = on_spot_creation_time;
    }

    public RealmList<PhotoRealm> getPhotos() {
        return photos;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    /**
     * Unboxes the nullable id into the primitive BaseRealm expects; for example, an id of 42
     * returns 42.
     */
    @Override
    public long getServer_id() {
        // A row the server has not stored yet has no id and reports 0.
        return id == null ? 0 : id;
    }

    /**
     * The tsync id is the primary key, so it identifies the row even before any server id exists.
     */
    @Override
    public String getUnique_Tsync_id() {
        return tsync_id;
    }
}
