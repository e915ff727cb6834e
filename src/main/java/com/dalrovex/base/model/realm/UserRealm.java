/*
 * Realm-persisted user account keyed by user_id, holding login data (username, password, token,
 * last login time, first-login flag), role details, photo paths and links to calendar settings,
 * help desk records, module assignments and a location tracking record. Public getters and setters
 * delegate to the realmGet$/realmSet$ pairs, which Realm's proxy subclass overrides on managed
 * instances so reads and writes reach the database; unmanaged instances use the plain fields. The
 * string constants name fields and JSON keys for use elsewhere.
 */
package com.dalrovex.base.model.realm;

import com.dalrovex.base.model.CalendarSettings;
import com.dalrovex.base.model.migration.AutoMigration;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrovex_base_model_realm_UserRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserRealm extends RealmObject implements com_dalrovex_base_model_realm_UserRealmRealmProxyInterface {

    /**
     * JSON key strings, kept apart from the column names below; "token" also equals the token
     * field's name.
     */
    public static final String USER_FOR_JSON_PARSING_TOKEN = "token";
    public static final String USED_FOR_JSON_PARSING_AUTH_INFO = "auth_info";

    /**
     * Query field names; each string must match its field's name exactly, including the camel-case
     * helpDeskRealms and softDeleted, so renaming a field means changing its constant too.
     */
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_USER_NAME = "username";
    public static final String COLUMN_USER_PASSWORD = "password";
    public static final String COLUMN_USER_TYPE = "user_type";
    public static final String COLUMN_ROLE_ID = "role_id";
    public static final String COLUMN_ROLE_NAME = "role_name";
    public static final String COLUMN_LAST_LOGIN = "last_login";
    public static final String COLUMN_HELP_DESK_REALM = "helpDeskRealms";
    public static final String SOFT_DELETED = "softDeleted";


    /**
     * Primary key: Realm keeps one record per user_id. It is a primitive long, so an id that was
     * never set reads as 0, not null.
     */
    @PrimaryKey
    private long user_id;
    private String user_type;
    /**
     * Boxed Long, so a user without a role id keeps null, and getRole_id passes that null straight
     * to the caller.
     */
    private Long role_id;
    private String role_name;
    private String username;
    /**
     * Boxed so a missing value can be stored as null; getIs_first_login turns that null into false
     * instead of returning it.
     */
    private Boolean is_first_login;
    private String name;
    private String user_photo;
    private String user_photo_local_path;
    private String password;
    /**
     * Nullable like role_id; getLast_login returns null when no login time was stored, so callers
     * must check before unboxing.
     */
    private Long last_login;
    private String token;
    /**
     * The migration annotation names CalendarSettings as the element type of this list; listType
     * has to follow if the element class changes.
     */
    @AutoMigration.MigratedList(listType = CalendarSettings.class)
    private RealmList<CalendarSettings> calenderSettings;

    /**
     * Starts at 0 for every new instance because the constructor writes it; SOFT_DELETED names
     * this field for queries.
     */
    private long softDeleted;

    /**
     * Links to other Realm objects; on a new unmanaged instance these, like calenderSettings, are
     * null rather than empty until a setter assigns them.
     */
    private RealmList<HelpDeskRealm> helpDeskRealms;
    private RealmList<AppModuleAssignment> appModuleAssignments;
    private LocationTrackInfoRealm locationTrackInfoRealm;

    /**
     * On a managed proxy the object context must be injected first, since the default write below
     * goes through realmSet$ rather than the field.
     */
    public UserRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$softDeleted(0L);
    }

    public long getSoftDeleted() {
        return realmGet$softDeleted();
    }

    public void setSoftDeleted(long softDeleted) {
        realmSet$softDeleted(softDeleted);
    }

    public RealmList<AppModuleAssignment> getAppModuleAssignments() {
        return realmGet$appModuleAssignments();
    }

    public void setAppModuleAssignments(RealmList<AppModuleAssignment> appModuleAssignments) {
        realmSet$appModuleAssignments(appModuleAssignments);
    }

    /**
     * Maps a stored null to false, so callers always get a usable Boolean; e.g. a record saved
     * without the flag reads as not first login.
     */
    public Boolean getIs_first_login() {
        return realmGet$is_first_login() != null ? realmGet$is_first_login() : false;
    }

    public void setIs_first_login(Boolean is_first_login) {
        realmSet$is_first_login(is_first_login);
    }

    public long getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(long user_id) {
        realmSet$user_id(user_id);
    }

    public String getUser_type() {
        return realmGet$user_type();
    }

    public void setUser_type(String user_type) {
        realmSet$user_type(user_type);
    }

    public Long getRole_id() {
        return realmGet$role_id();
    }

    public void setRole_id(Long role_id) {
        realmSet$role_id(role_id);
    }

    public String getRole_name() {
        return realmGet$role_name();
    }

    public void setRole_name(String role_name) {
        realmSet$role_name(role_name);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUser_photo() {
        return realmGet$user_photo();
    }

    public void setUser_photo(String user_photo) {
        realmSet$user_photo(user_photo);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public Long getLast_login() {
        return realmGet$last_login();
    }

    public void setLast_login(Long last_login) {
        realmSet$last_login(last_login);
    }


    /**
     * On a managed object Realm returns a list backed by the database, so adding or removing items
     * has to happen inside a write transaction.
     */
    public RealmList<HelpDeskRealm> getHelpDeskRealms() {
        return realmGet$helpDeskRealms();
    }

    public void setHelpDeskRealms(RealmList<HelpDeskRealm> helpDeskRealms) {
        realmSet$helpDeskRealms(helpDeskRealms);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public LocationTrackInfoRealm getLocationTrackInfoRealm() {
        return realmGet$locationTrackInfoRealm();
    }

    public void setLocationTrackInfoRealm(LocationTrackInfoRealm locationTrackInfoRealm) {
        realmSet$locationTrackInfoRealm(locationTrackInfoRealm);
    }

    public RealmList<CalendarSettings> getCalenderSettings() {
        return this.realmGet$calenderSettings();
    }

    public void setCalenderSettings(RealmList<CalendarSettings> calenderSettings) {
        this.realmSet$calenderSettings(calenderSettings);
    }

    public String getUser_photo_local_path() {
        return this.realmGet$user_photo_local_path();
    }

    public void setUser_photo_local_path(String user_photo_local_path) {
        this.realmSet$user_photo_local_path(user_photo_local_path);
    }

    /**
     * Plain field reads used by unmanaged instances; Realm's proxy subclass overrides each one for
     * managed instances, so the public getters must keep calling these rather than reading fields
     * directly.
     */
    @Override
    public RealmList<AppModuleAssignment> realmGet$appModuleAssignments() {
        return appModuleAssignments;
    }

    @Override
    public RealmList<CalendarSettings> realmGet$calenderSettings() {
        return calenderSettings;
    }

    @Override
    public RealmList<HelpDeskRealm> realmGet$helpDeskRealms() {
        return helpDeskRealms;
    }

    @Override
    public Boolean realmGet$is_first_login() {
        return is_first_login;
    }

    @Override
    public Long realmGet$last_login() {
        return last_login;
    }

    @Override
    public LocationTrackInfoRealm realmGet$locationTrackInfoRealm() {
        return locationTrackInfoRealm;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public Long realmGet$role_id() {
        return role_id;
    }

    @Override
    public String realmGet$role_name() {
        return role_name;
    }

    @Override
    public long realmGet$softDeleted() {
        return softDeleted;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public long realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_photo() {
        return user_photo;
    }

    @Override
    public String realmGet$user_photo_local_path() {
        return user_photo_local_path;
    }

    @Override
    public String realmGet$user_type() {
        return user_type;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    /**
     * Plain field writes: on an unmanaged instance they only store the reference, and nothing
     * reaches the database until the object is copied into a Realm.
     */
    @Override
    public void realmSet$appModuleAssignments(RealmList<AppModuleAssignment> appModuleAssignments) {
        this.appModuleAssignments = appModuleAssignments;
    }

    @Override
    public void realmSet$calenderSettings(RealmList<CalendarSettings> calenderSettings) {
        this.calenderSettings = calenderSettings;
    }

    @Override
    public void realmSet$helpDeskRealms(RealmList<HelpDeskRealm> helpDeskRealms) {
        this.helpDeskRealms = helpDeskRealms;
    }

    @Override
    public void realmSet$is_first_login(Boolean is_first_login) {
        this.is_first_login = is_first_login;
    }

    @Override
    public void realmSet$last_login(Long last_login) {
        this.last_login = last_login;
    }

    @Override
    public void realmSet$locationTrackInfoRealm(LocationTrackInfoRealm locationTrackInfoRealm) {
        this.locationTrackInfoRealm = locationTrackInfoRealm;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$role_id(Long role_id) {
        this.role_id = role_id;
    }

    @Override
    public void realmSet$role_name(String role_name) {
        this.role_name = role_name;
    }

    @Override
    public void realmSet$softDeleted(long softDeleted) {
        this.softDeleted = softDeleted;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    /**
     * Only changes the in-memory field here; on managed instances the proxy's override handles the
     * write instead of this body.
     */
    @Override
    public void realmSet$user_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    @Override
    public void realmSet$user_photo_local_path(String user_photo_local_path) {
        this.user_photo_local_path = user_photo_local_path;
    }

    @Override
    public void realmSet$user_type(String user_type) {
        this.user_type = user_type;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
