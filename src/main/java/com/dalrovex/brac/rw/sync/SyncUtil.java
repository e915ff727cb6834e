/*
 * Supplies the app's concrete sync plan to the generic sync engine it extends: the Realm
 * configuration to open, the local records to push, and the ordered set of server endpoints to
 * pull from. getUploadApiList runs one Realm query per record kind, mostly for rows marked
 * complete but not yet synced. It wraps each result with its endpoint, HTTP verb and optional
 * action type, and appends it to the inherited uploadQueries list. getDownloadApiList puts one
 * entry per model class into the inherited downloadQueries map. Both methods read the inherited
 * realm field and collections, so those must be set up before either method runs; a null there
 * would throw.
 */
package com.dalrovex.brac.rw.sync;

import com.dalrovex.base.model.AppUpdateReleaseRealm;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.descriptor.Descriptor;
import com.dalrovex.base.model.descriptor.DescriptorLevel;
import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.portfolio.AppUserPortfolio;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.AppModelRelationMapping;
import com.dalrovex.brac.rw.AssignmentChangeTrackModel;
import com.dalrovex.brac.rw.application.AppApplication;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyGroupRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.syncmanager.api.model.ActionType;
import com.dalrovex.syncmanager.api.model.RequestType;
import com.dalrovex.syncmanager.api.model.UpdateApis;
import com.dalrovex.syncmanager.api.model.UploadQueries;
import com.dalrovex.syncmanager.sync.GenericSyncUtil;

import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Declares no fields of its own. The realm, uploadQueries and downloadQueries used below, and
 * unSyncDataBuild, are inherited from GenericSyncUtil, and the methods here only read from them or
 * add to them.
 */
public class SyncUtil extends GenericSyncUtil {

    /**
     * Private, so instances come only through newInstance. The body is empty because every piece
     * of state used here is inherited.
     */
    private SyncUtil() {

    }

    /**
     * Returns a new instance on each call; nothing here caches or reuses one.
     */
    public static SyncUtil newInstance() {
        return new SyncUtil();
    }

    /**
     * Built from the application context held by AppApplication, so no Activity is needed. The
     * schema, name and other settings come from RealmUtility.
     */
    @Override
    public RealmConfiguration getRealmConfiguration() {
        return RealmUtility.getRealmConfig(AppApplication.getAppContext());
    }

