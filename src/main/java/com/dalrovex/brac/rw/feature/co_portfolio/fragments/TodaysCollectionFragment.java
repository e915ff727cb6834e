/*
 * Builds a dashboard of today's collection figures for one sub-module category from the local
 * Realm database, and shows each figure in a labelled row. onCreateView reads the category from
 * the arguments, wires up the rows, opens Realm and then runs initData. initData looks up today's
 * meeting schedules, the clients of those meetings' units, and those clients' loan and savings
 * accounts, then sums today's deposits and targets. The sums are kept in fields, and awake reruns
 * initData whenever the screen comes back. Tapping a row opens a breakdown fragment for that
 * figure, and the Realm instance is closed in onDestroy.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;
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
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class TodaysCollectionFragment extends FragmentNested {

    /**
     * Opened by initRealm and closed in onDestroy; every query in initData runs on it, so it must
     * be open before initData is called.
     */
    private Realm realm;

    /**
     * Each row layout holds a tv_name label and a tv_value view, which initView finds inside that
     * row.
     */
    private LinearLayout llSavingsCollection, llLoanCollection, llTotalCollection
            , llSavingsTarget, llInstallmentTarget, llPendingMembers, llAdmissionFees;

    /**
     * Stores the category under the key sub_module_category, which onCreateView reads back; a
     * fragment made without this factory has no arguments and leaves the category null.
     */
    public static TodaysCollectionFragment newInstance(AppConstant.AppSubModuleCategory selectedAppSubModuleCategory) {
        Bundle args = new Bundle();

        args.putSerializable("sub_module_category", selectedAppSubModuleCategory);

        TodaysCollectionFragment fragment = new TodaysCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passed to the client-level and pending-client queries, and forwarded to every breakdown
     * fragment opened from this screen.
     */
    private AppConstant.AppSubModuleCategory selectedAppSubModuleCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must exist before initView looks them up, and initView must run before
        // initData writes values into them; Realm is opened before initData because all of its
        // queries use it.
        rootView = inflater.inflate(R.layout.layout_todays_collection, container, false);
        if (getArguments() != null)
            selectedAppSubModuleCategory = (AppConstant.AppSubModuleCategory) getArguments().getSerializable("sub_module_category");
        setTitle();
        initView();
        initRealm();
        initData();
        return rootView;
    }

    /**
     * Sums filled in by initData and shown once the loops finish.
     */
    private double totalSavingsCollection = 0D;
    private double totalLoanCollection = 0D;
    private double savingsTarget = 0D;
    private double installmentTarget = 0D;
    /**
     * Counts of pending clients created today, the second one using the query's extra true filter.
     * initData does not zero these two, so they keep their earlier values when no group-level
     * client level is found.
     */
    private long todaysPendingMembers = 0L;
    private long todaysPendingMemberFees = 0L;

    /**
     * Recomputes every figure for the current day. Example: two of today's clients each have one
     * loan with a 200 deposit today and a savings deposit of 50. The screen then shows 400 for
     * loans, 100 for savings and 500 in total.
     */
    private void initData() {

        // Reset so that a second call from awake does not add onto the previous run's totals.
        totalSavingsCollection = 0D;
        totalLoanCollection = 0D;
        savingsTarget = 0D;
        installmentTarget = 0D;

        // Filled with infrastructure-unit ids; a client's targets only count when its assigned_to
        // value is one of them.
        List<Long> assignedUserList = new LinkedList<>();

        // Meetings scheduled between today's start and end timestamps decide which units, and
        // through them which clients, are counted.
        RealmResults<GroupMeetingSchedule> groupMeetingSchedules = QueryDB.getScheduleMeetingByTime(realm,
                DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp());
        List<Long> unitlist = new LinkedList<>();

        for (GroupMeetingSchedule meetingSchedule : groupMeetingSchedules) {
            // A unit with several meetings today is added once per meeting.
            unitlist.add(meetingSchedule.getInfrastructure_unit());
        }

        // Skips the unit lookup when no meeting is scheduled today.
        if (unitlist.size() > 0) {
            RealmResults<IU> unitList = QueryDB.getIUbyIds(realm, unitlist.toArray(new Long[unitlist.size()]));

            for (IU infrastructureUnit : unitList) {
                assignedUserList.add(infrastructureUnit.getId());
            }
        }


        long client_level_id = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, selectedAppSubModuleCategory);
        // Clients at the level mapped from the selected category that belong to today's meeting
        // units.
        RealmResults<Client> clients = QueryDB.getClientsByLevelAndIUIds(realm, client_level_id, unitlist.toArray(new Long[0]));

        for (Client client : clients) {
            for (LoanAccount la : QueryDB.getLoanAccountList(realm, client.getTsync_id())) {
                // A null result means nothing was collected on this loan today, so it adds
                // nothing.
                LoanCollection loanCollection = QueryDB.getTodayLoanCollection(realm, la.getTsync_id());
                if (loanCollection != null) {
                    totalLoanCollection += ValueConversionUtility.toDouble(loanCollection.getDeposit_amount());
                }

                // Each loan account adds its own target, whether or not a deposit was made today.
                if (assignedUserList.contains(client.getAssigned_to())) {
                    installmentTarget += ValueConversionUtility.toDouble(la.getTarget_amount());
                }
            }

            // One savings account is read per client; a client without one adds nothing to either
            // savings figure.
            SavingsAccount savingsAccount = QueryDB.getSavingsAccount(realm, client.getTsync_id());
            if (savingsAccount != null) {
                // Only a savings deposit created within today's timestamps counts toward the
                // collected total.
                SavingsCollection savingsCollection = QueryDB.getSavingsCollectionByCreationTime(realm,
                        savingsAccount.getId(), DateUtility.todaysStartTimestamp(),
                        DateUtility.todaysEndTimestamp());
                if (savingsCollection != null) {
                    totalSavingsCollection += ValueConversionUtility.toDouble(savingsCollection.getDeposit_amount());
                }

                if (assignedUserList.contains(client.getAssigned_to())) {
                    savingsTarget += ValueConversionUtility.toDouble(savingsAccount.getTarget_amount());
                }
            }

        }
        ClientLevel clientLevelByGroup = QueryDB.getClientLevelFromAssignmentByGroup(realm);

        // -1 marks that no group-assignment client level exists, in which case the pending queries
        // are skipped.
        long groupLevelClient = -1L;
        if (clientLevelByGroup != null) {
            groupLevelClient = clientLevelByGroup.getApproved_level();
        }

        if (groupLevelClient != -1L) {
            // The first query counts every pending client created today; the second passes true as
            // an extra filter, and its count feeds the admission fee row.
            todaysPendingMembers = QueryDB.getPendingClientsTimeBetWeen(realm
                    , DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp(), selectedAppSubModuleCategory).size();
            todaysPendingMemberFees = QueryDB.getPendingClientsTimeBetWeen(realm
                    , DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp(), true, selectedAppSubModuleCategory).size();
        }

        setTextViewData(tvCollectedSavingsValue, totalSavingsCollection);
        setTextViewData(tvCollectedLoansValue, totalLoanCollection);
        // The total is the sum of the two collections; for example, 1200.5 in savings plus 800 in
        // loans shows 2000.5.
        setTextViewData(tvTotalCollectionsValue, (totalSavingsCollection + totalLoanCollection));

        setTextViewData(tvTargetSavingsValue, savingsTarget);
        setTextViewData(tvTargetInstallmentValue, installmentTarget);

        tvPendingMembersValue.setText(String.valueOf(todaysPendingMembers));
        // fixed admission fee of 1500 per pending member with fees
        tvAdmissionFeesValue.setText(String.valueOf((todaysPendingMemberFees * 1500)));

    }

    protected View rootView;

    protected TextView tvCollectedSavings, tvCollectedSavingsValue;
    protected TextView tvCollectedLoans, tvCollectedLoansValue;
    protected TextView tvTotalCollections, tvTotalCollectionsValue;
    protected TextView tvTargetSavings, tvTargetSavingsValue;
    protected TextView tvTargetInstallment, tvTargetInstallmentValue;
    protected TextView tvPendingMembers, tvPendingMembersValue;
    protected TextView tvAdmissionFees, tvAdmissionFeesValue;

    protected Button btnBack;

    /**
     * Each row reuses the same tv_name and tv_value ids, so those views are looked up inside their
     * own row rather than in rootView.
     */
    private void initView() {
        llSavingsCollection = rootView.findViewById(R.id.ll_collection_savings);
        tvCollectedSavings = llSavingsCollection.findViewById(R.id.tv_name);
        tvCollectedSavings.setText(getResources().getString(R.string.collected_saving));
        tvCollectedSavingsValue = llSavingsCollection.findViewById(R.id.tv_value);
        llLoanCollection = rootView.findViewById(R.id.ll_collection_loans);
        tvCollectedLoans = llLoanCollection.findViewById(R.id.tv_name);
        tvCollectedLoans.setText(getResources().getString(R.string.collected_loan));
        tvCollectedLoansValue = llLoanCollection.findViewById(R.id.tv_value);
        llTotalCollection = rootView.findViewById(R.id.ll_total_collections);
        tvTotalCollections = llTotalCollection.findViewById(R.id.tv_name);
        tvTotalCollections.setText(getResources().getString(R.string.total_collections));
        tvTotalCollectionsValue = llTotalCollection.findViewById(R.id.tv_value);
        llSavingsTarget = rootView.findViewById(R.id.ll_target_savings);
        tvTargetSavings = llSavingsTarget.findViewById(R.id.tv_name);
        tvTargetSavings.setText(getResources().getString(R.string.todays_saving_colletions));
        tvTargetSavingsValue = llSavingsTarget.findViewById(R.id.tv_value);
        llInstallmentTarget = rootView.findViewById(R.id.ll_target_installment);
        tvTargetInstallment = llInstallmentTarget.findViewById(R.id.tv_name);
        tvTargetInstallment.setText(getResources().getString(R.string.todays_installment_target));
        tvTargetInstallmentValue = llInstallmentTarget.findViewById(R.id.tv_value);
        llPendingMembers = rootView.findViewById(R.id.ll_pending_members);
        tvPendingMembers = llPendingMembers.findViewById(R.id.tv_name);
        tvPendingMembers.setText("Pending Members");
        tvPendingMembersValue = llPendingMembers.findViewById(R.id.tv_value);
        llAdmissionFees = rootView.findViewById(R.id.ll_admission_fees);
        tvAdmissionFees = llAdmissionFees.findViewById(R.id.tv_name);
        tvAdmissionFees.setText("Admission Fees");
        tvAdmissionFeesValue = llAdmissionFees.findViewById(R.id.tv_value);

        btnBack = rootView.findViewById(R.id.btn_back);

        // goBack is inherited from FragmentNested; this button does nothing else.
        btnBack.setOnClickListener(v -> goBack());

        // Each of these rows opens the same breakdown fragment, and the enum name tells it which
        // figure to list; the total and pending-member rows get no listener.
        llSavingsCollection.setOnClickListener(v ->
                gotoFragment(CollectionGroupFragment.
                        newInstance(AppConstant.CollectionBreakdownSource.SAVINGS_COLLECTION.name()
                                , selectedAppSubModuleCategory))
        );
        llLoanCollection.setOnClickListener(v ->
                gotoFragment(CollectionGroupFragment.
                        newInstance(AppConstant.CollectionBreakdownSource.LOAN_COLLECTION.name()
                                , selectedAppSubModuleCategory))
        );
        llSavingsTarget.setOnClickListener(v ->
                gotoFragment(CollectionGroupFragment.
                        newInstance(AppConstant.CollectionBreakdownSource.SAVINGS_TARGET.name()
                                , selectedAppSubModuleCategory))
        );
        llInstallmentTarget.setOnClickListener(v ->
                gotoFragment(CollectionGroupFragment.
                        newInstance(AppConstant.CollectionBreakdownSource.INSTALLMENT_TARGET.name()
                                , selectedAppSubModuleCategory))
        );
        llAdmissionFees.setOnClickListener(v ->
                gotoFragment(CollectionGroupFragment.
                        newInstance(AppConstant.CollectionBreakdownSource.NEW_MEMBERS.name()
                                , selectedAppSubModuleCategory))
        );

        // Held as a TextView; only a click listener is needed, so no Button type is used.
        btnMissedCollection = rootView.findViewById(R.id.btnMissedCollection);
        btnMissedCollection.setOnClickListener(v -> gotoFragment(MissedCollectionMembersFragment.newInstance()));

    }

    private TextView btnMissedCollection;

    /**
     * The value is written as a plain decimal with at least one fraction digit, e.g. "1500.0"
     * for 1500 and "10000000.0" for 10,000,000, before trailing zeros are stripped.
     */
    private void setTextViewData(TextView textView, double data){
        // BigDecimal.valueOf goes through Double.toString, so a large value such as 1.0E7 arrives
        // with a negative scale, and setScale(1) turns it back into a plain number with one
        // fraction digit.
        BigDecimal value = BigDecimal.valueOf(data);
        if (value.scale() < 1) {
            value = value.setScale(1);
        }
        // toPlainString keeps scientific notation out of the displayed text.
        String temp = value.toPlainString();
        textView.setText(StringUtility.removeTrailingZeros(temp));
    }

    private void initRealm() {
        // Reuses an open instance, so repeated calls do not open extra Realm instances that
        // onDestroy would never close.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        // The guard covers a fragment destroyed before initRealm ran, and a Realm that is already
        // closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void reload() {
    }

    /**
     * Refreshes the title and every figure, so collections recorded on other screens appear when
     * this one is shown again.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
    }

    private void setTitle() {
        setTitle(getString(R.string.todays_collection));
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
