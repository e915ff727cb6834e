/*
 * Realm row, filled from JSON by Gson, for one savings account of a client in an IU, holding
 * balances, a target, an overdue amount and collection state. Most fields have only getters.
 * collection_open is the only field with a setter, so it is the one value local code can change,
 * while every other value is set by Gson or Realm.
 */
package com.dalrovex.brac.rw.feature.payment_collection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SavingsAccount extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("client")
    private Long client;
    /**
     * The client is linked by server id and tsync id, but only the tsync id has a getter here.
     */
    @Expose
    @SerializedName("client_tsync_id")
    private String client_tsync_id;
    @Expose
    @SerializedName("status")
    private Long status;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * The opening balance is a string while total_balance is a Double, so the two need different
     * handling before they are compared or added.
     */
    @Expose
    @SerializedName("opening_balance")
    private String opening_balance;
    @Expose
    @SerializedName("total_balance")
    private Double total_balance;
    @Expose
    @SerializedName("infrastructure_unit")
    private Long infrastructure_unit;
    /**
     * collection_open is a Long, read and written through its getter and setter. Its values are
     * not defined in this class.
     */
    @Expose
    @SerializedName("collection_open")
    private Long collection_open;
    /**
     * The last collection time has no setter, so only incoming data changes it.
     */
    @Expose
    @SerializedName("last_collection_time")
    private Long last_collection_time;
    @Expose
    @SerializedName("target_amount")
    private String target_amount;
    /**
     * The target and overdue amounts are strings and must be parsed before arithmetic.
     */
    @Expose
    @SerializedName("overdue_amount")
    private String overdue_amount;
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
    public SavingsAccount() {
        softDeleted = 0L;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public Long getId() {
        return id;
    }

    public String getClient_tsync_id() {
        return client_tsync_id;
    }

    public String getOpening_balance() {
        return opening_balance;
    }

    public Double getTotal_balance() {
        return total_balance;
    }

    public Long getInfrastructure_unit() {
        return infrastructure_unit;
    }

    public Long getCollection_open() {
        return collection_open;
    }

    public void setCollection_open(Long collection_open) {
        this.collection_open = collection_open;
    }

    public Long getLast_collection_time() {
        return last_collection_time;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    public String getOverdue_amount() {
        return overdue_amount;
    }
}
