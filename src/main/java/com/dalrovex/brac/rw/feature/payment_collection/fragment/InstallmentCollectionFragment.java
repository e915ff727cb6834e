/*
 * Shows one client's loan or savings account and records a single installment collection against
 * it in Realm. newInstance packs the client id and the installment type, onCreate unpacks them,
 * and onCreateView builds the labels, loads the account figures into the shared amount fields, and
 * wires the listeners. The user must first retype the stored opening balance, which unlocks the
 * amount field; the typed amount is then checked against minAmount, maxAmount and, for a current
 * loan, the installment multiple. On confirmation the collection row is written in one Realm
 * transaction, a sync is started and the screen pops back.
 */
package com.dalrovex.brac.rw.feature.payment_collection.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.utils.DateTime;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

import java.util.Locale;

/**
 * Keeps one Realm instance open from the first openRealm call until onDestroy, so the models read
 * in initData stay usable while the screen lives.
 */
public class InstallmentCollectionFragment extends FragmentNested {

    private static final String TAG = InstallmentCollectionFragment.class.getSimpleName();
    private static final String DATE_FORMAT = "dd/MM/yyyy";


    private TextView tvGroupLebel, tvGroupValue, tvMembershipLebel, tvMembershipValue,
            tvStatusLebel, tvStatusValue, tvLoanAmountLebel, tvLoanAmountValue,
            tvDisbursementDate, tvDisbursementDateValue, tvSavingsOrInstallmentLebel,
            tvSavingsOrInstallmentValue, tvOverdueLevel, tvOverdueValue,
            tvTargetLevel, tvTargetValue, tvLebelOne, tvLebelTwo, tvBalanceLevel,
            tvBalanceValue, tvMissedInstallment,tvClientName;
    private EditText etLebelOneValue, etLebelTwoValue;

    private Button btnBack, btnConfirm;
    private ImageView ivHistory;

    private View mView;

    /**
     * Filled only by initData when a matching account is found; the history icon passes it on, so
     * it stays null when no account exists.
     */
    private String clientTsyncId, objectTsyncId;  //loan or savings -- not client
    private String installmentType;
    /**
     * Bounds and reference value set by initData per installment type and read by the text
     * watchers and isValid; they stay 0 if no account was found.
     */
    private double maxAmount, minAmount, openingBalance;

    private String errorMessage;
    private Context mContext;
    private Realm realm;
    private DialogManager dialogManager;



    /**
     * The two keys written here must match the ones read back in onCreate; the type is expected to
     * match a LOAN or SAVINGS enum name, ignoring case.
     */
    public static InstallmentCollectionFragment newInstance(String clientTsyncId, String installmentType) {
        InstallmentCollectionFragment fragment = new InstallmentCollectionFragment();
        Bundle args = new Bundle();
        args.putString("tsync_id", clientTsyncId);
        args.putSerializable("installment_type", installmentType);
        fragment.setArguments(args);
        return fragment;
    }



    /*
    Interface
     */

    @Override
    public void reload() {

    }


    @Override
    public void awake() {
        // Resets the bar title whenever the screen becomes active again, since another nested
        // screen may have changed it.
        setTitle();
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }



    /*
    Fragment Method
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.clientTsyncId = getArguments().getString("tsync_id");
            this.installmentType = getArguments().getString("installment_type");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.layout_installment_collection, container, false);
        mContext = getActivityNullSafety();

        // Order matters: initView must bind the widgets before initData fills them and setListener
        // attaches to them, and the dialog manager is prepared first so later alerts can use it.
        initDialogManager();
        initView();
        initData();
        setListener();
        setTitle();

        return mView;
    }



    /**
     * Creates the alert manager lazily and caches it; it stays null while no activity is attached,
     * and the next call retries.
     */
    DialogManager initDialogManager() {
        if (dialogManager == null) {
            dialogManager = (getActivityNullSafety() != null)
                    ? DialogManager.createAlert(getActivityNullSafety().getSupportFragmentManager()) : null;

        }

        return dialogManager;
    }

