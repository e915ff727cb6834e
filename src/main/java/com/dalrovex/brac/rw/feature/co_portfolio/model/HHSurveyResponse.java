/*
 * Realm row for one survey response, filled from JSON by Gson through its exposed, serialized-name
 * fields. Only the name and survey time are read back through getters. softDeleted has no @Expose
 * annotation, so a Gson built to require that annotation leaves it out of JSON.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HHSurveyResponse extends RealmObject {
    /**
     * tsync_id is the Realm primary key, so at most one response row exists for each value.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("survey_time")
    private Long survey_time;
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
    public HHSurveyResponse() {
        softDeleted = 0L;
    }

    public String getName() {
        return name;
    }

    public Long getSurvey_time() {
        return survey_time;
    }
}
