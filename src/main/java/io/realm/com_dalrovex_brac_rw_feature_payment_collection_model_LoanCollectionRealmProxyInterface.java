/*
 * Gives Realm a getter and a setter for each field of one loan payment record. The record points
 * to its loan account by both a Long id and a String tsync id. It points to a meeting only by the
 * String meeting_tsync_id, with no Long meeting id.
 */
package io.realm;

import com.dalrovex.base.model.LocationRealm;

public interface com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$loan_account();
    public void realmSet$loan_account(Long value);
    public String realmGet$loan_account_tsync_id();
    public void realmSet$loan_account_tsync_id(String value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    /**
     * deposit_amount is a String, so the collected sum must be parsed before it is set against the
     * account's outstanding_balance, which is also text.
     */
    public String realmGet$deposit_amount();
    public void realmSet$deposit_amount(String value);
    public String realmGet$meeting_tsync_id();
    public void realmSet$meeting_tsync_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Long realmGet$status();
    public void realmSet$status(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$on_spot_creation_time();
    public void realmSet$on_spot_creation_time(Long value);
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    /**
     * sync and complete are primitive booleans that cannot be null. location is a single link to
     * the shared LocationRealm model.
     */
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
}
