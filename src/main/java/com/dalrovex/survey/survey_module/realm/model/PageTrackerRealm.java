/*
 * Stores, as a Realm object, a question id together with the previous question id and previous
 * page number, tied to a parent by the string in parentTsyncId. A numeric soft-delete marker
 * starts at 0 in the constructor. The string constants name fields for Realm queries, so each must
 * still match its field after any rename.
 */
package com.dalrovex.survey.survey_module.realm.model;

import io.realm.RealmObject;

public class PageTrackerRealm extends RealmObject {
    // Table attributes
    private long softDeleted;
    private Long question;
    private Long previousQuestion;
    private int previousPage;
    private String parentTsyncId;

    /**
     * These values are matched against the field names, so renaming softDeleted, question or
     * parentTsyncId without updating its constant breaks queries that use it.
     */
    public static final String SOFT_DELETED = "softDeleted";
    public static final String COLUMN_QUESTION = "question";
    public static final String COLUMN_PARENT_SURVEY_TSYNC = "parentTsyncId";

    public PageTrackerRealm() {
        softDeleted = 0;
    }

    public long getSoftDeleted() {
        return softDeleted;
    }

    public void setSoftDeleted(long softDeleted) {
        this.softDeleted = softDeleted;
    }

    public Long getQuestion() {
        return question;
    }

    public void setQuestion(Long question) {
        this.question = question;
    }

    public Long getPreviousQuestion() {
        return previousQuestion;
    }

    public void setPreviousQuestion(Long previousQuestion) {
        this.previousQuestion = previousQuestion;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(int previousPage) {
        this.previousPage = previousPage;
    }

    public String getParentTsyncId() {
        return parentTsyncId;
    }

    public void setParentTsyncId(String parentTsyncId) {
        this.parentTsyncId = parentTsyncId;
    }
}
