/*
 * Realm row, filled from JSON by Gson, with one IU's summary figures: savings balance, active
 * member count, loan outstanding, and savings and loan installment targets. Getters expose only
 * those figures, while the ids, type and timestamps are stored but not read here.
 */
package com.dalrovex.brac.rw.feature.groups.overview.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GroupOverviewModel extends RealmObject {
    /**
     * tsync_id is the primary key, so at most one overview row exists for each value.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("infrastructure_unit")
    private Long infrastructure_unit;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Money amounts and targets are kept as strings, so callers must parse them before any
     * arithmetic. Only the member count is numeric.
     */
    @Expose
    @SerializedName("total_savings_balance")
    private String total_savings_balance;
    @Expose
    @SerializedName("number_of_active_member")
    private Long number_of_active_member;
    @Expose
    @SerializedName("total_loan_outstanding")
    private String total_loan_outstanding;
    @Expose
    @SerializedName("target_savings_installments")
    private String target_savings_installments;
    @Expose
    @SerializedName("target_loan_installments")
    private String target_loan_installments;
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
    public GroupOverviewModel() {
        softDeleted = 0L;
    }

    public String getTotal_savings_balance() {
        return total_savings_balance;
    }

    public Long getNumber_of_active_member() {
        return number_of_active_member;
    }

    public String getTotal_loan_outstanding() {
        return total_loan_outstanding;
    }

    public String getTarget_savings_installments() {
        return target_savings_installments;
    }

    public String getTarget_loan_installments() {
        return target_loan_installments;
    }
}
