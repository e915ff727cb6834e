/*
 * Realm row for one loan application, read from and written to JSON through @SerializedName keys,
 * identified locally by tsync_id and on the server by id. Server fields are joined by local-only
 * flags (approve, reject, complete, sync, softDeleted) that have no @Expose. Setters cover the
 * fields the app fills when it creates or moves an application, and the two BaseRealm methods give
 * the server id and tsync id in one form for all such records. Setters on a managed Realm object
 * must run inside a write transaction.
 */
package com.dalrovex.frombuilder.model.realm_model;

import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Links to other rows are held as plain ids and tsync ids (client, meeting, config, level, survey
 * response), not as Realm links, so each pair must be kept in step by the code that sets them.
 */
public class LoanApplication extends RealmObject implements BaseRealm {
    /**
     * Primary key, so a second row with the same tsync_id replaces or conflicts with the first
     * when inserted.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    /**
     * Null until the server has assigned one; see getServer_id.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * A Double, while LoanApplicationAssessment keeps its recommended amount as a String.
     */
    @Expose
    @SerializedName("proposed_amount")
    private Double proposed_amount;
    @Expose
    @SerializedName("status")
    private Long status;
    @Expose
    @SerializedName("client")
    private Long client;
    @Expose
    @SerializedName("client_tsync_id")
    private String client_tsync_id;
    @Expose
    @SerializedName("meeting_tsync_id")
    private String meeting_tsync_id;
    @Expose
    @SerializedName("loan_application_config")
    private Long loan_application_config;
    @Expose
    @SerializedName("loan_application_level")
    private Long loan_application_level;
    @Expose
    @SerializedName("action_time")
    private Long action_time;
    @Expose
    @SerializedName("survey_response")
    private Long survey_response;
    @Expose
    @SerializedName("survey_response_tsync_id")
    private String survey_response_tsync_id;
    @Expose
    @SerializedName("infrastructure_unit")
    private Long infrastructure_unit;
    @Expose
    @SerializedName("on_spot_creation_time")
    private Long on_spot_creation_time;
    @Expose
    @SerializedName("location")
    private LocationRealm location;
    /**
     * Realm list of FieldList rows, held as links rather than ids.
     */
    @Expose
    @SerializedName("field_list")
    private RealmList<FieldList> field_list;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    /**
     * Primitive booleans default to false, so a row is neither approved nor rejected until a
     * setter says so.
     */
    private boolean approve;
    private boolean reject;
    /**
     * Boxed, so they could hold null, but the constructor sets both to true.
     */
    private Boolean complete;
    private Boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public LoanApplication() {
        softDeleted = 0L;
        // downloaded rows count as complete and synced, as in Client; local saves set both
        complete = true;
        sync = true;
    }

    public Long getId() {
        return id;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public void setClient(Long client) {
        this.client = client;
    }

    public String getClient_tsync_id() {
        return client_tsync_id;
    }

    public void setClient_tsync_id(String client_tsync_id) {
        this.client_tsync_id = client_tsync_id;
    }

    public String getMeeting_tsync_id() {
        return meeting_tsync_id;
    }

    public void setMeeting_tsync_id(String meeting_tsync_id) {
        this.meeting_tsync_id = meeting_tsync_id;
    }

    public void setLoan_application_config(Long loan_application_config) {
        this.loan_application_config = loan_application_config;
    }

    public Long getLoan_application_level() {
        return loan_application_level;
    }

    public void setLoan_application_level(Long loan_application_level) {
        this.loan_application_level = loan_application_level;
    }

    public void setAction_time(Long action_time) {
        this.action_time = action_time;
    }

    public Long getSurvey_response() {
        return survey_response;
    }

    public void setSurvey_response(Long survey_response) {
        this.survey_response = survey_response;
    }

    public String getSurvey_response_tsync_id() {
        return survey_response_tsync_id;
    }

    public void setSurvey_response_tsync_id(String survey_response_tsync_id) {
        this.survey_response_tsync_id = survey_response_tsync_id;
    }

    public void setInfrastructure_unit(Long infrastructure_unit) {
        this.infrastructure_unit = infrastructure_unit;
    }

    public Long getOn_spot_creation_time() {
        return on_spot_creation_time;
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

    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setReject(boolean reject) {
        this.reject = reject;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public void setSync(Boolean sync) {
        this.sync = sync;
    }

    /**
     * Example: id null gives 0; id 42 unboxes to 42. Callers thus cannot tell an unstored row from
     * one whose id is really 0.
     */
    @Override
    public long getServer_id() {
        // A row the server has not stored yet has no id and reports 0.
        return id == null ? 0 : id;
    }

    /**
     * The primary key, which exists before the server id does.
     */
    @Override
    public String getUnique_Tsync_id() {
        return tsync_id;
    }
}
