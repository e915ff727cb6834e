/*
 * Shows one group member's profile and a two-column grid of actions, and carries out the passbook,
 * member-details, attendance and loan-application actions directly against Realm. onCreateView
 * opens the app Realm, binds the views, then fills the profile before building the menu. That
 * order matters because initProfileData may promote the status and sets the passbook flag that
 * setupGridMenu reads. Each tile's enabled state combines client status, the group's active
 * meeting, open loan and savings accounts, and a per-module access check. Writes run in Realm
 * transactions, mark records unsynced and then start an instant sync; onDestroy stops location
 * updates and closes both Realm instances.
 */
package com.dalrovex.brac.rw.feature.groups.profile.fragment;

import android.location.Location;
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
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.realm.AppDetails;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.AppModuleAccessUtility;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.groups.profile.adapter.GridMenuAdapter;
import com.dalrovex.brac.rw.feature.groups.profile.model.GridMenuItem;
import com.dalrovex.brac.rw.feature.payment_collection.fragment.PaymentCollectionFragment;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.brac.rw.feature.transaction_history.fragment.TransactionHistoryFragment;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.brac.rw.utility.ExpandableTextView;
import com.dalrovex.brac.rw.utility.ResponseHandler;
import com.dalrovex.frombuilder.LocationTransactionFormBuilder;
import com.dalrovex.frombuilder.listener.SurveySubmitListener;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.frombuilder.model.realm_model.Level;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.DateTime;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.dialog.ScannerDialog;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientProfileDetails extends FragmentNested implements View.OnClickListener, RecyclerTouchListener.ClickListener, OnLocationUpdatedListener {
    Button btnBack;
    private ImageButton btnPhone;
    /**
     * Opened lazily by initDynamicRealm for the queries handed to the survey screens, and closed
     * in onDestroy.
     */
    private DynamicRealm dynamicRealm;
    private TextView tvClientName, tvPhone;
    private ExpandableTextView tvKeyValue;
    private LinearLayout emptyView;
    private RecyclerView recyclerView;
    private View view;
    private ImageView ivClient;
    private GridMenuAdapter adapter;
    /**
     * App Realm built from RealmUtility's config and opened by initRealm. Every query and write in
     * this fragment goes through it, and onDestroy closes it.
     */
    Realm realm;
    /**
     * Holds the phone number with a display prefix, or stays empty when the client has none;
     * onClick strips the prefix before dialing.
     */
    String phoneNumber = "";
    String name = "";
    /**
     * These tile flags start true and are only ever ANDed with the access check in setupGridMenu,
     * or forced false there, so once false they stay false for this fragment instance.
     */
    boolean member_details_status = true;
    boolean transaction_history_status = true;
    /**
     * Client key received as the tsync_id argument; used for every client lookup and passed as the
     * respondent id to the surveys.
     */
    String clientyTsyncId;
    /**
     * Starts as the client_status argument; initProfileData may replace it with ADMITTED's value,
     * and the menu rules compare against it.
     */
    private String status = "";
    private List<GridMenuItem> gridMenuItemList;
    DialogManager alertDialog;
    /**
     * Cleared for awaiting-passbook, admitted, rejected and inactive clients; decides whether the
     * member-details survey opens in UPDATE or VIEW mode.
     */
    private boolean isMemberInfoEditable = true;
    private FisLocation fisLocation;
    private Location location;

    /**
     * loan_application_status and payment_collection_status are recomputed on every setupGridMenu
     * call, while issue_passbook_status is only set to true by initProfileData.
     */
    boolean loan_application_status;
    boolean payment_collection_status;
    boolean issue_passbook_status;
    boolean start_group_meeting_status;
    private boolean attendance_status;
    /**
     * Group id from the iu_id argument; selects the group name, the active meeting and the
     * ownership check before attendance is written.
     */
    private long iuId;
    /**
     * Kept so completeAttendanceTransaction can dismiss the scanner once the QR result has been
     * handled.
     */
    ScannerDialog scannerDialog;

    /**
     * The three argument keys must match the ones read in onCreate.
     */
    public static ClientProfileDetails newInstance(String clientyTsyncId, long iuId, String clientStatus) {
        Bundle args = new Bundle();
        args.putString("tsync_id", clientyTsyncId);
        args.putLong("iu_id", iuId);
        args.putString("client_status", clientStatus);

        ClientProfileDetails fragment = new ClientProfileDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: a null client id, group 0 and an empty
        // status.
        if (getArguments() != null) {
            clientyTsyncId = getArguments().getString("tsync_id");
            iuId = getArguments().getLong("iu_id");
            status = getArguments().getString("client_status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.layout_client_profile_details, container, false);
        // The dialog manager is created before any view is bound, so every click handler and
        // callback below can use it.
        alertDialog = DialogManager.createAlert(getFragmentManager());
        // Order matters: the realm must be open before initData queries it, views must be bound
        // before initData writes to them, and setTitle reads the name that initProfileData fills
        // in.
        initRealm();
        initView();
        initData();
        setTitle();
        return view;
    }

    private void initData() {
        // The profile runs first because it may promote the status and set issue_passbook_status,
        // both of which setupGridMenu reads; setUpList then hands the finished list to the
        // adapter.
        initProfileData();
        setupGridMenu();
        setUpList();
    }

    final void initProfileData() {
        Client client = QueryDB.getClient(realm, clientyTsyncId);
        IU iu = QueryDB.getIUbyId(realm, iuId);
        String statusText = getString(R.string.status_text);
        String groupText = getString(R.string.group_text);
        // Fallback image name, used when the client has no photo; loadUserImage is also given
        // ic_user as its default drawable.
        String imageName = "/dummy";
        if (client != null) {
            if (Validator.isValid(client.getName()))
                name = client.getName().trim();
            if (Validator.isValid(client.getPhone()))
                phoneNumber = "\u260F " + client.getPhone().trim();

            if (client.getPhoto() != null) {
                imageName = ImageUtility.getImageUrl(client.getPhoto());
            }

            // A client passed in as awaiting passbook whose record already holds a valid QR code
            // is treated as admitted. For example, AWAITING_PASSBOOK plus a stored QR code yields
            // ADMITTED's value, which later keeps the loan, payment and history tiles available.
            // Without a QR code the status stays awaiting passbook.
            if (Validator.isValid(status) && status.equals(AppConstant.ClientStatus.AWAITING_PASSBOOK.getValue())) {
                if (Validator.isValid(client.getQr_code())) {
                    status = AppConstant.ClientStatus.ADMITTED.getValue();
                } else {
                    status = AppConstant.ClientStatus.AWAITING_PASSBOOK.getValue();
                }
            }

        }
        // Passbook issuance is offered only to awaiting or admitted clients, and for them the
        // member survey is view-only. Rejected and inactive clients are view-only too, and any
        // other status keeps editing enabled.
        if (Validator.isValid(status)) {
            if (status.equals(AppConstant.ClientStatus.AWAITING_PASSBOOK.getValue()) || status.equals(AppConstant.ClientStatus.ADMITTED.getValue())) {
                issue_passbook_status = true;
                isMemberInfoEditable = false;

            } else if (status.equals(AppConstant.ClientStatus.REJECTED.getValue()) || status.equals(AppConstant.ClientStatus.INACTIVE.getValue())) {
                isMemberInfoEditable = false;
            }

        }

        bindValueToView(tvClientName, name);
        if (client != null && client.getAppDetails() != null) {
            // Detail rows are added in ascending order of their order field, before the group and
            // status rows.
            RealmResults<AppDetails> appDetails = client.getAppDetails().sort("order");
            for (AppDetails appDetail : appDetails) {
                tvKeyValue.setKeyValue(appDetail.getKey(), appDetail.getValue());
            }
        }

        // The trimmed group name, or empty when the group lookup returns null.
        String group = (iu != null) ? iu.getName().trim() : "";

        tvKeyValue.setKeyValue(groupText, group);
        // The status row prefers the label of a not-closed loan account when one exists. A client
        // with such a loan therefore shows the loan's status instead of the membership status.
        if (Validator.isValid(status)) {
            if (Validator.isValid(getLoanAccountStatus())) {
                tvKeyValue.setKeyValue(statusText, getLoanAccountStatus());
            } else {
                tvKeyValue.setKeyValue(statusText, status);
            }
        }

        // The phone text is hidden when there is no number, while the phone button stays in place
        // but disabled; see bindValueToView.
        bindValueToView(tvPhone, phoneNumber);
        bindValueToView(btnPhone, phoneNumber);
        //Load image
        ImageUtility.loadUserImage(getContext(), imageName, ivClient, R.drawable.ic_user);

    }

    private void setupGridMenu() {
        // Module assignments are read from the default Realm, which is separate from the app Realm
        // used for the other queries. This instance is closed in finally, even when building the
        // menu fails.
        Realm assignmentRealm = Realm.getDefaultInstance();
        try {
            gridMenuItemList = new ArrayList<>();
            RealmResults<AppSubModuleAssignment> appModuleAssignmentList = QueryDB.getAppModuleAssignmentList(assignmentRealm);
            Meeting currentActiveMeetingByIU = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
            ClientAttendanceBreakdown clientAttendanceBreakdown = null;

            // With an active meeting, attendance comes first. Until this client has a breakdown
            // row under the meeting's attendance, only attendance is enabled and loan and payment
            // are off. Without a meeting attendance_status is left unchanged, but no attendance
            // tile is added in that case.
            if (currentActiveMeetingByIU != null) {
                ClientAttendance clientAttendance = QueryDB.getClientAttendance(realm, currentActiveMeetingByIU.getTsync_id());
                if (clientAttendance != null) {
                    clientAttendanceBreakdown = QueryDB.getClientAttendanceBreakdown(realm, clientAttendance.getTsync_id(), clientyTsyncId);
                }
                if (clientAttendanceBreakdown != null) {
                    // Attendance is already recorded. Show loan and payment
                    loan_application_status = loanStatus();
                    attendance_status = false;
                    payment_collection_status = paymentCollectionStatus();
                } else {
                    loan_application_status = false;
                    attendance_status = true;
                    payment_collection_status = false;

                }

            } else {
                loan_application_status = loanStatus();
                payment_collection_status = paymentCollectionStatus();
            }
            // Clients who are not admitted lose loan, payment and history whatever was decided
            // above. For example, an active meeting with recorded attendance and no open loan
            // gives loan true, but an awaiting-passbook status then forces it false.
            if (!status.equals(AppConstant.ClientStatus.ADMITTED.getValue())) {
                loan_application_status = false;
                payment_collection_status = false;
                transaction_history_status = false;
            }
            // Tiles follow the order of the assignment list, and a module matching none of the
            // names below adds no tile. Each tile's flag is ANDed with AppModuleAccessUtility's
            // check for that module id and this client.
            for (AppSubModuleAssignment appSubModuleAssignment : appModuleAssignmentList) {
                String translated_label = StringUtility.getTranslatedMenuLabel(getContext(), appSubModuleAssignment.getLabel(), appSubModuleAssignment.getLabel_translated(), appSubModuleAssignment.getModule());
                if (Validator.isValid(translated_label)) {
                    translated_label = StringUtility.getCapitalizeString(translated_label);
                }
                if (AppConstant.AppSubModuleList.issue_passbook.name().equalsIgnoreCase(appSubModuleAssignment.getModule())) {
                    boolean isValid = AppModuleAccessUtility.isSubModuleActionValid(realm, appSubModuleAssignment.getModule_id(), clientyTsyncId);
                    issue_passbook_status = issue_passbook_status && isValid;

                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_passbook, translated_label, appSubModuleAssignment.getModule(), issue_passbook_status));
                } else if (AppConstant.AppSubModuleList.payment_collection.name().equalsIgnoreCase(appSubModuleAssignment.getModule())) {
                    boolean isValid = AppModuleAccessUtility.isSubModuleActionValid(realm, appSubModuleAssignment.getModule_id(), clientyTsyncId);
                    payment_collection_status = payment_collection_status && isValid;
                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_loan, translated_label, appSubModuleAssignment.getModule(), payment_collection_status));
                } else if (AppConstant.AppSubModuleList.loan_application.name().equalsIgnoreCase(appSubModuleAssignment.getModule())) {
                    boolean isValid = AppModuleAccessUtility.isSubModuleActionValid(realm, appSubModuleAssignment.getModule_id(), clientyTsyncId);
                    loan_application_status = loan_application_status && isValid;
                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_loan_application, translated_label, appSubModuleAssignment.getModule(), loan_application_status));

                } else if (AppConstant.AppSubModuleList.transaction_history.name().equalsIgnoreCase(appSubModuleAssignment.getModule())) {
                    boolean isValid = AppModuleAccessUtility.isSubModuleActionValid(realm, appSubModuleAssignment.getModule_id(), clientyTsyncId);
                    transaction_history_status = transaction_history_status && isValid;
                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_transaction_history, translated_label, appSubModuleAssignment.getModule(), transaction_history_status));

                } else if (AppConstant.AppSubModuleList.member_details.name().equalsIgnoreCase(appSubModuleAssignment.getModule())) {
                    boolean isValid = AppModuleAccessUtility.isSubModuleActionValid(realm, appSubModuleAssignment.getModule_id(), clientyTsyncId);
                    member_details_status = member_details_status && isValid;
                    gridMenuItemList.add(new GridMenuItem(R.drawable.ic_member_details, translated_label, appSubModuleAssignment.getModule(), member_details_status));
                } else if (AppConstant.AppSubModuleList.start_group_meeting.name().equalsIgnoreCase(appSubModuleAssignment.getModule())) {
                    // The attendance tile appears only for admitted clients while the group has an
                    // active meeting, so attendance_status was always just set in the meeting
                    // branch above. Its label comes from a string resource rather than the
                    // assignment.
                    if (status.equals(AppConstant.ClientStatus.ADMITTED.getValue())) {
                        if (currentActiveMeetingByIU != null) {
                            boolean isValid = AppModuleAccessUtility.isSubModuleActionValid(realm, appSubModuleAssignment.getModule_id(), clientyTsyncId);
                            attendance_status = attendance_status && isValid;
                            gridMenuItemList.add(new GridMenuItem(R.drawable.ic_attendance, getString(R.string.attendance), appSubModuleAssignment.getModule(), attendance_status));
                        }
                    }
                }

            }

        } catch (Exception e) {
            // On failure gridMenuItemList keeps the tiles added so far; the exception is logged
            // and reported to Crashlytics rather than rethrown.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            assignmentRealm.close();
        }


    }

    private String getLoanAccountStatus() {
        // Returns the AppConstant.LoanAccountStatus label for the account that
        // getLoadAccountNotClosedZero returns, or null when there is none.
        LoanAccount loadAccountNotClosedZero = QueryDB.getLoadAccountNotClosedZero(realm, clientyTsyncId);
        if (loadAccountNotClosedZero != null) {
            return AppConstant.LoanAccountStatus.getLoanAccountStatus(loadAccountNotClosedZero.getStatus());
        }

        return null;
    }

    /**
     * A new loan application is allowed only when the client has neither a not-closed loan account
     * nor a not-closed loan application.
     */
    private boolean loanStatus() {
        LoanAccount loanAccountNotClosed = QueryDB.getLoanAccountNotClosed(realm, clientyTsyncId);
        LoanApplication loanApplication = QueryDB.loanApplicationNotClosed(realm, clientyTsyncId);
        return loanAccountNotClosed == null && loanApplication == null;
    }

    /**
     * True when the loan or the savings account has getCollection_open() equal to 1 and was not
     * last collected on the current day. Days are compared as dd-MM-yyyy strings against
     * UserTrueTime. So a loan collected earlier today with savings last collected yesterday
     * returns true, while both collected today returns false.
     */
    private boolean paymentCollectionStatus() {
        boolean valid = false;
        String currentDate = DateTime.getCurrentDateOrTime(UserTrueTime.getCurrentTrueTime(), "dd-MM-yyyy");
        String loan_last_payment_date, savings_last_payment_date;
        LoanAccount loanAccountNotClosed = QueryDB.getLoanAccountNotClosed(realm, clientyTsyncId);
        SavingsAccount savingsAccount = QueryDB.getSavingsAccount(realm, clientyTsyncId);
        if (loanAccountNotClosed != null && loanAccountNotClosed.getCollection_open() == 1) {
            loan_last_payment_date = DateTime.getCurrentDateOrTime(loanAccountNotClosed.getLast_collection_time(), "dd-MM-yyyy");
            if (!loan_last_payment_date.equals(currentDate)) {
                valid = true;
            }
        }
        if (savingsAccount != null && savingsAccount.getCollection_open() == 1) {
            savings_last_payment_date = DateTime.getCurrentDateOrTime(savingsAccount.getLast_collection_time(), "dd-MM-yyyy");
            if (!savings_last_payment_date.equals(currentDate)) {
                valid = true;
            }
        }


        return valid;
    }

    /**
     * A value accepted by Validator makes the view visible and, for text views, sets the text. A
     * rejected value hides text views but only disables an ImageButton, so the phone button keeps
     * its space in the layout.
     */
    private void bindValueToView(View view, String value) {
        if (Validator.isValid(value)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        } else {
            if (view instanceof ImageButton) {
                view.setEnabled(false);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    private void initView() {
        ivClient = view.findViewById(R.id.iv_client_img);
        btnPhone = view.findViewById(R.id.btn_phone);
        tvClientName = view.findViewById(R.id.tv_client);
        tvKeyValue = view.findViewById(R.id.tv_key_value);
        tvPhone = view.findViewById(R.id.tv_client_phone);
        emptyView = view.findViewById(R.id.layout_empty_view);
        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        ivClient.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two columns per row in the action grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // gridMenuItemList is still null at this point because setupGridMenu runs later in
        // initData; setUpList supplies the built list through updateData.
        adapter = new GridMenuAdapter(getContext(), gridMenuItemList);
        adapter.setRecyclerTouchListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list, such as after setupGridMenu failed before adding any tile, shows the
     * empty view instead of the grid.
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
     * Relies on initProfileData having filled name, and falls back to the profile details title
     * when it is empty.
     */
    private void setTitle() {
        if (Validator.isValid(name)) {
            super.setTitle(name);
        } else {
            super.setTitle(this.getString(R.string.profile_details));
        }
    }

    /**
     * Reopens the realm only when it is missing or closed, so callbacks can call this before
     * querying and still get an open instance.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }


    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            goBack();
        } else if (v == btnPhone) {
            // Dialing needs a SIM according to DeviceUtility, and an alert is shown otherwise. The
            // display prefix added in initProfileData is removed before the number is passed on.
            if (DeviceUtility.isSimAvailable(getContext())) {
                DeviceUtility.callPhone(getContext(), phoneNumber.replace("\u260F ", ""));
            } else {
                alertDialog.showSimpleAlert(getString(R.string.alert_title), getString(R.string.phone_sim_alert_text), null);
            }
        }
    }

    @Override
    public void awake() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void reload() {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public void onClick(View view, int position) {

        // position indexes the same list that setUpList last gave the adapter.
        GridMenuItem menuItem = gridMenuItemList.get(position);
        if (menuItem != null) {
            // Module names are matched ignoring case, as in setupGridMenu.
            if (menuItem.getModule().equalsIgnoreCase(AppConstant.AppSubModuleList.issue_passbook.name())) {
                // Passbook flow: confirm, scan, refuse a code already held by a registered client,
                // confirm again, then write the code to this client.
                alertDialog.showCommonDialog(getString(R.string.new_passbook), getString(R.string.new_passbook_alert), getString(R.string.ok), getString(R.string.cancel), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClickGreen() {
                        alertDialog.showScannerView(result -> {
                            // An empty scan result is refused with an alert before any lookup.
                            if (Validator.isValid(result.getText())) {
                                Client registeredClientByQR = QueryDB.getRegisteredClientByQR(realm, result.getText());
                                if (registeredClientByQR != null) {
                                    alertDialog.showSimpleAlert(getString(R.string.alert), getString(R.string.already_used), () -> {
                                    });
                                } else {

                                    alertDialog.showCommonDialog(getString(R.string.alert), getString(R.string.qr_confirm_text), getString(R.string.yes), getString(R.string.no), new CommonDialog.CommonDialogListener() {
                                        @Override
                                        public void onClickGreen() {
                                            //Update Client
                                            realm.executeTransaction(realmT -> {
                                                // The client is looked up again through the
                                                // transaction's realm, so the object being changed
                                                // belongs to that transaction.
                                                Client client = QueryDB.getClient(realmT, clientyTsyncId);
                                                if (client != null) {
                                                    client.setQr_code(result.getText());
                                                    // The record is marked unsynced, complete and
                                                    // updated, with the latest location, before the
                                                    // instant sync below starts.
                                                    client.setSync(false);
                                                    client.setComplete(true);
                                                    client.setLocation(LocationTransaction.getLocationRealmToSave(realmT, getActivity(), getUpdatedLocation()));
                                                    client.setIs_update(true);
                                                }
                                            });
                                            //Start sync
                                            AppInstantSync.startSync(getActivity());
                                            // initProfileData runs again so the status promotion
                                            // sees the new QR code, and then the fragment is left.
                                            initProfileData();
                                            goBack();
                                        }

                                        @Override
                                        public void onClickWhite() {
                                        }
                                    });
                                }

                            } else {
                                alertDialog.showSimpleAlert(getString(R.string.alert), getString(R.string.not_valid_qr_scan_text), () -> {
                                });
                            }
                        });
                    }

                    @Override
                    public void onClickWhite() {
                    }
                });

            } else if (menuItem.getModule().equalsIgnoreCase(AppConstant.AppSubModuleList.member_details.name())) {
                // Member details open only for a client already synced and only when a client
                // level with a survey is found; otherwise the tap does nothing.
                initRealm();
                Client client = QueryDB.getClient(realm, clientyTsyncId);
                if (client != null && client.isSync()) {
                    ClientLevel clientLevel = QueryDB.getClientLevelFromAssignmentByGroup(realm);
                    if (clientLevel != null) {
                        initDynamicRealm();
                        HashMap<String, RealmQuery> querMap = new HashMap<>();
                        // The survey screen receives a dynamic query for this client's record,
                        // keyed by the class's simple name.
                        querMap.put(Client.class.getSimpleName(), QueryDB.getClientRealmQuery(dynamicRealm, clientyTsyncId));

                        long survey = clientLevel.getSurvey();
                        // On an UPDATE submission the response is linked to its respondent client.
                        // The numeric survey_response is reset to 0, the response tsync id is
                        // stored, and the record is marked complete, updated and unsynced with the
                        // latest location before syncing. Other action types write nothing.
                        SurveySubmitListener surveySubmitListener = (surveyResponseId, actionType) -> {
                            initRealm();
                            ModuleSurveyResponseRealm moduleSurveyResponse = QueryDB.getModuleSurveyResponse(realm, surveyResponseId);
                            if (moduleSurveyResponse != null && actionType == SurveyMetaDataModel.ActionType.UPDATE) {
                                Client client1 = QueryDB.getClient(realm, moduleSurveyResponse.getRespondent_client_tsync_id());
                                if (client1 != null) {
                                    realm.executeTransaction(transaction -> {
                                        client1.setSurvey_response(0L);
                                        client1.setIs_update(true);
                                        client1.setSurvey_response_tsync_id(moduleSurveyResponse.getTsync_id());
                                        client1.setComplete(true);
                                        client1.setLocation(LocationTransaction.getLocationRealmToSave(transaction, getActivity(), getUpdatedLocation()));
                                        client1.setSync(false);
                                    });
                                    //Sync with server
                                    AppInstantSync.startSync(getActivity());
                                }
                            }

                        };
                        SurveyMetaDataModel surveyMetaDataModel;

                        // isMemberInfoEditable picks UPDATE or VIEW mode here and is also passed
                        // on separately to gotoGenericSurvey.
                        surveyMetaDataModel = new SurveyMetaDataModel(name, isMemberInfoEditable ? SurveyMetaDataModel.ActionType.UPDATE : SurveyMetaDataModel.ActionType.VIEW, getString(R.string.client_resume_alert_text), getString(R.string.cancel_changes), getString(R.string.end), null, getString(R.string.update_client_alert), null, querMap, AppConstant.getForeignKeyModelMap());

                        SurveyUtilities.gotoGenericSurvey(this, realm, survey, clientyTsyncId, surveySubmitListener, surveyMetaDataModel, isMemberInfoEditable);
                    }
                }
            } else if (menuItem.getModule().equalsIgnoreCase(AppConstant.AppSubModuleList.start_group_meeting.name())) {
                // The first callback handles a scan result. The second records attendance with a
                // photo after a caution dialog, using the current client instead of a scanned one.
                scannerDialog = alertDialog.showScannerView(result -> {
                    if (result != null) {

                        // This lookup also takes the client's tsync id, and a null result shows
                        // the not-match alert instead of recording attendance.
                        Client registeredClientByQR = QueryDB.getRegisteredClientByQR(realm, result.getText(), clientyTsyncId);
                        if (registeredClientByQR != null) {
                            // Attendance by QR: no image is attached, and the scanned text is
                            // stored as the check-in code.
                            completeAttendanceTransaction(null, null, null, registeredClientByQR, result.getText());
                        } else {
                            alertDialog.showSimpleAlert(getString(R.string.alert), getString(R.string.qr_code_not_match), () -> {
                            });
                        }

                    } else {
                        alertDialog.showSimpleAlert(getString(R.string.alert), getString(R.string.invalid_qr_code), () -> {

                        });
                    }

                }, () -> {
                    alertDialog.showCommonDialog(getString(R.string.alert), getString(R.string.caution_alert_attendance), getString(R.string.ok), getString(R.string.cancel), new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onClickGreen() {
                            ((MainActivity) getContext()).pickCameraWithoutDescription();
                            ((MainActivity) getContext()).setPicker((imagePath, imagename, imageDescription) -> {
                                // Photo path: the current client is used with no QR value, and the
                                // image is attached after the attendance rows are written.
                                Client client = QueryDB.getClient(realm, clientyTsyncId);
                                completeAttendanceTransaction(imagePath, imagename, imageDescription, client, null);

                            });

                        }

                        @Override
                        public void onClickWhite() {

                        }
                    });
                });

            } else if (menuItem.getModule().equalsIgnoreCase(AppConstant.AppSubModuleList.loan_application.name())) {
                // The access key comes from the default Realm, which is closed before the config
                // lookup in the app Realm.
                Realm defaultRealm = Realm.getDefaultInstance();
                String accessKey = null;
                try {
                    AppSubModuleAssignment appSubModule = QueryDB.getAppSubModule(defaultRealm, AppConstant.AppSubModuleCategory.loan_application);
                    if (appSubModule != null) {
                        accessKey = appSubModule.getAccess_key();
                    }
                } finally {
                    defaultRealm.close();
                }
                // The tap does nothing when the key, or a config for it, is missing.
                if (Validator.isValid(accessKey)) {
                    LoanApplicationConfig loanApplicationConfig = QueryDB.getLoanAppConfigByAccessKey(realm, accessKey);
                    if (loanApplicationConfig != null) {
                        initDynamicRealm();
                        HashMap<String, RealmQuery> querMap = new HashMap<>();
                        // The survey receives queries for the client's not-closed application and
                        // for the client record.
                        querMap.put(LoanApplication.class.getSimpleName(), QueryDB.getLoanApplicationQueryNotCLosed(dynamicRealm, clientyTsyncId));
                        querMap.put(Client.class.getSimpleName(), QueryDB.getClientRealmQuery(dynamicRealm, clientyTsyncId));
                        SurveyUtilities.gotoGenericSurvey(this, realm, loanApplicationConfig.getSurvey(), clientyTsyncId, (surveyResponseId, actionType) -> {
                            initRealm();
                            ModuleSurveyResponseRealm moduleSurveyResponse = QueryDB.getModuleSurveyResponse(realm, surveyResponseId);
                            // Only NEW submissions write. The application is found by respondent
                            // client and response tsync id, or created once with PENDING status
                            // and survey_response 0, so a resubmission updates the same record.
                            if (moduleSurveyResponse != null && actionType == SurveyMetaDataModel.ActionType.NEW) {
                                // The transaction is opened by hand and committed only after every
                                // field below is set.
                                realm.beginTransaction();
                                LoanApplication loanApplication = QueryDB.getLoanApplication(realm, moduleSurveyResponse.getRespondent_client_tsync_id(), moduleSurveyResponse.getTsync_id());
                                if (loanApplication == null) {
                                    loanApplication = realm.createObject(LoanApplication.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                                    loanApplication.setSurvey_response_tsync_id(moduleSurveyResponse.getTsync_id());
                                    loanApplication.setStatus(SurveyConstant.LoanStatus.PENDING.getStatus());
                                    loanApplication.setSurvey_response(0L);
                                }
                                loanApplication.setLoan_application_config(loanApplicationConfig.getId());
                                Client client = QueryDB.getClient(realm, moduleSurveyResponse.getRespondent_client_tsync_id());

                                if (client != null) {
                                    loanApplication.setClient(client.getId());
                                    loanApplication.setClient_tsync_id(client.getTsync_id());
                                    loanApplication.setInfrastructure_unit(client.getAssigned_to());
                                }
                                Level loanApplicationLeve = null;
                                // The level with the lowest weight becomes the application's
                                // level; for example weights 3, 1 and 2 select the level with
                                // weight 1. Location, PENDING status, complete and unsynced are
                                // set only when such a level exists.
                                if (loanApplicationConfig.getLevels().size() > 0) {
                                    RealmResults<Level> levels = loanApplicationConfig.getLevels().sort("weight");
                                    loanApplicationLeve = levels.get(0);

                                }
                                if (loanApplicationLeve != null) {
                                    loanApplication.setLoan_application_level(loanApplicationLeve.getId());
                                    loanApplication.setLocation(LocationTransactionFormBuilder.getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                    loanApplication.setStatus(SurveyConstant.LoanStatus.PENDING.getStatus());
                                    loanApplication.setComplete(true);
                                    loanApplication.setSync(false);

                                }
                                // The creation time and the meeting link are set whether or not a
                                // level was found.
                                loanApplication.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                                // Link to the group's active meeting
                                Meeting currentActiveMeetingByIU = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
                                if (currentActiveMeetingByIU != null) {
                                    loanApplication.setMeeting_tsync_id(currentActiveMeetingByIU.getTsync_id());
                                }
                                realm.commitTransaction();
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).setLoanNotification();
                                }
                                // The menu is rebuilt after the commit, so loanStatus and the
                                // other checks see the new application.
                                setupGridMenu();
                                setUpList();
                                // Sync with server
                                AppInstantSync.startSync(getActivity());
                            }
                        }, new SurveyMetaDataModel(name, SurveyMetaDataModel.ActionType.NEW, getString(R.string.loan_resume_alert_text), getString(R.string.discard_changes), getString(R.string.recommended), "", getString(R.string.recommend_confirm_text), "", querMap, AppConstant.getForeignKeyModelMap()));
                    }
                }

            } else if (menuItem.getModule().equalsIgnoreCase(AppConstant.AppSubModuleList.payment_collection.name())) {
                gotoFragment(PaymentCollectionFragment.newInstance(clientyTsyncId));
            } else if (menuItem.getModule().equalsIgnoreCase(AppConstant.AppSubModuleList.transaction_history.name())) {
                gotoFragment(TransactionHistoryFragment.newInstance(clientyTsyncId));
            }

        }


    }

    /**
     * Reopens a dynamic Realm on the same config only when it is missing or closed.
     */
    void initDynamicRealm() {
        if (dynamicRealm == null || dynamicRealm.isClosed()) {
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));

        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }


    /**
     * Complete attendance transaction.
     *
     * @param imagePath        image path
     * @param imageName        image name
     * @param imageDescription image description
     * @param client           attending client
     * @param qrCodeValue      scanned QR code value
     */
    final void completeAttendanceTransaction(String imagePath, String imageName, String imageDescription, Client client, String qrCodeValue) {
        // Add client to client_attendance_breakdown
        // Create intermediate object to use in lambda expression
        Meeting[] meetings = new Meeting[]{QueryDB.getCurrentActiveMeetingByIU(realm, iuId)};
        // Both are read before the check below, which requires the meeting and the config to
        // exist.
        ClientAttendanceConfig[] clientAttendanceConfigs = new ClientAttendanceConfig[]{QueryDB.getClientAttendanceConfig(realm, getContext())};
        // Nothing is written unless the client belongs to this group and the client, the group's
        // active meeting and an attendance config all exist. The dialog dismissal and menu
        // rebuild below still run either way.
        if (client != null && Long.valueOf(iuId).equals(client.getAssigned_to()) && meetings[0] != null && clientAttendanceConfigs[0] != null) {
            // Create intermediate object to use in lambda expression
            ClientAttendanceBreakdown[] clientAttendanceBreakdowns = new ClientAttendanceBreakdown[1];
            // Start transaction
            realm.executeTransaction(realmT -> {
                // The meeting's existing attendance is reused. Otherwise one is created with its
                // creator, times, meeting id, config id and location, and later check-ins reuse
                // it.
                ClientAttendance clientAttendance = QueryDB.getClientAttendance(realmT, meetings[0].getTsync_id());
                if (clientAttendance == null) {
                    // New client attendance
                    clientAttendance = realmT.createObject(ClientAttendance.class, UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                    // Mark who recorded the attendance
                    UserRealm loggedUser = QueryDB.getLoggedInUser(getContext());
                    if (loggedUser != null) {
                        clientAttendance.setCreated_by(loggedUser.getUser_id());
                    }
                    // Mark attendance time
                    clientAttendance.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                    clientAttendance.setAttendance_time(UserTrueTime.getCurrentTrueTime());
                    clientAttendance.setMeetingTsyncId(meetings[0].getTsync_id());

                    // Set attendance config_id
                    clientAttendance.setClient_attendance_config(clientAttendanceConfigs[0].getId());
                    // Get current location of the device
                    clientAttendance.setLocation(LocationTransaction.getLocationRealmToSave(realmT, getContext(), location));
                }

                // Link the attendance to the meeting
                meetings[0].setClient_attendance_tsync_id(clientAttendance.getTsync_id());

                // Create new client attendance breakdown
                clientAttendanceBreakdowns[0] = realmT.createObject(ClientAttendanceBreakdown.class, UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                // Each call adds a new breakdown row; the attendance tile that leads here is
                // enabled only while setupGridMenu finds no breakdown for this client.
                clientAttendanceBreakdowns[0].setCheck_in_time(UserTrueTime.getCurrentTrueTime());
                clientAttendanceBreakdowns[0].setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                clientAttendanceBreakdowns[0].setClient_attendance_tsync_id(clientAttendance.getTsync_id());
                clientAttendanceBreakdowns[0].setClient(client.getId());
                clientAttendanceBreakdowns[0].setClient_tsync_id(client.getTsync_id());
                clientAttendanceBreakdowns[0].setClient_attendance(clientAttendance.getId());
                // qrCodeValue is null on the photo path.
                clientAttendanceBreakdowns[0].setCheck_in_qr_code_value(qrCodeValue);
                // Get current location of the device
                clientAttendanceBreakdowns[0].setLocation(LocationTransaction.getLocationRealmToSave(realmT, getContext(), location));
            });

            // The breakdown belongs to the same realm, so it can still be read after the
            // transaction to key the photo. The photo is saved outside the transaction, and the
            // saved attendance photos are attached in a second one.
            if (clientAttendanceBreakdowns[0] != null && Validator.isValid(imagePath)) {
                // save the image
                ResponseHandler.saveImage(getContext(), clientAttendanceBreakdowns[0].getTsync_id(), "attendance", imagePath, imageName, imageDescription, location);
                // Get the saved attendance photos
                RealmResults attendancePhotos = QueryDB.getPhotoByType(realm, clientAttendanceBreakdowns[0].getTsync_id(), "attendance");
                if (attendancePhotos.size() > 0 && clientAttendanceBreakdowns[0].getPhotos() != null) {
                    realm.executeTransaction(realmT -> clientAttendanceBreakdowns[0].getPhotos().addAll(attendancePhotos));
                }
            }

        }
        // Dismissal and the menu rebuild run whether or not a record was written; after a check-in
        // the menu follows the rules for recorded attendance.
        if (scannerDialog != null) {
            scannerDialog.dismiss();
        }
        setupGridMenu();
        setUpList();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates start once per instance and keep running until onDestroy stops them.
        if (fisLocation == null) {
            this.fisLocation = LocationManager.getSmartLocationWithInterval(getContext(), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Location updates stop first, then the dynamic and app Realms close; instances already
        // closed are skipped.
        if (this.fisLocation != null) {
            this.fisLocation.stop();
        }
        if (dynamicRealm != null && !dynamicRealm.isClosed()) {
            dynamicRealm.close();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // The latest fix is kept for the attendance records and also saved through
        // LocationManager; location stays null until the first update arrives.
        this.location = location;
        LocationManager.saveLatestLocation(getContext(), location);
    }
}
