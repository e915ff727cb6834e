/*
 * Gives Realm a getter and a setter for each field of one client's entry in an attendance record.
 * The client and the parent attendance are each referenced twice, by a Long id and by a String
 * tsync id. These accessors keep the two apart, so code that sets one must set the other itself.
 * photos is a to-many link and location a single link to the shared base models.
 */
package io.realm;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.PhotoRealm;

public interface com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$client();
    public void realmSet$client(Long value);
    public String realmGet$client_tsync_id();
    public void realmSet$client_tsync_id(String value);
    public Long realmGet$client_attendance();
    public void realmSet$client_attendance(Long value);
    public String realmGet$client_attendance_tsync_id();
    public void realmSet$client_attendance_tsync_id(String value);
    public Long realmGet$check_in_time();
    public void realmSet$check_in_time(Long value);
    public String realmGet$check_in_qr_code_value();
    public void realmSet$check_in_qr_code_value(String value);
    public Long realmGet$on_spot_creation_time();
    public void realmSet$on_spot_creation_time(Long value);
    public RealmList<PhotoRealm> realmGet$photos();
    public void realmSet$photos(RealmList<PhotoRealm> value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    /**
     * complete and sync are primitive booleans and cannot hold null, unlike the boxed fields
     * around them.
     */
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
}