    /**
     * Each call adds sixteen entries to uploadQueries in the order written, even for queries that
     * match nothing, plus a meeting entry between them when at least one meeting qualifies. Most
     * queries share complete true, sync false and softDeleted 0. A row with sync true is never
     * selected, so once a row is flagged synced it drops out of the next call's results.
     */
    @Override
    public List<UploadQueries> getUploadApiList() {
        // Survey responses need only the three shared flags. Unlike the client, loan and follow-up
        // queries below, there is no id or survey_response check.
        RealmResults uploadSurveyResponseResults = realm.where(ModuleSurveyResponseRealm.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        // No action type is set here, unlike the approve, suspend and reject entries further down,
        // which add withActionType to the same builder chain.
        UploadQueries uploadSurveyResponse = UploadQueries.builder()
                .withRealmClassReference(ModuleSurveyResponseRealm.class)
                .withRealmResults(uploadSurveyResponseResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("dynamicsurveyresponse")
                .withUrl("/api/v5/dynamic-survey-response/")
                .build();
        uploadQueries.add(uploadSurveyResponse);

        // Client edits. The id and survey_response checks exclude rows where either is 0 or
        // negative. The approval flags are not checked, so a client with is_update and is_approved
        // both true also appears in the approve results below.
        RealmResults uploadClientUpdateResults = realm.where(Client.class)
                .equalTo("complete", true)
                .greaterThan("id", 0)
                .equalTo("sync", false)
                .equalTo("is_update", true)
                .greaterThan("survey_response", 0)
                .equalTo("softDeleted", 0)
                .findAll();
        // Same class, title, URL and verb as the approve and suspend entries below; the missing
        // action type is the only thing that marks this list as plain edits.
        UploadQueries uploadClientUpdate = UploadQueries.builder()
                .withRealmClassReference(Client.class)
                .withRealmResults(uploadClientUpdateResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("client")
                .withUrl("/api/v5/client/")
                .build();
        uploadQueries.add(uploadClientUpdate);

        // Approve and suspend are told apart only by the two flags: here is_approved is true and
        // is_rejected false, and the next query takes the reverse. A client with both flags true,
        // or both false, is picked by neither query.
        RealmResults uploadClientApproveResults = realm.where(Client.class)
                .equalTo("complete", true)
                .greaterThan("id", 0)
                .equalTo("sync", false)
                .equalTo("is_approved", true)
                .equalTo("is_rejected", false)
                .greaterThan("survey_response", 0)
                .equalTo("softDeleted", 0)
                .findAll();
        // Same endpoint and title as the update entry; only ActionType.APPROVE distinguishes this
        // upload.
        UploadQueries uploadClientApprove = UploadQueries.builder()
                .withRealmClassReference(Client.class)
                .withRealmResults(uploadClientApproveResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("client")
                .withUrl("/api/v5/client/")
                .withActionType(ActionType.APPROVE)
                .build();
        uploadQueries.add(uploadClientApprove);

        // Rows flagged is_rejected are sent with ActionType.SUSPEND, not REJECT, to the same
        // client endpoint.
        RealmResults uploadClientSuspendResults = realm.where(Client.class)
                .equalTo("complete", true)
                .greaterThan("id", 0)
                .equalTo("sync", false)
                .equalTo("is_rejected", true)
                .equalTo("is_approved", false)
                .greaterThan("survey_response", 0)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadClientReject = UploadQueries.builder()
                .withRealmClassReference(Client.class)
                .withRealmResults(uploadClientSuspendResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("client")
                .withUrl("/api/v5/client/")
                .withActionType(ActionType.SUSPEND)
                .build();
        uploadQueries.add(uploadClientReject);

        // Besides the shared flags, assessments need a positive survey_response, so an assessment
        // whose survey_response is still 0 stays local until it is set.
        RealmResults loanApplicationAssessmentRealmResults = realm.where(LoanApplicationAssessment.class)
                .greaterThan("survey_response", 0)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadloanApplicationAssessment = UploadQueries.builder()
                .withRealmClassReference(LoanApplicationAssessment.class)
                .withRealmResults(loanApplicationAssessmentRealmResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("loanapplicationassessment")
                .withUrl("/api/v1/loan-assessment/")
                .build();
        uploadQueries.add(uploadloanApplicationAssessment);

        // The three LoanApplication queries split rows by the approve and reject flags:
        // false/false here as a plain upload, true/false as APPROVE, and false/true as REJECT. A
        // row with both flags true matches none of them.
        RealmResults loanApplicationRealmResults = realm.where(LoanApplication.class)
                .greaterThan("survey_response", 0)
                .equalTo("approve", false)
                .equalTo("reject", false)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadloanApplication = UploadQueries.builder()
                .withRealmClassReference(LoanApplication.class)
                .withRealmResults(loanApplicationRealmResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("loanapplication")
                .withUrl("/api/v1/loan-application/")
                .build();
        uploadQueries.add(uploadloanApplication);

        // Identical to the plain query except approve must be true; the entry built next tags
        // these rows with ActionType.APPROVE.
        RealmResults loanApplicationRealmResultsApprove = realm.where(LoanApplication.class)
                .greaterThan("survey_response", 0)
                .equalTo("approve", true)
                .equalTo("reject", false)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadloanApplicationApprove = UploadQueries.builder()
                .withRealmClassReference(LoanApplication.class)
                .withRealmResults(loanApplicationRealmResultsApprove)
                .withRequestType(RequestType.POST)
                .withApiTitle("loanapplication")
                .withUrl("/api/v1/loan-application/")
                .withActionType(ActionType.APPROVE)
                .build();
        uploadQueries.add(uploadloanApplicationApprove);

        // Identical to the plain query except reject must be true; the entry built next tags these
        // rows with ActionType.REJECT.
        RealmResults loanApplicationRealmResultsReject = realm.where(LoanApplication.class)
                .greaterThan("survey_response", 0)
                .equalTo("approve", false)
                .equalTo("reject", true)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadloanApplicationReject = UploadQueries.builder()
                .withRealmClassReference(LoanApplication.class)
                .withRealmResults(loanApplicationRealmResultsReject)
                .withRequestType(RequestType.POST)
                .withApiTitle("loanapplication")
                .withUrl("/api/v1/loan-application/")
                .withActionType(ActionType.REJECT)
                .build();
        uploadQueries.add(uploadloanApplicationReject);

        // Attendance and attendance breakdown rows use only the three shared flags and go to
        // separate endpoints, the breakdown one under api/v2.
        RealmResults clientAttendanceRealmResults = realm.where(ClientAttendance.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadClientAttendance = UploadQueries.builder()
                .withRealmClassReference(ClientAttendance.class)
                .withRealmResults(clientAttendanceRealmResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("clientattendance")
                .withUrl("/api/v1/client-attendance/")
                .build();
        uploadQueries.add(uploadClientAttendance);

        RealmResults clientAttendanceBreakdownRealmResults = realm.where(ClientAttendanceBreakdown.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadClientAttendanceBreakdown = UploadQueries.builder()
                .withRealmClassReference(ClientAttendanceBreakdown.class)
                .withRealmResults(clientAttendanceBreakdownRealmResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("clientattendancebreakdown")
                .withUrl("/api/v2/client-attendance-breakdown/")
                .build();
        uploadQueries.add(uploadClientAttendanceBreakdown);

        // Loan and savings collections also use only the shared flags. getDownloadApiList later
        // lists the same two models, so they are both pushed and pulled.
        RealmResults loanCollectionRealmResults = realm.where(LoanCollection.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadLoanCollection = UploadQueries.builder()
                .withRealmClassReference(LoanCollection.class)
                .withRealmResults(loanCollectionRealmResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("loancollection")
                .withUrl("/api/v1/loan-collection/")
                .build();
        uploadQueries.add(uploadLoanCollection);

        RealmResults savingsCollectionRealmResults = realm.where(SavingsCollection.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadSavingsCollection = UploadQueries.builder()
                .withRealmClassReference(SavingsCollection.class)
                .withRealmResults(savingsCollectionRealmResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("savingscollection")
                .withUrl("/api/v1/savings-collection/")
                .build();
        uploadQueries.add(uploadSavingsCollection);

        // Typed as RealmResults<Meeting> because the loop reads getTsync_id from each row and the
        // eligible subset is later queried from these same results.
        RealmResults<Meeting> meetingRealmResults = realm.where(Meeting.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();

        // A meeting is only uploaded once none of its loan applications are still waiting to sync
        List<String> tsyncIds = new ArrayList<>();
        // Runs one LoanApplication query per candidate meeting, so the work grows with the number
        // of complete, unsynced meetings.
        for (Meeting groupMeeting : meetingRealmResults) {
            // The same filters as the LoanApplication queries above except survey_response: an
            // application still waiting for its survey response holds its meeting back too.
            RealmResults loanApplicationRealmResult = realm.where(LoanApplication.class)
                    .equalTo("meeting_tsync_id", groupMeeting.getTsync_id())
                    .beginGroup()
                    .equalTo("approve", false)
                    .or()
                    .equalTo("reject", false)
                    .endGroup()
                    .equalTo("complete", true)
                    .equalTo("sync", false)
                    .equalTo("softDeleted", 0)
                    .findAll();
            // The or-group matches any application with approve false or reject false, so only one
            // with both flags true is ignored. For example, a complete, unsynced application on
            // this meeting with approve true and reject false gives size 1 here and keeps the
            // meeting out of tsyncIds.
            if (loanApplicationRealmResult.size() == 0) {
                tsyncIds.add(groupMeeting.getTsync_id());
            }
        }
        // Realm's in filter takes an array, so the collected tsync_ids are copied into one sized
        // to the list.
        String[] tSyncIdsArray = tsyncIds.toArray(new String[tsyncIds.size()]);
        // When no meeting qualifies, no meeting entry is added at all, instead of an entry with
        // empty results as the other kinds get.
        if (tSyncIdsArray.length > 0) {
            // Refines meetingRealmResults instead of starting a new query, so the complete, sync
            // and softDeleted filters still apply on top of the tsync_id match.
            RealmResults<Meeting> eligibleMeetings = meetingRealmResults.where().in("tsync_id", tSyncIdsArray).findAll();
            UploadQueries uploadMeeting = UploadQueries.builder()
                    .withRealmClassReference(Meeting.class)
                    .withRealmResults(eligibleMeetings)
                    .withRequestType(RequestType.POST)
                    .withApiTitle("meeting")
                    .withUrl("/api/v1/meetings/")
                    .build();
            // Lands after the loan application entries and before the console user entry,
            // following the order of the code.
            uploadQueries.add(uploadMeeting);
        }

        // Console users and password resets are filtered only on complete and sync; no softDeleted
        // check applies to them.
        RealmResults consoleRegisterResults = realm.where(ConsoleUsersRealm.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .findAll();
        UploadQueries consoleRegisterQueries = UploadQueries.builder()
                .withRealmClassReference(ConsoleUsersRealm.class)
                .withRealmResults(consoleRegisterResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("consoleuser")
                .withUrl("/api/v1/users/")
                .build();
        uploadQueries.add(consoleRegisterQueries);

        RealmResults passwordResetResults = realm.where(PasswordResetRealm.class)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .findAll();
        UploadQueries passwordResetQueries = UploadQueries.builder()
                .withRealmClassReference(PasswordResetRealm.class)
                .withRealmResults(passwordResetResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("passwordupdate")
                .withUrl("/api/password-update/")
                .build();
        uploadQueries.add(passwordResetQueries);

        // Like assessments, follow-ups wait for a positive survey_response before they are picked.
        RealmResults followUpRealmResults = realm.where(FollowUp.class)
                .greaterThan("survey_response", 0)
                .equalTo("complete", true)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadFollowUp = UploadQueries.builder()
                .withRealmClassReference(FollowUp.class)
                .withRealmResults(followUpRealmResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("followup")
                .withUrl("/api/v1/follow-up/")
                .build();
        uploadQueries.add(uploadFollowUp);

        // Photos need a positive id besides the shared flags; a photo row with id 0 stays local
        // however complete it is.
        RealmResults clientPhotoResults = realm.where(PhotoRealm.class)
                .equalTo("complete", true)
                .greaterThan("id", 0)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findAll();
        UploadQueries uploadPhoto = UploadQueries.builder()
                .withRealmClassReference(PhotoRealm.class)
                .withRealmResults(clientPhotoResults)
                .withRequestType(RequestType.POST)
                .withApiTitle("image")
                .withUrl("/api/image-file/")
                .build();
        uploadQueries.add(uploadPhoto);

        // Inherited step that runs after every entry above has been added and before the list goes
        // back to the caller.
        unSyncDataBuild();

        // Returns the inherited list itself, not a copy, so the caller gets the same object this
        // method appended to.
        return uploadQueries;
    }

    /**
     * Each entry uses one string as its map key, JSON key and API name. Most URLs ask for the
     * first page, sorted by last_updated, at offset 0. LinkedHashMap keeps insertion order, so
     * iteration follows the order of the put calls. Putting a key that is already present replaces
     * its value but keeps its original position.
     */
    @Override
    public LinkedHashMap<String, UpdateApis> getDownloadApiList() {
        // The single updateApis variable is reassigned for every entry. Each put stores the
        // current object before the next build replaces the variable, so every map value stays a
        // separate object.
        UpdateApis updateApis = new UpdateApis.Builder()
                .withJsonKey("appmodelrelationmapping")
                .withClassRef(AppModelRelationMapping.class)
                .withApiName("appmodelrelationmapping")
                .withUrl("/api/v1/app-model-relation-mapping/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("appmodelrelationmapping", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("appreleaselog")
                .withClassRef(AppUpdateReleaseRealm.class)
                .withApiName("appreleaselog")
                .withUrl("/api/app-release-log/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("appreleaselog", updateApis);

        // Here the key differs from the class name: entityoutofscopelog maps to
        // AssignmentChangeTrackModel, and lookups go by the key string.
        updateApis = new UpdateApis.Builder()
                .withJsonKey("entityoutofscopelog")
                .withClassRef(AssignmentChangeTrackModel.class)
                .withApiName("entityoutofscopelog")
                .withUrl("/api/v2/entity-out-of-scope-logs/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("entityoutofscopelog", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("geography")
                .withClassRef(Geography.class)
                .withApiName("geography")
                .withUrl("/api/v1/geography/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("geography", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("dynamicsurvey")
                .withClassRef(SurveyDraftRealm.class)
                .withApiName("dynamicsurvey")
                .withUrl("/api/v1/dynamic-survey/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("dynamicsurvey", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("dynamicsurveygroup")
                .withClassRef(SurveyGroupRealm.class)
                .withApiName("dynamicsurveygroup")
                .withUrl("/api/v1/dynamic-survey-group/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("dynamicsurveygroup", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("dynamicsection")
                .withClassRef(ModuleSectionRealm.class)
                .withApiName("dynamicsection")
                .withUrl("/api/v1/dynamic-section/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("dynamicsection", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("dynamicquestion")
                .withClassRef(ModuleQuestionRealm.class)
                .withApiName("dynamicquestion")
                .withUrl("/api/v2/dynamic-question/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("dynamicquestion", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("dynamicanswer")
                .withClassRef(ModuleAnswerRealm.class)
                .withApiName("dynamicanswer")
                .withUrl("/api/v1/dynamic-answer/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("dynamicanswer", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("infrastructureunit")
                .withClassRef(IU.class)
                .withApiName("infrastructureunit")
                .withUrl("/api/v1/infrastructure-unit/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("infrastructureunit", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("infrastructureunitlevel")
                .withClassRef(IULevel.class)
                .withApiName("infrastructureunitlevel")
                .withUrl("/api/v1/infrastructure-unit-level/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("infrastructureunitlevel", updateApis);

        // Client pages use limit 50 instead of 250, as do loan applications and follow-ups below.
        // With offset 0 in the URL, the first request asks for at most 50 clients.
        updateApis = new UpdateApis.Builder()
                .withJsonKey("client")
                .withClassRef(Client.class)
                .withApiName("client")
                .withUrl("/api/v5/client/?search=1&sort=last_updated&offset=0&limit=50")
                .build();
        downloadQueries.put("client", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("clientlevel")
                .withClassRef(ClientLevel.class)
                .withApiName("clientlevel")
                .withUrl("/api/v2/client-level/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("clientlevel", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("descriptor")
                .withClassRef(Descriptor.class)
                .withApiName("descriptor")
                .withUrl("/api/v1/descriptors/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("descriptor", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("descriptorlevel")
                .withClassRef(DescriptorLevel.class)
                .withApiName("descriptorlevel")
                .withUrl("/api/v1/descriptor-level/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("descriptorlevel", updateApis);

        // LoanApplication is pushed by three upload entries above and pulled here with the same
        // page size of 50 as clients.
        updateApis = new UpdateApis.Builder()
                .withJsonKey("loanapplication")
                .withClassRef(LoanApplication.class)
                .withApiName("loanapplication")
                .withUrl("/api/v1/loan-application/?search=1&sort=last_updated&offset=0&limit=50")
                .build();
        downloadQueries.put("loanapplication", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("loanapplicationconfig")
                .withClassRef(LoanApplicationConfig.class)
                .withApiName("loanapplicationconfig")
                .withUrl("/api/v1/loan-application-config/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("loanapplicationconfig", updateApis);

        updateApis = new UpdateApis.Builder()
                .withJsonKey("clientattendanceconfig")
                .withClassRef(ClientAttendanceConfig.class)
                .withApiName("clientattendanceconfig")
                .withUrl("/api/v1/client-attendance-config/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("clientattendanceconfig", updateApis);

        // This URL carries no search, sort, offset or limit parameters, unlike every other entry,
        // so the request sets none of them.
        updateApis = new UpdateApis.Builder()
                .withJsonKey("meetingschedule")
                .withClassRef(GroupMeetingSchedule.class)
                .withApiName("meetingschedule")
                .withUrl("/api/v1/meeting-schedule/")
                .build();
        downloadQueries.put("meetingschedule", updateApis);

        // From here on, the static UpdateApis.builder() form replaces new UpdateApis.Builder().
        // Both chains end in build() and produce an UpdateApis.
        updateApis = UpdateApis.builder()
                .withJsonKey("consoleuser")
                .withClassRef(ConsoleUsersRealm.class)
                .withApiName("consoleuser")
                .withUrl("/api/v1/users/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("consoleuser", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("loanaccount")
                .withClassRef(LoanAccount.class)
                .withApiName("loanaccount")
                .withUrl("/api/v1/loan-account/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("loanaccount", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("savingsaccount")
                .withClassRef(SavingsAccount.class)
                .withApiName("savingsaccount")
                .withUrl("/api/v1/savings-account/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("savingsaccount", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("groupoverview")
                .withClassRef(GroupOverviewModel.class)
                .withApiName("groupoverview")
                .withUrl("/api/v1/group-overview/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("groupoverview", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("transactionhistory")
                .withClassRef(TransactionHistory.class)
                .withApiName("transactionhistory")
                .withUrl("/api/v1/transaction-history/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("transactionhistory", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("loancollection")
                .withClassRef(LoanCollection.class)
                .withApiName("loancollection")
                .withUrl("/api/v1/loan-collection/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("loancollection", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("savingscollection")
                .withClassRef(SavingsCollection.class)
                .withApiName("savingscollection")
                .withUrl("/api/v1/savings-collection/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("savingscollection", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("hhsurveyresponse")
                .withClassRef(HHSurveyResponse.class)
                .withApiName("hhsurveyresponse")
                .withUrl("/api/v1/brac-master-survey-response/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("hhsurveyresponse", updateApis);

        updateApis = UpdateApis.builder()
                .withJsonKey("followupconfig")
                .withClassRef(FollowUpConfig.class)
                .withApiName("followupconfig")
                .withUrl("/api/v1/follow-up-config/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("followupconfig", updateApis);

        // FollowUp is both uploaded and downloaded; its page size is 50.
        updateApis = UpdateApis.builder()
                .withJsonKey("followup")
                .withClassRef(FollowUp.class)
                .withApiName("followup")
                .withUrl("/api/v1/follow-up/?search=1&sort=last_updated&offset=0&limit=50")
                .build();
        downloadQueries.put("followup", updateApis);

        // Put last, so it is at the end of the map's iteration order unless the key was already
        // present from an earlier call.
        updateApis = UpdateApis.builder()
                .withJsonKey("appuserportfolio")
                .withClassRef(AppUserPortfolio.class)
                .withApiName("appuserportfolio")
                .withUrl("/api/v1/app-user-portfolio/?search=1&sort=last_updated&offset=0&limit=250")
                .build();
        downloadQueries.put("appuserportfolio", updateApis);

        // Returns the inherited map itself after putting thirty keys into it; any other keys
        // already in the map are left as they were.
        return downloadQueries;
    }
}
