/*
 * Shows one client's profile (name, phone, photo, ordered key-value details and a status line)
 * above a two-column grid of actions for that client. Data is loaded from Realm using the tsync id
 * and infrastructure-unit id passed through newInstance. onCreateView opens the fragment's Realm,
 * looks up the views, then loads the profile and builds the menu, and awake repeats that load when
 * the fragment comes back into view. Which entries appear and which are enabled depends on
 * sub-module assignments read from the default Realm, on the client's level and on per-client
 * action checks, kept in boolean fields that persist between rebuilds. Tapping an entry either
 * opens another fragment or launches a form survey whose submit listener writes to Realm and
 * starts an instant sync.
 */
package com.dalrovex.brac.rw.feature.cluster_module.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.realm.AppDetails;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.AppModuleAccessUtility;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.follow_up.fragment.FollowUpInstructionFragment;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.groups.profile.adapter.GridMenuAdapter;
import com.dalrovex.brac.rw.feature.groups.profile.model.GridMenuItem;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.brac.rw.feature.transaction_history.fragment.TransactionHistoryFragment;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.brac.rw.utility.ExpandableTextView;
import com.dalrovex.frombuilder.LocationTransactionFormBuilder;
import com.dalrovex.frombuilder.listener.SurveySubmitListener;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.frombuilder.model.realm_model.Level;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for the back and phone buttons and for grid taps, so one onClick
 * overload dispatches by view identity and the other by the tapped item's module string.
 */
public class ClusterClientProfileDetails extends FragmentNested implements View.OnClickListener, RecyclerTouchListener.ClickListener {

    /**
     * Root of the inflated layout; initView finds every child view through it, so it must be set
     * before initView runs.
     */
    private View view;
    /**
     * Client key read from the arguments; every client, survey response, loan and query lookup in
     * this fragment is keyed on it.
     */
    private String clientTsycnId;
    /**
     * Infrastructure-unit id from the arguments; handed to the follow-up screen and used to find
     * the current active meeting when a loan application is saved.
     */
    private long iuId;
    /**
     * Both start empty, so on a first load without valid data bindValueToView hides or disables
     * the phone views and setTitle falls back to the generic title; initProfileData only
     * overwrites them with valid values, so later loads keep the last good ones.
     */
    private String phoneNumber = "", name = "";
    private ImageButton btnPhone;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private Button btnBack;
    private DialogManager alertDialog;
    private TextView tvClientName, tvPhone;
    private ExpandableTextView tvKeyValueTextView;
    private ImageView ivClient;

    /**
     * Opened by initRealm with the app configuration and closed only in onDestroy; the survey
     * listeners call initRealm first, which reopens it if it has been closed by then.
     */
    private Realm realm;
    /**
     * Used only to build the RealmQuery objects given to the survey screen as its query map;
     * opened lazily by initDynamicRealm.
     */
    private DynamicRealm dynamicRealm;

    /**
     * Replaced by a new list on each setupGridMenu call; its positions must match the adapter's,
     * because onClick(View, int) indexes it with the tapped position.
     */
    private List<GridMenuItem> gridMenuItemList;
    private GridMenuAdapter adapter;
    private Client client;
    /**
     * transaction_history_status starts false and is set true only when the client is at the
     * registered-client level, so for any other client the history entry is added disabled.
     */
    private boolean member_details_status = true;
    private boolean transaction_history_status = false;
    private boolean loan_application_status = true;
    private boolean loan_application_menu_visibility = true;

    /**
     * The visibility flags decide whether an entry is added at all, while the status flags only
     * decide whether an added entry is enabled.
     */
    private boolean client_registration_status = true;
    private boolean client_registration_menu_visibility = true;
    private boolean follow_up = true;
    /**
     * Chooses between UPDATE and VIEW for the member-details form and is passed to both survey
     * launches; it is only ever set to false here, so once a client is seen as registered or
     * inactive the forms stay read-only for this fragment's lifetime.
     */
    private boolean isMemberInfoEditable = true;

