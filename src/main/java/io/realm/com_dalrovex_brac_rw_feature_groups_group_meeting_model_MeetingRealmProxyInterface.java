/*
 * Gives Realm a getter and a setter for each field of a group meeting record. The amounts
 * total_collected_amount and difference_amount are Strings, so the caller has to parse them before
 * doing arithmetic. loan_collections, savings_collections and loan_applications are RealmLists of
 * Long ids, not links. The loan and savings collection records also point back to a meeting
 * through meeting_tsync_id, and these accessors do not keep the two directions in step.
 */
package io.realm;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.PhotoRealm;

public interface com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$total_collected_amount();
    public void realmSet$total_collected_amount(String value);
    public String realmGet$difference_amount();
    public void realmSet$difference_amount(String value);
    public Long realmGet$infrastructure_unit();
    public void realmSet$infrastructure_unit(Long value);
    public Long realmGet$start_time();
    public void realmSet$start_time(Long value);
    public Long realmGet$end_time();
    public void realmSet$end_time(Long value);
    public RealmList<Long> realmGet$loan_collections();
    public void realmSet$loan_collections(RealmList<Long> value);
    public RealmList<Long> realmGet$savings_collections();
    public void realmSet$savings_collections(RealmList<Long> value);
    public RealmList<Long> realmGet$loan_applications();
    public void realmSet$loan_applications(RealmList<Long> value);
    /**
     * The attendance reference is kept as a Long id here and as a String sync id in
     * client_attendance_tsync_id, and each is set on its own.
     */
    public Long realmGet$attendance();
    public void realmSet$attendance(Long value);
    public String realmGet$client_attendance_tsync_id();
    public void realmSet$client_attendance_tsync_id(String value);
    public RealmList<PhotoRealm> realmGet$photos();
    public void realmSet$photos(RealmList<PhotoRealm> value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    /**
     * sessionActive, complete and sync are primitive booleans, while every other scalar here is
     * boxed and may be null.
     */
    public boolean realmGet$sessionActive();
    public void realmSet$sessionActive(boolean value);
}
