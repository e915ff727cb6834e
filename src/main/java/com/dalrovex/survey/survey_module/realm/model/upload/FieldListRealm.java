/*
 * Realm row for one extra key/value field of a survey response. It is keyed by its own tsync_id,
 * tied to the response through parent_tsync_id, and listed in ModuleSurveyResponseRealm's
 * field_list.
 */
package com.dalrovex.survey.survey_module.realm.model.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FieldListRealm extends RealmObject {
    /**
     * Primary key with no setter; Realm takes its value when the row is created.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    /**
     * The owning response's tsync_id, held as a string rather than a Realm link.
     */
    @Expose
    @SerializedName("parent_tsync_id")
    private String parent_tsync_id;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private String value;
    /**
     * Write-only here: it is set and serialized, but this class provides no getter for it.
     */
    @Expose
    @SerializedName("question_type")
    private String question_type;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public FieldListRealm() {
        softDeleted = 0L;
    }

    public void setParent_tsync_id(String parent_tsync_id) {
        this.parent_tsync_id = parent_tsync_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }
}
