/*
 * Lists groups, as infrastructure units (IUs), with one summed amount each for the collection
 * breakdown chosen by the caller, reading everything from a Realm database. Both onCreateView and
 * awake run initData. initData opens Realm, rebuilds the in-scope client list, then totals amounts
 * per IU id in iuMap using the query branch that matches the breakdown string. Each map entry then
 * becomes a CollectionGroupModel in the list given to the adapter. In TOTAL_OVERDUE mode it also
 * counts overdue loans per group. Tapping a row opens CollectionClientFragment for that row's IU
 * id, and Realm is closed in onDestroy.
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
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.adapter.CollectionGroupAdapter;
import com.dalrovex.brac.rw.feature.co_portfolio.model.CollectionGroupModel;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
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
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The fragment itself is the recycler's touch listener, so row taps arrive in onClick with the
 * tapped position.
 */
public class CollectionGroupFragment extends FragmentNested implements RecyclerTouchListener.ClickListener {
    /**
     * use a string to know the collection breakdown source and then query data to show the list of the group accordingly
     */
    private String collectionBreakdown;
    /**
     * Added per new member whose fees were given in NEW_MEMBERS mode, otherwise 0 is added; e.g.
     * three new clients in one group with two paying gives 3000.
     */
    private static final double FIXED_FEES = 1500.0;
    private View mView;
    private Realm realm;
    /**
     * IU id to running total for the current breakdown; its keys decide which groups get rows, and
     * HashMap iteration order sets the row order.
     */
    HashMap<Long, Double> iuMap = new HashMap<>();
    /**
     * Filled by getClients; stays null when no IU level or no IUs are found, which the overdue,
     * outstanding and savings-balance branches check.
     */
    RealmResults<Client> clients = null;
    /**
     * Tsync ids of the clients in scope, used to keep only accounts that belong to those clients.
     */
    List<String> clientTsyncIds = new ArrayList<>();
    private LinearLayout llHeader;
    private LinearLayout llOverdueCount;

    /**
     * In the target modes, local variables with these names hide these fields; only the balance
     * and overdue branches assign the fields.
     */
    RealmResults<LoanAccount> loanAccounts;
    RealmResults<SavingsAccount> savingsAccounts;

    private RecyclerView rvCollectionGroup;
    private CollectionGroupAdapter collectionGroupAdapter;
    private LinearLayout emptyView;

    /**
     * The list handed to the adapter; initData clears and refills it in place.
     */
    private List<CollectionGroupModel> collectionGroupModels = new ArrayList<>();
    /**
     * A map to hold the count of overDues clients in a particular group
     */
    private HashMap<Long, Long> overdueCountMap = new HashMap<>();

    private AppConstant.AppSubModuleCategory selectedAppSubModuleCategory;

    /**
     * Stores both values under the keys that onCreate reads back; the category travels as a
     * Serializable.
     */
    public static CollectionGroupFragment newInstance(String collectionBreakdown,
                                                      AppConstant.AppSubModuleCategory selectedAppSubModuleCategory) {
        Bundle args = new Bundle();
        args.putString("collection_breakdown", collectionBreakdown);
        args.putSerializable("sub_module_category", selectedAppSubModuleCategory);
        CollectionGroupFragment fragment = new CollectionGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keys match the ones written in newInstance.
            collectionBreakdown = getArguments().getString("collection_breakdown");
            selectedAppSubModuleCategory = (AppConstant.AppSubModuleCategory) getArguments().getSerializable("sub_module_category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_collection_group, container, false);
        setTitle();
        // initData runs before initView so the list is already filled when the adapter is built
        // over it.
        initData();
        initView();
        // Must follow initView, because it toggles the views found there.
        setupList();
        return mView;
    }

    private void initView() {
        rvCollectionGroup = mView.findViewById(R.id.rv_collection_group);
        emptyView = mView.findViewById(R.id.layout_empty_view);
        llHeader = mView.findViewById(R.id.layout_header);
        llOverdueCount = mView.findViewById(R.id.ll_overdue_count);

        // The overdue-count column is shown only in the one mode that builds models with a count.
        if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_OVERDUE.name()))
            llOverdueCount.setVisibility(View.VISIBLE);

