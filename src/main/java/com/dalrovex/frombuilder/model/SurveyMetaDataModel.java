/*
 * Immutable holder, filled once through a constructor and read through getters, that carries a
 * survey screen's title, action type, prompt and button texts, and two lookup maps. The shorter
 * constructor delegates to the longer one with no model map, so every instance is built by the
 * same assignments. There are no setters, but the two maps are kept by reference, so later changes
 * to them by the caller show through the getters.
 */
package com.dalrovex.frombuilder.model;

import io.realm.RealmQuery;

import java.util.HashMap;

/**
 * What a caller tells the form builder about one survey screen: its title, the action it is
 * opened for, the texts of its prompts and buttons, and the related records it can read.
 */
public class SurveyMetaDataModel {

    /**
     * Nine modes a screen can be opened in; APPROVE_REJECT and APPROVE_DRAFT_REJECT combine
     * actions in one value rather than being flags, so a caller tests for them with their own
     * constants.
     */
    public enum ActionType {
        NEW, UPDATE, VIEW, APPROVE, REJECT, APPROVE_REJECT, APPROVE_DRAFT_REJECT, NEW_DRAFT, DRAFT
    }

    private String title;
    private ActionType actionType;
    private String continueMessage;
    private String cancelMessage;
    private String secondButtonText;
    private String thirdButtonText;
    private String secondButtonMessage;
    private String thirdButtonMessage;
    /**
     * Raw RealmQuery values keyed by String; the raw type means callers must cast the results they
     * get from these queries.
     */
    private HashMap<String, RealmQuery> queryMap;
    /**
     * Null when the nine-argument constructor was used, so readers of getModelMap must handle
     * null.
     */
    private HashMap<String, String> modelMap;

    /**
     * Same as the full constructor with modelMap set to null.
     */
    public SurveyMetaDataModel(String title, ActionType actionType, String continueMessage, String cancelMessage,
                               String secondButtonText, String thirdButtonText, String secondButtonMessage,
                               String thirdButtonMessage, HashMap<String, RealmQuery> queryMap) {
        this(title, actionType, continueMessage, cancelMessage, secondButtonText, thirdButtonText,
                secondButtonMessage, thirdButtonMessage, queryMap, null);
    }

    /**
     * Stores every argument as given, with no null checks or copies; a null queryMap is kept as
     * null.
     */
    public SurveyMetaDataModel(String title, ActionType actionType, String continueMessage, String cancelMessage,
                               String secondButtonText, String thirdButtonText, String secondButtonMessage,
                               String thirdButtonMessage, HashMap<String, RealmQuery> queryMap, HashMap<String, String> modelMap) {
        this.title = title;
        this.actionType = actionType;
        this.continueMessage = continueMessage;
        this.cancelMessage = cancelMessage;
        this.secondButtonText = secondButtonText;
        this.thirdButtonText = thirdButtonText;
        this.secondButtonMessage = secondButtonMessage;
        this.thirdButtonMessage = thirdButtonMessage;
        this.queryMap = queryMap;
        this.modelMap = modelMap;
    }

    public String getTitle() {
        return title;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getContinueMessage() {
        return continueMessage;
    }

    public String getCancelMessage() {
        return cancelMessage;
    }

    public String getSecondButtonText() {
        return secondButtonText;
    }

    public String getThirdButtonText() {
        return thirdButtonText;
    }

    public String getSecondButtonMessage() {
        return secondButtonMessage;
    }

    public String getThirdButtonMessage() {
        return thirdButtonMessage;
    }

    public HashMap<String, String> getModelMap() {
        return modelMap;
    }

    public HashMap<String, RealmQuery> getQueryMap() {
        return queryMap;
    }
}
