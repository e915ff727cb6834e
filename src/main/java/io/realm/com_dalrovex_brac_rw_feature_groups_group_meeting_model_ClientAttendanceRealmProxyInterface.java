/*
 * Gives Realm a getter and a setter for each field of an attendance record, which refers to its
 * configuration by the Long client_attendance_config id. meetingTsyncId ties the record to a
 * meeting by a String sync id. The meeting interface below holds the other direction in
 * client_attendance_tsync_id, and nothing here keeps the two in step.
 */
package io.realm;

import com.dalrovex.base.model.LocationRealm;

public interface com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$client_attendance_config();
    public void realmSet$client_attendance_config(Long value);
    public Long realmGet$attendance_time();
    public void realmSet$attendance_time(Long value);
    /**
     * dynamic_input is one String column, so whatever the configured input collects is stored as
     * text.
     */
    public String realmGet$dynamic_input();
    public void realmSet$dynamic_input(String value);
    public Long realmGet$created_by();
    public void realmSet$created_by(Long value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    public Long realmGet$on_spot_creation_time();
    public void realmSet$on_spot_creation_time(Long value);
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public String realmGet$meetingTsyncId();
    public void realmSet$meetingTsyncId(String value);
    /**
     * sessionActive, complete and sync are primitive booleans and cannot hold null.
     */
    public boolean realmGet$sessionActive();
    public void realmSet$sessionActive(boolean value);
}
