/*
 * Builds a portfolio summary screen from local Realm data: how many surveys were taken and how
 * many clients are eligible and registered, loan-account counts by status, and this year's
 * disbursements plus overdue, outstanding and savings totals shown in thousands with a " K"
 * suffix. onCreateView inflates the layout, opens the fragment's Realm, binds every row in
 * initView and then fills the rows in initData; awake runs setTitle and initData again. initData
 * must collect registeredClients and registeredClientTSyncIds before it calls getLoanCounts and
 * setDisbursementAmount, because both read them. Tapping a row opens a drill-down fragment through
 * gotoFragment, and onDestroy closes the Realm.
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
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.portfolio.AppUserPortfolio;
import com.dalrovex.base.model.portfolio.PortfolioData;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.DateTimeUtility;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.brac.rw.feature.groups.group_members.fragment.GroupMembersFragment;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Nested fragment whose figures are recomputed in onCreateView and awake; onResume and reload do
 * not refresh them.
 */
public class SepPortfolioInfo extends FragmentNested {
    private static final String TAG = SepPortfolioInfo.class.getSimpleName();
    /**
     * Root view inflated in onCreateView; initView looks every row up inside it, so it must be set
     * before initView runs.
     */
    private View mView;
    /**
     * Each row layout holds a tv_name label child and a tv_value child; initView hides the
     * assigned-group and NIBL rows.
     */
    private LinearLayout llAssignedGroup, llSurveyedPeople, llGroupMembers, llTotalMembers, llBorrowerNumber,
            llLoanNumber, llCurrentLoan, llLate1, llLate2,
            llNIBL, llDisbursementAmount, llOutstanding, llOverdue, llSavings;
    /**
     * Label and value views found inside the matching row layouts; initData writes only the value
     * views.
     */
    private TextView tvSurveyedPeople, tvSurveyedPeopleValue, tvGroupMembers, tvGroupMembersValue,
            tvTotalMembers, tvTotalMembersValue,
            tvBorrowerNumber, tvBorrowerNumberValue, tvLoanNumber, tvLoanNumberValue, tvCurrentLoan, tvCurrentLoanValue,
            tvLate1, tvLate1Value, tvLate2, tvLate2Value, tvNIBL,
            tvDisbursementAmount, tvDisbursementAmountValue, tvTotalOverdue, tvTotalOverdueValue, tvTotalOutstanding,
            tvTotalOutstandingValue, tvTotalSavings, tvTotalSavingsValue;
    private Button mBackButton;
    /**
     * Fragment-owned Realm opened with the app's Realm config by initRealm, used by every query
     * here, and closed in onDestroy.
     */
    private Realm realm;
    /**
     * Screen title, taken from the "level-name" argument; it stays null when no arguments were
     * set.
     */
    private String label;
    private long allSurveyedPeopleSize;
    private long allLoanAccountClientsCount; //loan Accounts
    private long currentLoanAccountClientsCount;
    private long late1LoanAccountClientsCount;
    private long late2LoanAccountClientsCount;
    /**
     * Reset by setDisbursementAmount itself, not by initData, and summed only over loans disbursed
     * in the current year.
     */
    private double totalDisbursementAmount;
    private double totalOverdue;
    private double totalOutstanding;
    private double totalSavings;
    /**
     * Stays null when the IU level, the IU ids, the sub-module assignment or the client level is
     * missing; every figure based on it then stays zero.
     */
    private RealmResults<Client> registeredClients = null;
    private RealmResults<Client> eligibleClients = null;
    private RealmResults<LoanAccount> loanAccounts;
    private RealmResults<SavingsAccount> savingsAccounts;
    /**
     * Valid tsync ids of the registered clients; getLoanCounts depends on it, so it must be filled
     * before that call.
     */
    private List<String> registeredClientTSyncIds = new LinkedList<>();

    public SepPortfolioInfo() {
    }

