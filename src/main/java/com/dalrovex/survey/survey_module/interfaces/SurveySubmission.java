/*
 * Callback that receives the survey response row when a survey is submitted.
 */
package com.dalrovex.survey.survey_module.interfaces;

import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;

public interface SurveySubmission {
    void onSurveySubmission(ModuleSurveyResponseRealm response);
}
