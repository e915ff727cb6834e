/*
 * Gives Realm a getter and a setter for each field of a summary record for one infrastructure
 * unit. Every field is boxed, so any may read back null.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$infrastructure_unit();
    public void realmSet$infrastructure_unit(Long value);
    /**
     * The savings balance, loan outstanding and installment targets are Strings, while
     * number_of_active_member is a Long. The money-like totals must be parsed before any sums or
     * comparisons.
     */
    public String realmGet$total_savings_balance();
    public void realmSet$total_savings_balance(String value);
    public Long realmGet$number_of_active_member();
    public void realmSet$number_of_active_member(Long value);
    public String realmGet$total_loan_outstanding();
    public void realmSet$total_loan_outstanding(String value);
    public String realmGet$target_savings_installments();
    public void realmSet$target_savings_installments(String value);
    public String realmGet$target_loan_installments();
    public void realmSet$target_loan_installments(String value);
    /**
     * type is free text, and these accessors place no limit on its values.
     */
    public String realmGet$type();
    public void realmSet$type(String value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
}
