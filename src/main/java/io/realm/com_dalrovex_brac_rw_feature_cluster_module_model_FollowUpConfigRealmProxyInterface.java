/*
 * Gives Realm a getter and a setter for each field of a follow-up configuration record. Every
 * scalar field is a Long or a String, so any of them may read back null, id and softDeleted
 * included.
 */
package io.realm;

import com.dalrovex.brac.rw.feature.cluster_module.model.Option;

public interface com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$translated_name();
    public void realmSet$translated_name(String value);
    public String realmGet$instruction();
    public void realmSet$instruction(String value);
    public String realmGet$access_key();
    public void realmSet$access_key(String value);
    public Long realmGet$client_level();
    public void realmSet$client_level(Long value);
    public Long realmGet$order();
    public void realmSet$order(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    /**
     * options holds links to Option objects, whose own accessors are declared in the next
     * interface, rather than a list of their ids.
     */
    public RealmList<Option> realmGet$options();
    public void realmSet$options(RealmList<Option> value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
}
