/*
 * Realm row for one assessment of a loan application at one approval level, tied to the
 * application by its server id and to a survey response by id and tsync id. Server fields go
 * through @SerializedName keys; complete, sync and softDeleted are local-only. The BaseRealm
 * methods report the server id, or 0 when absent, and the tsync_id primary key.
 */
package com.dalrovex.frombuilder.model.realm_model;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoanApplicationAssessment extends RealmObject implements BaseRealm {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * The application's server id, not its tsync id, so this link can be set only once the
     * application has a server id.
     */
    @Expose
    @SerializedName("loan_application")
    private Long loan_application;
    @Expose
    @SerializedName("survey_response")
    private Long survey_response;
    @Expose
    @SerializedName("survey_response_tsync_id")
    private String survey_response_tsync_id;
    @Expose
    @SerializedName("level")
    private Long level;
    /**
     * Kept as text, unlike LoanApplication's Double proposed_amount, so any arithmetic needs a
     * parse first.
     */
    @Expose
    @SerializedName("recommended_amount")
    private String recommended_amount;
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

    /**
     * Primitive booleans that start false, unlike LoanApplication, whose constructor sets its
     * complete and sync to true; a new assessment is unsynced and incomplete until set.
     */
    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public LoanApplicationAssessment() {
        softDeleted = 0L;
    }

    public Long getLoan_application() {
        return loan_application;
    }

    public void setLoan_application(Long loan_application) {
        this.loan_application = loan_application;
    }

    public void setSurvey_response(Long survey_response) {
        this.survey_response = survey_response;
    }

    public void setSurvey_response_tsync_id(String survey_response_tsync_id) {
        this.survey_response_tsync_id = survey_response_tsync_id;
    }

    public void setLevel(Long level) {
        this.level = level;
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

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    /**
     * Example: id null gives 0; id 7 gives 7.
     */
    @Override
    public long getServer_id() {
        // A row the server has not stored yet has no id and reports 0.
        return id == null ? 0 : id;
    }

    @Override
    public String getUnique_Tsync_id() {
        return tsync_id;
    }
}
