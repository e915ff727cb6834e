/*
 * Shows, for each synced data model, when its data was last updated on download or how many
 * finished records still await upload, in a list switched by two tab buttons. On view creation and
 * on each awake, initDate opens a DynamicRealm beside the typed Realm. It then creates or
 * refreshes one SyncStatusRealm row per download and upload API whose model class is listed in
 * downloadModel or uploadModel, and selects the upload tab. setTabSelected recolors the buttons
 * and header and hands the adapter the rows of the chosen type. onDestroy closes both Realm
 * instances.
 */
package com.dalrovex.brac.rw.feature.sync_status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.descriptor.Descriptor;
import com.dalrovex.base.model.descriptor.DescriptorLevel;
import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.realm.SpecialExecutionCommandRealm;
import com.dalrovex.brac.rw.AssignmentChangeTrackModel;
import com.dalrovex.brac.rw.R;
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
import com.dalrovex.brac.rw.sync.SyncUtil;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyGroupRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.syncmanager.api.model.UpdateApis;
import com.dalrovex.syncmanager.api.model.UploadQueries;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.LinkedList;
import java.util.List;

public class SyncStatusFragment extends FragmentNested implements View.OnClickListener {

    private Button mDownloadApiStatus, mUploadApiStatus;
    private RecyclerView mSyncStatusRecyclerView;

    private View view;
    private Realm realm;
    private SyncStatusAdapter adapter;
    TextView mLastHeader;
    /**
     * Empty list the adapter is built with; the rows shown are replaced through adapter.update
     * whenever a tab is selected.
     */
    private List<SyncStatusRealm> syncStatusRealms = new LinkedList<>();
    /**
     * Which list the screen shows; passed to the adapter alongside each list it receives.
     */
    public enum StatusTab{
        DOWNLOAD_TAB,
        UPLOAD_TAB
    }

    /**
     * Maps each downloadable model class, by simple class name, to a constant whose name, with
     * underscores turned into spaces, becomes the row title; only classes listed here get a
     * download row.
     */
    public enum downloadModel {
        Assignment_Change(SpecialExecutionCommandRealm.class.getSimpleName()),
        Group_Assignment_Change(AssignmentChangeTrackModel.class.getSimpleName()),
        Geography(Geography.class.getSimpleName()), SurveyDraft(SurveyDraftRealm.class.getSimpleName()),
        Survey_Group(SurveyGroupRealm.class.getSimpleName()), Module_Section(ModuleSectionRealm.class.getSimpleName()),
        Module_Question(ModuleQuestionRealm.class.getSimpleName()), Module_Answer(ModuleAnswerRealm.class.getSimpleName()),
        Infrastructure_Unit(IU.class.getSimpleName()), Infrastructure_Unit_Level(IULevel.class.getSimpleName()),
        Client(Client.class.getSimpleName()), Client_Level(ClientLevel.class.getSimpleName()),
        Descriptor(Descriptor.class.getSimpleName()), Descriptor_Level(DescriptorLevel.class.getSimpleName()),
        Loan_Application(LoanApplication.class.getSimpleName()),
        Loan_Application_Config(LoanApplicationConfig.class.getSimpleName()),
        Client_Attendance_Config(ClientAttendanceConfig.class.getSimpleName()),
        Meeting_Schedule(GroupMeetingSchedule.class.getSimpleName()), Console_User(ConsoleUsersRealm.class.getSimpleName()), Loan_Account(LoanAccount.class.getSimpleName()),
        Savings_Account(SavingsAccount.class.getSimpleName()), Group_Overview(GroupOverviewModel.class.getSimpleName()),
        Transaction_History(TransactionHistory.class.getSimpleName())
        , Loan_Collection(LoanCollection.class.getSimpleName()), Savings_Collection(SavingsCollection.class.getSimpleName()),
        HH_Survey_Response(HHSurveyResponse.class.getSimpleName()),
        Follow_Up_Config(FollowUpConfig.class.getSimpleName()), Follow_Up(FollowUp.class.getSimpleName());

