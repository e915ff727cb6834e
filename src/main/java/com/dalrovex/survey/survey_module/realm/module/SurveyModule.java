package com.dalrovex.survey.survey_module.realm.module;

import com.dalrovex.frombuilder.model.realm_model.Level;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.survey.survey_module.realm.model.PageTrackerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ExtraFieldConfigRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyGroupRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ValidationModel;
import com.dalrovex.survey.survey_module.realm.model.upload.FieldListRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;

import io.realm.annotations.RealmModule;

/**
 * Realm module of the survey engine's and form builder's models.
 */
@RealmModule(library = true, classes = {Level.class, PageTrackerRealm.class, ModuleQuestionRealm.class,
        ModuleSectionRealm.class, LoanApplicationConfig.class, ModuleIndividualResponseRealm.class,
        LoanApplicationAssessment.class, ExtraFieldConfigRealm.class, ModuleSurveyResponseRealm.class,
        ModuleAnswerRealm.class, ModuleImageResponseRealm.class, LoanApplication.class, SurveyGroupRealm.class,
        ValidationModel.class, FieldListRealm.class, SurveyDraftRealm.class})
public class SurveyModule {
}
