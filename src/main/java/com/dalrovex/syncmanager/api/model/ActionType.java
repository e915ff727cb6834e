package com.dalrovex.syncmanager.api.model;

/**
 * Action sent as the last URL segment of a PUT, e.g. "/api/v5/client/42/approve/".
 */
public enum ActionType {
    APPROVE("approve"),
    REJECT("reject"),
    SUSPEND("suspend");

    private final String actionType;

    ActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }
}
