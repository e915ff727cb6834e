/*
 * Realm-stored row that Gson also maps by its @Expose names: a survey name, its count and its
 * tsync_id. count is a boxed Long, so it is null when the JSON leaves it out, not zero.
 */
package com.dalrovex.syncmanager.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CompletedDynamicSurvey extends RealmObject {
    @Expose
    @SerializedName("count")
    private Long count;
    @Expose
    @SerializedName("survey_name")
    private String survey_name;
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getSurvey_name() {
        return survey_name;
    }

    public void setSurvey_name(String survey_name) {
        this.survey_name = survey_name;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }
}
