/*
 * Gives Realm a getter and a setter for each field of one savings deposit. The deposit points to
 * its savings account by both a Long id and a String tsync id, and to a meeting only by
 * meeting_tsync_id. deposit_amount is a String while the account's total_balance is a Double, so
 * posting a deposit involves a conversion.
 */
package io.realm;

import com.dalrovex.base.model.LocationRealm;

public interface com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$deposit_amount();
    public void realmSet$deposit_amount(String value);
    public Long realmGet$savings_account();
    public void realmSet$savings_account(Long value);
    public String realmGet$savings_account_tsync_id();
    public void realmSet$savings_account_tsync_id(String value);
    public String realmGet$meeting_tsync_id();
    public void realmSet$meeting_tsync_id(String value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    public Long realmGet$on_spot_creation_time();
    public void realmSet$on_spot_creation_time(Long value);
    /**
     * complete and sync are primitive booleans and cannot be null, unlike softDeleted and the
     * other boxed fields.
     */
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
}
