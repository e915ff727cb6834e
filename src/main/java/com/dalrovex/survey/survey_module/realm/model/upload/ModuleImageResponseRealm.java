/*
 * Realm row for one photo answer: the question id, a linked PhotoRealm and the parent response's
 * tsync_id, plus local complete and sync flags. ModuleSurveyResponseRealm lists these rows under
 * photos, and ImageUtility.getImageUrl turns the linked photo into a path or url.
 */
package com.dalrovex.survey.survey_module.realm.model.upload;

import com.dalrovex.base.model.PhotoRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModuleImageResponseRealm extends RealmObject {
    /**
     * Primary key with no setter, supplied when Realm creates the row.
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
     * Linked PhotoRealm row, serialized as a nested object under photo.
     */
    @Expose
    @SerializedName("photo")
    private PhotoRealm photo;

    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ModuleImageResponseRealm() {
        softDeleted = 0L;
    }

    public String getTsync_id() {
        return tsync_id;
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

    public PhotoRealm getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoRealm photo) {
        this.photo = photo;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
