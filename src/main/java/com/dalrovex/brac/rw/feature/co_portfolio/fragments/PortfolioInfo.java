/*
 * Builds a portfolio summary screen from the local Realm database: counts of groups, group
 * members, survey responses and loan accounts by status, plus totals for overdue, outstanding and
 * savings amounts. onCreateView inflates the layout, opens Realm, binds every labelled row in
 * initView and then fills the value views in initData, so initView must run first. initData finds
 * IUs at the category's level, collects the registered clients in them by tsync id, and derives
 * loan counts and money totals from those clients. awake reruns initData to refresh the figures,
 * and tapping a row opens a detail fragment through gotoFragment.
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
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.portfolio.AppUserPortfolio;
import com.dalrovex.base.model.portfolio.PortfolioData;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.brac.rw.feature.groups.group_list.fragment.GroupInfoFragment;
import com.dalrovex.brac.rw.feature.groups.group_members.fragment.GroupMembersFragment;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The fragment owns one Realm instance from onCreateView until onDestroy, and all queries in this
 * class run on it.
 */
public class PortfolioInfo extends FragmentNested implements View.OnClickListener {

    private static final String TAG = PortfolioInfo.class.getSimpleName();
    private View mView;
    private Button mBackButton;
    /**
     * moduleCategory, module, accessKey and label are read from the arguments in onCreate. label
     * is the only one this class reads afterwards, as the screen title.
     */
    private String moduleCategory, module, accessKey, mTsync_id, title, label;

    private LinearLayout llAssignedGroup, llSurveyedPeople, llTotalMembers, llGroupMembers, llBorrowerNumber, llLoanNumber, llCurrentLoan, llLate1
            , llLate2, llNIBL, llDisbursementAmount, llOutstanding, llOverdue, llSavings;
    private TextView tvAssignedGroups, tvSurveyedPeople, tvGroupMembers, tvBorrowerNumber, tvLoanNumber, tvCurrentLoan, tvLate1
            , tvLate2, tvNIBL, tvTotalOutstanding, tvTotalOverdue, tvTotalSavings, tvAssignedGroupsValue, tvSurveyedPeopleValue
            , tvGroupMembersValue, tvBorrowerNumberValue, tvLoanNumberValue, tvCurrentLoanValue, tvLate1Value, tvLate2Value, tvNIBLValue
            , tvTotalOverdueValue, tvTotalOutstandingValue, tvTotalSavingsValue;
    /**
     * Holds a count of every HHSurveyResponse row in Realm, with no filter by IU or client.
     */
    private long allSurveyedPeopleSize;

    private Realm realm;
    /**
     * Set only by getLoanCounts, and all are zero whenever no registered client passed the tsync
     * id check.
     */
    private long allLoanAccountClientsCount, currentLoanAccountClientsCount, late1LoanAccountClientsCount, late2LoanAccountClientsCount, niblClientsCount;
    /**
     * Reset to zero at the start of each initData so that a refresh through awake does not add
     * onto the previous sums.
     */
    private double totalSavings, totalOutstanding, totalOverdue;

    /**
     * Stays null when no IU level or no IUs are found. The totals code in initData checks for null
     * before reading it.
     */
    RealmResults<Client> registeredClients = null;
    /**
     * Tsync ids of registered clients that pass Validator.isValid. It is cleared at the start of
     * initData and feeds every query in getLoanCounts.
     */
    private List<String> registeredClientTsyncIDList = new ArrayList<>();

    public PortfolioInfo() {
        // Required empty public constructor
    }

