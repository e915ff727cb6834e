/*
 * Static helpers for the survey module that check answers against each question's stored rules and
 * open survey screens backed by a Realm survey-response record. The two validation methods find
 * the question by id among rows with softDeleted 0. When the caller's Realm is null or closed they
 * open one from the configuration passed in, and they close only that Realm. The navigation
 * methods look for an incomplete response and then either ask whether to resume it or create a new
 * one in a transaction before pushing a container fragment that is handed the same Realm.
 * updateRelatedModelStaticFields writes stored answers back into model objects found through the
 * metadata's query map.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;

import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.frombuilder.fragment.GenericSurveyContainerFragment;
import com.dalrovex.frombuilder.fragment.withtab.GenericSurveyContainerFragmentWithTab;
import com.dalrovex.frombuilder.listener.SurveySubmitListener;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.fragments.SurveyModuleContainerFragment;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ValidationModel;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.widgets.ViewToolTip;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Set;

public class SurveyUtilities {

    /**
     * Shared by every validation call: each caller assigns it before initRealm reads it, so the
     * value is whatever the latest caller passed.
     */
    private static RealmConfiguration realmConfiguration;
    /**
     * Holds the dialog manager created by the most recent continueSurveyPrompt call.
     */
    private static DialogManager alertDialog;

    /**
     * Returns true when the question is missing, not required, or a required answer passes every
     * configured rule; returns false when a required answer is blank or any rule fails.
     */
    public static boolean isValidAnswer(Realm realm, Context context, long question_id, String clientTsyncId, String answer, RealmConfiguration realmConfiguration){

        // Must come before initRealm, which opens a Realm from this static when it needs a new
        // one.
        SurveyUtilities.realmConfiguration = realmConfiguration;
        // Computed before initRealm replaces the reference, so the finally block closes only a
        // Realm opened here and leaves the caller's open Realm alone.
        boolean ownsRealm = null == realm || realm.isClosed();
        realm = initRealm(realm, context);
        try {

        // Only the first non-soft-deleted question with this id is checked.
        ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id",question_id).equalTo("softDeleted",0).findFirst();

        // Optional questions skip all checks and fall through to true, even when the answer is
        // blank.
        if((moduleQuestionRealm != null) && moduleQuestionRealm.getIs_required()){
            ValidationModel validationModel = moduleQuestionRealm.getValidation();

            // A required question whose answer fails Validator.isValid returns false at the else
            // branch below, with no rules consulted.
            if (Validator.isValid(answer)) {
                // A required, non-blank answer with no validation model passes.
                if(validationModel != null) {

                    // Each rule flag starts as true, so a rule that is not set never fails the
                    // answer.
                    boolean valid_response_type = true;
                    if (Validator.isValid(validationModel.getResponse_type())) {
                        // valueOf throws IllegalArgumentException when the stored text matches no
                        // enum constant name. That exception is not caught here, but the finally
                        // block still runs.
                        SurveyValidationUtility.ResponseType rt = SurveyValidationUtility.ResponseType.valueOf(validationModel.getResponse_type());
                        valid_response_type = SurveyValidationUtility.responseValidation(rt, answer);
                    }

                    boolean valid_max_length = true;
                    // The limits are stored as text and converted with toLong. For example,
                    // max_length "5" with answer "abcdef" (length 6) gives 6 > 5, so the flag is
                    // false.
                    if ((Validator.isValid(validationModel.getMax_length())) && (answer.length() > (ValueConversionUtility.toLong(validationModel.getMax_length())))) {
                        valid_max_length = false;
                    }

                    boolean valid_min_length = true;
                    // For example, min_length "3" with answer "ab" gives 2 < 3, so the flag is
                    // false. Equal lengths pass both limit checks.
                    if ((Validator.isValid(validationModel.getMin_length())) && (answer.length() < (ValueConversionUtility.toLong(validationModel.getMin_length())))) {
                        valid_min_length = false;
                    }

                    boolean valid_regex = true;
                    // String.matches must match the whole answer, not a part of it. A malformed
                    // pattern throws, gets logged and reported to Crashlytics, and valid_regex
                    // stays true, so the answer is not rejected.
                    try {
                        if ((Validator.isValid(validationModel.getRegex()))) {
                            valid_regex = answer.matches(validationModel.getRegex());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    boolean valid_constraint = true;
                    if ((Validator.isValid(validationModel.getConstraint()))) {
                        // The constraint check gets the Realm, the client tsync id and the view
                        // type mapped from the question type, so it can look at the context around
                        // the answer.
                        valid_constraint = SurveyValidationUtility.isConstraint(realm, question_id, answer, clientTsyncId, SurveyConstant.ViewType.getViewType(moduleQuestionRealm.getQuestion_type()), validationModel.getConstraint());
                    }

                    // The answer is rejected if any one of the five rules failed.
                    if (!valid_response_type || !valid_max_length || !valid_min_length || !valid_regex || !valid_constraint) {
                        return false;
                    }
                }
            }else{
                return  false;
            }
        }
        // Also reached when no matching question exists, so unknown ids count as valid.
        return true;
        } finally {
            // Runs on every return path, including thrown exceptions.
            if (ownsRealm) {
                realm.close();
            }
        }
    }

    /**
     * Returns the given Realm when it is open. Otherwise it opens one from the static
     * configuration, which the caller must set first and must close later.
     */
    private static Realm initRealm(Realm realm, Context context) {
        if(null == realm || realm.isClosed()){
            realm = Realm.getInstance(realmConfiguration);
        }
        return realm;
    }

    /**
     * Unlike isValidAnswer, an unknown question id returns false here. A known question fails only
     * when its type is phone, its answer is non-blank and SurveyUtil.validatePhone rejects it.
     */
    public static boolean isPhoneNumberValid(Realm realm, Context context, long question_id, String answer, RealmConfiguration realmConfiguration){
        SurveyUtilities.realmConfiguration = realmConfiguration;
        boolean ownsRealm = null == realm || realm.isClosed();
        realm = initRealm(realm, context);
        try {
        ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id",question_id).equalTo("softDeleted",0).findFirst();
        if(moduleQuestionRealm != null){
            // An optional question with a blank answer passes at once.
            if((!moduleQuestionRealm.getIs_required()) && !Validator.isValid(answer)){
                return true;
            }
            // The phone check runs only for non-blank answers. A required phone question with a
            // blank answer falls through to true.
            if(QuestionTypeUtil.typePhone(moduleQuestionRealm.getQuestion_type()) && Validator.isValid(answer)){
                return SurveyUtil.validatePhone(answer);
            }
            return true;
        }
        return false;
        } finally {
            if (ownsRealm) {
                realm.close();
            }
        }
    }

    /**
     * Does nothing when no tooltip is shown.
     */
    public static void closeToolTipView(ViewToolTip.TooltipView tv){
        if(tv != null){
            tv.closeNow();
        }
    }

    /**
     * Same as the full overload with editable set to true, so an existing incomplete response
     * always triggers the resume prompt.
     */
    public static void gotoGenericSurvey(FragmentNested parentHome, Realm realm, long genericSurveyId, String linkedWithId, SurveySubmitListener listener, SurveyMetaDataModel surveyMetaDataModel) {
        gotoGenericSurvey(parentHome, realm, genericSurveyId, linkedWithId, listener, surveyMetaDataModel, true);
    }

    /**
     * Does nothing when realm is null. An incomplete response for this survey and respondent leads
     * to the prompt only when editable; a read-only call reuses it directly, and with none found a
     * new one is created.
     */
    public static void gotoGenericSurvey(FragmentNested parentHome, Realm realm, long genericSurveyId, String linkedWithId, SurveySubmitListener listener, SurveyMetaDataModel surveyMetaDataModel, boolean editable) {
        if(realm != null) {
            ModuleSurveyResponseRealm moduleSurveyResponseRealm = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", genericSurveyId).equalTo("respondent_client_tsync_id", linkedWithId).equalTo("complete", false).findFirst();
            if(moduleSurveyResponseRealm != null && editable){
                continueLoanPrompt(parentHome, realm, moduleSurveyResponseRealm.getTsync_id(), genericSurveyId, linkedWithId, listener, surveyMetaDataModel, editable);
            } else {
                // The transaction is opened even when an existing response is reused; in that case
                // nothing is written before the commit.
                realm.beginTransaction();
                if(moduleSurveyResponseRealm == null) {
                    // The primary key comes from UniqueIDGenerator. The survey id, respondent and
                    // creation time are set inside the same transaction.
                    moduleSurveyResponseRealm = realm.createObject(ModuleSurveyResponseRealm.class, UniqueIDGenerator.getInstance(parentHome.getActivity()).getUniqueId());
                    moduleSurveyResponseRealm.setSurvey(genericSurveyId);
                    moduleSurveyResponseRealm.setRespondent_client_tsync_id(linkedWithId);
                    moduleSurveyResponseRealm.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                }
                realm.commitTransaction();

                // Gets the tsync id of whichever response was reused or created, so the fragment
                // edits that record.
                GenericSurveyContainerFragment genericSurveyContainerFragment = GenericSurveyContainerFragment.newInstance(surveyMetaDataModel.getTitle(), moduleSurveyResponseRealm.getTsync_id(), editable);
                // The fragment receives this same Realm and its configuration, so the caller must
                // keep the Realm open while the fragment uses it.
                genericSurveyContainerFragment.setRealm(realm);
                genericSurveyContainerFragment.setRealmConfig(realm.getConfiguration());
                genericSurveyContainerFragment.setSurveyCompleteListener(listener);
                genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                parentHome.gotoFragment(genericSurveyContainerFragment);
            }
        }
    }

    /**
     * Shows a dialog with the metadata's continue message. Ok resumes the response with tsync_id,
     * and Cancel discards it and starts a new one. The listener captures realm and uses it only
     * when the user taps, so it must still be open then.
     */
    public static void continueLoanPrompt(FragmentNested parentHome, Realm realm, String tsync_id, long genericSurveyId, String linkedWithId, SurveySubmitListener listener, SurveyMetaDataModel surveyMetaDataModel, boolean editable) {
        if(realm != null){
            Context context = parentHome.getContext();
            DialogManager.createAlert(parentHome.getActivity().getSupportFragmentManager())
                .showCommonDialog(context.getString(R.string.alert_title), surveyMetaDataModel.getContinueMessage(),
                "Ok",
                "Cancel", new CommonDialog.CommonDialogListener() {
                @Override
                public void onClickGreen() {

                    // Resumes the existing response by its tsync id without writing anything.
                    GenericSurveyContainerFragment genericSurveyContainerFragment = GenericSurveyContainerFragment.newInstance(surveyMetaDataModel.getTitle(), tsync_id, editable);
                    genericSurveyContainerFragment.setRealm(realm);
                    genericSurveyContainerFragment.setRealmConfig(realm.getConfiguration());
                    genericSurveyContainerFragment.setSurveyCompleteListener(listener);
                    genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                    parentHome.gotoFragment(genericSurveyContainerFragment);

                }

                @Override
                public void onClickWhite() {
                    // Deletes the child answers linked by parent_tsync_id and the old response,
                    // then creates a new response, all in one transaction, so the discard and the
                    // re-creation commit together.
                    RealmResults<ModuleIndividualResponseRealm> moduleIndividualResponseRealmRealmResults = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", tsync_id).findAll();
                    realm.beginTransaction();
                    if(moduleIndividualResponseRealmRealmResults.size() > 0){
                        moduleIndividualResponseRealmRealmResults.deleteAllFromRealm();
                    }
                    // Fetched again by tsync_id inside the transaction instead of holding an
                    // object from before the dialog. A missing row is skipped.
                    ModuleSurveyResponseRealm oldSurveyResponseRealm = realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsync_id).findFirst();
                    if(oldSurveyResponseRealm != null){
                        oldSurveyResponseRealm.deleteFromRealm();
                    }
                    // The new response gets a fresh unique id, the same survey and respondent, and
                    // the current time.
                    ModuleSurveyResponseRealm moduleSurveyResponseRealm = realm.createObject(ModuleSurveyResponseRealm.class, UniqueIDGenerator.getInstance(parentHome.getActivity()).getUniqueId());
                    moduleSurveyResponseRealm.setSurvey(genericSurveyId);
                    moduleSurveyResponseRealm.setRespondent_client_tsync_id(linkedWithId);
                    moduleSurveyResponseRealm.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                    realm.commitTransaction();

                    // Opens the editor on the newly created response, not the discarded one.
                    GenericSurveyContainerFragment genericSurveyContainerFragment = GenericSurveyContainerFragment.newInstance(surveyMetaDataModel.getTitle(), moduleSurveyResponseRealm.getTsync_id(), editable);
                    genericSurveyContainerFragment.setRealm(realm);
                    genericSurveyContainerFragment.setRealmConfig(realm.getConfiguration());
                    genericSurveyContainerFragment.setSurveyCompleteListener(listener);
                    genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                    parentHome.gotoFragment(genericSurveyContainerFragment);
                }
            });
        }
    }

    /**
     * Same flow as gotoGenericSurvey but opens the tabbed container. Here editable only decides
     * whether the resume prompt appears, because the tabbed newInstance takes no editable flag.
     */
    public static void gotoGenericSurveyForTab(FragmentNested parentHome, Realm realm, long genericSurveyId, String linkedWithId, SurveySubmitListener listener, SurveyMetaDataModel surveyMetaDataModel, boolean editable) {
        if(realm != null) {
            ModuleSurveyResponseRealm moduleSurveyResponseRealm = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", genericSurveyId).equalTo("respondent_client_tsync_id", linkedWithId).equalTo("complete", false).findFirst();
            if(moduleSurveyResponseRealm != null && editable){
                continueLoanPromptForTab(parentHome, realm, moduleSurveyResponseRealm.getTsync_id(), genericSurveyId, linkedWithId, listener, surveyMetaDataModel, editable);
            } else {
                // As in the untabbed flow, the transaction is opened and committed even when an
                // existing response is only reused.
                realm.beginTransaction();
                if(moduleSurveyResponseRealm == null) {
                    moduleSurveyResponseRealm = realm.createObject(ModuleSurveyResponseRealm.class, UniqueIDGenerator.getInstance(parentHome.getActivity()).getUniqueId());
                    moduleSurveyResponseRealm.setSurvey(genericSurveyId);
                    moduleSurveyResponseRealm.setRespondent_client_tsync_id(linkedWithId);
                    moduleSurveyResponseRealm.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                }
                realm.commitTransaction();

                // Only the title and response tsync id are passed to the tabbed fragment.
                GenericSurveyContainerFragmentWithTab genericSurveyContainerFragment = GenericSurveyContainerFragmentWithTab.newInstance(surveyMetaDataModel.getTitle(), moduleSurveyResponseRealm.getTsync_id());
                genericSurveyContainerFragment.setRealm(realm);
                genericSurveyContainerFragment.setRealmConfig(realm.getConfiguration());
                genericSurveyContainerFragment.setSurveyCompleteListener(listener);
                genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                parentHome.gotoFragment(genericSurveyContainerFragment);
            }
        }
    }

    /**
     * Tabbed counterpart of continueLoanPrompt: Ok resumes tsync_id, and Cancel deletes its
     * answers and the response, then recreates one in a single transaction.
     */
    public static void continueLoanPromptForTab(FragmentNested parentHome, Realm realm, String tsync_id, long genericSurveyId, String linkedWithId, SurveySubmitListener listener, SurveyMetaDataModel surveyMetaDataModel, boolean editable) {
        if(realm != null){
            Context context = parentHome.getContext();
            DialogManager.createAlert(parentHome.getActivity().getSupportFragmentManager())
                .showCommonDialog(context.getString(R.string.alert_title), surveyMetaDataModel.getContinueMessage(),
                "Ok",
                "Cancel", new CommonDialog.CommonDialogListener() {
                @Override
                public void onClickGreen() {

                    GenericSurveyContainerFragmentWithTab genericSurveyContainerFragment = GenericSurveyContainerFragmentWithTab.newInstance(surveyMetaDataModel.getTitle(), tsync_id);
                    genericSurveyContainerFragment.setRealm(realm);
                    genericSurveyContainerFragment.setRealmConfig(realm.getConfiguration());
                    genericSurveyContainerFragment.setSurveyCompleteListener(listener);
                    genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                    parentHome.gotoFragment(genericSurveyContainerFragment);

                }

                @Override
                public void onClickWhite() {
                    // Queried before the transaction starts; the deletions happen inside it.
                    RealmResults<ModuleIndividualResponseRealm> moduleIndividualResponseRealmRealmResults = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", tsync_id).findAll();
                    realm.beginTransaction();
                    if(moduleIndividualResponseRealmRealmResults.size() > 0){
                        moduleIndividualResponseRealmRealmResults.deleteAllFromRealm();
                    }
                    ModuleSurveyResponseRealm oldSurveyResponseRealm = realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsync_id).findFirst();
                    if(oldSurveyResponseRealm != null){
                        oldSurveyResponseRealm.deleteFromRealm();
                    }
                    // The replacement response carries the same survey id and respondent as the
                    // discarded one.
                    ModuleSurveyResponseRealm moduleSurveyResponseRealm = realm.createObject(ModuleSurveyResponseRealm.class, UniqueIDGenerator.getInstance(parentHome.getActivity()).getUniqueId());
                    moduleSurveyResponseRealm.setSurvey(genericSurveyId);
                    moduleSurveyResponseRealm.setRespondent_client_tsync_id(linkedWithId);
                    moduleSurveyResponseRealm.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                    realm.commitTransaction();

                    GenericSurveyContainerFragmentWithTab genericSurveyContainerFragment = GenericSurveyContainerFragmentWithTab.newInstance(surveyMetaDataModel.getTitle(), moduleSurveyResponseRealm.getTsync_id());
                    genericSurveyContainerFragment.setRealm(realm);
                    genericSurveyContainerFragment.setRealmConfig(realm.getConfiguration());
                    genericSurveyContainerFragment.setSurveyCompleteListener(listener);
                    genericSurveyContainerFragment.setSurveyMetaDataModel(surveyMetaDataModel);
                    parentHome.gotoFragment(genericSurveyContainerFragment);
                }
            });
        }
    }

    /**
     * realm is used without a null check, so callers must pass an open Realm. The lookup ignores
     * respondent, and the prompt appears only when an incomplete response already has at least one
     * entry in field_list; an empty incomplete response is reused silently.
     */
    public static void gotoSurvey(FragmentNested parentHome, Realm realm, long surveyId, RealmConfiguration realmConfiguration, HashMap<String, String> modelMap, boolean onFirstScreen) {
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", surveyId).equalTo("complete", false).findFirst();
        if (moduleSurveyResponseRealm != null && moduleSurveyResponseRealm.getField_list().size()>0) {
            continueSurveyPrompt(parentHome, realm, moduleSurveyResponseRealm, surveyId, realmConfiguration, modelMap, onFirstScreen);
        }else{
            // executeTransaction commits on success and cancels if the lambda throws. The query is
            // repeated inside it so a response is created only when none is incomplete at write
            // time.
            realm.executeTransaction(realm1 -> {
                ModuleSurveyResponseRealm moduleSurveyResponseRealm1 = realm1.where(ModuleSurveyResponseRealm.class).equalTo("survey", surveyId).equalTo("complete", false).findFirst();
                if(moduleSurveyResponseRealm1 == null) {
                    moduleSurveyResponseRealm1 = realm1.createObject(ModuleSurveyResponseRealm.class, UniqueIDGenerator.getInstance(parentHome.getActivity()).getUniqueId());
                    moduleSurveyResponseRealm1.setSurvey(surveyId);
                    // Responses created through this path are marked as master.
                    moduleSurveyResponseRealm1.setIs_master(true);
                    moduleSurveyResponseRealm1.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                }
            });

            // The tsync id for the fragment comes from QueryHelper after the transaction has
            // committed.
            ModuleSurveyResponseRealm moduleSurveyResponseRealm1 = QueryHelper.getModuleSurveyResponseRealm(realm, surveyId);
            SurveyModuleContainerFragment surveyModuleContainerFragment = SurveyModuleContainerFragment.newInstance(moduleSurveyResponseRealm1.getTsync_id(), surveyId, true, onFirstScreen);
            surveyModuleContainerFragment.setRealm(realm, realmConfiguration);
            surveyModuleContainerFragment.setModelMap(modelMap);
            // The fragment is told which screen opened it.
            surveyModuleContainerFragment.setLastFragment(parentHome);
            parentHome.gotoFragment(surveyModuleContainerFragment);
        }
    }

    /**
     * Asks whether to resume using the survey_resume_alert_text resource. Ok opens the existing
     * response, and Cancel replaces it with a new master response before opening the screen.
     */
    public static void continueSurveyPrompt(FragmentNested parentHome, Realm realm, ModuleSurveyResponseRealm moduleSurveyResponseRealm, long surveyId, RealmConfiguration realmConfiguration, HashMap<String, String> modelMap, boolean onFirstScreen) {
            Context context = parentHome.getContext();
            alertDialog = DialogManager.createAlert(parentHome.getActivity().getSupportFragmentManager());
            alertDialog.showCommonDialog(context.getString(R.string.alert_title), context.getString(R.string.survey_resume_alert_text),
                    "Ok",
                    "Cancel", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onClickGreen() {

                            // Looks up the response for surveyId through QueryHelper rather than
                            // using the object passed in.
                            SurveyModuleContainerFragment surveyModuleContainerFragment = SurveyModuleContainerFragment.newInstance(QueryHelper.getModuleSurveyResponseRealm(realm, surveyId).getTsync_id(), surveyId, true, onFirstScreen);
                            surveyModuleContainerFragment.setRealm(realm, realmConfiguration);
                            surveyModuleContainerFragment.setModelMap(modelMap);
                            surveyModuleContainerFragment.setLastFragment(parentHome);
                            parentHome.gotoFragment(surveyModuleContainerFragment);

                        }

                        @Override
                        public void onClickWhite() {
                            // The inner catch cancels the transaction, so a failed discard leaves
                            // the old response and its answers in place. The outer catch logs
                            // errors thrown before the transaction, such as in the child query.
                            try{
                                if (moduleSurveyResponseRealm != null) {
                                    RealmResults<ModuleIndividualResponseRealm> moduleIndividualResponseRealmRealmResults = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id",moduleSurveyResponseRealm.getTsync_id()).findAll();
                                    try {
                                        realm.beginTransaction();
                                        if(moduleIndividualResponseRealmRealmResults.size() > 0){
                                            moduleIndividualResponseRealmRealmResults.deleteAllFromRealm();
                                        }
                                        // The parent response is deleted after its children, in
                                        // the same transaction as the new response's creation.
                                        moduleSurveyResponseRealm.deleteFromRealm();
                                        ModuleSurveyResponseRealm moduleSurveyResponseRealm1 = realm.createObject(ModuleSurveyResponseRealm.class, UniqueIDGenerator.getInstance(parentHome.getActivity()).getUniqueId());
                                        moduleSurveyResponseRealm1.setSurvey(surveyId);
                                        moduleSurveyResponseRealm1.setIs_master(true);
                                        moduleSurveyResponseRealm1.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                                        realm.commitTransaction();
                                    } catch (Exception e){
                                        realm.cancelTransaction();
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            // Runs even when the discard failed, so the user still reaches the
                            // survey with whatever response the lookup finds.
                            SurveyModuleContainerFragment surveyModuleContainerFragment = SurveyModuleContainerFragment.newInstance(QueryHelper.getModuleSurveyResponseRealm(realm, surveyId).getTsync_id(), surveyId, true, onFirstScreen);
                            surveyModuleContainerFragment.setRealm(realm, realmConfiguration);
                            surveyModuleContainerFragment.setModelMap(modelMap);
                            surveyModuleContainerFragment.setLastFragment(parentHome);
                            parentHome.gotoFragment(surveyModuleContainerFragment);
                        }
            });
    }

    /**
     * For each question in the parent response's survey that has a data attribute, the matching
     * answer is written into the field of that name on the object found through the metadata query
     * map. Nothing happens when the metadata or the parent response is null.
     */
    public static void updateRelatedModelStaticFields(Realm realm, RealmConfiguration configuration, String parent_tsync_id, SurveyMetaDataModel surveyMetaDataModel) {
        ModuleSurveyResponseRealm parent_surveyresponse = QueryHelper.getModuleSurveyResponseByTsyncId(realm, parent_tsync_id);
        if(surveyMetaDataModel != null && parent_surveyresponse != null){
            Set<Class<? extends RealmModel>> classes = realm.getConfiguration().getRealmObjectClasses();
            HashMap<String, Class<? extends RealmModel>> classHashMap = new HashMap<>();
            for (Class<? extends RealmModel> clazz: classes) {
                classHashMap.put(clazz.getSimpleName(), clazz);
            }

            // The questions come from the survey id stored on the parent response.
            RealmResults<ModuleQuestionRealm> questionList = QueryHelper.getModuleQuestions(realm, parent_surveyresponse.getSurvey());
            for (ModuleQuestionRealm obj : questionList) {
                if((obj != null) && Validator.isValid((obj.getData_attribute()))){
                    // The model name is parsed from the question's data model name, and questions
                    // whose parsed name fails Validator.isValid are skipped.
                    String modelName = SurveyUtil.parseModelName(obj.getData_model_name());
                    if(Validator.isValid(modelName)){
                        RealmObjectSchema modelSchema = realm.getSchema().get(modelName);
                        // The schema lookup returns null for an unknown model name. Fields the
                        // model lacks are skipped, so a stale attribute name writes nothing.
                        if(modelSchema != null && modelSchema.hasField(obj.getData_attribute())){
                            DynamicRealmObject dro = null;
                            if(surveyMetaDataModel.getQueryMap() != null) {
                                // The query map is keyed by the parsed model name, and only the
                                // first match of that query is updated.
                                RealmQuery<?> dro_query = surveyMetaDataModel.getQueryMap().get(modelName);
                                if (dro_query != null) {
                                    // The cast requires the stored query to yield
                                    // DynamicRealmObject results.
                                    dro = (DynamicRealmObject) dro_query.findFirst();
                                }
                            }

                            if(dro != null){
                                // The answer is looked up in the parent's own list of individual
                                // responses by question id. Questions with no answer are skipped.
                                ModuleIndividualResponseRealm individualResponse = parent_surveyresponse.getModuleInvidualResponseRealms().where().equalTo("question",obj.getId()).findFirst();
                                if(individualResponse != null){
                                    // A DynamicRealm is opened for each question that is written,
                                    // and the finally block below closes it.
                                    DynamicRealm dynamicRealm = DynamicRealm.getInstance(configuration);
                                    RealmFieldType dataType = dro.getFieldType(obj.getData_attribute());
                                    try {
                                        dynamicRealm.beginTransaction();
                                        // STRING fields take answer_text, while INTEGER and DOUBLE
                                        // fields take getAnswer(). Other field types open and
                                        // commit the transaction without writing anything.
                                        if (dataType.equals(RealmFieldType.STRING)) {
                                            dro.set(obj.getData_attribute(), individualResponse.getAnswer_text());
                                        } else if (dataType.equals(RealmFieldType.INTEGER)) {
                                            dro.set(obj.getData_attribute(), individualResponse.getAnswer());
                                        } else if (dataType.equals(RealmFieldType.DOUBLE)) {
                                            dro.set(obj.getData_attribute(), individualResponse.getAnswer());
                                        }
                                        dynamicRealm.commitTransaction();
                                    } catch (Exception e){
                                        e.printStackTrace();
                                        if(dynamicRealm.isInTransaction()) {
                                            dynamicRealm.cancelTransaction();
                                        }
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    } finally {
                                        dynamicRealm.close();
                                    }
                                }
                            }
                        }

                    }

                }
            }
        }
    }
}
