/*
 * Shows the payment history of one account. The account's sync id and number arrive through
 * newInstance arguments and onCreate reads them. onCreateView then inflates the layout, loads rows
 * from Realm, finds the views and switches between the list and an empty state. initData must run
 * before setupList. Both use one ArrayList that the adapter also holds, so the list is cleared and
 * refilled in place rather than replaced. awake repeats the load and notifies the adapter when the
 * fragment is shown again, and the Realm opened on load stays open until onDestroy.
 */
package com.dalrovex.brac.rw.feature.transaction_history.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.brac.rw.feature.transaction_history.adapter.TransactionHistoryAdapter;
import com.dalrovex.brac.rw.feature.transaction_history.model.TransactionHistoryModel;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;

import java.util.ArrayList;

public class TransactionHistoryDetails extends FragmentNested {

    /**
     * Pattern given to DateUtility for every row: a two-digit day, a short month name and a
     * two-digit year, joined by hyphens.
     */
    public static final String DateFormat = "dd-MMM-yy";
    private TextView tvHeaderDate, tvHeaderName, tvHeaderAmount, tvNote, tvLoanAccount;
    private LinearLayout layoutHeader, emptyView;
    private RecyclerView rvHistoryDetails;
    private View mView, horizontalLineFirst, horizontalLineSecond;
    private Button btnBack;
    /**
     * Created once and never reassigned, because the adapter keeps this same list; refilling it in
     * place is what lets notifyDataSetChanged show new rows.
     */
    private ArrayList<TransactionHistoryModel> transactionHistoryModels = new ArrayList<>();
    private TransactionHistoryAdapter transactionHistoryAdapter;
    private String accountTSyncId, accountNo;
    private Realm realm;

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static TransactionHistoryDetails newInstance(String accountTSyncId, String accountNo) {
        TransactionHistoryDetails fragment = new TransactionHistoryDetails();
        Bundle args = new Bundle();
        args.putString("account_tsync_id", accountTSyncId);
        args.putString("account_number", accountNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accountTSyncId = getArguments().getString("account_tsync_id");
            accountNo = getArguments().getString("account_number");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_transaction_details, container, false);
        setTitle();
        // Data is loaded before the views are found, so the adapter built in initView receives an
        // already-filled list and setupList, run last, can decide visibility from the row count.
        initData();
        initView();
        setListener();
        setupList();
        return mView;
    }

    private void setupList() {
        // Any row shows the header, both lines, the account label and the note; with no rows all
        // of them are hidden and only emptyView shows.
        if (transactionHistoryModels != null && transactionHistoryModels.size() > 0) {
            layoutHeader.setVisibility(View.VISIBLE);
            rvHistoryDetails.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            horizontalLineFirst.setVisibility(View.VISIBLE);
            horizontalLineSecond.setVisibility(View.VISIBLE);
            tvLoanAccount.setVisibility(View.VISIBLE);
            tvNote.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);
            rvHistoryDetails.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            horizontalLineFirst.setVisibility(View.GONE);
            horizontalLineSecond.setVisibility(View.GONE);
            tvLoanAccount.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        btnBack.setOnClickListener(v -> goBack());
    }

    private void initData() {
        openRealm();

        // Clearing first keeps repeat calls from awake from appending the same transactions again.
        transactionHistoryModels.clear();
        // Each TransactionHistory for the account becomes one row of formatted time, target amount
        // and paid amount. Both amounts go through removeTrailingZeros, and the paid amount lands
        // in the column the adapter colors by sign.
        ArrayList<TransactionHistory> list = QueryDB.getTransactionHistories(realm, accountTSyncId);
        for (TransactionHistory i : list) {
            String date, targetAmount, realizedAmount;
            date = DateUtility.getTimeInString(DateFormat, i.getTransaction_time());
            targetAmount = StringUtility.removeTrailingZeros(i.getTarget_amount());
            realizedAmount = StringUtility.removeTrailingZeros(i.getPaid_amount());
            TransactionHistoryModel model = new TransactionHistoryModel(date, targetAmount, realizedAmount);
            transactionHistoryModels.add(model);
        }
    }

    private void initView() {
        tvNote = mView.findViewById(R.id.tv_note);
        btnBack = mView.findViewById(R.id.btn_back);
        rvHistoryDetails = mView.findViewById(R.id.rv_history_details);
        tvHeaderDate = mView.findViewById(R.id.tv_date);
        tvHeaderName = mView.findViewById(R.id.tv_target_amount);
        tvHeaderAmount = mView.findViewById(R.id.tv_collection_amount);
        layoutHeader = mView.findViewById(R.id.layout_head);
        emptyView = mView.findViewById(R.id.layout_empty_view);
        tvHeaderDate.setText(getString(R.string.date));
        tvHeaderName.setText(getString(R.string.target));
        tvHeaderAmount.setText(getString(R.string.realization_header));
        tvLoanAccount = mView.findViewById(R.id.tv_loan_account);
        // The label text is built directly from the account number received in the arguments.
        tvLoanAccount.setText("Loan Account No: " + accountNo);
        horizontalLineFirst = mView.findViewById(R.id.horizontal_line_first);
        horizontalLineSecond = mView.findViewById(R.id.horizontal_line_second);

        // Runs after every view lookup, since the recycler view must already be found.
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        rvHistoryDetails.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvHistoryDetails.setLayoutManager(layoutManager);
        rvHistoryDetails.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        rvHistoryDetails.addItemDecoration(dividerItemDecoration);

        // Secondary mode uses the collection row layout and colors each row by its paid amount,
        // with the activity supplying the color resources.
        transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), transactionHistoryModels, true);
        rvHistoryDetails.setAdapter(transactionHistoryAdapter);
    }

    @Override
    public void reload() {

    }

    @Override
    public void awake() {
        setTitle();
        // Reloads from Realm each time the fragment returns; openRealm reopens only when the
        // instance is missing or closed.
        initData();
        transactionHistoryAdapter.notifyDataSetChanged();
        setupList();
    }

    private void setTitle() {
        setTitle(getString(R.string.loan_history));
    }

    private void openRealm() {
        // Reuses a still-open instance, so repeated initData calls do not open a new Realm each
        // time.
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
    }


    private void closeRealm() {
        if (realm != null)
            realm.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing in onDestroy rather than when the view goes away keeps the Realm open across
        // view recreations for the fragment's whole life.
        closeRealm();
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
