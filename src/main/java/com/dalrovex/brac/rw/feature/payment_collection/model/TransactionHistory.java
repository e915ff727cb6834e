/*
 * Realm row, filled from JSON by Gson, for one past transaction on an account. Only the paid,
 * withdrawal and target amounts and the transaction time are read back, and no setters exist.
 */
package com.dalrovex.brac.rw.feature.payment_collection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TransactionHistory extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("account_id")
    private Long account_id;
    @Expose
    @SerializedName("account_tsync_id")
    private String account_tsync_id;
    /**
     * The account is named by id, tsync id and model_name together, and none of the getters here
     * expose them.
     */
    @Expose
    @SerializedName("model_name")
    private String model_name;
    /**
     * Paid and target amounts are strings while withdrawal_amount is a Double, so callers parse
     * the first two but can use the third directly.
     */
    @Expose
    @SerializedName("paid_amount")
    private String paid_amount;
    @Expose
    @SerializedName("withdrawal_amount")
    private Double withdrawal_amount;
    @Expose
    @SerializedName("target_amount")
    private String target_amount;
    /**
     * Transactions can be ordered by this Long time, which is returned unchanged and may be null.
     */
    @Expose
    @SerializedName("transaction_time")
    private Long transaction_time;
    @Expose
    @SerializedName("object_id")
    private Long object_id;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public TransactionHistory() {
        softDeleted = 0L;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public Double getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    public Long getTransaction_time() {
        return transaction_time;
    }
}
