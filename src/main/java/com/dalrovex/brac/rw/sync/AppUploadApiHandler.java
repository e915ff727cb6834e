/*
 * Applies the server's reply to one upload to the local Realm database. success parses the reply
 * and then runs one transaction with a branch chosen by the inherited realmClassRef. Most branches
 * find the pending record whose tsync_id equals SyncUtility.TEMP_ID, merge the reply into it and
 * flag it synced; some also point related records at the id the server assigned. Each outcome is
 * written to a per-model SyncStatusRealm row: WRITE_FAILED when the reply cannot be parsed or
 * stored, and FAILED or SUCCESS when the base class reports either. context, realmClassRef,
 * callback and TAG come from GenericUploadApiHandler, and one shared instance serves all callers.
 */
package com.dalrovex.brac.rw.sync;

import android.content.Context;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.feature.sync_status.SyncStatusFragment;
import com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.syncmanager.api.handler.GenericUploadApiHandler;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUploadApiHandler extends GenericUploadApiHandler {
    /**
     * Created on the first call to getInstance and returned on every later call.
     */
    private static AppUploadApiHandler instance;
    /**
     * Static preference store, filled from context the first time success runs while it is still
     * null; in this class only the password reset branch writes to it.
     */
    public static PreferenceDB preferenceDB;

    //private Constructor to prevent instance creation
    private AppUploadApiHandler() {

    }

    public static AppUploadApiHandler getInstance() {
        if (instance == null) {
            instance = new AppUploadApiHandler();
        }
        return instance;
    }

    /**
     * Receives the server's JSON reply for one upload of realmClassRef. The Gson object is turned
     * into an org.json JSONObject so it can be passed to Realm's createOrUpdateObjectFromJson.
     */
    @Override
    public void success(JsonObject jsonObject) {
        try {
            JSONObject response = new JSONObject(jsonObject.toString());
            // Opened with the app's Realm configuration and closed by the inner finally.
            // executeTransaction passes this same instance to the lambda as realm1, so realm and
            // realm1 name one Realm inside it.
            Realm realm = Realm.getInstance(RealmUtility.getRealmConfig(context));
            if(preferenceDB==null){
                preferenceDB = PreferenceDB.getInstance(context);
            }

            try {
                // Every write of a branch runs in this one transaction. If a step throws,
                // executeTransaction rolls the whole branch back and rethrows to the catch below.
                realm.executeTransaction(realm1 -> {
                    if (realmClassRef.equals(ModuleSurveyResponseRealm.class)) {
                        ModuleSurveyResponseRealm moduleSurveyResponseRealm = realm.where(ModuleSurveyResponseRealm.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        // last_updated is read before the upsert and written back after it, so the
                        // stored value stays the locally recorded one rather than whatever the
                        // reply carries. With no pending record, or a null value, it falls back to
                        // 0, and 0 is then written.
                        long last_updated = 0;
                        if(moduleSurveyResponseRealm != null && moduleSurveyResponseRealm.getLast_updated() != null){
                            last_updated = moduleSurveyResponseRealm.getLast_updated();
                        }
                        // Merges the reply into the record with the same primary key. The re-query
                        // then looks for the temporary tsync_id again, so if the reply changes
                        // tsync_id nothing is found and no flags are set.
                        realm1.createOrUpdateObjectFromJson(ModuleSurveyResponseRealm.class, response);
                        ModuleSurveyResponseRealm surveyResponseRealm = realm.where(ModuleSurveyResponseRealm.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (surveyResponseRealm != null) {
                            surveyResponseRealm.setSync(true);
                            surveyResponseRealm.setComplete(true);
                            surveyResponseRealm.setLast_updated(last_updated);
                            // Each of the four lookups takes only the first complete, unsynced
                            // record of its type that refers to this survey response by tsync_id,
                            // and gives it the server-assigned id. Further matches of the same
                            // type stay unchanged.
                            LoanApplication loanApplication = realm.where(LoanApplication.class)
                                    .equalTo("survey_response_tsync_id",surveyResponseRealm.getTsync_id())
                                    .equalTo("complete", true)
                                    .equalTo("sync", false)
                                    .findFirst();

                            if(loanApplication !=null){
                                loanApplication.setSurvey_response(surveyResponseRealm.getId());
                            }
                            LoanApplicationAssessment loanApplicationAssessment = realm.where(LoanApplicationAssessment.class)
                                    .equalTo("survey_response_tsync_id",surveyResponseRealm.getTsync_id())
                                    .equalTo("complete", true)
                                    .equalTo("sync", false)
                                    .findFirst();

                            if(loanApplicationAssessment !=null){
                                loanApplicationAssessment.setSurvey_response(surveyResponseRealm.getId());
                            }
                            Client client = realm.where(Client.class)
                                    .equalTo("survey_response_tsync_id",surveyResponseRealm.getTsync_id())
                                    .equalTo("complete", true)
                                    .equalTo("sync", false)
                                    .findFirst();

                            if(client !=null){
                                client.setSurvey_response(surveyResponseRealm.getId());
                            }

                            FollowUp followUp = realm.where(FollowUp.class)
                                    .equalTo("survey_response_tsync_id",surveyResponseRealm.getTsync_id())
                                    .equalTo("complete", true)
                                    .equalTo("sync", false)
                                    .findFirst();

                            if(followUp !=null){
                                followUp.setSurvey_response(surveyResponseRealm.getId());
                            }
                        }
                    } else if (realmClassRef.equals(Client.class)) {
                        // Same last_updated capture and restore as the survey branch. is_update is
                        // cleared together with setting sync once the reply is stored.
                        Client pendingClient = realm.where(Client.class).equalTo("tsync_id", SyncUtility.TEMP_ID).findFirst();
                        long last_updated = 0;
                        if(pendingClient != null && pendingClient.getLast_updated() != null){
                            last_updated = pendingClient.getLast_updated();
                        }
                        realm1.createOrUpdateObjectFromJson(Client.class, response);
                        Client client = realm.where(Client.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (client != null) {
                            client.setSync(true);
                            client.setIs_update(false);
                            client.setLast_updated(last_updated);
                        }
                    } else if (realmClassRef.equals(ClientAttendance.class)) {
                        // No last_updated is carried over here, so whatever the upsert leaves
                        // stands.
                        realm1.createOrUpdateObjectFromJson(ClientAttendance.class, response);
                        ClientAttendance clientAttendance = realm.where(ClientAttendance.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (clientAttendance != null) {
                            clientAttendance.setSync(true);
                            clientAttendance.setComplete(true);
                            // Unlike the survey branch, every meeting and every breakdown that
                            // refers to this attendance by tsync_id is repointed to the server id,
                            // not just the first one.
                            for (Meeting meeting : realm.where(Meeting.class)
                                    .equalTo("client_attendance_tsync_id", clientAttendance.getTsync_id())
                                    .findAll()) {
                                meeting.setAttendance(clientAttendance.getId());
                            }

                            for (ClientAttendanceBreakdown clientAttendanceBreakdown : realm.where(ClientAttendanceBreakdown.class)
                                    .equalTo("client_attendance_tsync_id", clientAttendance.getTsync_id())
                                    .findAll()) {
                                clientAttendanceBreakdown.setClient_attendance(clientAttendance.getId());
                            }
                        }
                    } else if (realmClassRef.equals(ClientAttendanceBreakdown.class)) {
                        realm1.createOrUpdateObjectFromJson(ClientAttendanceBreakdown.class, response);
                        // Only the sync and complete flags are set; no related records are
                        // touched.
                        ClientAttendanceBreakdown clientAttendanceBreakdown = realm.where(ClientAttendanceBreakdown.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (clientAttendanceBreakdown != null) {
                            clientAttendanceBreakdown.setSync(true);
                            clientAttendanceBreakdown.setComplete(true);

                        }
                    } else if (realmClassRef.equals(Meeting.class)) {
                        realm1.createOrUpdateObjectFromJson(Meeting.class, response);
                        // Flags only, as for breakdowns; the meetings' lists of related ids are
                        // kept up to date by the other branches.
                        Meeting meeting = realm.where(Meeting.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (meeting != null) {
                            meeting.setSync(true);
                            meeting.setComplete(true);
                        }
                    } else if (realmClassRef.equals(PhotoRealm.class)) {
                        PhotoRealm old_photo = realm.where(PhotoRealm.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        long last_updated = 0;
                        if(old_photo!= null && old_photo.getLast_updated() != null){
                            last_updated = old_photo.getLast_updated();
                        }
                        realm1.createOrUpdateObjectFromJson(PhotoRealm.class, response);
                        PhotoRealm photoRealm = realm.where(PhotoRealm.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (photoRealm != null) {
                            // When a valid local path is recorded, the file is deleted if it still
                            // exists and both the image and thumbnail paths are cleared. The paths
                            // are cleared even if the file was already gone.
                            if(Validator.isValid(photoRealm.getLocalFilePath())){
                                File localFile = new File(photoRealm.getLocalFilePath());
                                if(localFile.exists()){
                                    localFile.delete();
                                }
                                photoRealm.setLocalFilePath(null);
                                photoRealm.setThumbnailLocalPath(null);
                            }

                            photoRealm.setSync(true);
                            photoRealm.setLast_updated(last_updated);
                        }
                    } else if (realmClassRef.equals(LoanApplication.class)) {
                        LoanApplication loanApplication = realm.where(LoanApplication.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        long last_updated = 0;
                        if(loanApplication != null && loanApplication.getLast_updated() != null){
                            last_updated = loanApplication.getLast_updated();
                        }
                        realm1.createOrUpdateObjectFromJson(LoanApplication.class, response);
                        LoanApplication uploadedLoanApplication = realm.where(LoanApplication.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (uploadedLoanApplication != null) {
                            uploadedLoanApplication.setSync(true);
                            uploadedLoanApplication.setLast_updated(last_updated);
                            // The owning meeting is found by the application's meeting_tsync_id.
                            // The contains check keeps the meeting's list free of duplicate ids if
                            // the same reply is applied twice, and a meeting with a null list is
                            // left alone.
                            Meeting meeting = realm.where(Meeting.class).equalTo("tsync_id", uploadedLoanApplication.getMeeting_tsync_id())
                                    .findFirst();
                            if (meeting != null && meeting.getLoan_applications() !=null && !meeting.getLoan_applications().contains(uploadedLoanApplication.getId())) {
                                meeting.getLoan_applications().add(uploadedLoanApplication.getId());
                            }
                        }
                    } else if (realmClassRef.equals(LoanApplicationAssessment.class)) {
                        LoanApplicationAssessment loanApplicationAssessment = realm.where(LoanApplicationAssessment.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();

                        long last_updated = 0;
                        if(loanApplicationAssessment != null && loanApplicationAssessment.getLast_updated() != null){
                            last_updated = loanApplicationAssessment.getLast_updated();
                        }
                        realm1.createOrUpdateObjectFromJson(LoanApplicationAssessment.class, response);
                        LoanApplicationAssessment assessment = realm.where(LoanApplicationAssessment.class)
                                .equalTo("tsync_id", SyncUtility.TEMP_ID)
                                .findFirst();
                        if (assessment != null) {
                            assessment.setSync(true);
                            assessment.setLast_updated(last_updated);
                            // The parent application is found by the assessment's loan_application
                            // id and is set complete but unsynced again once its assessment has
                            // been stored.
                            LoanApplication loanApplication = realm.where(LoanApplication.class).equalTo("id", assessment.getLoan_application())
                                    .findFirst();
                            if (loanApplication != null) {
                                loanApplication.setComplete(true);
                                loanApplication.setSync(false);
                            }
                        }
                    }else if(realmClassRef.equals(ConsoleUsersRealm.class)){
                        // This lookup also requires sync to be false, and the record is not
                        // queried again after the upsert. The flags go on the object fetched
                        // before it, which as a managed Realm object now shows the merged data.
                        ConsoleUsersRealm consoleUsersRealm = realm1.where(ConsoleUsersRealm.class)
                                .equalTo("tsync_id",SyncUtility.TEMP_ID).equalTo("sync",false)
                                .findFirst();
                        long last_updated = 0;
                        if(consoleUsersRealm != null && consoleUsersRealm.getLast_updated() !=null){
                            last_updated = consoleUsersRealm.getLast_updated();
                        }

                        realm1.createOrUpdateObjectFromJson(ConsoleUsersRealm.class,response);
                        if(consoleUsersRealm!=null){
                            consoleUsersRealm.setSync(true);
                            consoleUsersRealm.setLast_updated(last_updated);
                        }
                    }else if(realmClassRef.equals(PasswordResetRealm.class)){
                        // No part of the reply is stored for this model. The logged-in user's
                        // password is replaced only when the reset's user id equals that user's
                        // id.
                        UserRealm loggedInUser = QueryDB.getLoggedInUser(context);
                        PasswordResetRealm passwordResetRealm = realm1.where(PasswordResetRealm.class)
                                .equalTo("tsync_id",SyncUtility.TEMP_ID).findFirst();
                        if(loggedInUser!=null){
                            if(passwordResetRealm!=null && loggedInUser.getUser_id()==passwordResetRealm.getUser().longValue()){
                                loggedInUser.setPassword(passwordResetRealm.getNew_password());
                            }
                        }
                        // After a reset is confirmed, it is flagged synced and a boolean
                        // preference is set under the fixed key. The old password is overwritten
                        // with the new one, so both fields match from then on.
                        if(passwordResetRealm!=null){
                            passwordResetRealm.setSync(true);
                            preferenceDB.putBoolean("APISyncManager.API_UPLOAD_SYNC_COMPLETED_AND_PASS_RESET",true);
                            passwordResetRealm.setOld_password(passwordResetRealm.getNew_password());
                        }

                    }else if(realmClassRef.equals(LoanCollection.class)){
                        LoanCollection old_object = realm.where(LoanCollection.class).equalTo("tsync_id", SyncUtility.TEMP_ID).findFirst();
                        long last_updated = 0;
                        if(old_object!= null && old_object.getLast_updated() != null){
                            last_updated = old_object.getLast_updated();
                        }
                        realm1.createOrUpdateObjectFromJson(LoanCollection.class, response);
                        // Same as for loan applications: after the upsert, the collection's server
                        // id is added once to the meeting it refers to by meeting_tsync_id, and
                        // then the record is flagged synced.
                        LoanCollection loanCollection = realm.where(LoanCollection.class).equalTo("tsync_id",SyncUtility.TEMP_ID).findFirst();
                        if(loanCollection!=null){
                            Meeting meeting = realm.where(Meeting.class).equalTo("tsync_id",loanCollection.getMeeting_tsync_id()).findFirst();
                            if(meeting!=null && meeting.getLoan_collections()!=null && !meeting.getLoan_collections().contains(loanCollection.getId())){
                                meeting.getLoan_collections().add(loanCollection.getId());
                            }
                            loanCollection.setSync(true);
                            loanCollection.setLast_updated(last_updated);
                        }
                    }else if(realmClassRef.equals(SavingsCollection.class)){
                        SavingsCollection old_object = realm.where(SavingsCollection.class).equalTo("tsync_id", SyncUtility.TEMP_ID).findFirst();
                        long last_updated = 0;
                        if(old_object!= null && old_object.getLast_updated() != null){
                            last_updated = old_object.getLast_updated();
                        }
                        realm1.createOrUpdateObjectFromJson(SavingsCollection.class, response);
                        // Mirrors the loan collection branch, using the meeting's list of savings
                        // collection ids.
                        SavingsCollection savingsCollection = realm.where(SavingsCollection.class).equalTo("tsync_id", SyncUtility.TEMP_ID).findFirst();
                        if(savingsCollection!=null){
                            Meeting meeting = realm.where(Meeting.class).equalTo("tsync_id",savingsCollection.getMeeting_tsync_id()).findFirst();
                            if(meeting!=null && meeting.getSavings_collections()!=null && !meeting.getSavings_collections().contains(savingsCollection.getId())){
                                meeting.getSavings_collections().add(savingsCollection.getId());
                            }
                            savingsCollection.setSync(true);
                            savingsCollection.setLast_updated(last_updated);
                        }
                    }else if(realmClassRef.equals(FollowUp.class)){
                        FollowUp old_object = realm.where(FollowUp.class).equalTo("tsync_id",SyncUtility.TEMP_ID).findFirst();
                        long last_updated = 0;
                        if(old_object!= null && old_object.getLast_updated() != null){
                            last_updated = old_object.getLast_updated();
                        }
                        realm1.createOrUpdateObjectFromJson(FollowUp.class, response);
                        // Only the sync flag and the restored last_updated are set; no related
                        // records are linked.
                        FollowUp followUp = realm.where(FollowUp.class).equalTo("tsync_id",SyncUtility.TEMP_ID).findFirst();
                        if(followUp!=null){
                            followUp.setSync(true);
                            followUp.setLast_updated(last_updated);
                        }
                    }
                });

                // Runs only after the transaction above has committed. If the logged-in user's
                // console profile image is still under the temporary tsync_id, that user's name
                // and photo URL are copied into UserRealm and the local photo path is cleared.
                if(realmClassRef.equals(PhotoRealm.class)){
                    UserRealm loggedInUser = QueryDB.getLoggedInUser(context);
                    if(loggedInUser!=null){
                        ConsoleUsersRealm consoleUser = QueryDB.getConsoleUser(realm, loggedInUser.getUser_id());
                        if (consoleUser != null && consoleUser.getImage() != null && SyncUtility.TEMP_ID.equals(consoleUser.getImage().getTsync_id())){
                            // Uses the default Realm instance with a manual transaction. The
                            // finally cancels a transaction left open by an exception before
                            // commit, and it closes the instance on every path.
                            Realm realmDefault = Realm.getDefaultInstance();
                            try {
                                realmDefault.beginTransaction();
                                UserRealm userRealm = realmDefault.where(UserRealm.class)
                                        .equalTo("user_id", loggedInUser.getUser_id()).findFirst();
                                if(userRealm!=null){
                                    userRealm.setName(consoleUser.getName());
                                    userRealm.setUser_photo(consoleUser.getImage().getRelative_url());
                                    userRealm.setUser_photo_local_path(null);
                                }
                                realmDefault.commitTransaction();
                            } finally {
                                if (realmDefault.isInTransaction()) {
                                    realmDefault.cancelTransaction();
                                }
                                realmDefault.close();
                            }
                        }
                    }
                }
            }catch (Exception e){
                // Reached by any exception from the transaction or the photo step after it. The
                // failure is logged and the model is marked WRITE_FAILED, but the callback is not
                // told.
                FirebaseCrashlytics.getInstance().recordException(e);
                updateApiSyncStatus(context, realmClassRef, AppConstant.SyncStatusType.WRITE_FAILED);
            }finally {
                realm.close();
            }

        } catch (JSONException e) {
            // Reached when the reply cannot be parsed as JSON, before any Realm is opened. The
            // callback, if one is set, gets the failure text followed by a tab and this handler's
            // TAG.
            FirebaseCrashlytics.getInstance().recordException(e);
            if (callback != null)
                callback.failureOnApiCall(context.getString(R.string.api_failure_txt) + "\t" + TAG, instance);
            updateApiSyncStatus(context, realmClassRef, AppConstant.SyncStatusType.WRITE_FAILED);

        }
    }



    /**
     * Upserts the UPLOAD status row for a model with the given status. Models with no simplified
     * name are not tracked.
     */
    private void updateApiSyncStatus(Context context, Class realmClassRef, AppConstant.SyncStatusType syncStatusType) {
        // The simple name of the class is mapped by SyncStatusFragment.downloadModel, and
        // Validator decides whether the result counts as present.
        String simplifiedModelName = SyncStatusFragment.downloadModel.getSimplifiedModelName(realmClassRef.getSimpleName());
        if(Validator.isValid(simplifiedModelName)){
            Realm instance = Realm.getInstance(RealmUtility.getRealmConfig(context));
            try {
                // Rows are keyed by the class's simple name plus "_UPLOAD", so Client gives the id
                // Client_UPLOAD. The query also requires type UPLOAD.
                SyncStatusRealm syncStatusRealm = instance.where(SyncStatusRealm.class).
                        equalTo("id",realmClassRef.getSimpleName()+"_"+AppConstant.SyncStatusType.UPLOAD.name()).
                        equalTo("type",AppConstant.SyncStatusType.UPLOAD.name()).
                        findFirst();
                // The lookup runs before the transaction begins, but the found row is only changed
                // inside it.
                instance.beginTransaction();
                if(syncStatusRealm!=null){
                    syncStatusRealm.setStatus(syncStatusType.name());
                    syncStatusRealm.setLastSyncTime(UserTrueTime.getCurrentTrueTime());
                }else{
                    // A new row takes the key as its primary key. Its display name is the
                    // simplified name with underscores turned into spaces, so a name such as
                    // Loan_Collection would show as Loan Collection.
                    syncStatusRealm = instance.createObject(SyncStatusRealm.class,realmClassRef.getSimpleName()+"_"+AppConstant.SyncStatusType.UPLOAD.name());
                    syncStatusRealm.setName(SyncStatusFragment.downloadModel.getSimplifiedModelName(realmClassRef.getSimpleName()).replace("_"," "));
                    syncStatusRealm.setStatus(syncStatusType.name());
                    syncStatusRealm.setType(AppConstant.SyncStatusType.UPLOAD.name());
                    syncStatusRealm.setLastSyncTime(UserTrueTime.getCurrentTrueTime());
                }
                instance.commitTransaction();
            } finally {
                // If any step before the commit throws, the open transaction is cancelled, so no
                // half-written row remains and the Realm still closes.
                if (instance.isInTransaction()) {
                    instance.cancelTransaction();
                }
                instance.close();
            }
        }
    }

    /**
     * Lets the base class handle the failure first, then records FAILED in this model's upload
     * status row.
     */
    @Override
    protected void setSyncStatusFailed(Class realmClassRef, Context context) {
        super.setSyncStatusFailed(realmClassRef, context);
        updateApiSyncStatus(context,realmClassRef, AppConstant.SyncStatusType.FAILED);
    }

    /**
     * Lets the base class handle the success first, then records SUCCESS in this model's upload
     * status row.
     */
    @Override
    protected void setSyncStatusSuccess(Class realmClassRef, Context context) {
        super.setSyncStatusSuccess(realmClassRef, context);
        updateApiSyncStatus(context,realmClassRef, AppConstant.SyncStatusType.SUCCESS);
    }
}
