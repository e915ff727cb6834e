/*
 * Lists clients for one group, or for a pending, portfolio or SEP portfolio view chosen by the
 * source-menu argument, and routes taps to profiles, the approval survey or meeting screens.
 * initData resolves the level ids from Realm, picks a query by source menu, fills the clients list
 * and sets the meeting button. setupList then pushes that list into MemberAdapter or shows the
 * empty view. Typing in the search box runs filter, which reruns the same branch choice with
 * name-or-id queries. Meeting actions write attendance and completion records into the fragment's
 * Realm, using the location kept by onLocationUpdated, and start an instant sync.
 */
package com.dalrovex.brac.rw.feature.groups.group_members.fragment;

import android.content.res.ColorStateList;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientProfileDetails;
import com.dalrovex.brac.rw.feature.groups.eligible_client_list.fragment.EligibleClientListFragment;
import com.dalrovex.brac.rw.feature.groups.group_meeting.fragment.GroupCollectionFragment;
import com.dalrovex.brac.rw.feature.groups.group_meeting.fragment.GroupMeetingFragment;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.groups.group_members.adapter.MemberAdapter;
import com.dalrovex.brac.rw.feature.groups.profile.fragment.ClientProfileDetails;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.brac.rw.utility.AppUtility;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the click listener for the meeting button and both FABs, as the row listener for the
 * RecyclerView, and as the receiver for location updates.
 */
public class GroupMembersFragment extends FragmentNested implements View.OnClickListener, RecyclerTouchListener.ClickListener, OnLocationUpdatedListener {
    RecyclerView recyclerView;
    private MemberAdapter memberAdapter;
    private TextView emptyView;
    private EditText mSearch;
    FloatingActionButton fab_add_user,fab_qr_scanner;
    private RelativeLayout ll_add_user;
    Button btn_group_meeting;
    /**
     * Backs both the adapter and the row-tap lookup by position. initData and filter replace it
     * rather than mutate it, sometimes with live RealmResults, so a position is only meaningful
     * against the most recent setupList.
     */
    private List<Client> clients = new ArrayList<>();
    /**
     * Opened lazily by initRealm and closed in onDestroy; the managed objects and RealmResults
     * kept in fields and lambdas are only usable while it stays open.
     */
    private Realm realm;
    /**
     * Level ids stay 0 until initData resolves them, and a query category whose level id is 0 is
     * skipped.
     */
    private long rejectedLevel;
    private long pendingLevel;
    private long eligibleLevel;
    private long registeredLevel;
    private long inactiveLevel;
    private View view;
    private long iuId;
    private long sourceMenu;
    /**
     * Built by initData as {pending, rejected, registered}; filter reuses it for the group search,
     * so a search only sees levels resolved by an earlier initData.
     */
    private Long[] levels;
    private DialogManager dialogManager;
    private ImageView ivClearText;
    private LinearLayout llClearText;
    /**
     * Refreshed by getIuList on each load; the branches build Long[] locals of the same name from
     * it, which shadow this field.
     */
    private List<IU> iuList;
    private FisLocation fisLocation;
    /**
     * Null until the first location update arrives; attendance and breakdown rows are saved with
     * whatever value it holds when the QR scan lands.
     */
    private Location location;
    /**
     * Only used to build the Client query that is handed to the approval survey.
     */
    private DynamicRealm dynamicRealm;

    public GroupMembersFragment() {
    }

