/*
 * Single-method callback that receives one SurveyMetaDataModel.ActionType value.
 */
package com.dalrovex.frombuilder.listener;

import com.dalrovex.frombuilder.model.SurveyMetaDataModel;

public interface ActionTypeListener {
    void OnActionType(SurveyMetaDataModel.ActionType actionType);
}
