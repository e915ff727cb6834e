/*
 * Gives Realm a getter and a setter for each field of one transaction history entry. The account
 * is referenced by the Long account_id and the String account_tsync_id, with model_name as a
 * String beside them. paid_amount and target_amount are Strings while withdrawal_amount is a
 * Double.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$account_id();
    public void realmSet$account_id(Long value);
    public String realmGet$account_tsync_id();
    public void realmSet$account_tsync_id(String value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public String realmGet$model_name();
    public void realmSet$model_name(String value);
    public String realmGet$paid_amount();
    public void realmSet$paid_amount(String value);
    public Double realmGet$withdrawal_amount();
    public void realmSet$withdrawal_amount(Double value);
    public Long realmGet$transaction_time();
    public void realmSet$transaction_time(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    /**
     * object_id is a Long kept apart from id and account_id, and these accessors do not relate the
     * three.
     */
    public Long realmGet$object_id();
    public void realmSet$object_id(Long value);
    public String realmGet$target_amount();
    public void realmSet$target_amount(String value);
}
