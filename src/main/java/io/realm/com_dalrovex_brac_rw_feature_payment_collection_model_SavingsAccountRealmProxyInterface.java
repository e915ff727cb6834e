/*
 * Gives Realm a getter and a setter for each field of a savings account. total_balance is a
 * Double, while opening_balance, target_amount and overdue_amount are Strings, so mixing them in
 * arithmetic needs a conversion first.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxyInterface {
    public String realmGet$opening_balance();
    public void realmSet$opening_balance(String value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    /**
     * The client is referenced twice, by a Long id and by a String tsync id, and nothing here
     * keeps the two in step.
     */
    public Long realmGet$client();
    public void realmSet$client(Long value);
    public String realmGet$client_tsync_id();
    public void realmSet$client_tsync_id(String value);
    public Long realmGet$status();
    public void realmSet$status(Long value);
    public Double realmGet$total_balance();
    public void realmSet$total_balance(Double value);
    public Long realmGet$infrastructure_unit();
    public void realmSet$infrastructure_unit(Long value);
    /**
     * collection_open is a boxed Long, so it may be null as well as any number.
     */
    public Long realmGet$collection_open();
    public void realmSet$collection_open(Long value);
    public Long realmGet$last_collection_time();
    public void realmSet$last_collection_time(Long value);
    public String realmGet$target_amount();
    public void realmSet$target_amount(String value);
    public String realmGet$overdue_amount();
    public void realmSet$overdue_amount(String value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
