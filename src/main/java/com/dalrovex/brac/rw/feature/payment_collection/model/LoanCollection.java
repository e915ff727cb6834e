/*
 * Realm row for one loan payment, tied to a loan account by server id and tsync id and to a
 * meeting by tsync id. Gson fills the exposed fields from JSON, while complete, sync and
 * softDeleted lack @Expose. Local code fills a row through the setters, and BaseRealm reads it
 * through getServer_id and getUnique_Tsync_id. A row made through the no-arg constructor, as Realm
 * and Gson do, starts with both flags true.
 */
package com.dalrovex.brac.rw.feature.payment_collection.model;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoanCollection extends RealmObject implements BaseRealm {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * The loan account is linked twice, by server id and by tsync id, so a payment can reference
     * an account that has no server id yet.
     */
    @Expose
    @SerializedName("loan_account")
    private Long loan_account;
    @Expose
    @SerializedName("loan_account_tsync_id")
    private String loan_account_tsync_id;
    /**
     * The deposit amount is a string, so any sum over payments must parse each value first.
     */
    @Expose
    @SerializedName("deposit_amount")
    private String deposit_amount;
    @Expose
    @SerializedName("meeting_tsync_id")
    private String meeting_tsync_id;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * status is a Long code set only through setStatus, and no getter reads it back here.
     */
    @Expose
    @SerializedName("status")
    private Long status;
    @Expose
    @SerializedName("on_spot_creation_time")
    private Long on_spot_creation_time;
    @Expose
    @SerializedName("location")
    private LocationRealm location;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public LoanCollection() {
        softDeleted = 0L;
        // downloaded rows count as complete and synced, as in Client; local saves set both
        complete = true;
        sync = true;
    }

    public Long getId() {
        return id;
    }

    public void setLoan_account(Long loan_account) {
        this.loan_account = loan_account;
    }

    public String getLoan_account_tsync_id() {
        return loan_account_tsync_id;
    }

    public void setLoan_account_tsync_id(String loan_account_tsync_id) {
        this.loan_account_tsync_id = loan_account_tsync_id;
    }

    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getMeeting_tsync_id() {
        return meeting_tsync_id;
    }

    public void setMeeting_tsync_id(String meeting_tsync_id) {
        this.meeting_tsync_id = meeting_tsync_id;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public void setOn_spot_creation_time(Long on_spot_creation_time) {
        this.on_spot_creation_time = on_spot_creation_time;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
    }

    public Long getLast_updated() {
        return last_updated;
    }

    /**
     * last_updated is the only timestamp with a setter here. date_created is filled only by Gson
     * or Realm.
     */
    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    /**
     * Returns 0 when the id is null; for example, a server id of 7 returns 7.
     */
    @Override
    public long getServer_id() {
        // A row the server has not stored yet has no id and reports 0.
        return id == null ? 0 : id;
    }

    /**
     * tsync_id is the primary key, so it identifies the payment before the server assigns an id.
     */
    @Override
    public String getUnique_Tsync_id() {
        return tsync_id;
    }
}
