/*
 * Declares a getter and setter pair for each persisted field of a descriptor level record, in the
 * realmGet$/realmSet$ form Realm uses to route field access. Every field is a boxed Long or a
 * String, so each one can hold null.
 */
package io.realm;

public interface com_dalrovex_base_model_descriptor_DescriptorLevelRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public Long realmGet$parent();
    public void realmSet$parent(Long value);
    public Long realmGet$created_by();
    public void realmSet$created_by(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    /**
     * softDeleted is a nullable Long here, unlike the primitive long used by the portfolio record.
     */
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public String realmGet$access_key();
    public void realmSet$access_key(String value);
    public Long realmGet$weight();
    public void realmSet$weight(Long value);
}