    /**
     * Stores the group id under "assign_to" and the source menu under "source_menu"; onCreate
     * reads them back with the same keys.
     */
    public static GroupMembersFragment newInstance(long iuId, int sourceMenu) {
        GroupMembersFragment fragment = new GroupMembersFragment();
        Bundle args = new Bundle();
        args.putLong("assign_to", iuId);
        args.putInt("source_menu", sourceMenu);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, iuId and sourceMenu stay 0 and every branch comparing sourceMenu to a
        // MenuSource value is decided by that 0.
        if (getArguments() != null) {
            iuId = getArguments().getLong("assign_to");
            sourceMenu = getArguments().getInt("source_menu");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound by initView before initData runs, because initData writes to emptyView
        // and btn_group_meeting, and setupList needs memberAdapter.
        view = inflater.inflate(R.layout.layout_group_members, container, false);
        dialogManager = DialogManager.createAlert(getFragmentManager());
        setTitle();
        initView();
        initData();
        return view;
    }

    private void initView() {
        btn_group_meeting = view.findViewById(R.id.btn_group_meeting);
        fab_qr_scanner  = view.findViewById(R.id.fab_qr_scanner);
        fab_add_user = view.findViewById(R.id.fab_add_user);
        btn_group_meeting.setOnClickListener(this);
        fab_qr_scanner.setOnClickListener(this);
        fab_add_user.setOnClickListener(this);
        ll_add_user = view.findViewById(R.id.ll_add_user);
        recyclerView = view.findViewById(R.id.rcv_member_list);
        mSearch = view.findViewById(R.id.et_search);
        mSearch.addTextChangedListener(textWatcher);
        emptyView = view.findViewById(R.id.tv_empty_member);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, this));
        // Only the pending-member menu sets this flag; the adapter also gets the raw sourceMenu.
        boolean isPendingMember = (sourceMenu == AppConstant.MenuSource.PENDING_MEMBER.getValue());
        // On first creation the level fields are still 0 here; setupList passes the resolved
        // levels through updateData whenever the list is non-empty.
        memberAdapter = new MemberAdapter(clients, pendingLevel, rejectedLevel, registeredLevel,inactiveLevel, isPendingMember,sourceMenu);
        recyclerView.setAdapter(memberAdapter);
        ivClearText = view.findViewById(R.id.iv_clear_text);
        llClearText = view.findViewById(R.id.ll_clear_text);
        // Clearing the text fires afterTextChanged with an empty value, which reloads the full
        // list through initData.
        llClearText.setOnClickListener(v -> mSearch.getText().clear());
    }

    /**
     * In the group view, shows the meeting button, add-user area and QR scanner only when the
     * start_group_meeting sub-module assignment exists with non-zero access. Every other view, and
     * a missing or zero assignment, hides all three. An exception is logged to Crashlytics and
     * leaves visibility as it was.
     */
    private void setupMenu() {
        // Uses its own default Realm instance, closed by try-with-resources, not the fragment's
        // realm field opened with RealmUtility's config.
        try (Realm realm = Realm.getDefaultInstance()) {
         AppSubModuleAssignment appSubModuleGroupMeetingAssign= QueryDB.getAppSubModule(realm, AppConstant.MemberMenu.start_group_meeting);
         if(sourceMenu==AppConstant.MenuSource.GROUP.getValue()){
             if( appSubModuleGroupMeetingAssign==null ||appSubModuleGroupMeetingAssign.getAccess().longValue()==0L){
                 setupMemberMenu(View.GONE);
             }
             else{
                 setupMemberMenu(View.VISIBLE);
             }
         }
         else{
             setupMemberMenu(View.GONE);
         }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setupMemberMenu(int visibility){
        btn_group_meeting.setVisibility(visibility);
        ll_add_user.setVisibility(visibility);
        // FloatingActionButton is toggled with show and hide, while the button and the add-user
        // layout take the visibility value directly.
        if(visibility==View.VISIBLE){
            fab_qr_scanner.show();
        }
        else{
            fab_qr_scanner.hide();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Whitespace-only text counts as empty, but filter receives the untrimmed text, so the
            // search term keeps its surrounding spaces.
            if (s.toString().trim().length() > 0) {
                setCrossIconColor(getResources().getColor(R.color.primary_color_light));
                filter(s.toString());
            } else {
                setCrossIconColor(getResources().getColor(android.R.color.darker_gray));
                // Empty text restores the unfiltered list through initData, which also recomputes
                // the menu and the meeting button.
                initData();
            }
        }
    };

    /**
     * Follows the same source-menu branches as initData but with name-or-id queries, passing the
     * text as both the name and the id term. It refreshes only pendingLevel and relies on levels,
     * inactiveLevel and the other level ids already set by initData.
     */
    private void filter(String text) {
        initRealm();
        UserRealm userRealm = AppUtility.getAppUserRealmCopy();
        ClientLevel clientLevelRealm = QueryDB.getClientLevelFromAssignmentByGroup(realm);
        // A fresh list each time, so results from an earlier search are never appended to.
        clients = new ArrayList<>();
        if (clientLevelRealm != null) {
            pendingLevel = clientLevelRealm.getApproved_level();
        }
        ClientLevel pendingClientLevel = QueryDB.getClientLevelById(realm, pendingLevel);
        // With no pending level or no app user, clients stays empty and setupList shows the empty
        // view.
        if (pendingClientLevel != null && userRealm != null) {
            if (sourceMenu == AppConstant.MenuSource.GROUP.getValue()) {
                // Group view: matching clients at the pending, rejected and registered levels
                // first, then matching inactive clients appended after them.
                clients.addAll(QueryDB.getClientByAssignedLevelNameOrId(text,text,realm, levels, iuId));
                clients.addAll(QueryDB.getClientByAssignedLevelNameOrId(text,text,realm, Long.valueOf(inactiveLevel), iuId));
            }
            else{
                if (sourceMenu == AppConstant.MenuSource.PENDING_MEMBER.getValue()) {
                    iuList = getIuList();
                    // Null entries in the IU list leave null slots in the id array; for example
                    // three IUs with a null middle entry give [id0, null, id2].
                    Long[] iuList = new Long[this.iuList.size()];

                    for (int i = 0; i < this.iuList.size(); i++) {
                        if (this.iuList.get(i) != null) {
                            iuList[i] = this.iuList.get(i).getId();
                        }
                    }
                    // The query runs only when at least one IU was found; otherwise clients stays
                    // the empty list.
                    if (this.iuList.size() > 0) {
                        clients = QueryDB.getClientByAssignedLevel(text,text,realm, pendingLevel, iuList);
                    }
                } else if (sourceMenu == AppConstant.MenuSource.PORTFOLIO.getValue()) {
                    iuList = getIuList();
                    Long[] iuList = new Long[this.iuList.size()];

                    for (int i = 0; i < this.iuList.size(); i++) {
                        if (this.iuList.get(i) != null) {
                            iuList[i] = this.iuList.get(i).getId();
                        }
                    }
                    if (this.iuList.size() > 0) {
                        clients = QueryDB.getClientByNameOrId(text,text,realm, iuList);
                    }
                }
                else if (sourceMenu == AppConstant.MenuSource.SEP_PORTFOLIO_ELIGIBLE.getValue()) {
                    iuList = getIuList();
                    Long[] iuList = new Long[this.iuList.size()];

                    for (int i = 0; i < this.iuList.size(); i++) {
                        if (this.iuList.get(i) != null) {
                            iuList[i] = this.iuList.get(i).getId();
                        }
                    }
                    if (this.iuList.size() > 0) {
                        // A level id of 0 means no level is mapped to the SEP eligible category,
                        // so no search runs and the list stays empty.
                        long levelId = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.sep_eligible_client);
                        if (levelId != 0) {
                            clients = QueryDB.getClientByAssignedLevel(text,text,realm,levelId, iuList);
                        }
                    }
                }
                else if (sourceMenu == AppConstant.MenuSource.SEP_PORTFOLIO_REGISTERED.getValue()) {
                    iuList = getIuList();
                    Long[] iuList = new Long[this.iuList.size()];

                    for (int i = 0; i < this.iuList.size(); i++) {
                        if (this.iuList.get(i) != null) {
                            iuList[i] = this.iuList.get(i).getId();
                        }
                    }
                    if (this.iuList.size() > 0) {
                        // Same as the eligible branch, but for the level mapped to the SEP
                        // registered category.
                        long levelId = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.sep_registered_client);
                        if (levelId != 0) {
                            clients = QueryDB.getClientByAssignedLevel(text,text,realm,levelId, iuList);
                        }
                    }
                }
            }
        }
        setupList();
    }

    /**
     * Finds the IU level by category and returns every IU assigned to that level. It returns an
     * empty LinkedList when the level is missing or has no IUs, so callers can take size() without
     * a null check. The elements are managed Realm objects tied to the realm field.
     */
    private List<IU> getIuList() {
        initRealm();
        List<IU> iuList = new LinkedList<>();
        IULevel iuLevel = QueryDB.getIULevelByCategory(realm);
        if (iuLevel != null) {
            RealmResults<IU> iuRealmResults = QueryDB.getIUsByAssignedLevel(realm, iuLevel.getId());
            if (iuRealmResults.size() > 0) {
                iuList.addAll(iuRealmResults);
            }
        }
        return iuList;
    }

    /**
     * With a non-empty list the adapter gets the list and the current level ids. With an empty one
     * the adapter keeps its previous data, but the RecyclerView is hidden behind the empty view.
     */
    private void setupList() {
        if (clients != null && clients.size() > 0) {
            memberAdapter.updateData(clients, pendingLevel, rejectedLevel, registeredLevel,inactiveLevel);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses the open instance; a new one is opened with RealmUtility's config only when none
     * exists or it was closed.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }
    /**
     * Rebuilds everything from Realm: menu visibility, level ids, the client list for the current
     * source menu, and the meeting button's label, enabled state and listener. It ends with
     * setupList.
     */
    private void initData() {
        initRealm();
        setupMenu();
        UserRealm userRealm = AppUtility.getAppUserRealmCopy();
        clients = new ArrayList<>();
        // The inactive level is only overwritten when a non-zero id is mapped, so an earlier value
        // survives a missing mapping.
        long inactiveLevelId = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.group_inactive_or_expired_client);
        if (inactiveLevelId != 0) {
            inactiveLevel = inactiveLevelId;
        }
        // The levels chain from the group's assigned level. For example, if that level is 5 with
        // approved level 7, then pending is 7; if level 7 has suspended level 9 and approved level
        // 8, then levels becomes {7, 9, 8}.
        ClientLevel clientLevelRealm = QueryDB.getClientLevelFromAssignmentByGroup(realm);
        if (clientLevelRealm != null) {
            eligibleLevel = clientLevelRealm.getId();
            pendingLevel = clientLevelRealm.getApproved_level();
        }
        ClientLevel pendingClientLevel = QueryDB.getClientLevelById(realm, pendingLevel);
        if (pendingClientLevel != null) {
            rejectedLevel = pendingClientLevel.getSuspended_level();
            registeredLevel = pendingClientLevel.getApproved_level();
        }
        // If the pending level record is missing, rejected and registered keep their previous
        // values, which are 0 on the first load.
        levels = new Long[]{pendingLevel, rejectedLevel, registeredLevel};
        if (pendingClientLevel != null && userRealm != null) {
            if (sourceMenu == AppConstant.MenuSource.GROUP.getValue()) {
                // Group view: clients of this group at the three levels, then its inactive clients
                // appended.
                clients.addAll(QueryDB.getClientByAssignedLevelInLevelIds(realm, levels, iuId));
                clients.addAll(QueryDB.getClientsByLevelIU(realm, inactiveLevel, iuId));

            } else if (sourceMenu == AppConstant.MenuSource.PENDING_MEMBER.getValue()) {
                // Only the pending view sets the empty-view text here; the other views show the
                // layout's text.
                emptyView.setText(getString(R.string.no_data_available));
                iuList = getIuList();
                Long[] iuList = new Long[this.iuList.size()];

                for (int i = 0; i < this.iuList.size(); i++) {
                    if (this.iuList.get(i) != null) {
                        iuList[i] = this.iuList.get(i).getId();
                    }
                }
                if (this.iuList.size() > 0) {
                    // Pending view: clients at the pending level across every IU from getIuList,
                    // not only this group.
                    clients = QueryDB.getClientsByLevelAndIUIds(realm,pendingLevel, iuList);
                    }
            } else if (sourceMenu == AppConstant.MenuSource.PORTFOLIO.getValue()) {
                iuList = getIuList();
                List<Long> longList = new LinkedList<>();
                if (iuList != null) {
                    for (IU iu : iuList) {
                        longList.add(iu.getId());
                    }
                    if (longList.size() > 0) {
                        // Portfolio view: every client whose assigned_to is one of the IU ids,
                        // with no level filter. The live RealmResults becomes the list.
                        RealmQuery<Client> clientRealmQuery = realm.where(Client.class)
                                .in("assigned_to", longList.toArray(new Long[longList.size()]));
                        clients = clientRealmQuery.findAll();
                    }
                }
            }
            else if (sourceMenu == AppConstant.MenuSource.SEP_PORTFOLIO_ELIGIBLE.getValue()) {
                iuList = getIuList();
                Long[] iuList = new Long[this.iuList.size()];

                for (int i = 0; i < this.iuList.size(); i++) {
                    if (this.iuList.get(i) != null) {
                        iuList[i] = this.iuList.get(i).getId();
                    }
                }
                if (this.iuList.size() > 0) {
                    long levelId = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.sep_eligible_client);
                    if (levelId != 0) {
                        // SEP eligible view: clients at the level mapped to the SEP eligible
                        // category across all listed IUs; a 0 level id leaves the list empty.
                        clients = QueryDB.getClientsByLevelAndIUIds(realm,levelId, iuList);
                    }
                }
            }
            else if (sourceMenu == AppConstant.MenuSource.SEP_PORTFOLIO_REGISTERED.getValue()) {
                iuList = getIuList();
                Long[] iuList = new Long[this.iuList.size()];

                for (int i = 0; i < this.iuList.size(); i++) {
                    if (this.iuList.get(i) != null) {
                        iuList[i] = this.iuList.get(i).getId();
                    }
                }
                if (this.iuList.size() > 0) {
                    long levelId = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.sep_registered_client);
                    if (levelId != 0) {
                        // SEP registered view: the same query, using the level mapped to the SEP
                        // registered category.
                        clients = QueryDB.getClientsByLevelAndIUIds(realm,levelId, iuList);
                    }
                }
            }

        }

        // Any current active meeting for this group switches the label to finish, whether or not
        // its session flag is set; onClick checks that flag.
        Meeting meetingRealm = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
        if (meetingRealm != null) {
            btn_group_meeting.setText(getString(R.string.finish_group_meeting_text));
        } else {
            btn_group_meeting.setText(getString(R.string.start_group_meetings_text));
        }


        // The meeting button is enabled only if a registered client has a QR code
        boolean hasQrCode = false;

        // Checks this group's registered-level clients; one valid QR code among them is enough to
        // enable the button.
        RealmResults<Client> clientByAssignedLevelInLevelIdsRealmResults = QueryDB.getClientByAssignedLevelInLevelIds(realm, new Long[]{registeredLevel}, iuId);
        for(Client client:clientByAssignedLevelInLevelIdsRealmResults){
            if(Validator.isValid(client.getQr_code())){
                hasQrCode = true;
            }
        }

        btn_group_meeting.setEnabled(hasQrCode);
        // When disabled, the listener is removed as well. initData runs again on every reload, so
        // the listener set in initView is replaced each time by this result.
        btn_group_meeting.setOnClickListener(hasQrCode ? this::onClick : null);




        setupList();
    }

    /**
     * Reloads the title and data; with a non-blank search box the filter runs again afterwards, so
     * the shown list matches the query instead of the full list initData set.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
        if (mSearch.getText().toString().trim().length() > 0) {
            filter(mSearch.getText().toString());
        }
    }

    private void setTitle() {
        setTitle(getString(R.string.members_text));
    }

    @Override
    public void hide() {

    }

    @Override
    public void reload() {

    }

    /**
     * Handles the meeting button, the add-user FAB and the QR scanner FAB, each by comparing the
     * clicked view by identity.
     */
    @Override
    public void onClick(View view) {
        if (btn_group_meeting == view) {
            // Only a meeting whose session is active goes into the finish flow. With no meeting,
            // or one with an inactive session, GroupMeetingFragment opens to start or continue
            // one.
            Meeting meetingRealm = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
            if (meetingRealm != null && meetingRealm.isSessionActive()) {
                ClientAttendance clientAttendance = QueryDB.getClientAttendanceByTsyncID(realm, meetingRealm.getClient_attendance_tsync_id());
                if (clientAttendance != null) {
                    RealmResults<ClientAttendanceBreakdown> attendanceBreakdownRealmList = QueryDB.getClientAttendanceBreakdownList(realm, clientAttendance.getTsync_id());
                    // Finishing needs at least one attendance breakdown; a missing attendance
                    // record or an empty breakdown list shows the same alert.
                    if (attendanceBreakdownRealmList.size() > 0) {
                        // If the meeting has any loan or savings collection, the user goes to
                        // GroupCollectionFragment instead of finishing here. For example, 0 loan
                        // and 2 savings collections give 2 and navigate; only a total of 0 asks to
                        // finish directly.
                        if (QueryDB.getLoanCollectionList(realm, meetingRealm.getTsync_id()).size()
                                + QueryDB.getSavingsCollections(realm, meetingRealm.getTsync_id()).size() > 0) {
                            gotoFragment(GroupCollectionFragment.newInstance(iuId));
                        } else {
                            dialogManager.showCommonDialog(getString(R.string.alert), getString(R.string.finish_meeting_alert), getString(R.string.submit), getString(R.string.cancel), new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onClickGreen() {
                                    // One transaction attaches the meeting's photos, marks every
                                    // breakdown, the attendance and the meeting complete and
                                    // unsynced, ends the session and stamps the end time. The sync
                                    // call and the label change run inside the same lambda.
                                    realm.executeTransaction(realm -> {
                                        RealmResults<PhotoRealm> photoRealmRealmResults = QueryDB.getMeetingPhotos(realm, meetingRealm.getTsync_id());
                                        for (PhotoRealm photoRealm : photoRealmRealmResults) {
                                            meetingRealm.getPhotos().add(photoRealm);
                                        }
                                        for (ClientAttendanceBreakdown breakdown : attendanceBreakdownRealmList) {
                                            breakdown.setSync(false);
                                            breakdown.setComplete(true);
                                        }
                                        clientAttendance.setComplete(true);
                                        clientAttendance.setSync(false);
                                        meetingRealm.setComplete(true);
                                        meetingRealm.setSync(false);
                                        meetingRealm.setSessionActive(false);
                                        meetingRealm.setEnd_time(UserTrueTime.getCurrentTrueTime());
                                        AppInstantSync.startSync(getContext());
                                        btn_group_meeting.setText(getString(R.string.start_group_meetings_text));
                                    });
                                }

                                @Override
                                public void onClickWhite() {

                                }
                            });
                        }
                    } else {
                        dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.at_least_one_attendance_alert), () -> {

                        });
                    }
                } else {
                    dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.at_least_one_attendance_alert), () -> {

                    });
                }
            } else {
                gotoFragment(GroupMeetingFragment.newInstance(iuId));
            }
        }
        else if(fab_add_user==view){
            gotoFragment(EligibleClientListFragment.newInstance(iuId));
        }
        else if(fab_qr_scanner ==view){
            // A null scan result shows the invalid QR alert; a result with no matching client
            // shows the no-client alert.
            dialogManager.showScannerView(result -> {
                if(result!=null){
                    // Matches the trimmed text exactly against qr_code across all clients, not
                    // only this group, and takes the first match.
                    Client clientRealm = realm.where(Client.class).equalTo("qr_code",result.getText().trim()).findFirst();
                    if(clientRealm!=null){
                        Meeting meetingRealm = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
                        ClientAttendanceConfig clientAttendanceConfig = QueryDB.getClientAttendanceConfig(realm,getContext());
                        // Attendance is written only for a registered-level client of this group
                        // during an active session with an attendance config present. The
                        // profile opens either way.
                        if (meetingRealm != null && meetingRealm.isSessionActive() && (clientAttendanceConfig!=null) && (clientRealm.getClient_level() == registeredLevel)
                                && QueryDB.getClientByAssignedLevelInLevelIds(realm, new Long[]{registeredLevel}, iuId).contains(clientRealm)) {
                            realm.executeTransaction(realm -> {
                                // One attendance record per meeting: the first accepted scan
                                // creates it with creator, times, config, location and meeting
                                // link, and later scans reuse it.
                                ClientAttendance attendance = QueryDB.getClientAttendance(realm, meetingRealm.getTsync_id());
                                if (attendance == null) {
                                    attendance = realm.createObject(ClientAttendance.class, UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                                    UserRealm user = QueryDB.getLoggedInUser(getContext());
                                    if (user != null) {
                                        attendance.setCreated_by(user.getUser_id());
                                    }
                                    attendance.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                                    attendance.setAttendance_time(UserTrueTime.getCurrentTrueTime());
                                    attendance.setClient_attendance_config(clientAttendanceConfig.getId());
                                    attendance.setLocation(LocationTransaction.getLocationRealmToSave(realm,getContext(),location));
                                    attendance.setMeetingTsyncId(meetingRealm.getTsync_id());
                                }
                                // Written on every accepted scan; the finish flow reads this id to
                                // find the attendance and its breakdowns.
                                meetingRealm.setClient_attendance_tsync_id(attendance.getTsync_id());
                                // One breakdown per client per attendance. Scanning the same
                                // client again finds the existing row and does not change its
                                // check-in time.
                                ClientAttendanceBreakdown breakdown = QueryDB.getClientAttendanceBreakdown(realm, attendance.getTsync_id(), clientRealm.getTsync_id());
                                if (breakdown == null) {
                                    breakdown = realm.createObject(ClientAttendanceBreakdown.class, UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                                    breakdown.setCheck_in_time(UserTrueTime.getCurrentTrueTime());
                                    breakdown.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                                    breakdown.setClient_attendance_tsync_id(attendance.getTsync_id());
                                    breakdown.setClient(clientRealm.getId());
                                    breakdown.setClient_tsync_id(clientRealm.getTsync_id());
                                    breakdown.setCheck_in_qr_code_value(result.getText());
                                    breakdown.setClient_attendance(attendance.getId());
                                    breakdown.setLocation(LocationTransaction.getLocationRealmToSave(realm,getContext(),location));
                                }
                            });
                        }
                        // The profile opens for any found client, with the status derived by
                        // getClientStatus, even when no attendance was recorded.
                        String clientStatus = getClientStatus(clientRealm);
                        ClientProfileDetails fragment = ClientProfileDetails.newInstance(clientRealm.getTsync_id(), iuId, clientStatus);
                        gotoFragment(fragment);
                    }
                    else{
                        dialogManager.showSimpleAlert(getString(R.string.alert),getString(R.string.no_client_found), () -> {});
                    }
                }
                else{
                    dialogManager.showSimpleAlert(getString(R.string.alert),getString(R.string.invalid_qr_code), () -> {});
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Row tap. The size check guards against a position from a list that has since been replaced
     * with a shorter one.
     */
    @Override
    public void onClick(View view, int position) {
        try {
            if (clients != null && clients.size() > position) {
                Client clientRealm = clients.get(position);
                if (clientRealm != null) {
                    String clientStatus = getClientStatus(clientRealm);
                    // A client that is not yet synced cannot be opened; the user is told to sync
                    // first.
                    if (clientRealm.isSync()) {
                        // A profile opens when the client is at the registered level or the view
                        // is not the pending menu. A pending-menu client at any other level goes
                        // into the approval survey instead.
                        if (clientRealm.getClient_level() == registeredLevel || sourceMenu != AppConstant.MenuSource.PENDING_MEMBER.getValue()) {
                            long registeredClientLevel = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.sep_registered_client);
                            long eligibleClientLevel = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.sep_eligible_client);
                            // Clients at either SEP level open the cluster profile, which takes no
                            // status; all others open ClientProfileDetails with the derived
                            // status.
                            if(clientRealm.getClient_level()==registeredClientLevel || clientRealm.getClient_level()==eligibleClientLevel){
                                ClusterClientProfileDetails fragment = ClusterClientProfileDetails.newInstance(clientRealm.getTsync_id(), iuId);
                                gotoFragment(fragment);
                            }
                            else{
                                ClientProfileDetails fragment = ClientProfileDetails.newInstance(clientRealm.getTsync_id(), iuId, clientStatus);
                                gotoFragment(fragment);
                            }
                        } else {
                            initRealm();
                            ClientLevel clientLevelRealm = QueryDB.getClientLevelById(realm, pendingLevel);
                            initDynamicRealm();
                            // The survey gets a query for this client, keyed by the simple class
                            // name of Client and built on the dynamic Realm.
                            HashMap realmQueryHashMap = new HashMap<>();
                            realmQueryHashMap.put(Client.class.getSimpleName(), QueryDB.getClientRealmQuery(dynamicRealm, clientRealm.getTsync_id()));
                            if (clientLevelRealm != null) {
                                // The survey id comes from the pending level record. If that
                                // record is missing, nothing opens and no message is shown.
                                SurveyUtilities.gotoGenericSurvey(this, realm, clientLevelRealm.getSurvey().longValue(), clientRealm.getTsync_id(),
                                        (tSyncModuleId, actionType) -> {
                                            initRealm();
                                            ModuleSurveyResponseRealm moduleSurveyResponseRealm = QueryDB.getModuleSurveyResponse(realm, tSyncModuleId);
                                            if (moduleSurveyResponseRealm != null) {
                                                Client client = QueryDB.getClient(realm, moduleSurveyResponseRealm.getRespondent_client_tsync_id());
                                                if (client != null) {
                                                    ClientLevel level = QueryDB.getClientLevelById(realm, client.getClient_level());
                                                    if (level != null) {
                                                        realm.executeTransaction(realm1 -> {
                                                            // Approve moves the client to its current level's
                                                            // approved level, and reject moves it to the
                                                            // suspended level. With pending 7, approved 8 and
                                                            // suspended 9, approve gives 8 and reject gives 9.
                                                            // Any other action type keeps the level and flags
                                                            // but still stamps the fields below.
                                                            if (actionType == SurveyMetaDataModel.ActionType.APPROVE) {
                                                                client.setClient_level(level.getApproved_level());
                                                                client.setIs_rejected(false);
                                                                client.setIs_approved(true);
                                                            } else if (actionType == SurveyMetaDataModel.ActionType.REJECT) {
                                                                client.setClient_level(level.getSuspended_level());
                                                                client.setIs_rejected(true);
                                                                client.setIs_approved(false);
                                                            }
                                                            client.setAction_time(UserTrueTime.getCurrentTrueTime());
                                                            client.setSurvey_response(0L);
                                                            client.setSurvey_response_tsync_id(moduleSurveyResponseRealm.getTsync_id());
                                                            client.setLocation(LocationTransaction.getLocationRealmToSave(realm1, getActivity(), getUpdatedLocation()));
                                                            client.setComplete(true);
                                                            // Marking the client unsynced queues the change for
                                                            // the instant sync started below.
                                                            client.setSync(false);
                                                        });
                                                        if (getActivity() != null) {
                                                            ((MainActivity) getActivity()).setClientNotification();
                                                        }
                                                        // Reloading runs the pending query again, so a
                                                        // client moved off the pending level no longer
                                                        // appears in the pending list.
                                                        initData();

                                                        AppInstantSync.startSync(getActivity());
                                                    }
                                                }
                                            }
                                        }, new SurveyMetaDataModel(clientRealm.getName(), SurveyMetaDataModel.ActionType.APPROVE_REJECT, getString(R.string.client_resume_alert_text), getString(R.string.discard_changes), getString(R.string.reject), getString(R.string.approve), getString(R.string.reject_alert), getString(R.string.complete_registration_approve_alert), realmQueryHashMap, AppConstant.getForeignKeyModelMap()));

                            }
                        }
                    } else {
                        // The sync-first alert has an empty callback, so dismissing it does
                        // nothing else.
                        dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.sync_first), () -> {

                        });
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the tap handling is recorded to Crashlytics and swallowed; the tap
            // then has no visible effect.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    /**
     * Opened with the same config as the realm field and closed in onDestroy.
     */
    void initDynamicRealm() {
        if (dynamicRealm == null || dynamicRealm.isClosed()) {
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    /**
     * Checked in order: pending, rejected, inactive, then the QR code. A client at none of those
     * levels is admitted if its QR code is valid, and otherwise awaiting passbook.
     */
    private String getClientStatus(Client clientRealm) {
        String clientStatus;
        if (clientRealm.getClient_level() == pendingLevel) {
            clientStatus = AppConstant.ClientStatus.PENDING.getValue();
        } else if (clientRealm.getClient_level() == rejectedLevel) {
            clientStatus = AppConstant.ClientStatus.REJECTED.getValue();
        } else if (clientRealm.getClient_level() == inactiveLevel) {
            clientStatus = AppConstant.ClientStatus.INACTIVE.getValue();
        } else {
            if (Validator.isValid(clientRealm.getQr_code())) {
                clientStatus = AppConstant.ClientStatus.ADMITTED.getValue();
            } else {
                clientStatus = AppConstant.ClientStatus.AWAITING_PASSBOOK.getValue();
            }
        }
        return clientStatus;
    }

    /**
     * Location updates are started once per fragment instance; later resumes keep the existing
     * FisLocation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(fisLocation==null){
            fisLocation = LocationManager.getSmartLocationWithInterval(getContext(), this);
        }
    }

    /**
     * Stops location updates and closes both Realms; managed clients and results held in fields
     * are unusable after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(fisLocation!=null){
            fisLocation.stop();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (dynamicRealm != null && !dynamicRealm.isClosed()) {
            dynamicRealm.close();
        }
    }

    /**
     * Keeps the newest fix for attendance writes and also stores it through LocationManager.
     */
    @Override
    public void onLocationUpdated(Location location) {
        this.location = location;
        LocationManager.saveLatestLocation(getContext(),location);
    }

    /**
     * The tint marks whether there is text to clear: primary light when the search box has text,
     * dark gray when it is empty.
     */
    private void setCrossIconColor(int color) {
        ImageViewCompat.setImageTintList(ivClearText, ColorStateList.valueOf(color));
    }
}
