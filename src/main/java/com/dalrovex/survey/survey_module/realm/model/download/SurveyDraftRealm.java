/*
 * Realm row describing one downloadable survey: its name, version, publish time, group id, type
 * and instructions, mapped from server JSON. Getters cover everything except survey_type and
 * last_updated.
 */
package com.dalrovex.survey.survey_module.realm.model.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SurveyDraftRealm extends RealmObject {
    /**
     * Primary key, so Realm keeps one row per survey id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Server version number of the survey, read through getVersion.
     */
    @Expose
    @SerializedName("version")
    private Long version;
    @Expose
    @SerializedName("date_published")
    private Long date_published;
    /**
     * Group id stored as a plain number, not a link to a group row.
     */
    @Expose
    @SerializedName("survey_group")
    private Long survey_group;
    /**
     * Boxed Integer, so it stays null when the JSON omits it. It has no getter here.
     */
    @Expose
    @SerializedName("survey_type")
    private Integer survey_type;
    @Expose
    @SerializedName("instruction")
    private String instruction;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public SurveyDraftRealm() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getVersion() {
        return version;
    }

    public Long getDate_published() {
        return date_published;
    }

    public Long getSurvey_group() {
        return survey_group;
    }

    public String getInstruction() {
        return instruction;
    }
}
