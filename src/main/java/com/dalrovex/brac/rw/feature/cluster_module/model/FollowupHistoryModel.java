/*
 * Plain holder, not a Realm object, that pairs one follow-up with the survey id, type label and
 * time of a history row; all four fields start null and are set through setters.
 */
package com.dalrovex.brac.rw.feature.cluster_module.model;

/**
 * One row of the follow-up history: a detached follow-up with its option's survey and name.
 */
public class FollowupHistoryModel {
    private FollowUp followUp;
    private Long surveyId;
    private String type;
    /**
     * Boxed, so it stays null until set.
     */
    private Long followupTime;

    public FollowUp getFollowUp() {
        return followUp;
    }

    public void setFollowUp(FollowUp followUp) {
        this.followUp = followUp;
    }

    public Long getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getFollowupTime() {
        return followupTime;
    }

    public void setFollowupTime(Long followupTime) {
        this.followupTime = followupTime;
    }
}