    private void setListener() {
        ivHistory.setOnClickListener(v -> {
            // Opens the history of the account found in initData, not of the client.
            gotoFragment(CollectionHistoryFragment.newInstance(objectTsyncId));
        });


        btnBack.setOnClickListener(v -> {

            goBack();

        });

        // Submits only after the user confirms in a dialog; the whole flow runs inside a try so a
        // failure is logged to Crashlytics instead of crashing the screen.
        btnConfirm.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    initDialogManager().showCommonDialog(getString(R.string.alert_title),
                            getString(R.string.submit_confirm_text), "", "", new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onClickGreen() {
                                    // Disabling the button first stops a second tap from writing
                                    // the collection twice; it is re-enabled only when validation
                                    // fails, since on success the screen is left.
                                    btnConfirm.setEnabled(false);
                                    if (isValid()) {
                                        completeTransaction();
                                        // The sync is started only after completeTransaction has
                                        // committed, so the new unsynced row is already stored.
                                        AppInstantSync.startSync(mContext);
                                        goBack();
                                    }else {
                                        btnConfirm.setEnabled(true);
                                    }
                                }

                                @Override
                                public void onClickWhite() {

                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }
        });



        etLebelOneValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlocks the amount field only while the typed value equals the stored opening
                // balance, for example stored 2000 and typed "2000" enables it, while "200"
                // disables it again.
                if(openingBalance == ValueConversionUtility.toDouble(s.toString())) {
                    etLebelTwoValue.setEnabled(true);
                }else {
                    etLebelTwoValue.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        etLebelTwoValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Previews the new balance as opening balance plus the typed amount, for example
                // 2000 + 500 shows "2500.00"; negative input leaves the last preview unchanged.
                if (ValueConversionUtility.toDouble(s.toString()) >= 0) {
                    tvBalanceValue.setText(String.format(Locale.ENGLISH, "%.2f", (openingBalance + ValueConversionUtility.toDouble(s.toString()))));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing both fields on every resume forces the user to re-enter the opening balance;
        // clearing the first field also runs its watcher, which re-evaluates whether the amount
        // field is enabled.
        etLebelTwoValue.getText().clear();
        etLebelOneValue.getText().clear();
        tvBalanceValue.setText("");

    }

    /**
     * Builds one alert text from every failed rule and shows it, returning whether the submission
     * may proceed; any exception is logged and the current flag is returned.
     */
    private boolean isValid() {
        boolean isOk = true;
        try {
            if(mContext == null) {
                mContext = getActivityNullSafety();
            }
            // Starts the message with the required-field text; each failed rule then appends its
            // own text followed by a comma and a line break.
            errorMessage = (mContext != null) ? mContext.getString(R.string.requird_txt) + "\n"
                    : "";

            // opening balance
            if (openingBalance != ValueConversionUtility.toDouble(etLebelOneValue.getText().toString())) {
                errorMessage += ((mContext != null) ? mContext.getString(R.string.balance_match) : "") + ",\n";
                isOk = false;
            } else {
                isOk = true;
            }


           // multiple relaization
            Double realizationAmount = ValueConversionUtility.toDouble(etLebelTwoValue.getText().toString().trim());
            // The open loan is looked up even for savings, but it is used only when the type is
            // LOAN.
            LoanAccount account = QueryDB.getLoanAccountNotClosed(realm, clientTsyncId);

            if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.LOAN.name())) {
                if (account != null && account.getStatus().equals(AppConstant.LoanAccountStatus.CURRENT.getId())) {
                    // For a current loan the amount must be an exact multiple of the installment,
                    // for example with an installment of 500 an amount of 1500 leaves 0 and
                    // passes, while 1200 leaves 200 and fails.
                    if (realizationAmount % ValueConversionUtility.toDouble(account.getInstallment_amount()) != 0) {
                        isOk = false;
                        errorMessage += getString(R.string.multiple_relaization_error) + ",\n";
                    }
                }
            }



            // Range check against the bounds from initData, both ends inclusive; for a current
            // loan with installment 500 and target 2000, amounts from 500 to 2000 pass.
            boolean isGreaterThanOrEqual = Double.compare(ValueConversionUtility.toDouble(etLebelTwoValue.getText().toString()), minAmount) >= 0;
            boolean isLowerThanOrEqual = Double.compare(ValueConversionUtility.toDouble(etLebelTwoValue.getText().toString()), maxAmount) <= 0;

            if (!isGreaterThanOrEqual ||
                    !isLowerThanOrEqual) {
                String errorString = null;
                isOk = false;
                if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.LOAN.name())) {
                    errorString = (mContext != null) ? mContext.getString(R.string.invalid_realization_balance) : "";
                } else if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.SAVINGS.name())) {
                    errorString = (mContext != null) ? mContext.getString(R.string.invalid_deposit_balance) : "";
                }
                errorMessage += errorString + ",\n";
                isOk = false;
            }

            // After trimming, a failing message ends in the comma of its last rule, and the
            // substring below drops that comma; this relies on at least one rule having appended
            // text.
            errorMessage = errorMessage.trim();
            if (!isOk) {
                initDialogManager().showSimpleAlert((mContext != null) ? mContext.getString(R.string.alert_title) : "",
                        errorMessage.substring(0, errorMessage.length() - 1), () -> {
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return isOk;
    }




    /**
     * Writes the collection for the chosen account type; nothing is written when the client or
     * account cannot be found.
     */
    private void completeTransaction() {
        openRealm();
        Client client = QueryDB.getClient(realm, clientTsyncId);
        if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.LOAN.name())) {
            LoanAccount account = QueryDB.getLoanAccountNotClosed(realm, clientTsyncId);
            if (account != null && client != null) {
                // One transaction covers both the collection row and the account flag, so either
                // both are saved or neither is.
                realm.beginTransaction();
                // An existing collection for this loan account is reused and overwritten; a new
                // one gets a generated id and is linked to the account by both its id and its
                // tsync id.
                LoanCollection loanCollection = QueryDB.getLoanCollection(realm, account.getId());

                if (loanCollection == null) {
                    loanCollection = realm.createObject(LoanCollection.class,
                            UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                    loanCollection.setLoan_account(account.getId());
                    loanCollection.setLoan_account_tsync_id(account.getTsync_id());
                }

                loanCollection.setLocation(LocationTransaction.getLocationRealmToSave(realm, mContext, getUpdatedLocation()));
                loanCollection.setDeposit_amount(etLebelTwoValue.getText().toString());
                // Saves the amount as the raw text typed into the field, together with the current
                // time and location.
                loanCollection.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());

                Meeting meeting = QueryDB.getCurrentActiveMeetingByIU(realm, client.getAssigned_to());
                // Links the collection to the active meeting of the client's assigned group, or
                // leaves the link null when none is active.
                loanCollection.setMeeting_tsync_id((meeting != null) ? meeting.getTsync_id() : null);

                loanCollection.setStatus(AppConstant.LoanCollectionStatus.ACTIVE.getId());
                loanCollection.setComplete(true);
                // Marking the row complete but unsynced lets the sync started after this call pick
                // it up.
                loanCollection.setSync(false);

                // Setting the collection-open flag to zero closes the account for further
                // collection in this cycle.
                account.setCollection_open(0L);
                realm.commitTransaction();
            }
        } else if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.SAVINGS.name())) {
            SavingsAccount account = QueryDB.getSavingsAccount(realm, clientTsyncId);
            if (account != null && client != null) {
                realm.beginTransaction();
                // Same flow as the loan branch, except no status is set on the savings collection.
                SavingsCollection savingsCollection = QueryDB.getSavingsCollection(realm, account.getId(), false);

                if (savingsCollection == null) {
                    savingsCollection = realm.createObject(SavingsCollection.class,
                            UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                    savingsCollection.setSavings_account(account.getId());
                    savingsCollection.setSavings_account_tsync_id(account.getTsync_id());

                }

                savingsCollection.setLocation(LocationTransaction.getLocationRealmToSave(realm, mContext, getUpdatedLocation()));
                savingsCollection.setDeposit_amount(etLebelTwoValue.getText().toString());
                savingsCollection.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                savingsCollection.setComplete(true);
                savingsCollection.setSync(false);

                Meeting meeting = QueryDB.getCurrentActiveMeetingByIU(realm, client.getAssigned_to());
                savingsCollection.setMeeting_tsync_id((meeting != null) ? meeting.getTsync_id() : null);
                account.setCollection_open(0L);
                realm.commitTransaction();
            }
        }

    }


    /**
     * Opens a Realm only when none is held or the held one was closed, so repeated calls reuse one
     * instance.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    /**
     * Called from onDestroy, so any Realm model read through this instance must not be used after
     * the fragment is destroyed.
     */
    private void closeRealm() {
        if (null != realm) {
            realm.close();
        }
    }



    private void initData() {
        openRealm();
        // The client header fields stay empty when no client matches the id.
        Client client = QueryDB.getClient(realm, clientTsyncId);
        if (client != null) {
            tvClientName.setText(client.getName());

            IU iu = QueryDB.getIUbyId(realm, client.getAssigned_to());
            if (iu != null) {
                tvGroupValue.setText(iu.getName());
            }

            // Only the last four characters of the public code are shown, for example "BR123456"
            // shows "3456"; codes of four or fewer characters are shown whole.
            if (Validator.isValid(client.getPublic_code())) {
                if (client.getPublic_code().length() > 4)
                    tvMembershipValue.setText(client.getPublic_code().substring(client.getPublic_code().length() - 4));
                else tvMembershipValue.setText(client.getPublic_code());
            }


            LoanAccount loanAcc = QueryDB.getLoanAccountNotClosed(realm, clientTsyncId);
            if (loanAcc != null) {
                tvStatusValue.setText(AppConstant.LoanAccountStatus.getLoanAccountStatus(loanAcc.getStatus()));
                tvLoanAmountValue.setText(StringUtility.removeTrailingZeros(loanAcc.getLoan_amount()));
            }
        }

        // Savings hides the loan-only rows and sets the bounds: at least the target amount, with
        // no practical upper limit.
        if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.SAVINGS.name())) {
            tvLoanAmountLebel.setVisibility(View.GONE);
            tvLoanAmountValue.setVisibility(View.GONE);
            tvMissedInstallment.setVisibility(View.GONE);
            tvDisbursementDateValue.setVisibility(View.GONE);
            tvDisbursementDate.setVisibility(View.GONE);
            SavingsAccount savingsAccount = QueryDB.getSavingsAccount(realm, clientTsyncId);
            if (savingsAccount != null) {
                objectTsyncId = savingsAccount.getTsync_id();

                minAmount = ValueConversionUtility.toDouble(savingsAccount.getTarget_amount());
                tvSavingsOrInstallmentValue.setText(String.format(Locale.ENGLISH, "%.2f", minAmount));
                tvOverdueValue.setText(String.format(Locale.ENGLISH, "%.2f", ValueConversionUtility.toDouble(savingsAccount.getOverdue_amount())));
                // Today's target is read back from the two formatted fields and summed, for
                // example target 100.00 and due 50.00 give "150.00".
                tvTargetValue.setText(String.format(Locale.ENGLISH, "%.2f", (ValueConversionUtility.toDouble(tvSavingsOrInstallmentValue.getText().toString()) + ValueConversionUtility.toDouble(tvOverdueValue.getText().toString()))));
                maxAmount = Double.MAX_VALUE;
                openingBalance = ValueConversionUtility.toDouble(savingsAccount.getOpening_balance());
            }



        } else if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.LOAN.name())) {
            LoanAccount loanAccount = QueryDB.getLoanAccountNotClosed(realm, clientTsyncId);
            if (loanAccount != null) {
                objectTsyncId = loanAccount.getTsync_id();
                // A current loan must take between one installment and today's target; any other
                // status accepts any positive amount up to the outstanding balance, with the tiny
                // minimum keeping zero out.
                if (loanAccount.getStatus().equals(AppConstant.LoanAccountStatus.CURRENT.getId())){
                    minAmount = ValueConversionUtility.toDouble(loanAccount.getInstallment_amount());
                    maxAmount = ValueConversionUtility.toDouble(loanAccount.getTarget_amount());

                }else {
                    minAmount =  0.000001;
                    maxAmount = ValueConversionUtility.toDouble(loanAccount.getOutstanding_balance());
                }

                tvSavingsOrInstallmentValue.setText(String.format(Locale.ENGLISH, "%.2f", ValueConversionUtility.toDouble(loanAccount.getInstallment_amount())));
                tvOverdueValue.setText(String.format(Locale.ENGLISH, "%.2f", ValueConversionUtility.toDouble(loanAccount.getOverdue_amount())));
                tvTargetValue.setText(String.format(String.format(Locale.ENGLISH, "%.2f", ValueConversionUtility.toDouble(loanAccount.getTarget_amount()))));
                tvMissedInstallment.setText(getString(R.string.missed_installment) + " " + loanAccount.getMissed_installment_count());
                openingBalance = ValueConversionUtility.toDouble(loanAccount.getOpening_balance());
                if (loanAccount.getDisbursement_date() != null) {
                    DateTime dateTime = new DateTime(loanAccount.getDisbursement_date());
                    // The disbursement date is shown as day/month/year, or a dash when the account
                    // has none.
                    tvDisbursementDateValue.setText(dateTime.getDateString(DATE_FORMAT));
                } else {
                    tvDisbursementDateValue.setText("-");
                }
            }
        }
    }

    /**
     * Each detail row is a shared layout with a name and a value child, so every widget is looked
     * up inside its own row container.
     */
    private void initView() {
        btnBack = mView.findViewById(R.id.btn_back);
        btnBack.setText(getString(R.string.btn_text_back));
        btnConfirm = mView.findViewById(R.id.btn_next);
        btnConfirm.setText(getString(R.string.text_confirm));
        ivHistory = mView.findViewById(R.id.iv_history);
        tvClientName = mView.findViewById(R.id.tv_client_name);
        tvGroupLebel = mView.findViewById(R.id.layout_group).findViewById(R.id.tv_name);
        tvGroupLebel.setText(getResources().getString(R.string.group));
        tvGroupValue = mView.findViewById(R.id.layout_group).findViewById(R.id.tv_value);
        tvMembershipLebel = mView.findViewById(R.id.layout_membership).findViewById(R.id.tv_name);
        tvMembershipLebel.setText(getResources().getString(R.string.membership_no));
        tvMembershipValue = mView.findViewById(R.id.layout_membership).findViewById(R.id.tv_value);
        tvStatusLebel = mView.findViewById(R.id.layout_status).findViewById(R.id.tv_name);
        tvStatusLebel.setText(getResources().getString(R.string.status));
        tvStatusValue = mView.findViewById(R.id.layout_status).findViewById(R.id.tv_value);
        tvLoanAmountLebel = mView.findViewById(R.id.layout_loan_amount).findViewById(R.id.tv_name);
        tvLoanAmountLebel.setText(getResources().getString(R.string.loan_amount));
        tvLoanAmountValue = mView.findViewById(R.id.layout_loan_amount).findViewById(R.id.tv_value);

        tvDisbursementDate = mView.findViewById(R.id.layout_disbursement).findViewById(R.id.tv_name);
        tvDisbursementDate.setText(getResources().getString(R.string.disbursement_date));

        tvDisbursementDateValue = mView.findViewById(R.id.layout_disbursement).findViewById(R.id.tv_value);
        tvSavingsOrInstallmentLebel = mView.findViewById(R.id.layout_installment_savings).findViewById(R.id.tv_name);
        tvSavingsOrInstallmentValue = mView.findViewById(R.id.layout_installment_savings).findViewById(R.id.tv_value);
        tvOverdueLevel = mView.findViewById(R.id.layout_overdue).findViewById(R.id.tv_name);
        tvOverdueValue = mView.findViewById(R.id.layout_overdue).findViewById(R.id.tv_value);
        tvTargetLevel = mView.findViewById(R.id.layout_target).findViewById(R.id.tv_name);
        tvTargetValue = mView.findViewById(R.id.layout_target).findViewById(R.id.tv_value);
        tvLebelOne = mView.findViewById(R.id.layout_opening_balance).findViewById(R.id.tv_name);
        etLebelOneValue = mView.findViewById(R.id.layout_opening_balance).findViewById(R.id.et_value);
        tvLebelTwo = mView.findViewById(R.id.layout_realization).findViewById(R.id.tv_name);
        etLebelTwoValue = mView.findViewById(R.id.layout_realization).findViewById(R.id.et_value);
        // The amount field starts locked until the opening-balance watcher unlocks it.
        etLebelTwoValue.setEnabled(false);
        tvBalanceLevel = mView.findViewById(R.id.layout_new_balance).findViewById(R.id.tv_name);
        tvBalanceValue = mView.findViewById(R.id.layout_new_balance).findViewById(R.id.tv_value);
        tvMissedInstallment = mView.findViewById(R.id.tv_missed_installment);

        // Only the labels differ between the two types here; the values are filled later by
        // initData.
        if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.SAVINGS.name())) {
            tvSavingsOrInstallmentLebel.setText(getResources().getString(R.string.savings_target_amount));
            tvOverdueLevel.setText(getResources().getString(R.string.savings_due));
            tvTargetLevel.setText(getResources().getString(R.string.todays_target));
            tvLebelOne.setText(getResources().getString(R.string.opening_balance));
            tvLebelTwo.setText(getResources().getString(R.string.deposit));
            tvBalanceLevel.setText(getResources().getString(R.string.new_balance));
        } else if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.LOAN.name())) {
            tvSavingsOrInstallmentLebel.setText(getResources().getString(R.string.instalment_amount));
            tvOverdueLevel.setText(getResources().getString(R.string.overdue_amount));
            tvTargetLevel.setText(getResources().getString(R.string.todays_target));
            tvLebelOne.setText(getResources().getString(R.string.opening_balance_realization));
            tvLebelTwo.setText(getResources().getString(R.string.realization));
            tvBalanceLevel.setText(getResources().getString(R.string.cumalative_realization));
        }
    }

    /**
     * Any type other than LOAN gets the savings title.
     */
    private void setTitle() {
        if (installmentType.equalsIgnoreCase(AppConstant.InstallmentType.LOAN.name())) {
            setTitle(getString(R.string.loan_collection));
        } else {
            setTitle(getString(R.string.savings_collection));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Realm opened by initData or completeTransaction when the fragment is
        // finally destroyed.
        closeRealm();
    }


}