        String simplifiedModelName;

        downloadModel(String simplifiedModelName) {
            this.simplifiedModelName = simplifiedModelName;
        }

        /**
         * Reverse lookup by linear scan: given a simple class name such as "IULevel" it returns
         * "Infrastructure_Unit_Level", or null when no constant matches; a null argument throws
         * NullPointerException at equals.
         */
        public static String getSimplifiedModelName(String name) {
            for (downloadModel model : downloadModel.values()) {
                if (name.equals(model.simplifiedModelName)) {
                    return model.name();
                }
            }
            return null;
        }
    }

    /**
     * Same mapping for upload APIs; several classes, such as Client and LoanCollection, appear in
     * both enums, but their rows stay apart because the row id carries the sync type as a suffix.
     */
    public enum uploadModel {

        Assignment_Change(SpecialExecutionCommandRealm.class.getSimpleName()),
        Module_Survey_Response(ModuleSurveyResponseRealm.class.getSimpleName()),
        Client(Client.class.getSimpleName()),
        Loan_Application_Assessment(LoanApplicationAssessment.class.getSimpleName()),
        Loan_Application(LoanApplication.class.getSimpleName()),
        Attendance(ClientAttendance.class.getSimpleName()),
        Attendance_Breakdown(ClientAttendanceBreakdown.class.getSimpleName()),
        Loan_Collection(LoanCollection.class.getSimpleName()), Savings_Collection(SavingsCollection.class.getSimpleName()),
        Meeting(Meeting.class.getSimpleName()),
        FollowUp(FollowUp.class.getSimpleName()),
        Image(PhotoRealm.class.getSimpleName());

        String simplifiedModelName;

        uploadModel(String simplifiedModelName) {
            this.simplifiedModelName = simplifiedModelName;
        }

        /**
         * Works like downloadModel.getSimplifiedModelName but over the upload constants, e.g.
         * "PhotoRealm" gives "Image".
         */
        public static String getSimplifiedModelName(String name) {
            for (uploadModel model : uploadModel.values()) {
                if (name.equals(model.simplifiedModelName)) {
                    return model.name();
                }
            }
            return null;

        }
    }

    /**
     * Builds the fragment with an empty argument Bundle; nothing is read from it in this class.
     */
    public static SyncStatusFragment newInstance() {

        Bundle args = new Bundle();

        SyncStatusFragment fragment = new SyncStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reload() {

    }

    @Override
    public void hide() {

    }

    /**
     * Re-sets the title and recomputes every row and the selected tab through initDate.
     */
    @Override
    public void awake() {
        setTitle();
        initDate();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Closes the DynamicRealm opened in initDate and the Realm opened in initRealm, each only if
     * open, before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (dynamicRealm != null && !dynamicRealm.isClosed())
            dynamicRealm.close();
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sync_status_fragment, container, false);
        setTitle();
        // Order matters: initRealm and initView must come before initDate, which writes through
        // realm and ends by calling setTabSelected on the buttons and adapter.
        initRealm();
        initView();
        initDate();

        return view;
    }

    private void setTitle() {
        setTitle(getString(R.string.sync_status));
    }

    /**
     * Opens the typed Realm once; a later call while it is still open reuses it.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
    }

    /**
     * Untyped Realm on the same configuration, used to query model tables by simple class name
     * without a compile-time type.
     */
    DynamicRealm dynamicRealm;

    private void initView() {

        mDownloadApiStatus = view.findViewById(R.id.btnDownloadApi);
        mUploadApiStatus = view.findViewById(R.id.btnUploadApi);
        mLastHeader = view.findViewById(R.id.tvLastHeader);

        mSyncStatusRecyclerView = view.findViewById(R.id.rcvApiList);

        mSyncStatusRecyclerView.setHasFixedSize(true);
        mSyncStatusRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts on the upload tab with the still-empty list; initDate fills it.
        adapter = new SyncStatusAdapter(getActivity(), syncStatusRealms, StatusTab.UPLOAD_TAB);
        mSyncStatusRecyclerView.setAdapter(adapter);

        // Both buttons share onClick, which tells them apart by identity.
        mDownloadApiStatus.setOnClickListener(this);
        mUploadApiStatus.setOnClickListener(this);

    }


