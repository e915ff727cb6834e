/*
 * Shows a client's summary screen for payment collection and hands off to installment collection
 * for a loan or savings account. onCreate reads the client tsync id from the arguments bundle that
 * newInstance writes. onCreateView inflates the layout and then runs initView, initData,
 * setListener and setTitle in that order, because initData and setListener use the views initView
 * binds. initData opens a Realm instance held in a field until onDestroy closes it, fills the
 * header from the client, group and loan records, and disables each collect button when no
 * collection-open account exists or its last collection fell on today's date.
 */
package com.dalrovex.brac.rw.feature.payment_collection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.survey.survey_module.utils.DateTime;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;

public class PaymentCollectionFragment extends FragmentNested {

    private static final String TAG = PaymentCollectionFragment.class.getSimpleName();

    private View mView;
    private Realm realm;
    private Button btnBack;
    private ImageView ivClientImg;
    private TextView tvClientName;
    private TextView tvGroupLebel;
    private TextView tvGroupValue;
    private TextView tvMembershipLebel;
    private TextView tvMembershipValue;
    private TextView tvStatusLebel;
    private TextView tvStatusValue;
    private LinearLayout linearLayout;
    private Button btnLoan;
    private Button btnSaving;
    private String clientTsyncId;

    /**
     * The id is stored under the key "tsync_id" and onCreate reads the same key, so both must
     * change together.
     */
    public static PaymentCollectionFragment newInstance(String client_tsync_id) {
        PaymentCollectionFragment fragment = new PaymentCollectionFragment();
        Bundle args = new Bundle();
        args.putString("tsync_id", client_tsync_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is created without arguments, clientTsyncId stays null and every later
        // query receives null.
        if (getArguments() != null) {
            clientTsyncId = getArguments().getString("tsync_id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView must run first because initData and setListener dereference the view fields it
        // assigns; a null field there would throw.
        mView = inflater.inflate(R.layout.layout_collection_payment, container, false);
        initView();
        initData();
        setListener();
        setTitle();
        return mView;
    }

    /**
     * Both collect buttons open the same fragment and differ only in the installment type, passed
     * as the enum constant's name() string, "LOAN" or "SAVINGS".
     */
    private void setListener() {
        btnBack.setOnClickListener(view -> goBack());

        btnLoan.setOnClickListener(view -> gotoFragment(
                InstallmentCollectionFragment.newInstance(
                        clientTsyncId,
                        AppConstant.InstallmentType.LOAN.name()
                )

        ));
        btnSaving.setOnClickListener(view -> gotoFragment(InstallmentCollectionFragment.newInstance(
                clientTsyncId, AppConstant.InstallmentType.SAVINGS.name()
        )));
    }

    /**
     * Opens an instance only when none is held or the held one was closed, so a view recreated
     * while the fragment lives reuses the open instance instead of opening another.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
    }

    /**
     * Called only from onDestroy, so the Realm instance outlives onDestroyView and serves a
     * recreated view.
     */
    private void closeRealm() {
        if (realm != null)
            realm.close();
    }

    private void initData() {
        openRealm();
        Client client = QueryDB.getClient(realm, clientTsyncId);
        if (client != null) {
            tvClientName.setText(client.getName());

            ImageUtility.loadUserImage(
                    getActivity(),
                    ImageUtility.getImageUrl(client.getPhoto()),
                    ivClientImg,
                    R.drawable.ic_user
            );

            // The group row shows the IU looked up by the client's assigned_to value and stays
            // blank when no IU matches.
            IU iu = QueryDB.getIUbyId(realm, client.getAssigned_to());
            if (iu != null) tvGroupValue.setText(iu.getName());

            // Membership number shows only the last four characters of the public code
            if (Validator.isValid(client.getPublic_code())) {
                // Example: a public code of "RW-001234" has 9 characters, so substring(5) shows
                // "1234"; a code of four characters or fewer is shown whole.
                if (client.getPublic_code().length() > 4)
                    tvMembershipValue.setText(client.getPublic_code()
                            .substring(client.getPublic_code().length() - 4));
                else tvMembershipValue.setText(client.getPublic_code());
            }

            // Status comes from the account returned for "not closed"; a stored null status
            // reaches the label mapping as 0 because LoanAccount.getStatus substitutes it.
            LoanAccount loanAccount = QueryDB.getLoanAccountNotClosed(realm, clientTsyncId);
            if (loanAccount != null) {
                tvStatusValue.setText(AppConstant.LoanAccountStatus
                        .getLoanAccountStatus(loanAccount.getStatus()));
            }
        }

        // Collection is disabled when no open account exists or it was already collected today
        String todayDateString = DateTime.getCurrentDateOrTime(UserTrueTime.getCurrentTrueTime(), "dd-MM-yyyy");
        // This check runs even when no client was found, using clientTsyncId directly. Both times
        // are formatted as dd-MM-yyyy, so the match is by calendar day: a collection at 09:15 and
        // a check at 17:40 on the same day compare equal and the button is disabled.
        SavingsAccount account = QueryDB.getSavingsAccountByCollectionOpen(realm, clientTsyncId);
        if (account == null) btnSaving.setEnabled(false);
        else {
            if (DateTime.getCurrentDateOrTime(account.getLast_collection_time(), "dd-MM-yyyy")
                    .equals(todayDateString))
                btnSaving.setEnabled(false);
        }

        // Same rule as savings; getLast_collection_time returns 0 for a stored null, so formatting
        // always receives a number.
        LoanAccount loanAccount = QueryDB.getLoanAccountByCollectionOpen(realm, clientTsyncId);
        if (loanAccount == null) btnLoan.setEnabled(false);
        else {
            if (DateTime.getCurrentDateOrTime(loanAccount.getLast_collection_time(), "dd-MM-yyyy")
                    .equals(todayDateString))
                btnLoan.setEnabled(false);
        }
    }

    /**
     * Each info row holds its own tv_name and tv_value, so every lookup is scoped to its row
     * container; a lookup from mView alone could return the same ids from a different row. The
     * labels are set here and initData fills in the values.
     */
    private void initView() {

        btnBack = (Button) mView.findViewById(R.id.btn_back);
        ivClientImg = (ImageView) mView.findViewById(R.id.iv_client_img);
        tvClientName = (TextView) mView.findViewById(R.id.tv_client_name);

        tvGroupLebel = (TextView) mView.findViewById(R.id.layout_group).findViewById(R.id.tv_name);
        tvGroupLebel.setText(getResources().getString(R.string.group));
        tvGroupValue = (TextView) mView.findViewById(R.id.layout_group).findViewById(R.id.tv_value);

        tvMembershipLebel = (TextView) mView.findViewById(R.id.layout_membership).findViewById(R.id.tv_name);
        tvMembershipLebel.setText(getResources().getString(R.string.membership_no));
        tvMembershipValue = (TextView) mView.findViewById(R.id.layout_membership).findViewById(R.id.tv_value);

        tvStatusLebel = (TextView) mView.findViewById(R.id.layout_status).findViewById(R.id.tv_name);
        tvStatusLebel.setText(getResources().getString(R.string.status));
        tvStatusValue = (TextView) mView.findViewById(R.id.layout_status).findViewById(R.id.tv_value);

        // The loan amount row is always hidden on this screen.
        linearLayout = (LinearLayout) mView.findViewById(R.id.layout_loan_amount);
        linearLayout.setVisibility(View.GONE);

        btnLoan = (Button) mView.findViewById(R.id.btn_collect_loan);
        btnSaving = (Button) mView.findViewById(R.id.btn_collect_savings);

    }

    @Override
    public void reload() {

    }

    /**
     * Re-applies the title each time awake is called, so it is restored after another fragment
     * changed it.
     */
    @Override
    public void awake() {
        setTitle();
    }

    @Override
    public void hide() {

    }

    private void setTitle() {
        setTitle(getString(R.string.payment_collection));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The Realm instance is closed only here, after super.onDestroy, which ties its lifetime to
     * the fragment rather than its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRealm();
    }
}
