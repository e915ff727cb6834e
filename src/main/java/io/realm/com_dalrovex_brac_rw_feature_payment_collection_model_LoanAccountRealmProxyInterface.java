/*
 * Gives Realm a getter and a setter for each field of a loan account. The client is referenced by
 * both a Long id and a String tsync id, and the loan application by a Long id only. Money values
 * are Strings: the loan, opening, outstanding, installment, target and overdue amounts. Dates and
 * times are boxed Long values, so any of them may be null.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$client();
    public void realmSet$client(Long value);
    public String realmGet$client_tsync_id();
    public void realmSet$client_tsync_id(String value);
    public Long realmGet$loan_application();
    public void realmSet$loan_application(Long value);
    public Long realmGet$status();
    public void realmSet$status(Long value);
    public String realmGet$loan_amount();
    public void realmSet$loan_amount(String value);
    public Long realmGet$disbursement_date();
    public void realmSet$disbursement_date(Long value);
    public String realmGet$loan_account_number();
    public void realmSet$loan_account_number(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$opening_balance();
    public void realmSet$opening_balance(String value);
    public String realmGet$outstanding_balance();
    public void realmSet$outstanding_balance(String value);
    public Long realmGet$infrastructure_unit();
    public void realmSet$infrastructure_unit(Long value);
    public String realmGet$installment_amount();
    public void realmSet$installment_amount(String value);
    /**
     * collection_open is a Long rather than a boolean, so callers compare it as a number, and its
     * range is not limited here.
     */
    public Long realmGet$collection_open();
    public void realmSet$collection_open(Long value);
    public Long realmGet$last_collection_time();
    public void realmSet$last_collection_time(Long value);
    public Long realmGet$next_collection_date();
    public void realmSet$next_collection_date(Long value);
    public String realmGet$target_amount();
    public void realmSet$target_amount(String value);
    public String realmGet$overdue_amount();
    public void realmSet$overdue_amount(String value);
    /**
     * missed_installment_count is stored, not computed from overdue_amount and installment_amount,
     * and these accessors do not keep the three consistent.
     */
    public Long realmGet$missed_installment_count();
    public void realmSet$missed_installment_count(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
}