    /**
     * Packs the arguments under the keys that onCreate reads back. The module is stored under
     * "module_name" and the label under "level-name", so these keys must change together with
     * onCreate.
     */
    public static PortfolioInfo newInstance(String module_category, String module, String access_key, String label) {
        PortfolioInfo fragment = new PortfolioInfo();
        Bundle args = new Bundle();
        args.putString("module_category", module_category);
        args.putString("module_name", module);
        args.putString("access_key", access_key);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null, and setTitle then passes a null label.
        if (getArguments() != null) {
            moduleCategory = getArguments().getString("module_category");
            module = getArguments().getString("module_name");
            accessKey = getArguments().getString("access_key");
            label = getArguments().getString("level-name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned and attached by the fragment
        // machinery, not by this call.
        mView = inflater.inflate(R.layout.layout_co_portfolio, container, false);

        setTitle();
        // Realm must be open before initData queries it, and initView must bind the value
        // TextViews before initData writes to them.
        initRealm();
        initView();
        initData();

        return mView;
    }

    private void initRealm() {
        // Reuses an open instance and opens a new one only when none exists or the previous one
        // was closed.
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
    }

    private void initData() {
        // Clearing every accumulator and result set here makes repeated calls from awake recompute
        // from scratch.
        totalOutstanding = 0;
        totalSavings = 0;
        totalOverdue = 0;
        registeredClientTsyncIDList.clear();
        registeredClients = null;
        loanAccounts = null;
        savingsAccounts = null;
        // With no IU level, the assigned group and member views keep their text. registeredClients
        // stays null, so loan counts and money totals come out as zero.
        IULevel iuLevel = QueryDB.getIULevelByCategory(realm);
        if (iuLevel != null) {
            RealmResults<IU> allIUs = QueryDB.getIUsByAssignedLevel(realm, iuLevel.getId());

            // The ids are collected into a list so they can be passed to the client queries as a
            // Long array.
            List<Long> list = new LinkedList<>();
            for (IU iu : allIUs) {
                list.add(iu.getId());
            }

            // When the level has no IUs, the client queries are skipped, but the assigned group
            // count below still shows 0.
            if (list.size() > 0) {
                long level_id = QueryDB.getClientLevelIDByAppSubModuleCategory(realm, AppConstant.AppSubModuleCategory.gl_registered_client);
                registeredClients = QueryDB.getClientsByLevelAndIUIds(realm, level_id, list.toArray(new Long[]{}));
                // Clients whose tsync id fails Validator.isValid are left out of the id list used
                // for the loan counts.
                if (registeredClients.size() > 0) {
                    for (Client client : registeredClients) {
                        if (Validator.isValid(client.getTsync_id())) {
                            registeredClientTsyncIDList.add(client.getTsync_id());
                        }
                    }
                }
                // Counts clients in the same IUs at any client level, so the member total can
                // exceed the number of registered clients.
                RealmResults<Client> clients = QueryDB.getClientsByIUIds(realm, list.toArray(new Long[]{}));
                if (clients != null) {
                    tvGroupMembersValue.setText(String.valueOf(clients.size()));
                }
            }
            tvAssignedGroupsValue.setText(String.valueOf(allIUs.size()));
        }

        allSurveyedPeopleSize = realm.where(HHSurveyResponse.class).count();

        // This call must come after registeredClientTsyncIDList is filled above, because it
        // decides between querying and zeroing from that list's size.
        getLoanCounts();

        tvSurveyedPeopleValue.setText(String.valueOf(allSurveyedPeopleSize));
        tvBorrowerNumberValue.setText(String.valueOf(allLoanAccountClientsCount));
        // The borrower row and the loan number row both show allLoanAccountClientsCount.
        tvLoanNumberValue.setText(String.valueOf(allLoanAccountClientsCount));
        tvCurrentLoanValue.setText(String.valueOf(currentLoanAccountClientsCount));
        tvLate1Value.setText(String.valueOf(late1LoanAccountClientsCount));
        tvLate2Value.setText(String.valueOf(late2LoanAccountClientsCount));
        tvNIBLValue.setText(String.valueOf(niblClientsCount));

        // This list takes every registered client's tsync id without the Validator check. Money
        // totals can therefore include clients that the loan counts above leave out.
        List<String> clientsTsyncIDLis = new ArrayList<>();
        if (registeredClients != null) {
            for (Client client : registeredClients) {
                clientsTsyncIDLis.add(client.getTsync_id());
            }
            if (clientsTsyncIDLis.size() > 0) {
                loanAccounts = QueryDB.getLoanAccountsListByTsyncIDList(realm, clientsTsyncIDLis);
                savingsAccounts = QueryDB.getSavingsAccountListByTsyncIDList(realm, clientsTsyncIDLis);
            }
        }

        if (loanAccounts != null) {
            for (LoanAccount account : loanAccounts) {
                totalOverdue += ValueConversionUtility.toDouble(account.getOverdue_amount());
                totalOutstanding += ValueConversionUtility.toDouble(account.getOutstanding_balance());
            }
        }

        if (savingsAccounts != null && savingsAccounts.size() > 0) {
            for (SavingsAccount account : savingsAccounts) {
                totalSavings += account.getTotal_balance();
            }
        }

        // Totals are shown in thousands: an overdue sum of 12500.0 divides to 12.5, becomes the
        // string "12.5", goes through removeTrailingZeros and gets the " K" suffix.
        tvTotalOverdueValue.setText(StringUtility.removeTrailingZeros(String.valueOf(totalOverdue / 1000)) + " K");
        tvTotalOutstandingValue.setText(StringUtility.removeTrailingZeros(String.valueOf(totalOutstanding / 1000)) + " K");
        tvTotalSavingsValue.setText(StringUtility.removeTrailingZeros(String.valueOf(totalSavings / 1000)) + " K");
    }

    /**
     * Both stay null when there are no registered clients or the id list is empty, which skips the
     * summing loops.
     */
    RealmResults<LoanAccount> loanAccounts;
    RealmResults<SavingsAccount> savingsAccounts;

    /**
     * Each query receives its own array copy of the id list. When the list is empty, all five
     * counts are set to zero directly, without querying with an empty id set.
     */
    private void getLoanCounts() {
        if (registeredClientTsyncIDList.size() > 0) {
            allLoanAccountClientsCount = QueryDB.getAllLoanAccountsCountNotClosedZero(realm, registeredClientTsyncIDList.toArray(new String[]{}));
            currentLoanAccountClientsCount = QueryDB.getLoanAccountsCountByType(realm, AppConstant.LoanAccountStatus.CURRENT, registeredClientTsyncIDList.toArray(new String[]{}));
            late1LoanAccountClientsCount = QueryDB.getLoanAccountsCountByType(realm, AppConstant.LoanAccountStatus.LATE_1, registeredClientTsyncIDList.toArray(new String[]{}));
            late2LoanAccountClientsCount = QueryDB.getLoanAccountsCountByType(realm, AppConstant.LoanAccountStatus.LATE_2, registeredClientTsyncIDList.toArray(new String[]{}));
            niblClientsCount = QueryDB.getLoanAccountsCountByType(realm, AppConstant.LoanAccountStatus.NIBL, registeredClientTsyncIDList.toArray(new String[]{}));
        } else {
            allLoanAccountClientsCount = 0;
            currentLoanAccountClientsCount = 0;
            late1LoanAccountClientsCount = 0;
            late2LoanAccountClientsCount = 0;
            niblClientsCount = 0;
        }

    }

    /**
     * Every row layout holds its own tv_name and tv_value children, so they are looked up inside
     * the row rather than in mView. Each row gets a label here, and its value is written later by
     * initData.
     */
    private void initView() {

        mBackButton = mView.findViewById(R.id.btn_back);
        mBackButton.setText(getString(R.string.todays_collection));
        mBackButton.setOnClickListener(this);

        llAssignedGroup = mView.findViewById(R.id.layout_assigned_group);
        tvAssignedGroups = llAssignedGroup.findViewById(R.id.tv_name);
        tvAssignedGroups.setText(getResources().getString(R.string.all_assign_groups));
        tvAssignedGroupsValue = llAssignedGroup.findViewById(R.id.tv_value);

        llSurveyedPeople = mView.findViewById(R.id.layout_surveyed_people);
        tvSurveyedPeople = llSurveyedPeople.findViewById(R.id.tv_name);
        tvSurveyedPeople.setText(getResources().getString(R.string.all_surveyed_people));
        tvSurveyedPeopleValue = llSurveyedPeople.findViewById(R.id.tv_value);

        llTotalMembers = mView.findViewById(R.id.layout_total_members);
        // The total members row and the disbursement amount row are hidden, and no value view is
        // bound for them.
        llTotalMembers.setVisibility(View.GONE);

        llGroupMembers = mView.findViewById(R.id.layout_group_members);
        tvGroupMembers = llGroupMembers.findViewById(R.id.tv_name);
        tvGroupMembers.setText(getResources().getString(R.string.all_group_members));
        tvGroupMembersValue = llGroupMembers.findViewById(R.id.tv_value);

        llBorrowerNumber = mView.findViewById(R.id.layout_borrower_number);
        tvBorrowerNumber = llBorrowerNumber.findViewById(R.id.tv_name);
        tvBorrowerNumber.setText(getResources().getString(R.string.no_of_borrowers));
        tvBorrowerNumberValue = llBorrowerNumber.findViewById(R.id.tv_value);

        llLoanNumber = mView.findViewById(R.id.layout_loan_number);
        tvLoanNumber = llLoanNumber.findViewById(R.id.tv_name);
        tvLoanNumber.setText(getResources().getString(R.string.no_loans));
        tvLoanNumberValue = llLoanNumber.findViewById(R.id.tv_value);

        llCurrentLoan = mView.findViewById(R.id.layout_current_loan);
        tvCurrentLoan = llCurrentLoan.findViewById(R.id.tv_name);
        tvCurrentLoan.setText(getResources().getString(R.string.current_loans));
        tvCurrentLoanValue = llCurrentLoan.findViewById(R.id.tv_value);

        llLate1 = mView.findViewById(R.id.layout_late1);
        tvLate1 = llLate1.findViewById(R.id.tv_name);
        tvLate1.setText(getResources().getString(R.string.late_1));
        tvLate1Value = llLate1.findViewById(R.id.tv_value);

        llLate2 = mView.findViewById(R.id.layout_late2);
        tvLate2 = llLate2.findViewById(R.id.tv_name);
        tvLate2.setText(getResources().getString(R.string.late_2));
        tvLate2Value = llLate2.findViewById(R.id.tv_value);

        llNIBL = mView.findViewById(R.id.layout_nibl);
        tvNIBL = llNIBL.findViewById(R.id.tv_name);
        tvNIBL.setText(getResources().getString(R.string.nibl));
        tvNIBLValue = llNIBL.findViewById(R.id.tv_value);

        llDisbursementAmount = mView.findViewById(R.id.layout_disbursement_amount);
        llDisbursementAmount.setVisibility(View.GONE);

        llOverdue = mView.findViewById(R.id.layout_overdue);
        tvTotalOverdue = llOverdue.findViewById(R.id.tv_name);
        tvTotalOverdue.setText(getResources().getString(R.string.total_overdue_text));
        tvTotalOverdueValue = llOverdue.findViewById(R.id.tv_value);

        llOutstanding = mView.findViewById(R.id.layout_outstanding);
        tvTotalOutstanding = llOutstanding.findViewById(R.id.tv_name);
        tvTotalOutstanding.setText(getResources().getString(R.string.total_outstanding));
        tvTotalOutstandingValue = llOutstanding.findViewById(R.id.tv_value);

        llSavings = mView.findViewById(R.id.layout_savings);
        tvTotalSavings = llSavings.findViewById(R.id.tv_name);
        tvTotalSavings.setText(getResources().getString(R.string.total_savings));
        tvTotalSavingsValue = llSavings.findViewById(R.id.tv_value);

        // Each row tap builds a fresh detail fragment and hands it to gotoFragment.
        llAssignedGroup.setOnClickListener(v -> gotoFragment(new GroupInfoFragment()));
        llSurveyedPeople.setOnClickListener(v -> gotoFragment(new AllSurveyPeopleFragment()));
        llGroupMembers.setOnClickListener(v -> gotoFragment(GroupMembersFragment.newInstance(0L, AppConstant.MenuSource.PORTFOLIO.getValue())));

        // The borrower row and the loan number row both open LoanClientFragment for the All
        // status. Only the borrower row passes the extra true argument.
        llBorrowerNumber.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.All.getType(), true, AppConstant.AppSubModuleCategory.gl_registered_client)));
        llLoanNumber.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.All.getType(), AppConstant.AppSubModuleCategory.gl_registered_client)));

        llCurrentLoan.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.CURRENT.getType(), AppConstant.AppSubModuleCategory.gl_registered_client)));

        llLate1.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.LATE_1.getType(), AppConstant.AppSubModuleCategory.gl_registered_client)));

        llLate2.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.LATE_2.getType(), AppConstant.AppSubModuleCategory.gl_registered_client)));

        llNIBL.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.NIBL.getType(), AppConstant.AppSubModuleCategory.gl_registered_client)));

        // The breakdown source is passed as the enum constant's name, and every money row uses the
        // registered client sub-module category.
        llOverdue.setOnClickListener(v -> gotoFragment(CollectionGroupFragment.newInstance(AppConstant.CollectionBreakdownSource.TOTAL_OVERDUE.name(), AppConstant.AppSubModuleCategory.gl_registered_client)));

        llOutstanding.setOnClickListener(v -> gotoFragment(CollectionGroupFragment.newInstance(AppConstant.CollectionBreakdownSource.TOTAL_LOAN_OUTSTANDING.name(), AppConstant.AppSubModuleCategory.gl_registered_client)));
        llSavings.setOnClickListener(v -> gotoFragment(CollectionGroupFragment.newInstance(AppConstant.CollectionBreakdownSource.TOTAL_SAVINGS.name(), AppConstant.AppSubModuleCategory.gl_registered_client)));
    }

    /**
     * Replaces the labels and values of the overdue, outstanding and savings rows with the
     * logged-in user's stored portfolio entries, matched by identifier name. Entries with any
     * other identifier are ignored. It calls initRealm itself, so it does not depend on
     * onCreateView having opened Realm.
     */
    private void setUserPortfolioData() {
        UserRealm user = QueryDB.getLoggedInUser(getContext());
        initRealm();

        if (user != null) {
            AppUserPortfolio appUserPortfolio = QueryDB.getAppUserPortfolioById(realm, user.getUser_id());
            if (appUserPortfolio != null) {
                List<PortfolioData> portfolio_data = appUserPortfolio.getPortfolio_data();
                if (portfolio_data != null) {
                    for (PortfolioData data : portfolio_data) {
                        if (data.getIdentifier().equals(AppConstant.UserPortfolioIdentifier.total_overdue.name())) {
                            tvTotalOverdue.setText(data.getKey());
                            tvTotalOverdueValue.setText(data.getValue());
                        } else if (data.getIdentifier().equals(AppConstant.UserPortfolioIdentifier.total_loan_outstanding.name())) {
                            tvTotalOutstanding.setText(data.getKey());
                            tvTotalOutstandingValue.setText(data.getValue());
                        } else if (data.getIdentifier().equals(AppConstant.UserPortfolioIdentifier.total_savings.name())) {
                            tvTotalSavings.setText(data.getKey());
                            tvTotalSavingsValue.setText(data.getValue());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void hide() {

    }

    /**
     * Refreshes the title and figures on the views bound in the first onCreateView. It does not
     * call initRealm, so it relies on the Realm instance still being open.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
    }

    @Override
    public void reload() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened by initRealm. The isClosed check avoids closing an instance
        // twice.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    private void setTitle() {
        // Uses the label read from the arguments in onCreate.
        setTitle(label);
    }

    /**
     * Only the back button registers this class as its click listener; the rows use lambdas. A tap
     * opens today's collection for registered clients.
     */
    @Override
    public void onClick(View v) {
        gotoFragment(TodaysCollectionFragment.newInstance(AppConstant.AppSubModuleCategory.gl_registered_client));
    }

    /**
     * Returns false in every case; this fragment does no back handling of its own.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
