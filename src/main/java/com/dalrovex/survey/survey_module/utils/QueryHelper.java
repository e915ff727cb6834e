/*
 * Static Realm lookups for the survey module's stored questions, responses, page trackers, drafts,
 * extra-field config, geography levels and the logged-in user. Except getLoggedInUser, each method
 * runs on a Realm the caller already has open, and its results stay tied to that Realm and thread.
 * Most filters keep only rows with softDeleted equal to 0. Single-row lookups use findFirst and
 * give null when nothing matches; list lookups return RealmResults. getLoggedInUser instead opens
 * and closes the default Realm itself and hands back a detached copy.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;

import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.realm.model.PageTrackerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ExtraFieldConfigRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.FieldListRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

public class QueryHelper {

    /**
     * The extra-config key's string form is matched against the row's key field, within one parent
     * record.
     */
    public static FieldListRealm getFieldListRealm(Realm realm, String parentTsyncId, SurveyConstant.ExtraConfigKey key) {
        return realm.where(FieldListRealm.class)
                .equalTo("parent_tsync_id", parentTsyncId)
                .equalTo("key", key.getKey())
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * fragmentId is matched against the question field, so a page tracker is found by the question
     * it shows.
     */
    public static PageTrackerRealm getPageTrackerRealm(Realm realm, String parentTsyncId, long fragmentId) {
        return realm.where(PageTrackerRealm.class)
                .equalTo("parentTsyncId", parentTsyncId)
                .equalTo("question", fragmentId)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    public static ModuleQuestionRealm getModuleQuestionRealm(Realm realm, long questionId) {
        return realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Keeps one question row per distinct section value, ordered by section ascending, which gives
     * the survey's list of sections.
     */
    public static RealmResults<ModuleQuestionRealm> getDistinctModuleQuestionList(Realm realm, long surveyId) {
        return realm.where(ModuleQuestionRealm.class).equalTo("survey", surveyId).distinct("section").equalTo("softDeleted", 0).sort("section", Sort.ASCENDING).findAll();
    }    
    
    /**
     * The sort runs on the finished results and returns a new RealmResults ordered by the order
     * field.
     */
    public static RealmResults<ModuleQuestionRealm> geModuletQuestionList(Realm realm, long surveyId) {
        return realm.where(ModuleQuestionRealm.class).equalTo("survey", surveyId).equalTo("softDeleted", 0).findAll().sort("order", Sort.ASCENDING);
    }

    /**
     * Uses the same filter as getModuleSurveyResponseRealm: the first unfinished, non-deleted
     * response for the survey.
     */
    public static ModuleSurveyResponseRealm getIncompleteModuleSurveyResponse(Realm realm, long surveyId) {
        return realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", surveyId).equalTo("complete", false).equalTo("softDeleted", 0).findFirst();
    }

    public static ModuleSurveyResponseRealm getModuleSurveyResponseByTsyncId(Realm realm, String tsyncId) {
        return realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsyncId).equalTo("softDeleted", 0).findFirst();
    }

    public static RealmResults<ModuleIndividualResponseRealm> getModuleIndividualResponseList(Realm realm, String parentTsyncId) {
        return realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", parentTsyncId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Images of one survey response, highest question id first.
     */
    public static RealmResults<ModuleImageResponseRealm> getImageResponse(Realm realm, String surveyTsyncId) {
        return realm.where(ModuleImageResponseRealm.class).equalTo("parent_tsync_id", surveyTsyncId).equalTo("softDeleted", 0).sort("question", Sort.DESCENDING).findAll();
    }

    /**
     * Same filter as getModuleIndividualResponseList, with question ids ordered from highest to
     * lowest.
     */
    public static RealmResults<ModuleIndividualResponseRealm> getIndividualResponse(Realm realm, String surveyTsyncId) {
        return realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", surveyTsyncId).equalTo("softDeleted", 0).sort("question", Sort.DESCENDING).findAll();
    }

    /**
     * Returns whichever matching answer comes first in Realm's result order, with no sort applied.
     */
    public static ModuleIndividualResponseRealm getModuleIndividualResponse(Realm realm, String parentTsyncId) {
        return realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", parentTsyncId)
                .equalTo("softDeleted", 0)
                .findFirst();
    }
    
    /**
     * All answers stored for one question inside one survey response.
     */
    public static RealmResults<ModuleIndividualResponseRealm> getModuleIndividualBySkipQuestion(Realm realm, String parentTsyncId, long questionId) {
        return realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", parentTsyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * The draft shares its id with the survey, so surveyId is matched against id.
     */
    public static SurveyDraftRealm getSurveyDraftRealm(Realm realm, long surveyId) {
        return realm.where(SurveyDraftRealm.class)
                .equalTo("id", surveyId)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Looked up by question_attribute, not by a parent record, so the config applies to the whole
     * module.
     */
    public static ExtraFieldConfigRealm getExtraFieldConfigRealm(Realm realm, SurveyConstant.ExtraConfigKey key) {
        return realm.where(ExtraFieldConfigRealm.class).equalTo("question_attribute", key.getKey())
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    public static RealmResults<Geography> getDistricts(Realm realm) {
        // The type match ignores case, and unlike the other geography lookups this one applies no
        // softDeleted filter.
        return realm.where(Geography.class).equalTo("geography_type", SurveyConstant.GeographyLevel.DISTRICT.getType(), Case.INSENSITIVE).findAll();
    }

    public static RealmResults<Geography> getDistrictGroup(Realm realm) {
        return realm.where(Geography.class).
                equalTo("geography_type",
                        SurveyConstant.GeographyLevel.DISTRICT_GROUP.getType(), Case.INSENSITIVE)
                        .equalTo("softDeleted", 0).findAll();
    }

    public static RealmResults<Geography> getProvince(Realm realm) {
        return realm.where(Geography.class).
                equalTo("geography_type",
                        SurveyConstant.GeographyLevel.PROVINCE.getType(), Case.INSENSITIVE)
                .equalTo("softDeleted", 0).findAll();
    }    
    
    public static RealmResults<Geography> getCell(Realm realm) {
        return realm.where(Geography.class).
                equalTo("geography_type",
                        SurveyConstant.GeographyLevel.CELL.getType(), Case.INSENSITIVE)
                .equalTo("softDeleted", 0).findAll();
    }

    /**
     * Returns the rows whose parent field equals parentId, that is, the children of that
     * geography.
     */
    public static RealmResults<Geography> getParent(Realm realm,long parentId) {
        return realm.where(Geography.class).
                equalTo("parent",
                         parentId)
                        .equalTo("softDeleted", 0).findAll();
    }

    public static RealmResults<Geography> getSectors(Realm realm) {
        return realm.where(Geography.class).
                equalTo("geography_type",
                        SurveyConstant.GeographyLevel.SECTOR.getType(), Case.INSENSITIVE)
                .equalTo("softDeleted", 0).findAll();
    }

    public static RealmResults<Geography> getVillage(Realm realm) {
        return realm.where(Geography.class).
                equalTo("geography_type",
                        SurveyConstant.GeographyLevel.VILLAGE.getType(), Case.INSENSITIVE)
                .equalTo("softDeleted", 0).findAll();
    }

    public static ModuleSurveyResponseRealm getModuleSurveyResponseRealm(Realm realm, long surveyId) {
        return realm.where(ModuleSurveyResponseRealm.class)
                .equalTo("survey", surveyId)
                .equalTo("complete", false)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Returns null when no default Realm configuration exists or when any exception occurs during
     * the lookup. The user id comes from the preference last_login_user_id. copyFromRealm detaches
     * the object so it stays usable after try-with-resources closes the Realm.
     */
    public static UserRealm getLoggedInUser(Context context) {
        if (Realm.getDefaultConfiguration() != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                long userId = PreferenceDB.getInstance(context)
                        .getLong("last_login_user_id");

                return realm.copyFromRealm(realm.where(UserRealm.class)
                        .equalTo("user_id", userId)
                        .equalTo("softDeleted", 0)
                        .findFirst());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same rows as geModuletQuestionList, with the ordering done inside the query instead of
     * afterwards.
     */
    public static RealmResults<ModuleQuestionRealm> getModuleQuestions(Realm realm, long formId) {
        return realm.where(ModuleQuestionRealm.class)
                .equalTo("softDeleted", 0)
                .equalTo("survey", formId)
                .sort("order")
                .findAll();
    }

    public static long getCurrentFragment(Realm realm, String surveyTsyncId) {
        // max returns a Number that is cast and unboxed to long, so at least one matching row must
        // exist and weight must be a long field.
        return (Long) realm.where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("softDeleted", 0)
                .max("weight");
    }

    /**
     * Generic string-equality query on any field of any model; it applies no softDeleted filter,
     * and key must name a String field of tClass.
     */
    public static <E extends RealmObject> RealmResults<E> query(Realm realm, Class<E> tClass,
                                                                String key, String value) {
        return realm.where(tClass).equalTo(key, value).findAll();
    }
}
