/*
 * Lists the realmGet$/realmSet$ accessor pairs Realm uses for each persisted field of an IU
 * record. The fields are boxed Long or String values that may hold null, apart from one boolean
 * flag.
 */
package io.realm;

public interface com_dalrovex_base_model_iu_IURealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$public_code();
    public void realmSet$public_code(String value);
    public String realmGet$short_name();
    public void realmSet$short_name(String value);
    public Long realmGet$parent();
    public void realmSet$parent(Long value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * assigned_level is stored as a plain Long, not as a link to a level object.
     */
    public Long realmGet$assigned_level();
    public void realmSet$assigned_level(Long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    /**
     * A primitive boolean, so unlike every other field here it cannot hold null.
     */
    public boolean realmGet$active_meeting_today();
    public void realmSet$active_meeting_today(boolean value);
}