        setUpRecyclerView();
    }

    private void setupList() {
        // Shows the list and header when there is at least one group, otherwise only the empty
        // view.
        if (collectionGroupModels != null && collectionGroupModels.size() > 0) {
            rvCollectionGroup.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            rvCollectionGroup.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setUpRecyclerView() {
        rvCollectionGroup.setHasFixedSize(true);
        rvCollectionGroup.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCollectionGroup.setItemAnimator(new DefaultItemAnimator());
        // The touch listener reports taps back to onClick and onLongClick with the row position.
        rvCollectionGroup.addOnItemTouchListener(new RecyclerTouchListener(
                getContext(), rvCollectionGroup, this));

        collectionGroupAdapter = new CollectionGroupAdapter(collectionGroupModels);
        rvCollectionGroup.setAdapter(collectionGroupAdapter);
    }

    private void initData() {
        openRealm();
        // Clearing all three collections first keeps repeated calls from awake from adding onto
        // old totals.
        collectionGroupModels.clear();
        iuMap.clear();
        overdueCountMap.clear();
        // Must run first, since every branch except NEW_MEMBERS filters by clientTsyncIds or
        // checks clients.
        getClients();

        if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.SAVINGS_COLLECTION.name())) {
            // Each of today's deposits is traced to its savings account, kept only if the
            // account's client is in scope, and added to that account's IU; e.g. deposits of 500
            // and 700 in one IU give 1200.
            RealmResults<SavingsCollection> realmResults = QueryDB.getTodaysSavingsCollections(realm);
            for (SavingsCollection savingCollection : realmResults) {
                SavingsAccount savingsAccount = QueryDB.getSavingsAccountByTsyncId(realm, savingCollection.getSavings_account_tsync_id());
                if (savingsAccount != null) {
                    if (clientTsyncIds.contains(savingsAccount.getClient_tsync_id())) {
                        IU iu = QueryDB.getIUbyId(realm, savingsAccount.getInfrastructure_unit().longValue());
                        if (iu != null)
                            setValuesInMap(iu.getId(), ValueConversionUtility.toDouble(savingCollection.getDeposit_amount()));
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.LOAN_COLLECTION.name())) {
            // Same tracing as the savings branch, but for today's loan collections and loan
            // accounts.
            RealmResults<LoanCollection> realmLoanCollectionResults = QueryDB.getTodaysAllLoanCollectionList(realm);
            for (LoanCollection loanCollection : realmLoanCollectionResults) {
                LoanAccount loanAccount = QueryDB.getLoanAccount(realm, loanCollection.getLoan_account_tsync_id());
                if (loanAccount != null && clientTsyncIds.contains(loanAccount.getClient_tsync_id())) {
                    IU iu = QueryDB.getIUbyId(realm, loanAccount.getInfrastructure_unit().longValue());
                    if (iu != null)
                        setValuesInMap(iu.getId(), ValueConversionUtility.toDouble(loanCollection.getDeposit_amount()));
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.SAVINGS_TARGET.name())) {
            // Only IUs with a meeting scheduled today are used. Each one gets an entry even when
            // its sum is 0, so such groups still show with 0.
            RealmResults<IU> scheduledIUs = getScheduledIUs();
            if (scheduledIUs != null) {
                for (IU iu : scheduledIUs) {
                    RealmResults<SavingsAccount> savingsAccounts = QueryDB.getSavingsAccountsByIUidTSyncIDList(realm, iu.getId(), clientTsyncIds);
                    double savingsTargetSum = 0.0;

                    if (savingsAccounts != null) {
                        for (SavingsAccount savingsAccount : savingsAccounts) {
                            savingsTargetSum += ValueConversionUtility.toDouble(savingsAccount.getTarget_amount());
                        }
                    }
                    // Sums the target amounts of in-scope clients' savings accounts in this IU.
                    setValuesInMap(iu.getId(), savingsTargetSum);
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.INSTALLMENT_TARGET.name())) {
            RealmResults<IU> scheduledIUs = getScheduledIUs();
            if (scheduledIUs != null) {
                for (IU iu : scheduledIUs) {
                    RealmResults<LoanAccount> loanAccounts = QueryDB.getLoanAccountsByIuIdTsyncIDList(realm, iu.getId(), clientTsyncIds);
                    double target = 0.0;

                    if (loanAccounts != null) {
                        for (LoanAccount loanAccount : loanAccounts) {
                            target += ValueConversionUtility.toDouble(loanAccount.getTarget_amount());
                        }
                    }
                    // Sums the target amounts of in-scope clients' loan accounts in this IU.
                    setValuesInMap(iu.getId(), target);
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_OVERDUE.name())) {
            if (clients != null && clients.size() > 0) {
                loanAccounts = QueryDB.getLoanAccountsByLastCollection(realm, clientTsyncIds.toArray(new String[0]));
                for (LoanAccount loanAcc : loanAccounts) {
                    IU iu = QueryDB.getIUbyId(realm, loanAcc.getInfrastructure_unit().longValue());
                    if (iu != null) {
                        // Only loans with a positive overdue amount add to the total and the
                        // count; e.g. loans of 200, 0 and 300 in one IU give 500 with a count of
                        // 2.
                        if (ValueConversionUtility.toDouble(loanAcc.getOverdue_amount()) > 0d) {
                            setValuesInMap(iu.getId(), ValueConversionUtility.toDouble(loanAcc.getOverdue_amount()));
                            setValueInOverdueCountMap(iu.getId());
                        }
                    }
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_LOAN_OUTSTANDING.name())) {
            if (clients != null && clients.size() > 0) {
                // Every returned loan adds its outstanding balance, including zero balances, so a
                // group whose loans are all zero still shows with 0.
                loanAccounts = QueryDB.getLoanAccountsByLastCollection(realm, clientTsyncIds.toArray(new String[clientTsyncIds.size()]));
                for (LoanAccount loanAcc : loanAccounts) {
                    IU iu = QueryDB.getIUbyId(realm, loanAcc.getInfrastructure_unit().longValue());
                    if (iu != null)
                        setValuesInMap(iu.getId(), ValueConversionUtility.toDouble(loanAcc.getOutstanding_balance()));
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_SAVINGS.name())) {
            if (clients != null && clients.size() > 0) {
                savingsAccounts = QueryDB.getSavingsAccountsByLastCollection(realm, clientTsyncIds.toArray(new String[clientTsyncIds.size()]));
                for (SavingsAccount savingsAccount : savingsAccounts) {
                    IU iu = QueryDB.getIUbyId(realm, savingsAccount.getInfrastructure_unit().longValue());
                    // Only positive balances are added, so a group whose accounts are all zero or
                    // negative gets no row.
                    if (iu != null && savingsAccount.getTotal_balance() > 0d)
                        setValuesInMap(iu.getId(), savingsAccount.getTotal_balance());
                }
            }
        } else if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.NEW_MEMBERS.name())) {
            // Pending clients created today in the selected category are grouped by the IU they
            // are assigned to. These are not filtered by clientTsyncIds.
            RealmResults<Client> clientResults = QueryDB.getPendingClientsTimeBetWeen(realm, DateUtility.todaysStartTimestamp(),
                    DateUtility.todaysEndTimestamp(), selectedAppSubModuleCategory);
            if (clientResults != null && clientResults.size() > 0) {
                for (Client client : clientResults) {
                    IU iu = QueryDB.getIUbyId(realm, client.getAssigned_to().longValue());
                    if (iu != null) setValuesInMap(iu.getId(), client.isGivenFees() ? FIXED_FEES : 0.0);
                }
            }
        }

        // add into collection balance model
        for (Map.Entry<Long, Double> keyValMap : iuMap.entrySet()) {
            // The map keys come from IU lookups, so the IU is fetched again here to read its code
            // and name.
            IU iuObj = QueryDB.getIUbyId(realm, keyValMap.getKey());

            if (collectionBreakdown.equals(AppConstant.CollectionBreakdownSource.TOTAL_OVERDUE.name())) {
                // Every key added in overdue mode also had its count incremented, so each row here
                // gets a count.
                collectionGroupModels.add(new CollectionGroupModel(
                        "ID: " + iuObj.getPublic_code(),
                        iuObj.getName(),
                        StringUtility.removeTrailingZeros(BigDecimal.valueOf(keyValMap.getValue()).toPlainString()),
                        iuObj.getId(),
                        overdueCountMap.get(iuObj.getId())
                ));
            } else {
                collectionGroupModels.add(new CollectionGroupModel(
                        "ID: " + iuObj.getPublic_code(),
                        iuObj.getName(),
                        StringUtility.removeTrailingZeros(BigDecimal.valueOf(keyValMap.getValue()).toPlainString()),
                        iuObj.getId()
                ));
            }
        }
    }

    /**
     * The first amount for an IU is stored as is and later ones are added; e.g. 500 and then 700
     * leave 1200.
     */
    private void setValuesInMap(Long iuId, Double amount) {
        if (!iuMap.containsKey(iuId))
            iuMap.put(iuId, amount);
        else
            iuMap.put(iuId, iuMap.get(iuId) + amount);
    }

    /**
     * Counts calls per IU, starting at 1 on the first call.
     */
    private void setValueInOverdueCountMap(Long iuId) {
        if (!overdueCountMap.containsKey(iuId))
            overdueCountMap.put(iuId, 1L);
        else
            overdueCountMap.put(iuId, overdueCountMap.get(iuId) + 1);
    }

    /**
     * Resets the client state, then takes the IU level returned for the category, collects every
     * IU at that level, and loads their clients for the selected category.
     */
    private void getClients() {
        clients = null;
        clientTsyncIds.clear();
        /**
         * get IU list
         */
        IULevel iuLevel = QueryDB.getIULevelByCategory(realm);
        if (iuLevel != null) {
            RealmResults<IU> iuList = QueryDB.getIUsByAssignedLevel(realm, iuLevel.getId());

            List<Long> iuIds = new LinkedList<>();
            for (IU iu : iuList) {
                iuIds.add(iu.getId());
            }
            // With no IUs, clients stays null and clientTsyncIds stays empty, so no accounts pass
            // the filters.
            if (iuIds.size() > 0) {
                clients = QueryDB.getClientsByIUIds(realm, iuIds.toArray(new Long[0]), selectedAppSubModuleCategory);

                if (clients != null) {
                    for (Client client : clients) {
                        clientTsyncIds.add(client.getTsync_id());
                    }
                }
            }
        }
    }

    /**
     * Turns today's meeting schedules into their IU ids and loads those IUs. It returns null when
     * there are no meetings, which both target branches check.
     */
    private RealmResults<IU> getScheduledIUs() {
        RealmResults<GroupMeetingSchedule> meetingSchedules = QueryDB.getScheduleMeetingByTime(
                realm, DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp());
        List<Long> iuIds = new LinkedList<>();
        for (GroupMeetingSchedule meetingSchedule : meetingSchedules) {
            iuIds.add(meetingSchedule.getInfrastructure_unit());
        }
        if (iuIds.size() > 0) {
            return QueryDB.getIUbyIds(realm, iuIds.toArray(new Long[iuIds.size()]));
        } else {
            return null;
        }
    }

    @Override
    public void reload() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Repeats the creation steps on the existing adapter, with notifyDataSetChanged between
     * refilling the list and toggling the views.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
        collectionGroupAdapter.notifyDataSetChanged();
        setupList();
    }

    @Override
    public void hide() {

    }

    private void setTitle() {
        setTitle(getResources().getString(R.string.groups));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened by openRealm.
        closeRealm();
    }

    private void openRealm() {
        // Reuses an open instance and only opens a new one when none exists or the old one was
        // closed.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    private void closeRealm() {
        if (realm != null) realm.close();
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    @Override
    public void onClick(View view, int position) {
        // The position is used directly as an index into collectionGroupModels, the list passed to
        // the adapter.
        CollectionGroupModel clickedGroupObj = collectionGroupModels.get(position);
        if (clickedGroupObj != null)
            gotoFragment(CollectionClientFragment.newInstance(clickedGroupObj.getIuId(), collectionBreakdown, selectedAppSubModuleCategory));
    }
}
