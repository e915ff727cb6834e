package com.dalrovex.survey.survey_module.realm.model.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ExtraFieldConfigRealm extends RealmObject {
    @Expose
    @SerializedName("question_attribute")
    private String question_attribute;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ExtraFieldConfigRealm() {
        softDeleted = 0L;
    }
}
