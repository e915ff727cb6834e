/*
 * Receives a submitted survey's tsync id and the ActionType it was submitted under.
 */
package com.dalrovex.frombuilder.listener;

import com.dalrovex.frombuilder.model.SurveyMetaDataModel;

public interface SurveySubmitListener {
    void onSurveySubmit(String surveyTsyncId, SurveyMetaDataModel.ActionType actionType);
}
