/*
 * Holds one loan account as a Realm record that Gson can also map to and from JSON through the
 * @SerializedName keys. Each public getter and setter goes through a realmGet$ or realmSet$ method
 * from the Realm proxy interface. In this class those methods read and write the plain fields;
 * Realm's generated proxy subclass overrides them for managed objects so that the values go to the
 * database instead. Several getters turn a stored null into 0 so callers get a number, while the
 * others return the raw value, null included. The string constants name fields for queries and
 * JSON keys.
 */
package com.dalrovex.brac.rw.feature.payment_collection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LoanAccount extends RealmObject
        implements com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxyInterface {
    /**
     * Each constant must equal the Java field name exactly, because Realm queries refer to fields
     * by name and several constants also serve as the JSON key; renaming a field means changing
     * its constant too.
     */
    public static final String STATUS = "status";
    public static final String TSYNC_ID = "tsync_id";
    public static final String INFRASTRUCTURE_UNIT = "infrastructure_unit";
    public static final String CLIENT_TSYNC_ID = "client_tsync_id";
    public static final String COLLECTION_OPEN = "collection_open";
    public static final String LAST_COLLECTION_TIME = "last_collection_time";
    public static final String SOFT_DELETED = "softDeleted";

    /**
     * The context injection must happen before the setter, so that on a proxy instance
     * setSoftDeleted writes through an initialised object. Every new account starts with
     * softDeleted 0 rather than null.
     */
    public LoanAccount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSoftDeleted(0L);
    }

    /**
     * As the primary key, tsync_id must be unique among stored accounts, and it is the value the
     * fragment matches on.
     */
    @Expose
    @PrimaryKey
    @SerializedName(TSYNC_ID)
    public String tsync_id;
    @Expose
    @SerializedName("id")
    public Long id;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("loan_account_number")
    public String loan_account_number;
    /**
     * client holds a numeric reference and client_tsync_id a string one; neither is checked
     * against the other here.
     */
    @Expose
    @SerializedName("client")
    public Long client;
    @Expose
    @SerializedName(INFRASTRUCTURE_UNIT)
    public Long infrastructure_unit;
    @Expose
    @SerializedName(CLIENT_TSYNC_ID)
    public String client_tsync_id;
    @Expose
    @SerializedName(STATUS)
    public Long status;
    /**
     * Monetary values are kept as the strings received, and this class never parses them into
     * numbers.
     */
    @Expose
    @SerializedName("overdue_amount")
    public String overdue_amount;
    @Expose
    @SerializedName("opening_balance")
    public String opening_balance;
    @Expose
    @SerializedName("target_amount")
    public String target_amount;
    @Expose
    @SerializedName("installment_amount")
    public String installment_amount;
    @Expose
    @SerializedName("next_collection_date")
    public Long next_collection_date;
    @Expose
    @SerializedName("last_updated")
    public Long last_updated;
    @Expose
    @SerializedName("date_created")
    public Long date_created;
    @Expose
    @SerializedName("loan_amount")
    public String loan_amount;
    @Expose
    @SerializedName("missed_installment_count")
    public Long missed_installment_count;
    @Expose
    @SerializedName("loan_application")
    public Long loan_application;
    /**
     * A numeric flag rather than a boolean; getCollection_open reports a stored null as 0.
     */
    @Expose
    @SerializedName(COLLECTION_OPEN)
    public Long collection_open;
    @Expose
    @SerializedName("disbursement_date")
    public Long disbursement_date;
    /**
     * The fragment compares this value by calendar day, formatting it as dd-MM-yyyy against the
     * current time.
     */
    @Expose
    @SerializedName(LAST_COLLECTION_TIME)
    public Long last_collection_time;
    @Expose
    @SerializedName("outstanding_balance")
    public String outstanding_balance;

    /**
     * This is the one field without Gson annotations, so JSON that is read in never sets it, and
     * the constructor's 0 stays unless it is changed later.
     */
    public Long softDeleted;


    public String getLoan_account_number() {
        return realmGet$loan_account_number();
    }

    public void setLoan_account_number(String loan_account_number) {
        realmSet$loan_account_number(loan_account_number);
    }

    /**
     * The conditional mixes Long with an int 0, so it resolves to primitive long and is boxed
     * again. The null test runs before the unboxing, so a null id returns 0 instead of throwing.
     */
    public Long getId() {
        return realmGet$id() != null ? realmGet$id() : 0;
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getTsync_id() {
        return realmGet$tsync_id();
    }

    public void setTsync_id(String tsync_id) {
        realmSet$tsync_id(tsync_id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Returns null when unset, unlike getId; callers must check before unboxing.
     */
    public Long getClient() {
        return realmGet$client();
    }

    public void setClient(Long client) {
        realmSet$client(client);
    }

    public Long getInfrastructure_unit() {
        return realmGet$infrastructure_unit();
    }

    public void setInfrastructure_unit(Long infrastructure_unit) {
        realmSet$infrastructure_unit(infrastructure_unit);
    }

    public String getClient_tsync_id() {
        return realmGet$client_tsync_id();
    }

    public void setClient_tsync_id(String client_tsync_id) {
        realmSet$client_tsync_id(client_tsync_id);
    }

    /**
     * 0 stands in for a missing status, so a mapping of status codes to labels must treat 0 as "no
     * status".
     */
    public Long getStatus() {
        return (realmGet$status() != null) ? realmGet$status() : 0;
    }

    public void setStatus(Long status) {
        realmSet$status(status);
    }

    public String getOverdue_amount() {
        return realmGet$overdue_amount();
    }

    public void setOverdue_amount(String overdue_amount) {
        realmSet$overdue_amount(overdue_amount);
    }

    public String getOpening_balance() {
        return realmGet$opening_balance();
    }

    public void setOpening_balance(String opening_balance) {
        realmSet$opening_balance(opening_balance);
    }

    public String getTarget_amount() {
        return realmGet$target_amount();
    }

    public void setTarget_amount(String target_amount) {
        realmSet$target_amount(target_amount);
    }

    public String getInstallment_amount() {
        return realmGet$installment_amount();
    }

    public void setInstallment_amount(String installment_amount) {
        realmSet$installment_amount(installment_amount);
    }

    /**
     * Returns the raw value, and disbursement, update and creation dates do the same, so each may
     * be null.
     */
    public Long getNext_collection_date() {
        return realmGet$next_collection_date();
    }

    public void setNext_collection_date(Long next_collection_date) {
        realmSet$next_collection_date(next_collection_date);
    }

    public Long getLast_updated() {
        return realmGet$last_updated();
    }

    public void setLast_updated(Long last_updated) {
        realmSet$last_updated(last_updated);
    }

    public Long getDate_created() {
        return realmGet$date_created();
    }

    public void setDate_created(Long date_created) {
        realmSet$date_created(date_created);
    }

    public String getLoan_amount() {
        return realmGet$loan_amount();
    }

    public void setLoan_amount(String loan_amount) {
        realmSet$loan_amount(loan_amount);
    }

    /**
     * null becomes 0, so an unknown count reads the same as no missed installments.
     */
    public Long getMissed_installment_count() {
        return realmGet$missed_installment_count() != null
                ? realmGet$missed_installment_count()
                : 0;
    }

    public void setMissed_installment_count(Long missed_installment_count) {
        realmSet$missed_installment_count(missed_installment_count);
    }

    public Long getLoan_application() {
        return realmGet$loan_application() != null ? realmGet$loan_application() : 0;
    }

    public void setLoan_application(Long loan_application) {
        realmSet$loan_application(loan_application);
    }

    public Long getCollection_open() {
        return realmGet$collection_open() != null ? realmGet$collection_open() : 0;
    }

    public void setCollection_open(Long collection_open) {
        realmSet$collection_open(collection_open);
    }

    public Long getDisbursement_date() {
        return realmGet$disbursement_date();
    }

    public void setDisbursement_date(Long disbursement_date) {
        realmSet$disbursement_date(disbursement_date);
    }

    /**
     * A missing last collection time reads as 0, so the fragment's day comparison always formats a
     * number.
     */
    public Long getLast_collection_time() {
        return realmGet$last_collection_time() != null ? realmGet$last_collection_time() : 0;
    }

    public void setLast_collection_time(Long last_collection_time) {
        realmSet$last_collection_time(last_collection_time);
    }

    public String getOutstanding_balance() {
        return realmGet$outstanding_balance();
    }

    public void setOutstanding_balance(String outstanding_balance) {
        realmSet$outstanding_balance(outstanding_balance);
    }

    /**
     * Returns the raw value; it is null only if setSoftDeleted(null) was called after
     * construction.
     */
    public Long getSoftDeleted() {
        return realmGet$softDeleted();
    }

    public void setSoftDeleted(Long softDeleted) {
        realmSet$softDeleted(softDeleted);
    }

    /**
     * These realmGet$ methods return the backing field directly. Code should call the public
     * getters, since some of them add null-to-0 defaults on top of these.
     */
    @Override
    public Long realmGet$client() {
        return client;
    }

    @Override
    public String realmGet$client_tsync_id() {
        return client_tsync_id;
    }

    @Override
    public Long realmGet$collection_open() {
        return collection_open;
    }

    @Override
    public Long realmGet$date_created() {
        return date_created;
    }

    @Override
    public Long realmGet$disbursement_date() {
        return disbursement_date;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$infrastructure_unit() {
        return infrastructure_unit;
    }

    @Override
    public String realmGet$installment_amount() {
        return installment_amount;
    }

    @Override
    public Long realmGet$last_collection_time() {
        return last_collection_time;
    }

    @Override
    public Long realmGet$last_updated() {
        return last_updated;
    }

    @Override
    public String realmGet$loan_account_number() {
        return loan_account_number;
    }

    @Override
    public String realmGet$loan_amount() {
        return loan_amount;
    }

    @Override
    public Long realmGet$loan_application() {
        return loan_application;
    }

    @Override
    public Long realmGet$missed_installment_count() {
        return missed_installment_count;
    }

    @Override
    public Long realmGet$next_collection_date() {
        return next_collection_date;
    }

    @Override
    public String realmGet$opening_balance() {
        return opening_balance;
    }

    @Override
    public String realmGet$outstanding_balance() {
        return outstanding_balance;
    }

    @Override
    public String realmGet$overdue_amount() {
        return overdue_amount;
    }

    @Override
    public Long realmGet$softDeleted() {
        return softDeleted;
    }

    @Override
    public Long realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$target_amount() {
        return target_amount;
    }

    @Override
    public String realmGet$tsync_id() {
        return tsync_id;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * Each realmSet$ method assigns its argument without validation, so null, empty or negative
     * values are stored as given.
     */
    @Override
    public void realmSet$client(Long client) {
        this.client = client;
    }

    @Override
    public void realmSet$client_tsync_id(String client_tsync_id) {
        this.client_tsync_id = client_tsync_id;
    }

    @Override
    public void realmSet$collection_open(Long collection_open) {
        this.collection_open = collection_open;
    }

    @Override
    public void realmSet$date_created(Long date_created) {
        this.date_created = date_created;
    }

    @Override
    public void realmSet$disbursement_date(Long disbursement_date) {
        this.disbursement_date = disbursement_date;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$infrastructure_unit(Long infrastructure_unit) {
        this.infrastructure_unit = infrastructure_unit;
    }

    @Override
    public void realmSet$installment_amount(String installment_amount) {
        this.installment_amount = installment_amount;
    }

    @Override
    public void realmSet$last_collection_time(Long last_collection_time) {
        this.last_collection_time = last_collection_time;
    }

    @Override
    public void realmSet$last_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    @Override
    public void realmSet$loan_account_number(String loan_account_number) {
        this.loan_account_number = loan_account_number;
    }

    @Override
    public void realmSet$loan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }

    @Override
    public void realmSet$loan_application(Long loan_application) {
        this.loan_application = loan_application;
    }

    @Override
    public void realmSet$missed_installment_count(Long missed_installment_count) {
        this.missed_installment_count = missed_installment_count;
    }

    @Override
    public void realmSet$next_collection_date(Long next_collection_date) {
        this.next_collection_date = next_collection_date;
    }

    @Override
    public void realmSet$opening_balance(String opening_balance) {
        this.opening_balance = opening_balance;
    }

    @Override
    public void realmSet$outstanding_balance(String outstanding_balance) {
        this.outstanding_balance = outstanding_balance;
    }

    @Override
    public void realmSet$overdue_amount(String overdue_amount) {
        this.overdue_amount = overdue_amount;
    }

    @Override
    public void realmSet$softDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    @Override
    public void realmSet$status(Long status) {
        this.status = status;
    }

    @Override
    public void realmSet$target_amount(String target_amount) {
        this.target_amount = target_amount;
    }

    @Override
    public void realmSet$tsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    /**
     * Last of the interface setters; type accepts any string, including null.
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
