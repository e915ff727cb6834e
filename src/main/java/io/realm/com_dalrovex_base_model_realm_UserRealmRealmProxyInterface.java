/*
 * Gives Realm a getter and a setter for each stored field of a user record. Plain values such as
 * names, token, role and photo path are columns. appModuleAssignments, calenderSettings and
 * helpDeskRealms are to-many links through RealmList, and locationTrackInfoRealm is a single link
 * to another Realm object.
 */
package io.realm;

import com.dalrovex.base.model.CalendarSettings;
import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.base.model.realm.HelpDeskRealm;
import com.dalrovex.base.model.realm.LocationTrackInfoRealm;

public interface com_dalrovex_base_model_realm_UserRealmRealmProxyInterface {
    /**
     * user_id and softDeleted use primitive long, so they cannot hold null, unlike the boxed
     * role_id and last_login.
     */
    public long realmGet$user_id();
    public void realmSet$user_id(long value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public Long realmGet$role_id();
    public void realmSet$role_id(Long value);
    public String realmGet$role_name();
    public void realmSet$role_name(String value);
    public String realmGet$user_type();
    public void realmSet$user_type(String value);
    /**
     * The three RealmList fields hold links to whole objects rather than ids, unlike the Long id
     * lists used by the meeting and attendance models.
     */
    public RealmList<AppModuleAssignment> realmGet$appModuleAssignments();
    public void realmSet$appModuleAssignments(RealmList<AppModuleAssignment> value);
    public RealmList<CalendarSettings> realmGet$calenderSettings();
    public void realmSet$calenderSettings(RealmList<CalendarSettings> value);
    public RealmList<HelpDeskRealm> realmGet$helpDeskRealms();
    public void realmSet$helpDeskRealms(RealmList<HelpDeskRealm> value);
    public LocationTrackInfoRealm realmGet$locationTrackInfoRealm();
    public void realmSet$locationTrackInfoRealm(LocationTrackInfoRealm value);
    public String realmGet$user_photo();
    public void realmSet$user_photo(String value);
    public Long realmGet$last_login();
    public void realmSet$last_login(Long value);
    public String realmGet$user_photo_local_path();
    public void realmSet$user_photo_local_path(String value);
    public long realmGet$softDeleted();
    public void realmSet$softDeleted(long value);
    /**
     * is_first_login is a boxed Boolean, so null is a possible third value besides true and false.
     */
    public Boolean realmGet$is_first_login();
    public void realmSet$is_first_login(Boolean value);
}
