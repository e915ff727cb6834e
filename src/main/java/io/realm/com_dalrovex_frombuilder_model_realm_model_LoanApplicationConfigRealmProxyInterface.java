/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a loan application config, so Realm
 * code can read and write those fields through one interface type. The scalar fields use boxed
 * types (String, Long, Boolean), so each of their getters can return null.
 */
package io.realm;

import com.dalrovex.frombuilder.model.realm_model.Level;

public interface com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxyInterface {
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$translated_name();
    public void realmSet$translated_name(String value);
    public Long realmGet$order();
    public void realmSet$order(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Boolean realmGet$has_approval();
    public void realmSet$has_approval(Boolean value);
    /**
     * levels holds a RealmList of Level objects rather than a scalar, so this getter and setter
     * pass the whole list.
     */
    public RealmList<Level> realmGet$levels();
    public void realmSet$levels(RealmList<Level> value);
    public String realmGet$access_key();
    public void realmSet$access_key(String value);
    public Long realmGet$survey();
    public void realmSet$survey(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
}