    /**
     * Arguments go into a Bundle so they survive fragment recreation; onCreate reads them back
     * under the same two keys.
     */
    public static ClusterClientProfileDetails newInstance(String tsync_id, long iu_id) {
        Bundle args = new Bundle();
        args.putString("tsync_id", tsync_id);
        args.putLong("iu_id", iu_id);
        ClusterClientProfileDetails fragment = new ClusterClientProfileDetails();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments, the id fields keep their defaults (null and 0).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clientTsycnId = getArguments().getString("tsync_id");
            iuId = getArguments().getLong("iu_id");
        }
    }

    /**
     * Order matters: the Realm must be open before initData queries it, the views must be found
     * before initProfileData binds to them, and setTitle runs last so it can use the name that was
     * just loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.layout_client_profile_details, container, false);
        // Created here because the phone click shows its missing-SIM alert through it.
        alertDialog = DialogManager.createAlert(getFragmentManager());
        initRealm();
        initView();
        initData();
        setTitle();
        return view;
    }

    /**
     * Loads the header first, then rebuilds the menu list, then hands that list to the adapter;
     * setUpList depends on the list setupGridMenu has just built.
     */
    private void initData() {
        initProfileData();
        setupGridMenu();
        setUpList();
    }

    /**
     * Fills the header from the stored client. Without a client or photo, the image loader gets a
     * fixed placeholder path and falls back to the ic_user drawable.
     */
    private void initProfileData() {
        client = QueryDB.getClient(realm, clientTsycnId);
        String statusText = (getString(R.string.status_text));
        String imgUrl = "/dummy";
        if (client != null) {
            if (Validator.isValid(client.getName())) {
                name = client.getName().trim();
            }
            if (Validator.isValid(client.getPhone())) {
                // The phone is shown with a telephone-sign prefix; onClick strips it before callPhone.
                phoneNumber = "\u260f " + client.getPhone().trim();
            }
            // The image URL is built only when the client has a photo value; otherwise the
            // placeholder path is used.
            if (client.getPhoto() != null) {
                imgUrl = ImageUtility.getImageUrl(client.getPhoto());
            }
        }

        bindValueToView(tvClientName, name);

        // Each AppDetails pair is appended to the expandable key-value view, sorted ascending by
        // its order field.
        if (client != null && client.getAppDetails() != null) {
            RealmResults<AppDetails> appDetails = client.getAppDetails().sort("order");
            for (AppDetails object : appDetails) {
                tvKeyValueTextView.setKeyValue(object.getKey(), object.getValue());
            }
        }

        // A status line is added only when getClientStatusText gives text, that is, only for a
        // client at the registered or inactive level. A not-closed loan account's status then
        // replaces it. Example: a registered client with such an account shows the loan status;
        // without one it shows the ACTIVE value; a client at any other level gets no status line.
        if (Validator.isValid(getClientStatusText())) {
            if (Validator.isValid(getLoanAccountStatus())) {
                tvKeyValueTextView.setKeyValue(statusText, getLoanAccountStatus());
            } else {
                tvKeyValueTextView.setKeyValue(statusText, getClientStatusText());
            }
        }

        // One phone string drives both views: the text view shows it or is hidden, while the image
        // button stays visible but is disabled when there is no phone.
        bindValueToView(tvPhone, phoneNumber);
        bindValueToView(btnPhone, phoneNumber);

        ImageUtility.loadUserImage(getContext(), imgUrl, ivClient, R.drawable.ic_user);
    }

    /**
     * Rebuilds the menu from the flag fields, which are not reset on entry, so values from an
     * earlier call (from awake or the approval callback) carry over. follow_up,
     * member_details_status and client_registration_status are recomputed from the per-client
     * action check on each call.
     */
    private void setupGridMenu() {
        // Assignments are read from a separate default Realm instance, which is closed in finally
        // even if a query throws.
        Realm realmAssignmentQuery = Realm.getDefaultInstance();
        try {
            AppSubModuleAssignment assignmentSepClientRegistration = QueryDB.getAppSubModule(realmAssignmentQuery, AppConstant.AppSubModuleCategory.sep_registered_client);
            if (assignmentSepClientRegistration != null) {
                // The level whose access key matches the registered-client sub-module; clients at
                // this level are treated as registered.
                ClientLevel clientLevelSEPClientRegistration = QueryDB.getClientLevelAccessKey(realm, assignmentSepClientRegistration.getAccess_key());
                if (clientLevelSEPClientRegistration != null) {
                    // This local shadows the field and re-reads the stored client, so a rebuild
                    // after approval sees the updated level.
                    Client client = QueryDB.getClient(realm, clientTsycnId);

                    if (client != null) {
                        // Registered client: registration entry hidden, member info read-only,
                        // loan application shown and transaction history allowed. Any other level
                        // hides the loan application entry.
                        if (client.getClient_level().equals(clientLevelSEPClientRegistration.getId())) {
                            client_registration_menu_visibility = false;
                            isMemberInfoEditable = false;
                            loan_application_menu_visibility = true;
                            transaction_history_status = true;
                        } else {
                            loan_application_menu_visibility = false;
                        }

                        // sep loan application
                        AppSubModuleAssignment assignmentSepLoanApplication = QueryDB.getAppSubModule(realmAssignmentQuery, AppConstant.AppSubModuleCategory.sep_loan_application);
                        if (assignmentSepLoanApplication != null && Validator.isValid(assignmentSepLoanApplication.getAccess_key())) {
                            LoanApplicationConfig loanApplicationConfig = QueryDB.getLoanAppConfigByAccessKey(realm, assignmentSepLoanApplication.getAccess_key());
                            if (loanApplicationConfig != null) {
                                // The loan application is enabled when a response exists for the
                                // config's survey and this client, or when
                                // loanApplicationNotClosed returns null. It is disabled only when
                                // there is no response and that query returns an application.
                                ModuleSurveyResponseRealm surveyResponseRealm = QueryDB.getModuleSurveyResponse(realm, loanApplicationConfig.getSurvey(), clientTsycnId);
                                if (surveyResponseRealm != null) {
                                    loan_application_status = true;
                                } else {
                                    if (QueryDB.loanApplicationNotClosed(realm, clientTsycnId) == null) {
                                        loan_application_status = true;
                                    } else {
                                        loan_application_status = false;
                                    }
                                }

                            }
                        }

                    } else {
                        // Without a stored client, no loan application entry is shown and its
                        // status is cleared.
                        loan_application_menu_visibility = false;
                        loan_application_status = false;
                    }
                }
            }

            // A fresh list on each call keeps a rebuild after approval from duplicating entries.
            gridMenuItemList = new ArrayList<>();


            // Entries keep the order of the assignment list; an assignment matching none of the
            // branches adds nothing.
            List<AppSubModuleAssignment> list = QueryDB.getAppModuleAssignmentList(realmAssignmentQuery);
            for (AppSubModuleAssignment assignment : list) {
                // The label is the translated text for the assignment, capitalized only when
                // valid, so an invalid label is passed to GridMenuItem unchanged.
                String label = StringUtility.getTranslatedMenuLabel(getContext(), assignment.getLabel(), assignment.getLabel_translated(), assignment.getModule());
                if (Validator.isValid(label)) {
                    label = StringUtility.getCapitalizeString(label);
                }

                // visit, transaction_history, sep_loan_application and member_details are matched
                // on module_category, while sep_client_registration is matched on module. The
                // value stored as the item's module is what onClick later compares, ignoring case,
                // against the enum names.
                if (AppConstant.AppSubModuleCategory.visit.name().equalsIgnoreCase(assignment.getModule_category())) {
                    // An entry is enabled only when the per-client action check passes and, for
                    // transaction history and loan application, the flag computed above is true.
                    follow_up = AppModuleAccessUtility.isSubModuleActionValid(realm, assignment.getModule_id(), clientTsycnId);
                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_visit, label, assignment.getModule_category(), follow_up, assignment.getAccess_key()));
                } else if (AppConstant.AppSubModuleCategory.sep_client_registration.name().equalsIgnoreCase(assignment.getModule())) {
                    // client_registration_menu_visibility is cleared only in the registered-level
                    // branch above and never set back, so once the client is seen at that level
                    // this entry is no longer added.
                    if (client_registration_menu_visibility) {
                        client_registration_status = AppModuleAccessUtility.isSubModuleActionValid(realm, assignment.getModule_id(), clientTsycnId);
                        gridMenuItemList.add(new GridMenuItem(R.drawable.ic_loan_application, label, assignment.getModule(), client_registration_status, assignment.getAccess_key()));
                    }
                } else if (AppConstant.AppSubModuleCategory.transaction_history.name().equalsIgnoreCase(assignment.getModule_category())) {
                    // The per-client check is ANDed with the flag from above. Example: a
                    // registered client (flag true) whose check passes gets an enabled entry; a
                    // non-registered client (flag false) gets a disabled one whatever the check
                    // says.
                    transaction_history_status = (AppModuleAccessUtility.isSubModuleActionValid(realm, assignment.getModule_id(), clientTsycnId)) && transaction_history_status;
                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_transaction_history, label, assignment.getModule_category(), transaction_history_status, assignment.getAccess_key()));
                } else if (AppConstant.AppSubModuleCategory.sep_loan_application.name().equalsIgnoreCase(assignment.getModule_category())) {
                    if (loan_application_menu_visibility) {
                        // Same AND as for history: the loan entry is enabled only if the action
                        // check passes and the response/open-application rule above allowed it.
                        loan_application_status = (AppModuleAccessUtility.isSubModuleActionValid(realm, assignment.getModule_id(), clientTsycnId)) && loan_application_status;
                        gridMenuItemList.add(new GridMenuItem(R.drawable.ic_loan_application, label, assignment.getModule_category(), loan_application_status, assignment.getAccess_key()));
                    }
                } else if (AppConstant.AppSubModuleCategory.member_details.name().equalsIgnoreCase(assignment.getModule_category())) {
                    member_details_status = AppModuleAccessUtility.isSubModuleActionValid(realm, assignment.getModule_id(), clientTsycnId);
                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_member_details, label, assignment.getModule_category(), member_details_status, assignment.getAccess_key()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realmAssignmentQuery != null) {
                realmAssignmentQuery.close();
            }
        }
    }

    /**
     * Returns the label that LoanAccountStatus maps from the status of the account given by
     * getLoadAccountNotClosedZero, or an empty string when there is none; callers read empty as no
     * loan status.
     */
    private String getLoanAccountStatus() {
        LoanAccount loanAccount = QueryDB.getLoadAccountNotClosedZero(realm, clientTsycnId);
        if (loanAccount != null) {
            return AppConstant.LoanAccountStatus.getLoanAccountStatus(loanAccount.getStatus());
        }

        return "";
    }

    /**
     * Maps the client's level to the ACTIVE text (registered level, checked first) or the INACTIVE
     * text (inactive or expired level). Any other level, a missing client or missing assignments
     * give an empty string. Assignments come from a default instance closed by try-with-resources,
     * and the levels come from the fragment's realm. Exceptions are reported to Crashlytics and an
     * empty string is returned.
     */
    private String getClientStatusText() {
        try (Realm rm = Realm.getDefaultInstance()) {
            AppSubModuleAssignment assignmentSepClientRegistration = QueryDB.getAppSubModule(rm, AppConstant.AppSubModuleCategory.sep_registered_client);
            if (assignmentSepClientRegistration != null) {
                if (client != null) {
                    ClientLevel clientLevelSEPClientRegistration = QueryDB.getClientLevelAccessKey(realm, assignmentSepClientRegistration.getAccess_key());
                    if (clientLevelSEPClientRegistration != null) {
                        if (client.getClient_level().equals(clientLevelSEPClientRegistration.getId())) {
                            return AppConstant.ClientStatus.ACTIVE.getValue();
                        }
                    }
                }
            }
            AppSubModuleAssignment assignmentSepInactiveOrExpiredClient = QueryDB.getAppSubModule(rm, AppConstant.AppSubModuleCategory.sep_inactive_or_expired_client);
            if (assignmentSepInactiveOrExpiredClient != null) {
                if (client != null) {
                    ClientLevel clientLevelSepInactiveOrExpiredClient = QueryDB.getClientLevelAccessKey(realm, assignmentSepInactiveOrExpiredClient.getAccess_key());
                    if (clientLevelSepInactiveOrExpiredClient != null) {
                        if (client.getClient_level().equals(clientLevelSepInactiveOrExpiredClient.getId())) {
                            return AppConstant.ClientStatus.INACTIVE.getValue(); // inactive state
                        }
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * With valid text the view is made visible and, if it is a TextView (a Button is one), the
     * text is set. An ImageButton only becomes visible, since it is not a TextView.
     */
    private void bindValueToView(View view, String text) {
        if (Validator.isValid(text)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        } else {
            // for image button
            if (view instanceof ImageButton) {
                view.setEnabled(false);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the header views, wires clicks and sets up a two-column grid. The adapter gets
     * whatever gridMenuItemList holds at this point, which is null on first creation, and receives
     * the built list later through setUpList.
     */
    private void initView() {
        ivClient = view.findViewById(R.id.iv_client_img);
        btnPhone = view.findViewById(R.id.btn_phone);
        tvClientName = view.findViewById(R.id.tv_client);
        tvKeyValueTextView = view.findViewById(R.id.tv_key_value);
        tvPhone = view.findViewById(R.id.tv_client_phone);

        emptyView = view.findViewById(R.id.layout_empty_view);
        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        ivClient.setOnClickListener(this);


        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GridMenuAdapter(getContext(), gridMenuItemList);
        adapter.setRecyclerTouchListener(this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * No work happens on reload or hide; refreshing is done in awake.
     */
    @Override
    public void reload() {

    }

    /**
     * The title is set before reloading, so it first shows the previously loaded name. initData
     * then refreshes the header and rebuilds the menu without resetting the flag fields.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
    }

    @Override
    public void hide() {

    }

    /**
     * A non-empty list is pushed into the adapter with a full refresh and the grid is shown; a
     * null or empty list shows the empty layout instead.
     */
    private void setUpList() {
        if (gridMenuItemList != null && gridMenuItemList.size() > 0) {
            adapter.updateData(gridMenuItemList);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false for every back press, so this fragment does not consume it.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Uses the loaded client name when valid, otherwise the generic profile-details string.
     */
    private void setTitle() {
        if (Validator.isValid(name)) {
            setTitle(name);
        } else {
            setTitle(getString(R.string.profile_details));
        }
    }

    /**
     * Opens a new instance only when none exists or the current one is closed, so repeated calls
     * from listeners reuse an open instance.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    /**
     * The back button pops via goBack. The phone button dials only when a SIM is present, and
     * otherwise shows an alert through alertDialog.
     */
    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            goBack();
        } else if (v == btnPhone) {
            if (DeviceUtility.isSimAvailable(getContext())) {
                DeviceUtility.callPhone(getContext(), phoneNumber.replace("\u260f ", ""));
            } else {
                alertDialog.showSimpleAlert(getString(R.string.alert_title), getString(R.string.phone_sim_alert_text), null);
            }
        }
    }

    /**
     * Dispatches on the tapped item's module string, compared ignoring case with the enum names;
     * postion indexes gridMenuItemList, which must be the list the adapter currently shows.
     */
    @Override
    public void onClick(View v, int postion) {
        GridMenuItem item = gridMenuItemList.get(postion);
        if (item != null) {
            if (item.getModule().equalsIgnoreCase(AppConstant.AppSubModuleCategory.visit.name())) {
                gotoFragment(FollowUpInstructionFragment.newInstance(item.getAccessKey(), this.clientTsycnId, this.iuId));

            } else if (item.getModule().equalsIgnoreCase(AppConstant.AppSubModuleCategory.member_details.name())) {
                // The fragment realm is reopened if needed, and a separate default instance reads
                // the assignments; that instance is closed once the branch finishes.
                initRealm();
                Realm rmMemberDetails = Realm.getDefaultInstance();
                AppSubModuleAssignment assignmentSepClientRegistration = QueryDB.getAppSubModule(rmMemberDetails, AppConstant.AppSubModuleCategory.sep_registered_client);
                // Member details open only when the registered-client assignment and its level
                // both exist. The inactive or expired lookup is optional and can only make the
                // form read-only.
                if (assignmentSepClientRegistration != null) {
                    ClientLevel clientLevelSEPClientRegistration = QueryDB.getClientLevelAccessKey(realm, assignmentSepClientRegistration.getAccess_key());
                    if (clientLevelSEPClientRegistration != null) {
                        AppSubModuleAssignment assignmentSepClientInactiveExpired = QueryDB.getAppSubModule(rmMemberDetails, AppConstant.AppSubModuleCategory.sep_inactive_or_expired_client);
                        if (assignmentSepClientInactiveExpired != null) {
                            ClientLevel clientLevelSepClientInactiveExpired = QueryDB.getClientLevelAccessKey(realm, assignmentSepClientInactiveExpired.getAccess_key());
                            if (clientLevelSepClientInactiveExpired != null) {
                                if (client != null && clientLevelSepClientInactiveExpired.getId().equals(client.getClient_level())) {
                                    // inactive state
                                    isMemberInfoEditable = false;
                                }
                            }
                        }
                        initDynamicRealm();
                        HashMap<String, RealmQuery> queryMap = new HashMap<>();
                        // The survey screen gets the client row as a query keyed by the Client
                        // class's simple name.
                        queryMap.put(Client.class.getSimpleName(), dynamicRealm.where(Client.class.getSimpleName()).equalTo("tsync_id", clientTsycnId));

                        // The form used is the registered-client level's survey, not the survey of
                        // the client's own level.
                        long survey_id = clientLevelSEPClientRegistration.getSurvey();
                        // Runs after the form is submitted. It finds the response by its tsync id
                        // and, only for UPDATE, marks the client updated, links the response,
                        // stores the location and clears the sync flag in one transaction before
                        // starting an instant sync. A VIEW submission writes nothing.
                        SurveySubmitListener listener = (survey_tsync_id, actionType) -> {
                            initRealm();
                            ModuleSurveyResponseRealm rlm = QueryDB.getModuleSurveyResponse(realm, survey_tsync_id);
                            if (rlm != null) {
                                if (actionType == SurveyMetaDataModel.ActionType.UPDATE) {
                                    Client realmClient = QueryDB.getClient(realm, rlm.getRespondent_client_tsync_id());
                                    if (realmClient != null) {
                                        realm.executeTransaction(realm -> {
                                            realmClient.setSurvey_response(0l);
                                            realmClient.setIs_update(true);
                                            realmClient.setSurvey_response_tsync_id(rlm.getTsync_id());
                                            realmClient.setComplete(true);
                                            realmClient.setLocation(LocationTransaction.getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                            realmClient.setSync(false);
                                        });
                                        AppInstantSync.startSync(getActivity());
                                    }
                                }
                            }
                        };
                        SurveyMetaDataModel surveyMetaData;
                        // The action type follows isMemberInfoEditable: UPDATE when editable, VIEW
                        // otherwise.
                        surveyMetaData = new SurveyMetaDataModel(name, isMemberInfoEditable ? SurveyMetaDataModel.ActionType.UPDATE : SurveyMetaDataModel.ActionType.VIEW, getString(R.string.client_resume_alert_text), getString(R.string.cancel_changes), getString(R.string.end), null, getString(R.string.update_client_alert), null, queryMap, AppConstant.getForeignKeyModelMap());
                        SurveyUtilities.gotoGenericSurvey(this, realm, survey_id, clientTsycnId, listener, surveyMetaData, isMemberInfoEditable);
                    }
                }
                rmMemberDetails.close();

            } else if (item.getModule().equalsIgnoreCase(AppConstant.AppSubModuleCategory.sep_client_registration.name())) {
                // Unlike member details, this uses the survey of the client's current level.
                initRealm();
                Client client = QueryDB.getClient(realm, clientTsycnId);
                if (client != null) {
                    ClientLevel clientLevel = QueryDB.getClientLevelById(realm, client.getClient_level());
                    if (clientLevel != null) {
                        initDynamicRealm();
                        HashMap<String, RealmQuery> queryMap = new HashMap<>();
                        queryMap.put(Client.class.getSimpleName(), dynamicRealm.where(Client.class.getSimpleName()).equalTo("tsync_id", clientTsycnId));

                        long survey_id = clientLevel.getSurvey();
                        // On APPROVE, the client moves to the approved_level of the level it holds
                        // when the listener runs, is marked approved and not rejected, and gets
                        // the current true time. The menu is rebuilt afterwards. Example: if the
                        // approved level is the registered-client level, the registration entry
                        // disappears and the loan application entry appears.
                        SurveySubmitListener listener = (survey_tsync_id, actionType) -> {
                            initRealm();
                            ModuleSurveyResponseRealm rlm = realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", survey_tsync_id).findFirst();
                            if (rlm != null) {
                                if (actionType == SurveyMetaDataModel.ActionType.APPROVE) {
                                    Client realmClient = QueryDB.getClient(realm, rlm.getRespondent_client_tsync_id());
                                    if (realmClient != null) {
                                        ClientLevel existingClientLevel = QueryDB.getClientLevelById(realm, realmClient.getClient_level());
                                        if (existingClientLevel != null) {
                                            realm.executeTransaction(realm -> {
                                                realmClient.setSurvey_response(0l);
                                                realmClient.setClient_level(existingClientLevel.getApproved_level());
                                                realmClient.setIs_approved(true);
                                                realmClient.setIs_rejected(false);
                                                realmClient.setAction_time(UserTrueTime.getCurrentTrueTime());
                                                realmClient.setSurvey_response_tsync_id(rlm.getTsync_id());
                                                realmClient.setComplete(true);
                                                realmClient.setLocation(LocationTransaction.getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                                realmClient.setSync(false);
                                            });
                                            setupGridMenu();
                                            setUpList();
                                            AppInstantSync.startSync(getActivity());
                                        }
                                    }
                                }
                            }

                        };
                        // Always launched as APPROVE with submit wording; isMemberInfoEditable is
                        // still passed, so once member info has become read-only this form gets
                        // false too.
                        SurveyMetaDataModel surveyMetaData = new SurveyMetaDataModel(name, SurveyMetaDataModel.ActionType.APPROVE, getString(R.string.client_resume_alert_text), getString(R.string.cancel_changes), getString(R.string.submit), null, getString(R.string.submit_confirm_text), null, queryMap, AppConstant.getForeignKeyModelMap());
                        SurveyUtilities.gotoGenericSurvey(this, realm, survey_id, clientTsycnId, listener, surveyMetaData, isMemberInfoEditable);
                    }
                }

            } else if (item.getModule().equalsIgnoreCase(AppConstant.AppSubModuleCategory.sep_loan_application.name())) {
                // A separate default instance reads the loan-application assignment and is closed
                // at the end of this branch.
                Realm rm1 = Realm.getDefaultInstance();
                AppSubModuleAssignment assignmentLoanApplication = QueryDB.getAppSubModule(rm1, AppConstant.AppSubModuleCategory.sep_loan_application);
                if (assignmentLoanApplication != null && Validator.isValid(assignmentLoanApplication.getAccess_key())) {
                    LoanApplicationConfig loanApplicationConfig = QueryDB.getLoanAppConfigByAccessKey(realm, assignmentLoanApplication.getAccess_key());
                    if (loanApplicationConfig != null) {
                        initDynamicRealm();
                        HashMap<String, RealmQuery> queryMap = new HashMap<>();
                        // The survey screen gets the client's unclosed loan application and the
                        // client row, each keyed by its class's simple name.
                        queryMap.put(LoanApplication.class.getSimpleName(), QueryDB.getLoanApplicationQueryNotCLosed(dynamicRealm, clientTsycnId));
                        queryMap.put(Client.class.getSimpleName(), QueryDB.getClientRealmQuery(dynamicRealm, clientTsycnId));

                        // On submit, the loan application matching this client and response is
                        // reused, or a new one is created with an id from UniqueIDGenerator and
                        // PENDING status, and then linked to the config, the client and its
                        // assigned unit.
                        SurveySubmitListener listener = (survey_tsync_id, actionType) -> {
                            initRealm();
                            ModuleSurveyResponseRealm rlm = QueryDB.getModuleSurveyResponse(realm, survey_tsync_id);
                            if (rlm != null) {
                                // Every write from here up to commitTransaction happens in this
                                // single transaction.
                                realm.beginTransaction();
                                LoanApplication loanApplicationRealm = QueryDB.getLoanApplication(realm, rlm.getRespondent_client_tsync_id(), rlm.getTsync_id());
                                if (loanApplicationRealm == null) {
                                    loanApplicationRealm = realm.createObject(LoanApplication.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                                    loanApplicationRealm.setSurvey_response_tsync_id(rlm.getTsync_id());
                                    loanApplicationRealm.setStatus(SurveyConstant.LoanStatus.PENDING.getStatus());
                                    loanApplicationRealm.setSurvey_response(0l);
                                }
                                loanApplicationRealm.setLoan_application_config(loanApplicationConfig.getId());
                                Client realmClient = QueryDB.getClient(realm, rlm.getRespondent_client_tsync_id());
                                if (realmClient != null) {
                                    loanApplicationRealm.setClient(realmClient.getId());
                                    loanApplicationRealm.setClient_tsync_id(realmClient.getTsync_id());
                                    loanApplicationRealm.setInfrastructure_unit(realmClient.getAssigned_to());
                                }
                                Level level = null;
                                // Picks the level with the lowest weight. Example: weights 3, 1
                                // and 2 give the level with weight 1. With no levels, level stays
                                // null, so location, complete and the sync flag are not set.
                                if (loanApplicationConfig.getLevels().size() > 0) {
                                    level = loanApplicationConfig.getLevels().sort("weight").get(0);
                                }
                                if (level != null) {
                                    loanApplicationRealm.setLoan_application_level(level.getId());
                                    loanApplicationRealm.setLocation(LocationTransactionFormBuilder.getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                    loanApplicationRealm.setStatus(SurveyConstant.LoanStatus.PENDING.getStatus());
                                    loanApplicationRealm.setComplete(true);
                                    loanApplicationRealm.setSync(false);
                                }
                                // Each save stamps the on-spot creation time, including when an
                                // existing application is reused.
                                loanApplicationRealm.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                                // Links the application to the meeting currently active for this
                                // fragment's infrastructure unit, when there is one.
                                Meeting meeting = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
                                if (meeting != null) {
                                    loanApplicationRealm.setMeeting_tsync_id(meeting.getTsync_id());
                                }
                                realm.commitTransaction();

                                // After the commit, the host is cast to MainActivity to call
                                // setLoanNotification, a sync is started, and the stack returns to
                                // ClusterClientFragment.
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).setLoanNotification();
                                }
                                AppInstantSync.startSync(getActivity());
                                backtoFragment(ClusterClientFragment.class);
                            }

                        };
                        // Launched in NEW mode with recommend wording and empty strings in the two
                        // slots where the other forms pass null.
                        SurveyMetaDataModel surveyMetaData = new SurveyMetaDataModel(name, SurveyMetaDataModel.ActionType.NEW, getString(R.string.loan_resume_alert_text), getString(R.string.discard_changes), getString(R.string.recommended), "", getString(R.string.recommend_confirm_text), "", queryMap, AppConstant.getForeignKeyModelMap());
                        // Uses the tab variant of the survey launcher and always passes true for
                        // editable, whatever isMemberInfoEditable holds.
                        SurveyUtilities.gotoGenericSurveyForTab(this, realm, loanApplicationConfig.getSurvey(), clientTsycnId, listener, surveyMetaData, true);
                    }
                }
                rm1.close();

            } else if (item.getModule().equalsIgnoreCase(AppConstant.AppSubModuleCategory.transaction_history.name())) {
                // Transaction history needs only the client's tsync id.
                gotoFragment(TransactionHistoryFragment.newInstance(clientTsycnId));
            }
        }
    }

    /**
     * Opened lazily, only by the branches that build query maps, with the same configuration as
     * the fragment's realm so its queries read the same data.
     */
    void initDynamicRealm() {
        if (dynamicRealm == null || dynamicRealm.isClosed()) {
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Long presses on grid items do nothing.
     */
    @Override
    public void onLongClick(View v, int postion) {

    }

    /**
     * Closes the two instances this fragment keeps in fields; the default instances opened inside
     * methods are closed where they are opened.
     */
    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (dynamicRealm != null && !dynamicRealm.isClosed()) {
            dynamicRealm.close();
        }
        super.onDestroy();
    }
}
