/*
 * Handles the status response for update APIs and applies it to local Realm storage. For each
 * configured update API whose key appears under "data", it deletes the ids the server lists as
 * deleted and records timestamp state in APIStatusRealm. It then parses the user, help desk,
 * sub-module and completed-survey sections and rewrites them in the default Realm in one
 * transaction. Finally it reports success through the inherited callback. The early return when
 * "data" resolves to null skips that callback.
 */
package com.dalrovex.syncmanager.api.handler;

import android.content.Context;
import android.util.Log;

import com.dalrovex.base.model.realm.HelpDeskRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.BaseUrlUtil;
import com.dalrovex.syncmanager.api.model.DbType;
import com.dalrovex.syncmanager.api.model.UpdateApis;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.syncmanager.model.CompletedDynamicSurvey;
import com.dalrovex.syncmanager.model.HelpInfo;
import com.dalrovex.syncmanager.model.Helpdesk;
import com.dalrovex.syncmanager.model.LoggedInInformation;
import com.dalrovex.syncmanager.model.Project;
import com.dalrovex.syncmanager.realm.APIStatusRealm;
import com.dalrovex.syncmanager.realm.AssignmentRealm;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Arrays;
import java.util.List;

/**
 * Process-wide singleton that reuses the download handler's request flow and overrides only how a
 * successful response is applied. It reads updateApisList, realmConfig and context from that
 * parent.
 */
public class GenericUpdateStatusApiHandler extends GenericDownloadApiHandler {

