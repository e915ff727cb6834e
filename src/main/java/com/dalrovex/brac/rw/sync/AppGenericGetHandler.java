/*
 * Processes download responses for one shared handler: success parses the server JSON, stores the
 * next-page value and writes the results array into the app's Realm database, with special
 * handling chosen by model class. For assignment change-tracking rows, each change is first
 * applied to local data. It either soft-deletes an object and, breadth-first, every row linked to
 * it through AppModelRelationMapping, or it zeroes last_updated across a model and the models
 * related to it. Client, loan application and account rows are merged with local values before
 * they overwrite stored rows, and survey downloads prune outdated or unpublished drafts with their
 * questions, answers and sections. Each outcome is recorded in a SyncStatusRealm row through
 * updateApiSyncStatus, which the overridden status hooks also call. The handler reads context and
 * classRef from GenericDownloadApiHandler and writes its next and successFlag fields.
 */
package com.dalrovex.brac.rw.sync;

import android.content.Context;
import android.util.Log;

import com.dalrovex.base.model.RealmConfig;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.descriptor.Descriptor;
import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.realm.AppModelRelationMapping;
import com.dalrovex.base.model.realm.RelationModel;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.AssignmentChangeTrackModel;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.feature.sync_status.SyncStatusFragment;
import com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyGroupRealm;
import com.dalrovex.syncmanager.api.handler.GenericDownloadApiHandler;
import com.dalrovex.syncmanager.utility.JsonUtility;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppGenericGetHandler extends GenericDownloadApiHandler {

    /**
     * Created on the first getInstance call and then reused, so the fields below keep their values
     * from one response to the next.
     */
    private static AppGenericGetHandler instance;
    private String errorKey;
    private String errorValue;
    /**
     * Filled by returnGeoGraphyIdList; being a set, it ignores ids that are added twice.
     */
    private Set<Long> idList = new HashSet<>();
    /**
     * Opened at the start of success and closed and reset to null in its finally block.
     */
    private Realm realm;

    private AppGenericGetHandler() {

    }

    /**
     * Creates the instance lazily on the first call; every later call returns that same object,
     * with its state.
     */
    public static AppGenericGetHandler getInstance() {
        if (instance == null) {
            instance = new AppGenericGetHandler();
        }
        return instance;
    }

    /**
     * Maps each constant to the simple name of a model class; some constant names differ from
     * their class names, such as InfrastructureUnit for IU.
     */
    public enum ModelName {
        Client(Client.class.getSimpleName()),
        InfrastructureUnit(IU.class.getSimpleName()),
        ConsoleUser(ConsoleUsersRealm.class.getSimpleName()),
        LoanApplication(LoanApplication.class.getSimpleName()),
        Geography(Geography.class.getSimpleName()),
        Descriptor(Descriptor.class.getSimpleName()),
        LoanAccount(LoanAccount.class.getSimpleName()),
        SavingsAccount(SavingsAccount.class.getSimpleName());

        private String className;

        ModelName(String className) {
            this.className = className;
        }

        /**
         * Matches the constant name ignoring case, not the class name, and returns that constant's
         * class simple name, or null when nothing matches. For example, "infrastructureunit"
         * returns "IU", while "IU" itself returns null.
         */
        public static String isModelExists(String modelName) {
            for (ModelName modelNames : values()) {
                if (modelNames.name().equalsIgnoreCase(modelName)) {
                    return modelNames.getClassName();
                }
            }
            return null;
        }

        public String getClassName() {
            return className;
        }
    }

    /**
     * Runs once per downloaded page; a missing "success" or "results" key throws JSONException,
     * which the outer catch reports as a write failure.
     */
    @Override
    protected void success(JsonObject response) {
        try {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(context));
            Log.i(TAG, "success called");
            JSONObject obj = new JSONObject(response.toString());
            // Only a true success flag leads to parsing results; any other value takes the failure
            // branch at the end.
            if (Boolean.valueOf(obj.getBoolean("success"))) {
                // Keeps the response's next value, or null when JsonUtility reports it as null, so
                // the parent can tell whether another page follows.
                next = !JsonUtility.checkIfNull("next", obj) ? obj.getString("next") : null;

                // The flag is set before the empty check, so an empty page still counts as a
                // successful download.
                successFlag = true;
                JSONArray array = obj.getJSONArray("results");
                // Returning here still runs the outer finally, which closes the realm opened
                // above.
                if (array.length() <= 0) return;
                // This local instance, closed automatically by try-with-resources, carries every
                // read and write below. Any exception from it ends in databaseFailure and
                // WRITE_FAILED.
                try (Realm realm = Realm.getInstance(RealmUtility.getRealmConfig(context))) {
                    // Change-tracking rows are applied to local data first; afterwards they fall
                    // through to the generic bulk write inside the transaction below like any
                    // other class.
                    if (classRef.equals(AssignmentChangeTrackModel.class)) {
                        // User records live in the default configuration, separate from the app
                        // realm that holds the models being changed.
                        Realm defualtRealm = Realm.getInstance(RealmUtility.getDefaultConfig());
                        // A dynamic realm is needed because the model to change is known only as a
                        // name string taken from the server entry.
                        DynamicRealm dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(context));
                        // Opened lazily, and only when a soft delete needs to inspect a model's
                        // schema; it is closed after the loop if it was opened.
                        Realm schemaRealm = null;
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                JSONObject json = array.getJSONObject(i);
                                // An entry is applied only when its "user" id matches a UserRealm
                                // stored locally; entries for other users are skipped without
                                // error.
                                UserRealm userRealm = defualtRealm.where(UserRealm.class).equalTo("user_id", json.getLong("user")).findFirst();
                                if (userRealm != null) {
                                    // Status 2 soft-deletes the referenced object and, level by
                                    // level, the related rows that point to it.
                                    if (json.getLong("status") == 2) {
                                        String modelName = null;
                                        if (json.getString("model_group") != null)
                                            modelName = json.getString("model_group").toLowerCase();
                                        long objectId = json.getLong("object_id");
                                        List<RelationModel> relationModelList = new ArrayList<>();
                                        if (modelName != null) {
                                            // modelName is already lower-cased, so the
                                            // case-insensitive match lets the mapping store
                                            // mc_model_name in any case.
                                            AppModelRelationMapping appModelRelationMapping = realm.where(AppModelRelationMapping.class).equalTo("mc_model_name", modelName, Case.INSENSITIVE).findFirst();
                                            if (appModelRelationMapping != null) {
                                                if (schemaRealm == null)
                                                    schemaRealm = Realm.getInstance(RealmConfig.getConfiguration());
                                                RealmObjectSchema realmObjectSchema = schemaRealm.getSchema().get(appModelRelationMapping.getApp_model_name());
                                                // Models without a softDeleted field are left
                                                // untouched, and no cascade starts from them.
                                                if (realmObjectSchema != null && realmObjectSchema.hasField("softDeleted")) {
                                                    // The object is looked up by the server's object_id
                                                    // in the model named by the mapping.
                                                    DynamicRealmObject object = dynamicRealm.where(appModelRelationMapping.getApp_model_name()).equalTo("id", objectId).findFirst();
                                                    List<Long> relatedModelIdList = new ArrayList<>();
                                                    if (object != null) {
                                                        dynamicRealm.beginTransaction();
                                                        object.setLong("softDeleted", 1);
                                                        dynamicRealm.commitTransaction();
                                                        // Only the id of an object actually found is queued,
                                                        // so a missing object leaves the list empty and
                                                        // stops the cascade at the check below.
                                                        relatedModelIdList.add((Long) object.get("id"));
                                                    }
                                                    // The mapping is copied out of Realm so the queue
                                                    // holds plain objects whose lists stay readable
                                                    // while other transactions commit.
                                                    relationModelList.add(new RelationModel(realm.copyFromRealm(appModelRelationMapping), relatedModelIdList));
                                                    // Soft delete the related rows level by level
                                                    while (!relationModelList.isEmpty()) {
                                                        // Levels with no ids are dropped without queries,
                                                        // because an empty parent list cannot match any
                                                        // related row.
                                                        if (relationModelList.get(0).getLongs().size() > 0) {
                                                            int count = 0;
                                                            // related_models and related_fields are parallel
                                                            // lists: the field at the same index names the
                                                            // column in that model which holds the parent's id.
                                                            // For example, with models [B, C], fields [a_id,
                                                            // a_ref] and parent id 7, B rows with a_id 7 and C
                                                            // rows with a_ref 7 are flagged.
                                                            for (String model : relationModelList.get(0).getAppModelRelationMapping().getRelated_models()) {
                                                                RealmObjectSchema relatedSchema = schemaRealm.getSchema().get(model);
                                                                // Models missing from the schema, or lacking the
                                                                // linking field, are skipped.
                                                                if (relatedSchema != null && relatedSchema.hasField(relationModelList.get(0).getAppModelRelationMapping().getRelated_fields().get(count))) {
                                                                    // Finds every row of the related model whose linking
                                                                    // field holds any id of the current level.
                                                                    RealmResults<DynamicRealmObject> realmResults = dynamicRealm.where(model).in(relationModelList.get(0).getAppModelRelationMapping().getRelated_fields().get(count), relationModelList.get(0).getLongs().toArray(new Long[relationModelList.get(0).getLongs().size()])).findAll();
                                                                    List<Long> longList = new ArrayList<>();
                                                                    dynamicRealm.beginTransaction();
                                                                    for (DynamicRealmObject relatedRow : realmResults) {
                                                                        relatedRow.setLong("softDeleted", 1);
                                                                        // The ids of the flagged rows become the parent ids
                                                                        // for the next level.
                                                                        longList.add((Long) relatedRow.get("id"));
                                                                    }
                                                                    dynamicRealm.commitTransaction();
                                                                    // The next level's mapping is found by exact
                                                                    // app_model_name. Without a mapping, or without
                                                                    // flagged rows, the cascade stops along that branch.
                                                                    AppModelRelationMapping relatedMapping = realm.where(AppModelRelationMapping.class).equalTo("app_model_name", model).findFirst();
                                                                    if (relatedMapping != null && longList.size() > 0)
                                                                        relationModelList.add(new RelationModel(realm.copyFromRealm(relatedMapping), longList));
                                                                }
                                                                // count advances even for skipped models, so it
                                                                // stays aligned with the index of related_fields.
                                                                count++;
                                                            }
                                                        }
                                                        // Removing the head after its children are appended
                                                        // makes the list work as a breadth-first queue.
                                                        relationModelList.remove(relationModelList.get(0));
                                                    }
                                                }
                                            }
                                        }
                                    } else if (json.getLong("status") == 1) {
                                        //Take Model group
                                        String modelName = null;
                                        if (json.getString("model_group") != null)
                                            modelName = json.getString("model_group").toLowerCase();
                                        List<RelationModel> relationModelList = new ArrayList<>();
                                        if (modelName != null) {
                                            // The same case-insensitive mapping lookup as the
                                            // soft-delete branch, but no object id is involved:
                                            // the whole model is affected.
                                            AppModelRelationMapping appModelRelationMapping = realm.where(AppModelRelationMapping.class).equalTo("mc_model_name", modelName, Case.INSENSITIVE).findFirst();
                                            if (appModelRelationMapping != null) {
                                                //Reset last_updated for the model and also for related models
                                                RealmObjectSchema realmObjectSchema = dynamicRealm.getSchema().get(appModelRelationMapping.getApp_model_name());
                                                // transform writes to every row of the model, so it
                                                // runs inside its own write transaction on the
                                                // dynamic realm.
                                                if (realmObjectSchema != null) {
                                                    dynamicRealm.beginTransaction();
                                                    realmObjectSchema.transform(new RealmObjectSchema.Function() {
                                                        @Override
                                                        public void apply(DynamicRealmObject obj) {
                                                            // Only rows with a last_updated field are changed;
                                                            // for them it becomes 0.
                                                            if (obj.hasField("last_updated"))
                                                                obj.setLong("last_updated", 0);
                                                        }
                                                    });
                                                    dynamicRealm.commitTransaction();
                                                }
                                                // These queue entries carry no ids, since every row
                                                // of each related model is reset, not a chosen
                                                // subset.
                                                relationModelList.add(new RelationModel(realm.copyFromRealm(appModelRelationMapping)));
                                                while (!relationModelList.isEmpty()) {
                                                    for (String model : relationModelList.get(0).getAppModelRelationMapping().getRelated_models()) {
                                                        // A model that lists itself among its related models
                                                        // is skipped, so it does not reset and requeue
                                                        // itself.
                                                        if (!model.equalsIgnoreCase(relationModelList.get(0).getAppModelRelationMapping().getApp_model_name())) {
                                                            AppModelRelationMapping relatedMapping = realm.where(AppModelRelationMapping.class).equalTo("app_model_name", model).findFirst();
                                                            RealmObjectSchema relatedSchema = dynamicRealm.getSchema().get(model);
                                                            if (relatedSchema != null) {
                                                                dynamicRealm.beginTransaction();
                                                                relatedSchema.transform(new RealmObjectSchema.Function() {
                                                                    @Override
                                                                    public void apply(DynamicRealmObject obj) {
                                                                        if (obj.hasField("last_updated"))
                                                                            obj.setLong("last_updated", 0);
                                                                    }
                                                                });
                                                                dynamicRealm.commitTransaction();
                                                                // Only related models that exist in the schema and
                                                                // have their own mapping are queued to reach the
                                                                // next level.
                                                                if (relatedMapping != null)
                                                                    relationModelList.add(new RelationModel(realm.copyFromRealm(relatedMapping)));
                                                            }
                                                        }
                                                    }
                                                    relationModelList.remove(relationModelList.get(0));
                                                }

                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure part-way through leaves a transaction open. Cancelling
                                // it undoes that entry's partial writes and lets the next entry
                                // begin its own transaction.
                                if (dynamicRealm.isInTransaction()) dynamicRealm.cancelTransaction();
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                        if (schemaRealm != null) schemaRealm.close();
                        dynamicRealm.close();
                        defualtRealm.close();
                    }
                    // All writes below share one transaction. The per-row catches keep one bad row
                    // from stopping the rest, but a failure outside them cancels the whole page.
                    realm.executeTransaction(realm1 -> {
                        if (classRef.equals(Client.class)) {
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    // Only a local client not yet uploaded (sync false) with the
                                    // same tsync_id has values to keep; synced clients are simply
                                    // overwritten.
                                    Client client = realm1.where(Client.class)
                                            .equalTo("tsync_id", jsonObject.getString("tsync_id"))
                                            .equalTo("sync", false)
                                            .findFirst();
                                    if (client != null) {
                                        // Local survey and level values are copied into the
                                        // incoming JSON, so the overwrite below keeps them. For
                                        // example, a local unsynced client at level 3 stays at
                                        // level 3 even when the server sends 1.
                                        if (Validator.isValid(client.getSurvey_response_tsync_id()))
                                            jsonObject.put("survey_response_tsync_id", client.getSurvey_response_tsync_id());

                                        jsonObject.put("client_level", client.getClient_level());

                                        jsonObject.put("survey_response", client.getSurvey_response());
                                    }

                                    // Creates the client, or updates the stored row that shares
                                    // its primary key, using the possibly merged JSON.
                                    realm1.createOrUpdateObjectFromJson(Client.class, jsonObject);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                        } else if (classRef.equals(LoanApplication.class)) {
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    // Same merge as for clients: a matching unsynced local
                                    // application keeps its survey link, its level and its survey
                                    // response.
                                    LoanApplication loanApplication = realm1.where(LoanApplication.class)
                                            .equalTo("tsync_id", jsonObject.getString("tsync_id"))
                                            .equalTo("sync", false)
                                            .findFirst();
                                    if (loanApplication != null) {
                                        if (Validator.isValid(loanApplication.getSurvey_response_tsync_id()))
                                            jsonObject.put("survey_response_tsync_id", loanApplication.getSurvey_response_tsync_id());

                                        jsonObject.put("loan_application_level", loanApplication.getLoan_application_level());

                                        jsonObject.put("survey_response", loanApplication.getSurvey_response());
                                    }

                                    realm1.createOrUpdateObjectFromJson(LoanApplication.class, jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                        } else if (classRef.equals(SavingsAccount.class)) {
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    // Only a local savings account whose collection_open is 0
                                    // needs checking.
                                    SavingsAccount savingsAccount = realm1.where(SavingsAccount.class)
                                            .equalTo("tsync_id", jsonObject.getString("tsync_id"))
                                            .equalTo("collection_open", 0)
                                            .findFirst();
                                    if (savingsAccount != null) {
                                        // Looks for a completed, unsynced, not soft-deleted
                                        // collection for this account created between the start
                                        // and end of today.
                                        SavingsCollection collection = realm1.where(SavingsCollection.class)
                                                .equalTo("savings_account", savingsAccount.getId())
                                                .equalTo("complete", true)
                                                .equalTo("sync", false)
                                                .between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp())
                                                .equalTo("softDeleted", 0)
                                                .findFirst();

                                        // When such a collection exists, the server's
                                        // collection_open is overridden with 0. For example, an
                                        // incoming 1 is stored as 0 until that collection has
                                        // synced.
                                        if (collection != null) {
                                            jsonObject.put("collection_open", 0);
                                        }
                                    }

                                    realm1.createOrUpdateObjectFromJson(SavingsAccount.class, jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                        } else if (classRef.equals(LoanAccount.class)) {
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    // Mirrors the savings branch for loan accounts and their
                                    // LoanCollection rows.
                                    LoanAccount loanAccount = realm1.where(LoanAccount.class)
                                            .equalTo("tsync_id", jsonObject.getString("tsync_id"))
                                            .equalTo("collection_open", 0)
                                            .findFirst();
                                    if (loanAccount != null) {
                                        LoanCollection collection = realm1.where(LoanCollection.class)
                                                .equalTo("loan_account", loanAccount.getId())
                                                .equalTo("complete", true)
                                                .equalTo("sync", false)
                                                .between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp())
                                                .equalTo("softDeleted", 0)
                                                .findFirst();
                                        if (collection != null) {
                                            jsonObject.put("collection_open", 0);
                                        }
                                    }
                                    realm1.createOrUpdateObjectFromJson(LoanAccount.class, jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                        } else {
                            // Every other class, including the change-tracking rows handled above,
                            // is written in bulk. A bad row here throws out of the transaction and
                            // cancels the whole page.
                            realm1.createOrUpdateAllFromJson(classRef, array);
                        }

                        // The array was already written by the else branch above and is written
                        // again here before removeOlderSurveys, which then deletes drafts older
                        // than their group's newest.
                        if (classRef.equals(SurveyDraftRealm.class)) {
                            realm1.createOrUpdateAllFromJson(classRef, array);
                            removeOlderSurveys(realm1);

                        } else if (classRef.equals(SurveyGroupRealm.class)) {
                            // After survey groups are written, any group not flagged as published
                            // has its drafts removed along with every row that depends on them.
                            RealmResults<SurveyGroupRealm> unpublishedGroups = realm1.where(SurveyGroupRealm.class)
                                    .equalTo("publish_flag", false)
                                    .findAll();

                            for (final SurveyGroupRealm group : unpublishedGroups) {


                                RealmResults<SurveyDraftRealm> drafts = realm1.where(SurveyDraftRealm.class)
                                        .equalTo("survey_group", group.getId())
                                        .findAll();

                                for (SurveyDraftRealm surveyDraftRealm : drafts) {

                                    // Answers are deleted while their questions still exist,
                                    // because each answer query uses the id of a question being
                                    // iterated.
                                    RealmResults<ModuleQuestionRealm> questions = realm1.where(ModuleQuestionRealm.class)
                                            .equalTo("survey", surveyDraftRealm.getId())
                                            .findAll();

                                    for (ModuleQuestionRealm questionRealm : questions) {

                                        RealmResults<ModuleAnswerRealm> answers = realm1.where(ModuleAnswerRealm.class)
                                                .equalTo("question", questionRealm.getId())
                                                .findAll();

                                        if (answers != null && answers.size() > 0) {
                                            answers.deleteAllFromRealm();
                                        }
                                    }

                                    if (questions != null && questions.size() > 0) {
                                        questions.deleteAllFromRealm();
                                    }

                                    // findAll sections from ModuleSection table where survey = survey draft id
                                    RealmResults<ModuleSectionRealm> sections = realm1.where(ModuleSectionRealm.class)
                                            .equalTo("survey", surveyDraftRealm.getId())
                                            .findAll();
                                    if (sections.size() > 0) {
                                        sections.deleteAllFromRealm();
                                    }
                                }
                                if (drafts != null && drafts.size() > 0) {
                                    drafts.deleteAllFromRealm();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Reached for any exception while opening the realm or writing; the status row
                    // records WRITE_FAILED for this class.
                    databaseFailure(e);
                    updateApiSyncStatus(context, classRef, AppConstant.SyncStatusType.WRITE_FAILED);
                }
            } else {
                // The server answered without success: the failure callback gets the API failure
                // text, and the status is set to FAILED here and again through
                // setSyncStatusFailed.
                failureCallBack(context.getString(R.string.api_failure_txt) + "\t" + GenericDownloadApiHandler.class.getSimpleName());
                updateApiSyncStatus(context, classRef, AppConstant.SyncStatusType.FAILED);
                setSyncStatusFailed(classRef, context);

            }
        } catch (JSONException e) {
            // Only parsing errors from the top-level response land here, since every failure
            // inside the inner block is caught by the inner catch.
            databaseFailure(e);
            updateApiSyncStatus(context, classRef, AppConstant.SyncStatusType.WRITE_FAILED);
        } finally {
            if (realm != null) {
                // Resetting the field to null means the next call to success opens a fresh
                // instance on this shared handler.
                realm.close();
                realm = null;
            }
        }
    }

    /**
     * Walks the geography tree depth-first from geographyId and adds every descendant's id, but
     * not geographyId itself, to idList. For example, if 1 has children 2 and 3 and 2 has child 4,
     * the order is 2, 4, 3. Nothing in this method clears idList first.
     */
    private void returnGeoGraphyIdList(Realm realm, long geographyId) {
        RealmResults<Geography> geographyRealmResults = realm.where(Geography.class)
                .equalTo("parent", geographyId)
                .findAll();
        for (Geography geography : geographyRealmResults) {
            idList.add(geography.getId());
            returnGeoGraphyIdList(realm, geography.getId());
        }
    }

    /**
     * Only classes that the sync status screen gives a simplified name are recorded; others are
     * silently ignored.
     */
    private void updateApiSyncStatus(Context context, Class classRef, AppConstant.SyncStatusType syncStatusType) {
        if (Validator.isValid(SyncStatusFragment.downloadModel.getSimplifiedModelName(classRef.getSimpleName()))) {
            Realm mRealm = Realm.getInstance(RealmUtility.getRealmConfig(context));
            try {
                // The row's key is the class simple name plus "_DOWNLOAD", for example
                // "Client_DOWNLOAD", so each class has one download status row.
                SyncStatusRealm model = mRealm.where(SyncStatusRealm.class)
                        .equalTo("id", classRef.getSimpleName() + "_" + AppConstant.SyncStatusType.DOWNLOAD.name())
                        .equalTo("type", AppConstant.SyncStatusType.DOWNLOAD.name())
                        .findFirst();
                mRealm.beginTransaction();
                if (model != null) {
                    model.setStatus(syncStatusType.name());
                    model.setLastSyncTime(UserTrueTime.getCurrentTrueTime());
                } else {
                    // The new row is created with that key as its primary key. Its display name is
                    // the simplified name with underscores turned into spaces, so "Loan_Account"
                    // becomes "Loan Account".
                    model = mRealm.createObject(SyncStatusRealm.class, classRef.getSimpleName() + "_" + AppConstant.SyncStatusType.DOWNLOAD.name());
                    model.setName(SyncStatusFragment.downloadModel.getSimplifiedModelName(classRef.getSimpleName()).replace("_", " "));
                    model.setStatus(syncStatusType.name());
                    model.setType(AppConstant.SyncStatusType.DOWNLOAD.name());
                    model.setLastSyncTime(UserTrueTime.getCurrentTrueTime());
                }
                mRealm.commitTransaction();
            } finally {
                // If anything threw before the commit, the open transaction is cancelled so the
                // realm can be closed without pending writes.
                if (mRealm.isInTransaction()) {
                    mRealm.cancelTransaction();
                }
                mRealm.close();
            }
        }
    }

    @Override
    protected void setSyncStatusFailed(Class classRef, Context context) {
        super.setSyncStatusFailed(classRef, context);
        updateApiSyncStatus(context, classRef, AppConstant.SyncStatusType.FAILED);
    }

    @Override
    protected void setSyncStatusSuccess(Class classRef, Context context) {
        super.setSyncStatusSuccess(classRef, context);
        updateApiSyncStatus(context, classRef, AppConstant.SyncStatusType.SUCCESS);
    }

    /**
     * Runs inside the caller's transaction after survey drafts are written, keeping only the
     * drafts with the newest date_published in each survey group.
     */
    private void removeOlderSurveys(Realm realm) {

        // distinct returns one draft per survey group; only its group id is used below.
        RealmResults<SurveyDraftRealm> groupSurveyDrafts = realm.where(SurveyDraftRealm.class)
                .distinct("survey_group")
                .findAll();

        // Copying into a list fixes the set of groups before any deletion changes the live
        // results.
        ArrayList<SurveyDraftRealm> responses = new ArrayList<>(groupSurveyDrafts.size());

        responses.addAll(groupSurveyDrafts);
        for (SurveyDraftRealm surveyDraftRuntime : responses) {

            // The newest publish date in the group sets the cutoff for older drafts.
            long latestDatePublished = (Long) realm.where(SurveyDraftRealm.class)
                    .equalTo("survey_group", surveyDraftRuntime.getSurvey_group())
                    .max("date_published");

            // Strictly less than the maximum: drafts that share the newest date all stay. For
            // example, drafts dated 100, 200 and 200 leave the two at 200.
            RealmResults<SurveyDraftRealm> olderSurveyList = realm.where(SurveyDraftRealm.class)
                    .equalTo("survey_group", surveyDraftRuntime.getSurvey_group())
                    .lessThan("date_published", latestDatePublished)
                    .findAll();

            for (SurveyDraftRealm olderDraft : olderSurveyList) {

                RealmResults<ModuleQuestionRealm> moduleQuestionRealms = realm.where(ModuleQuestionRealm.class)
                        .equalTo("survey", olderDraft.getId())
                        .findAll();

                for (ModuleQuestionRealm questionRealm1 : moduleQuestionRealms) {

                    // Answers go first because they are found through question ids, which must
                    // still be readable during this loop.
                    RealmResults<ModuleAnswerRealm> answerRealms1 = realm.where(ModuleAnswerRealm.class)
                            .equalTo("question", questionRealm1.getId())
                            .findAll();
                    if (answerRealms1 != null && answerRealms1.size() > 0) {
                        answerRealms1.deleteAllFromRealm();
                    }

                }
                if (moduleQuestionRealms != null && moduleQuestionRealms.size() > 0) {
                    moduleQuestionRealms.deleteAllFromRealm();
                }
                // Sections reference the draft id directly, so they are cleared before the older
                // drafts themselves.
                RealmResults<ModuleSectionRealm> moduleSectionRealms = realm.where(ModuleSectionRealm.class)
                        .equalTo("survey", olderDraft.getId())
                        .findAll();
                if (moduleSectionRealms.size() > 0) {
                    moduleSectionRealms.deleteAllFromRealm();
                }
            }
            // Older drafts are deleted last, once every row found through their ids has been
            // removed.
            if (olderSurveyList != null && olderSurveyList.size() > 0) {
                olderSurveyList.deleteAllFromRealm();
            }
        }
    }
}
