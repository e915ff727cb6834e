/*
 * Lists the clients behind one collection figure, showing each client's name, an amount and the
 * public code, for the iuId, breakdown name and sub-module category passed in as arguments.
 * onCreate reads those arguments; onCreateView then fills collectionGroupModels, binds the views
 * and adapter, and switches between the list and the empty view. initData first gathers the tsync
 * ids of clients on the level allowed for the sub-module, then branches on the breakdown name to
 * choose which accounts to read and which amount to show. The row list is one instance shared with
 * the adapter and refilled in place, so awake reloads it and notifies the adapter rather than
 * building a new one. One Realm instance stays open until onDestroy.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.adapter.CollectionClientAdapter;
import com.dalrovex.brac.rw.feature.co_portfolio.model.CollectionClientModel;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CollectionClientFragment extends FragmentNested {
    private long iuId;
    private String collectionBreakdown;
    private View mView;
    private RecyclerView rvCollectionClient;
    private LinearLayout emptyView;
    private LinearLayout llHeader;
    private AppConstant.AppSubModuleCategory selectedAppSubModuleCategory;
    private Realm realm;
    private CollectionClientAdapter collectionClientAdapter;
    /**
     * Clients on the allowed level for the selected sub-module and iuId, refreshed by
     * initAllowClientList.
     */
    private List<Client> allowedLevelClientList = new ArrayList<>();
    /**
     * Tsync ids of those clients, used as the filter in every account query in initData.
     */
    private List<String> allowedLevelClientListTSync = new ArrayList<>();
    /**
     * Rows on screen; the adapter holds this same instance, so initData clears and refills it
     * instead of reassigning it.
     */
    private List<CollectionClientModel> collectionGroupModels = new ArrayList<>();


    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static CollectionClientFragment newInstance(long iuId, String collectionBreakdown, AppConstant.AppSubModuleCategory appSubModuleCategory) {
        Bundle args = new Bundle();

        args.putLong("iu_id", iuId);
        args.putString("collection_breakdown", collectionBreakdown);
        args.putSerializable("sub_module_category", appSubModuleCategory);
        CollectionClientFragment fragment = new CollectionClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData calls equals on collectionBreakdown, so the breakdown argument must be supplied
        // before onCreateView runs.
        if (getArguments() != null) {
            iuId = getArguments().getLong("iu_id");
            collectionBreakdown = getArguments().getString("collection_breakdown");
            selectedAppSubModuleCategory = (AppConstant.AppSubModuleCategory) getArguments().getSerializable("sub_module_category");
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_collection_client, container, false);
        setTitle();
        // Filling the list before initView is harmless either way, since the adapter is built on
        // this same list instance; setupList still needs the views found in initView.
        initData();
        initView();
        setupList();
        return mView;
    }

    @Override
    public void reload() {

    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    private void setupList() {
        // Only toggles visibility; the adapter is notified separately, as awake does.
        if (collectionGroupModels != null && collectionGroupModels.size() > 0) {
            rvCollectionClient.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
        } else {
            rvCollectionClient.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        rvCollectionClient = (RecyclerView) mView.findViewById(R.id.rv_collection_client);
        emptyView = (LinearLayout) mView.findViewById(R.id.layout_empty_view);
        llHeader = (LinearLayout) mView.findViewById(R.id.layout_header);

        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        rvCollectionClient.setHasFixedSize(true);
        rvCollectionClient.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCollectionClient.setItemAnimator(new DefaultItemAnimator());
        collectionClientAdapter = new CollectionClientAdapter(collectionGroupModels);
        rvCollectionClient.setAdapter(collectionClientAdapter);
    }

    private void initData() {
        // Cleared first so that a repeated load from awake replaces the rows instead of appending
        // duplicates.
        collectionGroupModels.clear();
        openRealm();
        // Must run before the queries below, because they filter accounts by
        // allowedLevelClientListTSync.
        initAllowClientList(realm);

        // Branches compare against enum constant names; a breakdown name that matches none of them
        // leaves the list empty, so the empty view is shown.
        if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.SAVINGS_COLLECTION.name())) {
            RealmResults<SavingsAccount> savingsAccounts = QueryDB.getSavingsAccountsByIUidTSyncIDList(realm, iuId, allowedLevelClientListTSync);
            for (SavingsAccount savingsAccount : savingsAccounts) {
                // Accounts whose client record is not found are skipped, as in every branch.
                Client client = QueryDB.getClient(realm, savingsAccount.getClient_tsync_id());
                if (client != null) {
                    RealmResults<SavingsCollection> todaySavingsCollection = QueryDB.getTodaysSavingsByTsyncId(realm, savingsAccount.getTsync_id());
                    // Each of today's collection records becomes its own row, so a client with
                    // deposits of 500 and 200 today appears twice, once per amount.
                    if (todaySavingsCollection.size() > 0) {
                        for (SavingsCollection savingsCollection : todaySavingsCollection) {
                            collectionGroupModels.add(new CollectionClientModel(client.getName(), StringUtility.removeTrailingZeros(savingsCollection.getDeposit_amount()), client.getPublic_code()));
                        }
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.LOAN_COLLECTION.name())) {
            RealmResults<LoanAccount> loanAccounts = QueryDB.getLoanAccountsByIuIdTsyncIDList(realm, iuId, allowedLevelClientListTSync);
            for (LoanAccount loanAccount : loanAccounts) {
                Client client = QueryDB.getClient(realm, loanAccount.getClient_tsync_id());
                if (client != null) {
                    // Same shape as the savings branch, but reading today's loan collections for
                    // each loan account.
                    RealmResults<LoanCollection> todayLoanCollection = QueryDB.getTodaysLoanCollectionByTsyncId(realm, loanAccount.getTsync_id());
                    if (todayLoanCollection.size() > 0) {
                        for (LoanCollection loanCollection : todayLoanCollection) {
                            collectionGroupModels.add(new CollectionClientModel(client.getName(), StringUtility.removeTrailingZeros(loanCollection.getDeposit_amount()), client.getPublic_code()));
                        }
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.SAVINGS_TARGET.name())) {
            // Lists every allowed savings account with a found client and its target amount, with
            // no filter on the amount.
            RealmResults<SavingsAccount> savingsAccounts = QueryDB.getSavingsAccountsByIUidTSyncIDList(realm, iuId, allowedLevelClientListTSync);
            if (savingsAccounts != null) {
                for (SavingsAccount savingsAccount : savingsAccounts) {
                    Client client = QueryDB.getClient(realm, savingsAccount.getClient_tsync_id());
                    if (client != null) {
                        collectionGroupModels.add(new CollectionClientModel(client.getName(), StringUtility.removeTrailingZeros(savingsAccount.getTarget_amount()), client.getPublic_code()));
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.INSTALLMENT_TARGET.name())) {
            // Lists every allowed loan account with a found client and its target amount.
            RealmResults<LoanAccount> loanAccounts = QueryDB.getLoanAccountsByIuIdTsyncIDList(realm, iuId, allowedLevelClientListTSync);
            if (loanAccounts != null) {
                for (LoanAccount loanAccount : loanAccounts) {
                    Client client = QueryDB.getClient(realm, loanAccount.getClient_tsync_id());
                    if (client != null) {
                        collectionGroupModels.add(new CollectionClientModel(client.getName(), StringUtility.removeTrailingZeros(loanAccount.getTarget_amount()), client.getPublic_code()));
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_OVERDUE.name())) {
            RealmResults<LoanAccount> loanAccounts = QueryDB.getLoanAccountsByIuIdTsyncIDList(realm, iuId, allowedLevelClientListTSync);
            for (LoanAccount loanAccount : loanAccounts) {
                // Only accounts whose converted overdue amount is above zero produce a row.
                if (ValueConversionUtility.toDouble(loanAccount.getOverdue_amount()) > 0) {
                    Client client = QueryDB.getClient(realm, loanAccount.getClient_tsync_id());
                    if (client != null) {
                        collectionGroupModels.add(new CollectionClientModel(client.getName(), StringUtility.removeTrailingZeros(loanAccount.getOverdue_amount()), client.getPublic_code()));
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_LOAN_OUTSTANDING.name())) {
            // Every allowed loan account with a found client is listed with its outstanding
            // balance, including zero balances.
            RealmResults<LoanAccount> loanAccounts = QueryDB.getLoanAccountsByIuIdTsyncIDList(realm, iuId, allowedLevelClientListTSync);
            for (LoanAccount loanAccount : loanAccounts) {
                Client client = QueryDB.getClient(realm, loanAccount.getClient_tsync_id());
                if (client != null) {
                    collectionGroupModels.add(new CollectionClientModel(client.getName(), StringUtility.removeTrailingZeros(loanAccount.getOutstanding_balance()), client.getPublic_code()));
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_SAVINGS.name())) {
            RealmResults<SavingsAccount> savingsAccounts = QueryDB.getSavingsAccountsByIUidTSyncIDList(realm, iuId, allowedLevelClientListTSync);
            for (SavingsAccount savingsAccount : savingsAccounts) {
                // Only positive total balances are listed.
                if (savingsAccount.getTotal_balance() > 0) {
                    Client client = QueryDB.getClient(realm, savingsAccount.getClient_tsync_id());
                    if (client != null) {
                        // The balance is numeric, so BigDecimal.valueOf(...).toPlainString() turns
                        // it into text without an exponent: 1.5E7 becomes "15000000" rather than
                        // "1.5E7".
                        collectionGroupModels.add(new CollectionClientModel(client.getName(), StringUtility.removeTrailingZeros(BigDecimal.valueOf(savingsAccount.getTotal_balance()).toPlainString()), client.getPublic_code()));
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.NEW_MEMBERS.name())) {
            // Unlike the account branches, this query uses today's start and end timestamps and
            // the sub-module category, not iuId or the allowed-client ids.
            RealmResults<Client> clients = QueryDB.getPendingClientsTimeBetWeen(realm, DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp(), selectedAppSubModuleCategory);
            if (clients != null && clients.size() > 0) {
                for (Client client : clients) {
                    // The amount column shows the text_1500 string when the client has given fees,
                    // and "0" otherwise.
                    collectionGroupModels.add(new CollectionClientModel(client.getName(), client.isGivenFees() ? getString(R.string.text_1500) : "0", client.getPublic_code()));
                }
            }
        }

    }

    // Collects the tsync ids of the clients on the level allowed for the selected sub module.
    private void initAllowClientList(Realm realm) {
        // With no open Realm the client lists keep their previous contents.
        if (realm != null && !realm.isClosed()) {
            allowedLevelClientList = QueryDB.getClientList(realm, QueryDB.getClientLevelIDByAppSubModuleCategory(realm, selectedAppSubModuleCategory), iuId);
            // A fresh list each call keeps ids from an earlier load from piling up.
            allowedLevelClientListTSync = new ArrayList<>();
            for (Client client : allowedLevelClientList) {
                allowedLevelClientListTSync.add(client.getTsync_id());
            }
        }
    }

    @Override
    public void awake() {
        setTitle();
        initData();
        // Needed because initData refilled the list the adapter already holds, and setupList does
        // not notify it.
        collectionClientAdapter.notifyDataSetChanged();
        setupList();
    }

    private void setTitle() {
        setTitle(getResources().getString(R.string.clients));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRealm();
    }

    private void openRealm() {
        // Creates an instance only when none exists or the old one was closed, so repeated loads
        // share one instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    private void closeRealm() {
        if (realm != null) {
            // Closes the instance that every query in this fragment used.
            realm.close();
        }
    }
}
