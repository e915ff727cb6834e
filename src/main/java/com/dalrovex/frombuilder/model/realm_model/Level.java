/*
 * Realm row for one approval level, filled from server JSON through the @SerializedName keys, with
 * read access to its id, the levels it points to on approval or rejection, and its assessment
 * settings.
 */
package com.dalrovex.frombuilder.model.realm_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * LoanApplicationConfig.getLevels links to rows of this class.
 */
public class Level extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("access_key")
    private String access_key;
    @Expose
    @SerializedName("weight")
    private Long weight;
    @Expose
    @SerializedName("approved_level")
    private Long approved_level;
    @Expose
    @SerializedName("rejected_level")
    private Long rejected_level;
    @Expose
    @SerializedName("has_assessment")
    private Long has_assessment;
    @Expose
    @SerializedName("assessment_survey")
    private Long assessment_survey;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public Level() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }

    public Long getApproved_level() {
        return approved_level;
    }

    public Long getRejected_level() {
        return rejected_level;
    }

    /**
     * A Long, not a boolean, so callers compare it to a number and must allow for null.
     */
    public Long getHas_assessment() {
        return has_assessment;
    }

    public Long getAssessment_survey() {
        return assessment_survey;
    }
}
