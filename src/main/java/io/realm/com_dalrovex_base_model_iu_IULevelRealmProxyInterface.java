/*
 * Pairs one getter with one setter for every stored field of an IU level record, following the
 * realmGet$/realmSet$ naming through which Realm reads and writes persisted fields.
 */
package io.realm;

public interface com_dalrovex_base_model_iu_IULevelRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$translated_name();
    public void realmSet$translated_name(String value);
    /**
     * parent is a plain Long value rather than a Realm object link, so no related record is loaded
     * through it.
     */
    public Long realmGet$parent();
    public void realmSet$parent(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public String realmGet$access_key();
    public void realmSet$access_key(String value);
    public Long realmGet$weight();
    public void realmSet$weight(Long value);
}
