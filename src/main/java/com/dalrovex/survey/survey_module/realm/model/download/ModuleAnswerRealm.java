/*
 * Realm row for one answer option of a question, filled from server JSON through its
 * @SerializedName fields and read only through getters.
 */
package com.dalrovex.survey.survey_module.realm.model.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModuleAnswerRealm extends RealmObject {
    /**
     * Primary key, so Realm keeps at most one row per answer id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * The owning question's id, stored as a plain number rather than a Realm link.
     */
    @Expose
    @SerializedName("question")
    private Long question;
    @Expose
    @SerializedName("answer_type")
    private String answer_type;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * Alternative text kept beside the original text; both have getters.
     */
    @Expose
    @SerializedName("translated_text")
    private String translated_text;
    /**
     * Server-given position of the answer among its question's options.
     */
    @Expose
    @SerializedName("order")
    private Long order;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ModuleAnswerRealm() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }

    public Long getQuestion() {
        return question;
    }

    public String getAnswer_type() {
        return answer_type;
    }

    public String getText() {
        return text;
    }

    public String getTranslated_text() {
        return translated_text;
    }

    public Long getOrder() {
        return order;
    }
}
