/*
 * Lists the clients who hold loan accounts of one status, or of every status, within a sub-module
 * category. The user can search them, scan a QR code to find one, or tap a row to open that
 * client's profile. The status string and category come from the arguments read in onCreate.
 * initData then queries the loan accounts, turns their client tsync ids into Client records and
 * builds a ClientInfo row for each client. setupList hands a list to the adapter and records it in
 * displayedClientInfoList, which onClick indexes, so search results and taps stay aligned. One
 * Realm instance is reopened when needed and closed in onDestroy.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.fragments;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.adapter.LoanClientAdapter;
import com.dalrovex.brac.rw.feature.co_portfolio.model.ClientInfo;
import com.dalrovex.brac.rw.feature.groups.profile.fragment.ClientProfileDetails;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LoanClientFragment extends FragmentNested implements RecyclerTouchListener.ClickListener {

    private Realm realm;
    /**
     * Status type string that getClients compares with the AppConstant.LoanAccountStatus types,
     * and that the title shows when loanBorrower is false.
     */
    private String loanClientType;
    private View mView;
    private RecyclerView rvLoanClient;
    private LinearLayout llSearchLayout, llEmptyView, llClearText;
    private EditText etSearch;
    private ImageView ivClearText;
    private RealmResults<LoanAccount> loanAccounts;
    /**
     * Client tsync ids of the loaded loan accounts, in account order; getClients rebuilds it on
     * every call.
     */
    private List<String> loanAccountTsyncIds = new ArrayList<>();
    private LoanClientAdapter loanClientAdapter;
    /**
     * Rows for every loaded client; getClients clears it and getClientInfo refills it, so repeated
     * loads do not duplicate rows.
     */
    private List<ClientInfo> clientInfoList = new ArrayList<>();
    // List currently shown in the adapter (full or filtered)
    private List<ClientInfo> displayedClientInfoList = clientInfoList;
    /**
     * False when the two-argument newInstance was used, because Bundle.getBoolean then returns its
     * default.
     */
    private boolean loanBorrower;
    private FloatingActionButton fabSearchClient;
    private DialogManager dialogManager;
    /**
     * Clients behind the loaded accounts, or null when no account matched; the QR scanner searches
     * this set.
     */
    private RealmResults<Client> loanClients;
    /**
     * Level ids filled by getClientStatus from the level queries; each keeps its last value,
     * starting at 0, when a lookup returns nothing.
     */
    private long registeredLevel;
    private long pendingLevel;
    private long rejectedLevel;
    private long eligibleLevel;
    private long inactiveLevel;
    private AppConstant.AppSubModuleCategory selectedAppSubModuleCategory;

    /**
     * Puts the status type, borrower flag and category into the argument bundle that onCreate
     * reads back.
     */
    public static LoanClientFragment newInstance(String loanClientType, boolean isLoanBorrower, AppConstant.AppSubModuleCategory selectedAppSubModuleCategory) {
        LoanClientFragment myFragment = new LoanClientFragment();

        Bundle args = new Bundle();
        args.putString("loan_client", loanClientType);
        args.putBoolean("loan_borrower", isLoanBorrower);
        args.putSerializable("sub_module_category", selectedAppSubModuleCategory);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Leaves the borrower flag out, so setTitle shows the status type followed by " loan(s)".
     */
    public static LoanClientFragment newInstance(String loanClientType, AppConstant.AppSubModuleCategory selectedAppSubModuleCategory) {
        LoanClientFragment myFragment = new LoanClientFragment();

        Bundle args = new Bundle();
        args.putString("loan_client", loanClientType);
        args.putSerializable("sub_module_category", selectedAppSubModuleCategory);
        myFragment.setArguments(args);
        return myFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            loanClientType = getArguments().getString("loan_client");
            loanBorrower = getArguments().getBoolean("loan_borrower");
            selectedAppSubModuleCategory = (AppConstant.AppSubModuleCategory) getArguments().getSerializable("sub_module_category");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initData fills clientInfoList before initView creates the adapter over
        // it, and setupList needs both the adapter and the views in place.
        mView = inflater.inflate(R.layout.layout_loan_client, container, false);
        dialogManager = DialogManager.createAlert(getFragmentManager());
        setTitle();
        initData();
        initView();
        setListener();
        setupList(clientInfoList);
        return mView;
    }

    /**
     * Only a non-empty list reaches the adapter and becomes the displayed list; an empty or null
     * list just shows the empty view and hides the scan button, leaving the adapter's previous
     * rows hidden behind it.
     */
    private void setupList(List<ClientInfo> clientInfoList) {
        if(clientInfoList != null && clientInfoList.size() > 0) {
            loanClientAdapter.updateData(clientInfoList);
            displayedClientInfoList = clientInfoList;
            rvLoanClient.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
            fabSearchClient.show();
        } else {
            rvLoanClient.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            fabSearchClient.hide();
        }
    }

    private void initView() {
        rvLoanClient = this.mView.findViewById(R.id.rv_loan_client);
        llSearchLayout = this.mView.findViewById(R.id.layoutTextSearch);
        fabSearchClient = this.mView.findViewById(R.id.fab_search_client);
        llEmptyView = this.mView.findViewById(R.id.layout_empty_view);
        etSearch = this.mView.findViewById(R.id.et_search);
        etSearch.addTextChangedListener(textWatcher);
        // Scanning compares the decoded text with each loaded client's QR code and opens the first
        // exact match; the button is visible only while rows exist, and rows exist only when
        // loanClients was loaded.
        fabSearchClient.setOnClickListener(v -> {
            dialogManager.showScannerView(result -> {

                Client client = null;
                for (Client clientQr: loanClients) {
                    if(result.getText().equals(clientQr.getQr_code())){
                        client = clientQr;
                        break;
                    }
                }
                if(client != null){
                    gotoFragment(ClientProfileDetails.newInstance(client.getTsync_id(), client.getAssigned_to(), getClientStatus(client)));

                }else{
                    dialogManager.showSimpleAlert(getString(R.string.alert),
                            getString(R.string.no_client_found),null);
                }
            });
        });
        setUpRecyclerView();

        ivClearText = this.mView.findViewById(R.id.iv_clear_text);
        llClearText = this.mView.findViewById(R.id.ll_clear_text);

        // Clearing the text fires afterTextChanged with an empty value, which reloads the full
        // list.
        llClearText.setOnClickListener(v -> etSearch.getText().clear());
    }

    //TextWatcher for EditText
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-blank query filters the rows, but the untrimmed text is what gets matched; a
            // blank one reloads from Realm and shows every row again.
            if (s.toString().trim().length() > 0) {
                setCrossIconColor(getResources().getColor(R.color.primary_color_light));
                filter(s.toString());
            } else {
                setCrossIconColor(getResources().getColor(R.color.primary_color_light));
                initData();
                setupList(clientInfoList);
            }
        }
    };

    private void setUpRecyclerView() {
        rvLoanClient.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvLoanClient.setLayoutManager(layoutManager);
        rvLoanClient.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawer = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        itemDecorator.setDrawable(drawer);
        rvLoanClient.addItemDecoration(itemDecorator);
        // The adapter starts on clientInfoList, which initData has already filled by the time
        // onCreateView reaches this point.
        loanClientAdapter = new LoanClientAdapter(clientInfoList);
        rvLoanClient.addOnItemTouchListener(new RecyclerTouchListener(getContext(), rvLoanClient, this));
        rvLoanClient.setAdapter(loanClientAdapter);
    }

    /**
     * openRealm must run first because both queries use the realm field, and getClientInfo reads
     * the loanClients that getClients sets.
     */
    private void initData() {
        openRealm();
        getClients();
        getClientInfo();
    }

    private void setCrossIconColor(int color) {
        ImageViewCompat.setImageTintList(ivClearText, ColorStateList.valueOf(color));
    }

    private void getClientInfo() {
        if (loanClients != null) {
            for (Client client : loanClients) {
                String name = client.getName();
                // Keeps at most the last four characters of a valid public code: "RW00123456"
                // gives "ID: 3456" and "AB1" gives "ID: AB1"; a code that Validator.isValid
                // rejects gives just "ID: ".
                String shortenedPublicCode = "ID: " + (Validator.isValid(client.getPublic_code()) ? client.getPublic_code().length() > 4 ? client.getPublic_code().substring(client.getPublic_code().length() - 4) : client.getPublic_code() : "");
                String group = getGroupName(client.getAssigned_to());
                String clientTsyncId = client.getTsync_id();
                clientInfoList.add(new ClientInfo(name, shortenedPublicCode, group, clientTsyncId));
            }
        }
    }

    /**
     * Returns the name of the IU the client is assigned to, or an empty string when the id is null
     * or no IU matches.
     */
    private String getGroupName(Long assigned_to) {
        if (assigned_to != null) {
            IU iu = QueryDB.getIUbyId(realm, assigned_to);
            if (iu != null) {
                return iu.getName();
            }
        }
        return "";
    }


    private void getClients() {
        clientInfoList.clear();
        // Only the All, CURRENT, LATE_1, LATE_2 and NIBL type strings are matched. Each account
        // contributes its client tsync id, and the clients are then fetched by those ids.
        if (loanClientType.equals(AppConstant.LoanAccountStatus.All.getType())) {
            loanAccounts = QueryDB.getAllLoanAccounts(realm, selectedAppSubModuleCategory);
        } else if (loanClientType.equals(AppConstant.LoanAccountStatus.CURRENT.getType())) {
            loanAccounts = QueryDB.getLoanAccountsByType(realm, AppConstant.LoanAccountStatus.CURRENT, selectedAppSubModuleCategory);
        } else if (loanClientType.equals(AppConstant.LoanAccountStatus.LATE_1.getType())) {
            loanAccounts = QueryDB.getLoanAccountsByType(realm, AppConstant.LoanAccountStatus.LATE_1, selectedAppSubModuleCategory);
        } else if (loanClientType.equals(AppConstant.LoanAccountStatus.LATE_2.getType())) {
            loanAccounts = QueryDB.getLoanAccountsByType(realm, AppConstant.LoanAccountStatus.LATE_2, selectedAppSubModuleCategory);
        } else if (loanClientType.equals(AppConstant.LoanAccountStatus.NIBL.getType())) {
            loanAccounts = QueryDB.getLoanAccountsByType(realm, AppConstant.LoanAccountStatus.NIBL, selectedAppSubModuleCategory);
        }
        // If the type matches none of the branches above, loanAccounts keeps the value from the
        // previous load, which is null on the first load.
        loanAccountTsyncIds.clear();
        loanClients = null;
        // With no accounts, loanClients stays null, so getClientInfo adds nothing and the empty
        // view is shown.
        if (loanAccounts != null && loanAccounts.size() > 0) {
            for (LoanAccount account : loanAccounts) {
                loanAccountTsyncIds.add(account.getClient_tsync_id());
            }
            loanClients = QueryDB.getClientListByLoanAccountTsyncIDs(realm, loanAccountTsyncIds);
        }

    }

    /**
     * Does a case-insensitive substring match against name, shortened id and group, treating
     * fields that Validator.isValid rejects as empty. Because each id carries the "ID: " prefix, a
     * query such as "id" matches every row. Matches keep their order: "ann" keeps "Joanna" and
     * "Annet" but drops "Bella".
     */
    private void filter(String filterString) {
        openRealm();
        List<ClientInfo> temp = new ArrayList();
        for (ClientInfo clientInfo : clientInfoList) {
            String clientName = clientInfo.getClientName();
            String clientId = clientInfo.getClientId();
            String clientGroup = clientInfo.getClientGroup();

            clientName = Validator.isValid(clientName) ? clientInfo.getClientName() : "";
            clientId = Validator.isValid(clientId) ? clientInfo.getClientId() : "";
            clientGroup = Validator.isValid(clientGroup) ? clientInfo.getClientGroup() : "";

            if (clientName.toLowerCase().contains(filterString.toLowerCase()) ||
                    clientId.toLowerCase().contains(filterString.toLowerCase()) ||
                    clientGroup.toLowerCase().contains(filterString.toLowerCase())) {
                temp.add(clientInfo);
            }
        }
        setupList(temp);

    }

    @Override
    public void reload() {

    }

    /**
     * Rebuilds the rows from Realm each time the fragment comes back to the front; any text left
     * in the search box is not applied again.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
        setupList(clientInfoList);
    }

    @Override
    public void hide() {

    }

    /**
     * Borrower lists get the borrowers string; all others get the status type plus " loan(s)".
     */
    private void setTitle() {
        if (loanBorrower) {
            setTitle(getResources().getString(R.string.borrowers));
        } else {
            setTitle(loanClientType + " loan(s)");
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Opens a new instance only when none exists or the current one is closed, so repeated calls
     * share one instance until onDestroy closes it.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    private void closeRealm() {
        if (realm != null) {
            realm.close();
        }
    }

    private void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRealm();
    }

    @Override
    public void onClick(View view, int position) {
        openRealm();
        // Indexes the displayed list, not clientInfoList, so a tap on a filtered row maps to the
        // right client.
        ClientInfo clientInfo = displayedClientInfoList.get(position);
        if (clientInfo != null) {
            String clientId = clientInfo.getClientTsyncId();
            // The client is fetched again by tsync id; if none is found, the tap does nothing.
            Client client = QueryDB.getClient(realm, clientId);
            if (client != null) {
                gotoFragment(ClientProfileDetails.newInstance(clientId, client.getAssigned_to(), getClientStatus(client)));
            }
        }
    }

    @Override
    public void onLongClick(View view, int position) {
    }

    /**
     * Derives the status label from the client's level. The assignment level's approved level
     * counts as pending, that level's rejected level as rejected, and the inactive/expired
     * category's level as inactive. Any other level is admitted with a valid QR code, or awaiting
     * passbook without one. For example, if the approved level is 4 and level 4's rejected level
     * is 5, a client at 4 is pending and at 5 rejected. A null client or level gives an empty
     * string.
     */
    private String getClientStatus(Client client) {

        String clientStatusName = "";
        //get client level for client registration
        ClientLevel clientLevelFromAssignment = QueryDB.getClientLevelFromAssignmentByGroup(realm);

        if (clientLevelFromAssignment != null) {
            eligibleLevel = clientLevelFromAssignment.getId();
            pendingLevel = clientLevelFromAssignment.getApproved_level();
        }

        ClientLevel nextClientLevel = QueryDB.getClientLevelById(realm, pendingLevel);
        if (nextClientLevel != null) {
            rejectedLevel = nextClientLevel.getRejected_level();
            registeredLevel = nextClientLevel.getApproved_level();
        }

        // A result of 0 is treated as not found and leaves inactiveLevel unchanged.
        long inactiveLevelId = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.group_inactive_or_expired_client);
        if (inactiveLevelId != 0) {
            inactiveLevel = inactiveLevelId;
        }

        if (client != null) {
            if (client.getClient_level() != null) {
                // The checks run in this order, so if two level ids are equal, the earlier status
                // wins.
                if (client.getClient_level() == pendingLevel) {
                    clientStatusName = AppConstant.ClientStatus.PENDING.getValue();
                } else if (client.getClient_level() == rejectedLevel) {
                    clientStatusName = AppConstant.ClientStatus.REJECTED.getValue();
                }else if (client.getClient_level() == inactiveLevel) {
                    clientStatusName = AppConstant.ClientStatus.INACTIVE.getValue();
                } else {
                    if (Validator.isValid(client.getQr_code())) {
                        clientStatusName = AppConstant.ClientStatus.ADMITTED.getValue();
                    } else {
                        clientStatusName = AppConstant.ClientStatus.AWAITING_PASSBOOK.getValue();
                    }
                }
            }
        }
        return clientStatusName;
    }


}