    public static final String ID = "id";
    private static final String TAG = GenericUpdateStatusApiHandler.class.getSimpleName();
    /**
     * Stored as the timestamp of a brand-new status row, so a newly seen API is recorded as having
     * nothing downloaded yet.
     */
    private static final long START_TIMESTAMP = 0;
    /**
     * Must be volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    private static volatile GenericUpdateStatusApiHandler instance = null;

    private GenericUpdateStatusApiHandler() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static GenericUpdateStatusApiHandler getInstance() {
        if (instance == null)
            synchronized (GenericUpdateStatusApiHandler.class) {
                if (instance == null)
                    instance = new GenericUpdateStatusApiHandler();
            }
        return instance;
    }

    @Override
    protected void success(JsonObject response) {
        Log.i(TAG, "statusAPISuccess called");
        JsonObject data = null;
        try {
            if (response != null) {
                if (response.has("data")) {
                    data = response.getAsJsonObject("data");
                    Log.i(TAG, "" + (data == null));
                    if (data == null) {
                        return;
                    }

                    // Deletions and status rows are written before the user sections are parsed,
                    // so they persist even if later parsing throws.
                    generateUpdateApiList(data);

                    List<AppSubModuleAssignment> appSubModuleAssignments;
                    List<CompletedDynamicSurvey> completedDynamicSurvey;

                    JsonObject logged_in_information = null;
                    JsonObject help_info = null;
                    JsonArray app_module_assignment = null;
                    JsonArray completed_dynamic_survey = null;

                    if (data.has("logged_in_information"))
                        logged_in_information = data.getAsJsonObject("logged_in_information");
                    if (data.has("help_info"))
                        help_info = data.getAsJsonObject("help_info");
                    if (data.has("app_module_assignment"))
                        app_module_assignment = data.getAsJsonArray("app_module_assignment");
                    if (data.has("completed_dynamic_survey"))
                        completed_dynamic_survey = data.getAsJsonArray("completed_dynamic_survey");

                    LoggedInInformation loggedInInformation = SyncUtility.getPOJOFromJson(logged_in_information, LoggedInInformation.class);
                    HelpInfo helpInfo = SyncUtility.getPOJOFromJson(help_info, HelpInfo.class);
                    // Only fields marked with Gson's @Expose annotation are filled for the
                    // assignment and survey arrays. Other fields stay at their defaults.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    // A missing key leaves the list null. updateUserInfo then skips that section
                    // and keeps the stored rows.
                    appSubModuleAssignments = app_module_assignment == null ? null : Arrays.asList(gson.fromJson
                            (app_module_assignment, AppSubModuleAssignment[].class));
                    completedDynamicSurvey = completed_dynamic_survey == null ? null : Arrays.asList(gson.fromJson
                            (completed_dynamic_survey, CompletedDynamicSurvey[].class));

                    // Help info, sub-module assignments and surveys are applied only together with
                    // logged-in information. Without it, they are parsed and then dropped.
                    if (loggedInInformation != null) {
                        updateUserInfo(loggedInInformation, helpInfo, appSubModuleAssignments, completedDynamicSurvey);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception above is only printed, so callers still receive a success callback after a
        // parse failure.
        super.successCallBack();
    }

    /**
     * Targets the stored user with the latest last_login. All writes share one transaction, so an
     * exception in any section cancels every change made in this call. If no user is stored,
     * nothing is written.
     */
    private void updateUserInfo(LoggedInInformation loggedInInformation, HelpInfo helpInfo,
                                List<AppSubModuleAssignment> appSubModuleAssignments
            , List<CompletedDynamicSurvey> completedDynamicSurvey) {
        try (Realm realm = Realm.getInstance(Realm.getDefaultConfiguration())) {
            UserRealm userRealm = null;
            RealmResults<UserRealm> userRealmResults = realm.where(UserRealm.class).sort("last_login",
                    Sort.DESCENDING).findAll();
            if (userRealmResults.size() > 0) {
                userRealm = userRealmResults.first();
            }

            if (userRealm != null) {
                try {
                    realm.beginTransaction();
                    if (loggedInInformation != null) {
                        // Assignments are replaced rather than merged: every stored row for this
                        // user id is deleted, then one row is created per parsed entry.
                        RealmResults<AssignmentRealm> assignmentRealms = realm.where(AssignmentRealm.class).equalTo
                                ("user_id", loggedInInformation.getId()).findAll();
                        if (assignmentRealms.size() > 0)
                            assignmentRealms.deleteAllFromRealm();

                        for (AssignmentRealm parsedAssignment : loggedInInformation.getAssigned_list()) {
                            AssignmentRealm storedAssignment = realm.createObject(AssignmentRealm.class);
                            storedAssignment.setUser_id(loggedInInformation.getId());
                            storedAssignment.setAssigned_id(parsedAssignment.getAssigned_id());
                            storedAssignment.setLevel_id(parsedAssignment.getLevel_id());
                            storedAssignment.setLevel_name(parsedAssignment.getLevel_name());
                        }

                        userRealm.setName(loggedInInformation.getName());
                        // The server sends a relative image path. The stored photo URL is the base
                        // URL followed by that path.
                        userRealm.setUser_photo(BaseUrlUtil.getBaseUrl() + loggedInInformation.getImage_url());
                    }
                    if (helpInfo != null) {
                        // An empty helpdesk list keeps the existing contacts. Only a non-empty
                        // list replaces them.
                        if (helpInfo.getHelpdesk().size() > 0) {
                            if (userRealm.getHelpDeskRealms().size() > 0)
                                userRealm.getHelpDeskRealms().deleteAllFromRealm();

                            for (Helpdesk helpdesk : helpInfo.getHelpdesk()) {
                                HelpDeskRealm helpDeskRealm = realm.createObject(HelpDeskRealm.class);
                                helpDeskRealm.setName(helpdesk.getName());
                                helpDeskRealm.setPhone(helpdesk.getNumber());

                                userRealm.getHelpDeskRealms().add(helpDeskRealm);
                            }
                        }
                    }

                    // update AppSubModuleAssignment
                    if (appSubModuleAssignments != null && appSubModuleAssignments.size() > 0) {
                        // This table is cleared for all users, not just the current one, before
                        // the parsed rows are inserted.
                        RealmResults<AppSubModuleAssignment> subModuleAssignments = realm.where(AppSubModuleAssignment.class).findAll();
                        if (subModuleAssignments.size() > 0)
                            subModuleAssignments.deleteAllFromRealm();

                        for (AppSubModuleAssignment appSubModuleAssignment : appSubModuleAssignments) {
                            AppSubModuleAssignment subModuleAssignment = realm.createObject(AppSubModuleAssignment.class);
                            subModuleAssignment.setId(appSubModuleAssignment.getId());
                            subModuleAssignment.setModule_id(appSubModuleAssignment.getModule_id());
                            subModuleAssignment.setLabel(appSubModuleAssignment.getLabel());
                            subModuleAssignment.setLabel_translated(appSubModuleAssignment.getLabel_translated());
                            subModuleAssignment.setModule(appSubModuleAssignment.getModule());
                            subModuleAssignment.setModule_category(appSubModuleAssignment.getModule_category());
                            subModuleAssignment.setAccess(appSubModuleAssignment.getAccess());
                            subModuleAssignment.setAccess_key(appSubModuleAssignment.getAccess_key());
                            subModuleAssignment.setWeight(appSubModuleAssignment.getWeight());
                        }
                    }

                    // update CompletedDynamicSurvey
                    if (completedDynamicSurvey != null && completedDynamicSurvey.size() > 0) {
                        // Same full replacement as the sub-module assignments. An empty or absent
                        // list leaves the stored surveys untouched.
                        RealmResults<CompletedDynamicSurvey> surveys = realm.where(CompletedDynamicSurvey.class).findAll();
                        if (surveys.size() > 0)
                            surveys.deleteAllFromRealm();

                        for (CompletedDynamicSurvey surveyModel : completedDynamicSurvey) {
                            CompletedDynamicSurvey dynamicSurvey = realm.createObject(CompletedDynamicSurvey.class);
                            dynamicSurvey.setCount(surveyModel.getCount());
                            dynamicSurvey.setSurvey_name(surveyModel.getSurvey_name());
                            dynamicSurvey.setTsync_id(surveyModel.getTsync_id());
                        }
                    }

                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                    realm.cancelTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the newest local value of the column with the server's last-updated time. The local
     * maximum is taken over realmQuery when one is given, otherwise over the whole class. Example:
     * local max 1000 and server 1500 stores timestamp 1000 and flag false, so work remains. Local
     * max 1500 and server 1500 only sets the flag to true.
     */
    private void updateUpdateStatusEntry(Context context, Class clazz, String column, String apiName,
                                         RealmQuery realmQuery, long updatedTimeStamp, long apiId) {
        try (Realm realm = Realm.getInstance(realmConfig)) {
            APIStatusRealm statusRealm = realm.where(APIStatusRealm.class).equalTo("apiTitle", apiName).findFirst();
            long timeStamp = 0;

            // max returns null when there are no matching rows, so timestamp stays 0.
            Number number = realmQuery != null ? realmQuery.max(column) : realm.where(clazz).max(column);

            if (number != null)
                timeStamp = number.longValue();

            // A first-seen API is stored with START_TIMESTAMP and flag false whatever the local
            // data holds. The server time is kept as the update target.
            if (statusRealm == null) {
                statusRealm = new APIStatusRealm();
                statusRealm.setId(apiId);
                statusRealm.setApiTitle(apiName);
                statusRealm.setTimestamp(START_TIMESTAMP);
                statusRealm.setTimestampUpdate(updatedTimeStamp);
                statusRealm.setFlag(false);
                try {
                    realm.beginTransaction();
                    realm.copyToRealm(statusRealm);
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                    realm.cancelTransaction();
                }
            } else {
                if (timeStamp < updatedTimeStamp) {
                    try {
                        realm.beginTransaction();
                        // The id is rewritten on every pass because it comes from the API's
                        // position in generateUpdateApiList, not from the stored row.
                        statusRealm.setId(apiId);
                        statusRealm.setTimestamp(timeStamp);
                        statusRealm.setTimestampUpdate(updatedTimeStamp);
                        statusRealm.setFlag(false);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                } else {
                    try {
                        realm.beginTransaction();
                        statusRealm.setId(apiId);
                        // The local data is at least as new as the server's, so only the flag
                        // changes and both timestamps keep their old values.
                        statusRealm.setFlag(true);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses DynamicRealm because the table is known only by its simple class name. Each id is
     * deleted in its own transaction, so a failure on one id leaves earlier deletions committed.
     * Only the first row matching each id is removed.
     */
    private void deleteFromDB(String className, List<Long> deleteItemsList, DbType dbType, String column) {
        if (deleteItemsList.size() > 0) {
            DynamicRealm realm = null;
            try {
                // DEFAULT_DB entries live in the default configuration. All other entries use the
                // handler's realmConfig.
                realm = DbType.DEFAULT_DB == dbType ? DynamicRealm.getInstance(Realm.getDefaultConfiguration())
                        : DynamicRealm.getInstance(realmConfig);

                if (realm != null) {
                    for (int i = 0; i < deleteItemsList.size(); i++) {
                        DynamicRealmObject dynamicRealmObject = realm.where(className).equalTo(column, deleteItemsList.get(i)).findFirst();
                        if (dynamicRealmObject != null) {
                            try {
                                realm.beginTransaction();
                                dynamicRealmObject.deleteFromRealm();
                                realm.commitTransaction();
                            } catch (Exception e) {
                                e.printStackTrace();
                                realm.cancelTransaction();
                            }
                            Log.e(TAG, "Item Delete " + className + " id " +
                                    deleteItemsList.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // DynamicRealm instances are reference-counted, so this close in finally releases
                // the instance even after an exception.
                if (realm != null)
                    realm.close();
            }
        }
    }

    /**
     * Each entry's id is its 1-based position in updateApisList's iteration order. The counter
     * advances before the key check, so entries absent from the response still use up a number.
     * Example: if only the third entry's key is present, it gets id 3.
     */
    private void generateUpdateApiList(JsonObject data) {
        long id = 0;
        for (UpdateApis updateApis : updateApisList.values()) {
            id += 1;
            if (data.has(updateApis.getJsonKey())) {
                JsonObject object = data.getAsJsonObject(updateApis.getJsonKey());
                Log.i(TAG, "" + (object != null ? object.toString() : "null"));
                // The per-API object is read as a Project, which supplies the deleted id list and
                // the last-updated time.
                Project project = SyncUtility.getPOJOFromJson(object, Project.class);

                if (project != null) {
                    Log.i(TAG, "" + project.getLastUpdated());
                    deleteFromDB(updateApis.getClassRef().getSimpleName(), project.getDeleted(), updateApis.getDbType(), "id");
                    updateUpdateStatusEntry(context, updateApis.getClassRef(), updateApis.getColumnLastUpdate(), updateApis.getApiName(),
                            updateApis.getRealmQuery(), project.getLastUpdated(), id);
                }
            }
        }
    }
}
