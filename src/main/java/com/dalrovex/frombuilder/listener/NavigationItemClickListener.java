/*
 * Form navigation callbacks: left and right carry the answer map, right also a saved flag; submit
 * carries a tsync id and action type.
 */
package com.dalrovex.frombuilder.listener;

import com.dalrovex.frombuilder.model.SurveyMetaDataModel;

import java.util.HashMap;

public interface NavigationItemClickListener {
    void onClickLeft(HashMap<Long, String> values);

    void onClickRight(HashMap<Long, String> values, boolean isValuesSaved);

    void onClickDraft();

    void onClickCancel();

    void onBack();

    void onSubmit(String surveyTsyncId, SurveyMetaDataModel.ActionType actionType);
}
