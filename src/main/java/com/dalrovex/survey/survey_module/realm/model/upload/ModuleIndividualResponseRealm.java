/*
 * Realm row for one answer inside a survey response. It records the question id, the chosen answer
 * id, an object id, an index, and texts for the question and the answer. It is tied to its
 * response by parent_tsync_id and appears in that response's moduleInvidualResponseRealms list.
 * Ids are plain Longs rather than Realm links, so matching them to ModuleQuestionRealm or
 * ModuleAnswerRealm rows takes a query on those ids.
 */
package com.dalrovex.survey.survey_module.realm.model.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModuleIndividualResponseRealm extends RealmObject {
    /**
     * Primary key with no setter, given when the row is created.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("parent_tsync_id")
    private String parent_tsync_id;
    @Expose
    @SerializedName("question")
    private Long question;
    /**
     * Boxed Long, so a text-only answer can leave it null while answer_text carries the value.
     */
    @Expose
    @SerializedName("answer")
    private Long answer;
    /**
     * Extra id saved with the answer and sent as object_id.
     */
    @Expose
    @SerializedName("object_id")
    private Long object_id;
    /**
     * Boxed Integer that stays null unless setIndex is called; it has no getter here.
     */
    @Expose
    @SerializedName("index")
    private Integer index;
    /**
     * The question text has only a setter, while answer_text has both a getter and a setter.
     */
    @Expose
    @SerializedName("question_text")
    private String question_text;
    @Expose
    @SerializedName("answer_text")
    private String answer_text;

    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ModuleIndividualResponseRealm() {
        softDeleted = 0L;
    }

    public void setParent_tsync_id(String parent_tsync_id) {
        this.parent_tsync_id = parent_tsync_id;
    }

    public Long getQuestion() {
        return question;
    }

    public void setQuestion(Long question) {
        this.question = question;
    }

    public Long getAnswer() {
        return answer;
    }

    public void setAnswer(Long answer) {
        this.answer = answer;
    }

    public Long getObject_id() {
        return object_id;
    }

    public void setObject_id(Long object_id) {
        this.object_id = object_id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }
}
