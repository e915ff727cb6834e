/*
 * Gives Realm a getter and a setter for each field of an option record, the kind a follow-up
 * configuration links to through its options list. Every field is boxed, so each may be null.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$translated_name();
    public void realmSet$translated_name(String value);
    public Long realmGet$survey();
    public void realmSet$survey(Long value);
    /**
     * has_app_menu is a boxed Boolean, so null is a possible third value besides true and false.
     */
    public Boolean realmGet$has_app_menu();
    public void realmSet$has_app_menu(Boolean value);
    public Long realmGet$follow_up_type();
    public void realmSet$follow_up_type(Long value);
    /**
     * minimum_number_of_images and maximum_number_of_images are stored independently, and nothing
     * here checks that the minimum is at most the maximum.
     */
    public Long realmGet$minimum_number_of_images();
    public void realmSet$minimum_number_of_images(Long value);
    public Long realmGet$maximum_number_of_images();
    public void realmSet$maximum_number_of_images(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
}
