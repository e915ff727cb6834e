package com.dalrovex.survey.survey_module.realm.model.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SurveyGroupRealm extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("publish_flag")
    private Boolean publish_flag;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public SurveyGroupRealm() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }
}