    // Creates a status row for each known model, or refreshes the existing row's figures
    private void initDate() {
        // Opened lazily here rather than in initRealm, and reopened if closed; onDestroy closes
        // it.
        if (dynamicRealm == null || dynamicRealm.isClosed())
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));
        // All row creation and updates happen in one write transaction; the lambda's realm
        // parameter is the same instance as the field.
        realm.executeTransaction(realm -> {

            // Download APIs come from the values of a map returned by SyncUtil; rows are ordered
            // later when queried, not here.
            for (UpdateApis api : SyncUtil.newInstance().getDownloadApiList().values()) {
                // Skips APIs whose class has no downloadModel constant, for which the lookup
                // returns null.
                if (!Validator.isValid(downloadModel.getSimplifiedModelName(api.getClassRef().getSimpleName()))) {
                    continue;
                }
                // Row id is the simple class name plus "_" and the DOWNLOAD type name; being the
                // primary key, at most one row matches, so the sort only orders a single result.
                SyncStatusRealm syncStatus = realm.where(SyncStatusRealm.class).equalTo(SyncStatusRealm.ID, api.getClassRef().getSimpleName() + "_" + AppConstant.SyncStatusType.DOWNLOAD.name()).equalTo(SyncStatusRealm.TYPE, AppConstant.SyncStatusType.DOWNLOAD.name()).sort(SyncStatusRealm.LASTSYNCTIME, Sort.DESCENDING).findFirst();

                // A new row gets zero times, the title from the enum constant with underscores as
                // spaces (e.g. "Infrastructure Unit Level"), the DOWNLOAD type and status "-"; its
                // update time is filled on the next initDate, since only the else branch reads the
                // model table.
                if (syncStatus == null) {
                    syncStatus = realm.createObject(SyncStatusRealm.class, api.getClassRef().getSimpleName() + "_" + AppConstant.SyncStatusType.DOWNLOAD.name());
                    syncStatus.setLastSyncTime(0L);
                    syncStatus.setName(downloadModel.getSimplifiedModelName(api.getClassRef().getSimpleName()).replace("_", " "));
                    syncStatus.setLastUpdatedTime(0L);
                    syncStatus.setType(AppConstant.SyncStatusType.DOWNLOAD.name());
                    syncStatus.setStatus("-");
                } else {
                    // Finds the largest "last_updated" value in that model's table by sorting
                    // descending and taking the first; the model must have a long field of that
                    // name, and an empty table leaves the stored time unchanged.
                    RealmResults<DynamicRealmObject> result = dynamicRealm.where(api.getClassRef().getSimpleName()).findAll().sort("last_updated", Sort.DESCENDING);
                    if (result.size() > 0) {
                        syncStatus.setLastUpdatedTime(result.first().getLong("last_updated"));
                    }

                }
            }

            for (UploadQueries api : SyncUtil.newInstance().getUploadApiList()) {
                // Checks the schema first, so a class not stored in this Realm gets no row and no
                // dynamic query.
                if (!realm.getSchema().contains(api.getClassRef().getSimpleName())) {
                    continue;
                }
                if (!Validator.isValid(uploadModel.getSimplifiedModelName(api.getClassRef().getSimpleName()))) {
                    continue;
                }
                // Same id scheme with the UPLOAD type name as suffix.
                SyncStatusRealm syncStatus = realm.where(SyncStatusRealm.class).equalTo(SyncStatusRealm.ID, api.getClassRef().getSimpleName() + "_" + AppConstant.SyncStatusType.UPLOAD.name()).equalTo(SyncStatusRealm.TYPE, AppConstant.SyncStatusType.UPLOAD.name()).sort(SyncStatusRealm.LASTSYNCTIME).findFirst();
                if (syncStatus == null) {
                    // New upload rows start at status "-" with the default count of zero until the
                    // next call.
                    syncStatus = realm.createObject(SyncStatusRealm.class, api.getClassRef().getSimpleName() + "_" + AppConstant.SyncStatusType.UPLOAD.name());
                    syncStatus.setLastSyncTime(0L);
                    syncStatus.setName(uploadModel.getSimplifiedModelName(api.getClassRef().getSimpleName()).replace("_", " "));
                    syncStatus.setLastUpdatedTime(0L);
                    syncStatus.setType(AppConstant.SyncStatusType.UPLOAD.name());
                    syncStatus.setStatus("-");
                } else {
                    // Counts records marked complete but not yet synced, e.g. three finished,
                    // unsent attendance records set the count to 3; the model needs boolean
                    // "complete" and "sync" fields.
                    syncStatus.setUnSyncedData(dynamicRealm.where(api.getClassRef().getSimpleName()).equalTo("complete", true).equalTo("sync", false).findAll().size());
                }
            }

        });

        // Lands on the upload tab after every refresh, whichever tab was open before.
        setTabSelected(StatusTab.UPLOAD_TAB);
    }

    /**
     * Highlights the chosen button, sets the last column's header to update time or unsynced
     * count, and gives the adapter a fresh query for that type.
     */
    public void setTabSelected(StatusTab statusTab) {
        if(statusTab == StatusTab.DOWNLOAD_TAB) {
            updateSelectedBackground(R.color.white, R.color.black, mDownloadApiStatus, mUploadApiStatus, getString(R.string.update_time));
            adapter.update(getDownloadApiList(), StatusTab.DOWNLOAD_TAB);
        }
        else{
            updateSelectedBackground(R.color.white, R.color.black, mUploadApiStatus, mDownloadApiStatus, getString(R.string.un_synced_data));
            adapter.update(getUploadApiList(), StatusTab.UPLOAD_TAB);
        }
    }

    /**
     * The first button gets the selected look (the white color on a solid background) and the
     * second the unselected look; the second parameter shadows the field of the same name, so on
     * the download tab it receives the upload button.
     */
    private void updateSelectedBackground(int white, int black, Button button, Button mDownloadApiStatus, String title) {
        mLastHeader.setText(title);

        button.setTextColor(getResources().getColor(white));
        button.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_solid));

        mDownloadApiStatus.setTextColor(getResources().getColor(black));
        mDownloadApiStatus.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_solid_white));
    }


    /**
     * Download rows, one per distinct name, in alphabetical order; the returned RealmResults stays
     * live and tied to realm.
     */
    private List<SyncStatusRealm> getDownloadApiList(){
        return realm.where(SyncStatusRealm.class).distinct(SyncStatusRealm.NAME).equalTo(SyncStatusRealm.TYPE, AppConstant.SyncStatusType.DOWNLOAD.name()).sort(SyncStatusRealm.NAME).findAll();
    }
    /**
     * Upload rows with the most unsynced records first and ties broken by name, so models with
     * pending records come to the top.
     */
    private List<SyncStatusRealm> getUploadApiList(){
        return realm.where(SyncStatusRealm.class).distinct(SyncStatusRealm.NAME).equalTo(SyncStatusRealm.TYPE, AppConstant.SyncStatusType.UPLOAD.name()).sort(SyncStatusRealm.UNSYNCEDDATA, Sort.DESCENDING, SyncStatusRealm.NAME, Sort.ASCENDING).findAll();
    }




    /**
     * Compares by reference with the two tab buttons; clicks from any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == mDownloadApiStatus) {
            setTabSelected(StatusTab.DOWNLOAD_TAB);
        } else if (v == mUploadApiStatus) {
            setTabSelected(StatusTab.UPLOAD_TAB);
        }
    }


}