    /**
     * Packs four strings into the arguments Bundle; of these, only "level-name" is read in this
     * class, in onCreate.
     */
    public static SepPortfolioInfo newInstance(String module_category, String module_name, String accessKey, String label) {
        SepPortfolioInfo fragment = new SepPortfolioInfo();
        Bundle args = new Bundle();
        args.putString("module_category", module_category);
        args.putString("module_name", module_name);
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            label = getArguments().getString("level-name");
        }
    }

    /**
     * setTitle and initRealm come first; initView must run before initData, because initData
     * writes into the value views that initView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_co_portfolio, container, false);
        setTitle();
        initRealm();
        initView();
        initData();
        return mView;
    }

    /**
     * Opens a Realm only when none exists or the previous one is closed, so a second call reuses
     * the open instance instead of leaking another.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
    }

    /**
     * Clears the sums, the id list and the cached query results so a repeat call from awake starts
     * from zero rather than adding to the last totals.
     */
    private void initData() {
        totalSavings = 0;
        totalOutstanding = 0;
        totalOverdue = 0;
        registeredClientTSyncIds.clear();
        registeredClients = null;
        loanAccounts = null;
        savingsAccounts = null;

        // With no IU level, the client lookups are skipped; the survey count still runs, while
        // loan counts and money totals come out zero.
        IULevel level = QueryDB.getIULevelByCategory(realm);
        if (level != null) {
            // Collects the ids of IUs assigned to the level; the client queries below filter by
            // this id set.
            RealmResults<IU> iuRealmResults = QueryDB.getIUsByAssignedLevel(realm, level.getId());
            List<Long> iUIDs = new LinkedList<>();
            for (IU iu : iuRealmResults) {
                iUIDs.add(iu.getId());
            }
            // No IUs means no client can match, so both client queries are skipped.
            if (iUIDs.size() > 0) {
                // The default Realm is used only to read the two sub-module assignments; the
                // client queries still go through the fragment's realm.
                Realm bgRealm = Realm.getDefaultInstance();
                //get all eligible clients
                AppSubModuleAssignment eligibleAssignment = QueryDB.getAppSubModule(bgRealm, AppConstant.AppSubModuleCategory.sep_eligible_client);
                if (eligibleAssignment != null) {
                    // The assignment's access key selects the client level that marks eligible
                    // clients.
                    ClientLevel clientLevel = QueryDB.getClientLevelAccessKey(realm, eligibleAssignment.getAccess_key());
                    if (clientLevel != null) {
                        // Eligible clients are those at that level within the collected IUs; only
                        // their count is shown here.
                        eligibleClients = QueryDB.getClientsByLevelAndIUIds(realm, clientLevel.getId(), iUIDs.toArray(new Long[0]));
                        tvGroupMembersValue.setText(String.valueOf(eligibleClients.size()));
                    }
                }
                //get all registered Clients
                AppSubModuleAssignment registeredAssignment = QueryDB.getAppSubModule(bgRealm, AppConstant.AppSubModuleCategory.sep_registered_client);
                if (registeredAssignment != null) {
                    ClientLevel clientLevel = QueryDB.getClientLevelAccessKey(realm, registeredAssignment.getAccess_key());
                    if (clientLevel != null) {
                        registeredClients = QueryDB.getClientsByLevelAndIUIds(realm, clientLevel.getId(), iUIDs.toArray(new Long[0]));
                        tvTotalMembersValue.setText(String.valueOf(registeredClients.size()));

                        // Entries are added to the list, which is cleared at the start of each
                        // call.
                        if (registeredClients.size() > 0) {
                            // Clients with an invalid tsync id are left out, so the loan counts
                            // cover only clients with usable ids.
                            for (Client client : registeredClients) {
                                if (Validator.isValid(client.getTsync_id()))
                                    registeredClientTSyncIds.add(client.getTsync_id());
                            }
                        }
                    }
                }
                // The default Realm is closed once both assignments have been read; nothing later
                // uses it.
                bgRealm.close();
            }
        }

        // Counts every HHSurveyResponse row, with no IU or client filter.
        allSurveyedPeopleSize = realm.where(HHSurveyResponse.class).count();
        // Must follow the registered-client loop, since getLoanCounts reads
        // registeredClientTSyncIds.
        getLoanCounts();
        // Also assigns loanAccounts from registeredClients before the overdue and outstanding loop
        // below.
        setDisbursementAmount();
        tvSurveyedPeopleValue.setText(String.valueOf(allSurveyedPeopleSize));
        tvBorrowerNumberValue.setText(String.valueOf(allLoanAccountClientsCount));
        // The borrower row and the loan-number row both show allLoanAccountClientsCount.
        tvLoanNumberValue.setText(String.valueOf(allLoanAccountClientsCount));
        tvCurrentLoanValue.setText(String.valueOf(currentLoanAccountClientsCount));
        tvLate1Value.setText(String.valueOf(late1LoanAccountClientsCount));
        tvLate2Value.setText(String.valueOf(late2LoanAccountClientsCount));
        List<String> eligibleClientTsyncIds = new ArrayList<>();
        // Overdue, outstanding and savings cover the registered clients, as their drill-downs do.
        if (registeredClients != null) {
            // Unlike the id list above, every registered client's tsync id is added here, without
            // the validity check.
            for (Client client : registeredClients) {
                eligibleClientTsyncIds.add(client.getTsync_id());
            }
            if (eligibleClientTsyncIds.size() > 0) {
                // Queries the same loan accounts that setDisbursementAmount already loaded, and
                // adds the savings accounts for those ids.
                loanAccounts = QueryDB.getLoanAccountsListByTsyncIDList(realm, eligibleClientTsyncIds);
                savingsAccounts = QueryDB.getSavingsAccountListByTsyncIDList(realm, eligibleClientTsyncIds);
            }
        }

        if (loanAccounts != null) {
            for (LoanAccount loanAccount : loanAccounts) {
                totalOverdue += ValueConversionUtility.toDouble(loanAccount.getOverdue_amount());
                totalOutstanding += ValueConversionUtility.toDouble(loanAccount.getOutstanding_balance());
            }
        }

        if (savingsAccounts != null && savingsAccounts.size() > 0) {
            for (SavingsAccount account : savingsAccounts) {
                // Savings balances are added directly, with no conversion step.
                totalSavings += account.getTotal_balance();
            }
        }

        // Each sum is divided by 1000 before formatting, so 12500 overdue becomes
        // String.valueOf(12.5) = "12.5" before trailing zeros are trimmed and " K" is appended.
        tvTotalOverdueValue.setText(StringUtility.removeTrailingZeros(String.valueOf(totalOverdue / 1000)) + " K");
        tvTotalOutstandingValue.setText(StringUtility.removeTrailingZeros(String.valueOf(totalOutstanding / 1000)) + " K");
        tvTotalSavingsValue.setText(StringUtility.removeTrailingZeros(String.valueOf(totalSavings / 1000)) + " K");

    }

    /**
     * Sets the four loan counts from registeredClientTSyncIds; when the list is empty, all four
     * are set to zero so no count from an earlier run remains and no query runs with an empty id
     * array.
     */
    private void getLoanCounts() {
        if (registeredClientTSyncIds.size() > 0) {
            // Count for all statuses, used for both the borrower and loan-number rows.
            allLoanAccountClientsCount = QueryDB.getAllLoanAccountsCountNotClosedZero(realm, registeredClientTSyncIds.toArray(new String[0]));
            // Each status count passes the same id array as the total, so CURRENT, LATE_1 and
            // LATE_2 are counted over the same clients.
            currentLoanAccountClientsCount = QueryDB.getLoanAccountsCountByType(realm, AppConstant.LoanAccountStatus.CURRENT, registeredClientTSyncIds.toArray(new String[0]));
            late1LoanAccountClientsCount = QueryDB.getLoanAccountsCountByType(realm, AppConstant.LoanAccountStatus.LATE_1, registeredClientTSyncIds.toArray(new String[0]));
            late2LoanAccountClientsCount = QueryDB.getLoanAccountsCountByType(realm, AppConstant.LoanAccountStatus.LATE_2, registeredClientTSyncIds.toArray(new String[0]));
        } else {
            allLoanAccountClientsCount = 0;
            currentLoanAccountClientsCount = 0;
            late1LoanAccountClientsCount = 0;
            late2LoanAccountClientsCount = 0;
        }
    }

    /**
     * Binds every row's label and value views, sets label strings from resources, hides the back
     * button, assigned-group and NIBL rows, and attaches a drill-down click listener to each
     * visible row.
     */
    private void initView() {
        mBackButton = mView.findViewById(R.id.btn_back);
        mBackButton.setVisibility(View.GONE);
        llAssignedGroup = mView.findViewById(R.id.layout_assigned_group);
        llAssignedGroup.setVisibility(View.GONE);
        llSurveyedPeople = mView.findViewById(R.id.layout_surveyed_people);
        tvSurveyedPeople = llSurveyedPeople.findViewById(R.id.tv_name);
        tvSurveyedPeople.setText(getResources().getString(R.string.number_of_surveys));
        tvSurveyedPeopleValue = llSurveyedPeople.findViewById(R.id.tv_value);
        llTotalMembers = mView.findViewById(R.id.layout_total_members);
        tvTotalMembers = llTotalMembers.findViewById(R.id.tv_name);
        tvTotalMembers.setText(getResources().getString(R.string.total_members_text));
        tvTotalMembersValue = llTotalMembers.findViewById(R.id.tv_value);
        llGroupMembers = mView.findViewById(R.id.layout_group_members);
        tvGroupMembers = llGroupMembers.findViewById(R.id.tv_name);
        tvGroupMembers.setText(getResources().getString(R.string.eligible_surveyed_entrepreneur));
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
        llNIBL.setVisibility(View.GONE);
        llDisbursementAmount = mView.findViewById(R.id.layout_disbursement_amount);
        tvDisbursementAmount = llDisbursementAmount.findViewById(R.id.tv_name);
        tvDisbursementAmount.setText(getResources().getString(R.string.disbursement_amount_text));
        tvDisbursementAmountValue = llDisbursementAmount.findViewById(R.id.tv_value);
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


        // Every listener opens its drill-down through gotoFragment, which the parent
        // FragmentNested provides.
        llSurveyedPeople.setOnClickListener(v -> {
            gotoFragment(new AllSurveyPeopleFragment());
        });
        llGroupMembers.setOnClickListener(v -> {
            // The eligible and registered rows open the same GroupMembersFragment with 0L and
            // different MenuSource values.
            gotoFragment(GroupMembersFragment.newInstance(0L, AppConstant.MenuSource.SEP_PORTFOLIO_ELIGIBLE.getValue()));
        });
        llTotalMembers.setOnClickListener(v -> {
            gotoFragment(GroupMembersFragment.newInstance(0L, AppConstant.MenuSource.SEP_PORTFOLIO_REGISTERED.getValue()));
        });
        llBorrowerNumber.setOnClickListener(v -> {
            // The borrower row passes an extra true flag; the loan-number row below uses the same
            // status and category without it.
            gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.All.getType(), true,
                    AppConstant.AppSubModuleCategory.sep_registered_client));
        });
        llLoanNumber.setOnClickListener(v -> {
            gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.All.getType(), AppConstant.AppSubModuleCategory.sep_registered_client));
        });
        // The status rows pass the same LoanAccountStatus type that getLoanCounts counted for that
        // row, so the list opened matches the figure shown.
        llCurrentLoan.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.CURRENT.getType(), AppConstant.AppSubModuleCategory.sep_registered_client)));
        llLate1.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.LATE_1.getType(), AppConstant.AppSubModuleCategory.sep_registered_client)));
        llLate2.setOnClickListener(v -> gotoFragment(LoanClientFragment.newInstance(AppConstant.LoanAccountStatus.LATE_2.getType(), AppConstant.AppSubModuleCategory.sep_registered_client)));

        // The three money rows open CollectionGroupFragment with a breakdown source name and the
        // registered-client category, which matches the registered-client totals shown.
        llOverdue.setOnClickListener(v -> {
            gotoFragment(CollectionGroupFragment.newInstance(AppConstant.CollectionBreakdownSource.TOTAL_OVERDUE.name(), AppConstant.AppSubModuleCategory.sep_registered_client));
        });
        llOutstanding.setOnClickListener(v -> {
            gotoFragment(CollectionGroupFragment.newInstance(AppConstant.CollectionBreakdownSource.TOTAL_LOAN_OUTSTANDING.name(), AppConstant.AppSubModuleCategory.sep_registered_client));

        });
        llSavings.setOnClickListener(v -> {
            gotoFragment(CollectionGroupFragment.newInstance(AppConstant.CollectionBreakdownSource.TOTAL_SAVINGS.name(), AppConstant.AppSubModuleCategory.sep_registered_client));

        });
    }

    /**
     * Returning false leaves back-press handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Intentionally empty; refreshing happens through awake.
     */
    @Override
    public void reload() {

    }

    @Override
    public void hide() {
    }

    /**
     * Replaces the label and value of the overdue, outstanding and savings rows with the stored
     * portfolio entries whose identifier matches the enum name; entries with other identifiers are
     * ignored.
     */
    private void setUserPortfolioData() {
        UserRealm user = QueryDB.getLoggedInUser(getContext());
        if (user != null) {
            AppUserPortfolio appUserPortfolio = QueryDB.getAppUserPortfolioById(realm, user.getUser_id());
            if (appUserPortfolio != null) {
                List<PortfolioData> portfolioDataList = appUserPortfolio.getPortfolio_data();
                if (portfolioDataList != null) {
                    for (PortfolioData portfolioData : portfolioDataList) {
                        if (portfolioData.getIdentifier().equals(AppConstant.UserPortfolioIdentifier.total_overdue.name())) {
                            tvTotalOverdue.setText(portfolioData.getKey());
                            tvTotalOverdueValue.setText(portfolioData.getValue());
                        } else if (portfolioData.getIdentifier().equals(AppConstant.UserPortfolioIdentifier.total_loan_outstanding.name())) {
                            tvTotalOutstanding.setText(portfolioData.getKey());
                            tvTotalOutstandingValue.setText(portfolioData.getValue());
                        } else if (portfolioData.getIdentifier().equals(AppConstant.UserPortfolioIdentifier.total_savings.name())) {
                            tvTotalSavings.setText(portfolioData.getKey());
                            tvTotalSavingsValue.setText(portfolioData.getValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Sums the loan amounts of registered clients' loans disbursed in the current year, for
     * example a single 50000 loan this year gives 50.0 and is shown through the same trailing-zero
     * trim and " K" suffix as the other totals.
     */
    private void setDisbursementAmount() {
        totalDisbursementAmount = 0;
        // The current year comes from UserTrueTime rather than the device clock.
        int currentYear = DateTimeUtility.getYearFromMillis(UserTrueTime.getCurrentTrueTime());

        List<String> eligibleClientTsyncIds = new ArrayList<>();
        if (registeredClients != null) {
            for (Client client : registeredClients) {
                eligibleClientTsyncIds.add(client.getTsync_id());
            }
            // Leaves loanAccounts null (initData clears it) when no registered client exists.
            if (eligibleClientTsyncIds.size() > 0) {
                loanAccounts = QueryDB.getLoanAccountsListByTsyncIDList(realm, eligibleClientTsyncIds);
            }
        }

        if (loanAccounts != null) {
            for (LoanAccount loanAccount : loanAccounts) {
                // Loans from other years are skipped; only the year part of the disbursement time
                // is compared.
                if (DateTimeUtility.getYearFromMillis(loanAccount.getDisbursement_date().longValue()) == currentYear) {
                    totalDisbursementAmount += ValueConversionUtility.toDouble(loanAccount.getLoan_amount());
                }
            }
        }
        tvDisbursementAmountValue.setText(StringUtility.removeTrailingZeros(String.valueOf(totalDisbursementAmount / 1000)) + " K");
    }

    /**
     * Runs each time the nested fragment is shown again, restoring the title and recomputing every
     * figure against the still-open realm.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The Realm is closed here rather than when the view is destroyed, so a recreated view reuses
     * the same instance through initRealm.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed())
            realm.close();
    }

    /**
     * Passes the "level-name" label to the inherited setTitle(String).
     */
    private void setTitle() {
        setTitle(label);
    }

}
