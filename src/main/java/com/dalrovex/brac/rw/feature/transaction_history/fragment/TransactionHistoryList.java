/*
 * Lists one client's history in one of two modes, chosen by the history type string passed to
 * newInstance. In loan mode each row is a loan account showing disbursement date, account number
 * with status and loan amount, and tapping a row opens TransactionHistoryDetails for that account.
 * In savings mode the rows are the transactions of the client's savings account, with withdrawals
 * made negative so the adapter colors them red. onCreateView loads data, finds views, sets the
 * headers and adapter, then picks the list or the empty state; awake reloads into the same list
 * and notifies the adapter. The Realm instance stays open until onDestroy.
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
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.brac.rw.feature.transaction_history.adapter.TransactionHistoryAdapter;
import com.dalrovex.brac.rw.feature.transaction_history.model.TransactionHistoryModel;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransactionHistoryList extends FragmentNested implements RecyclerTouchListener.ClickListener {

    public static final String DateFormat = "dd-MMM-yy";
    private RecyclerView rvHistoryList;
    private TextView tvHeaderName, tvHeaderAmount, tvHeaderAmountSecondary, tvHeaderNameSecondary, tvHeaderDateSecondary, tvNote;
    private LinearLayout headerLayoutPrimary, headerLayoutSecondary;
    private LinearLayout emptyView;
    private View mView;
    private Button btnBack;
    /**
     * historyType must be set, because equals is called on it directly. A value matching neither
     * enum name leaves the list empty and sets no header or title.
     */
    private String clientTsyncId, historyType;
    private ArrayList<TransactionHistoryModel> transactionHistoryModels = new ArrayList<>();
    private TransactionHistoryAdapter transactionHistoryAdapter;
    private Realm realm;
    private View horizontalLine;

    public static TransactionHistoryList newInstance(String clientTsyncId, String historyType) {
        TransactionHistoryList fragment = new TransactionHistoryList();
        Bundle args = new Bundle();
        args.putString("tsync_id", clientTsyncId);
        args.putString("transaction_history_type", historyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clientTsyncId = getArguments().getString("tsync_id");
            historyType = getArguments().getString("transaction_history_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_transaction_list, container, false);
        setTitle();
        initData();
        initView();
        setListener();
        setupList();
        return mView;
    }

    private void setupList() {
        // With rows, setupHeader shows the header for the type and only savings turns on the note;
        // loan mode leaves the note as initView hid it. With no rows both headers and the note are
        // hidden.
        if (transactionHistoryModels != null && transactionHistoryModels.size() > 0) {
            setupHeader();
            rvHistoryList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            horizontalLine.setVisibility(View.VISIBLE);
            if (historyType.equals(AppConstant.TransactionHistoryType.SAVINGS_COLLECTION.name())) {
                tvNote.setVisibility(View.VISIBLE);
            }
        } else {
            headerLayoutPrimary.setVisibility(View.GONE);
            headerLayoutSecondary.setVisibility(View.GONE);
            rvHistoryList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            horizontalLine.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        btnBack.setOnClickListener(v -> goBack());
    }

    private void initData() {
        openRealm();
        // Cleared before each load so awake does not duplicate rows.
        transactionHistoryModels.clear();
        if (historyType.equals(AppConstant.TransactionHistoryType.LOAN_COLLECTION.name())) {
            ArrayList<LoanAccount> list = QueryDB.getLoanAccountList(realm, clientTsyncId);

            for (LoanAccount i : list) {
                String date, info, amount, accountTsyncId, accountNumber;
                date = DateUtility.getTimeInString(DateFormat, i.getDisbursement_date());
                // The middle column holds the account number plus a status text from AppConstant,
                // formatted by getAccountInfo.
                info = getAccountInfo(i.getLoan_account_number(), AppConstant.LoanAccountStatus.getLoanAccountStatus(i.getStatus()));
                amount = StringUtility.removeTrailingZeros(i.getLoan_amount());
                accountTsyncId = i.getTsync_id();
                accountNumber = i.getLoan_account_number();
                // The five-argument model also keeps the account's sync id and number, which
                // onClick reads to open the details screen.
                TransactionHistoryModel model = new TransactionHistoryModel(date, info, amount, accountTsyncId, accountNumber);
                transactionHistoryModels.add(model);
            }
        } else if (historyType.equals(AppConstant.TransactionHistoryType.SAVINGS_COLLECTION.name())) {
            // One savings account is looked up per client; if none is found the list stays empty.
            SavingsAccount savingsAccount = QueryDB.getSavingsAccount(realm, clientTsyncId);
            if (savingsAccount != null) {
                ArrayList<TransactionHistory> list = QueryDB.getTransactionHistories(realm, savingsAccount.getTsync_id());
                for (TransactionHistory i : list) {
                    String date, targetAmount, depositWithdrawl;
                    date = DateUtility.getTimeInString(DateFormat, i.getTransaction_time());
                    targetAmount = StringUtility.removeTrailingZeros(i.getTarget_amount());
                    // A positive withdrawal replaces the paid amount and is negated. For example,
                    // withdrawal 200.0 becomes the string "-200.0", which the adapter later shows
                    // in dark red. Otherwise the paid amount string is used unchanged before
                    // removeTrailingZeros.
                    depositWithdrawl = (i.getWithdrawal_amount() > 0) ? "" + (i.getWithdrawal_amount() * -1.000) : i.getPaid_amount();
                    depositWithdrawl = StringUtility.removeTrailingZeros(depositWithdrawl);
                    TransactionHistoryModel model = new TransactionHistoryModel(date, targetAmount, depositWithdrawl);
                    transactionHistoryModels.add(model);
                }
            }
        }
    }

    /**
     * Shows exactly one of the two header layouts, depending on the type.
     */
    private void setupHeader() {
        //setup header for primary list
        if (historyType.equals(AppConstant.TransactionHistoryType.LOAN_COLLECTION.name())) {
            headerLayoutPrimary.setVisibility(View.VISIBLE);
            headerLayoutSecondary.setVisibility(View.GONE);
        }

        //setup header for secondary list
        else if (historyType.equals(AppConstant.TransactionHistoryType.SAVINGS_COLLECTION.name())) {
            headerLayoutPrimary.setVisibility(View.GONE);
            headerLayoutSecondary.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits the account number before its last hyphen-and-alphanumeric tail and appends the
     * status. For example, "ABC-123-45" gives "ABC-123", a line break, then "-45 (status)",
     * because the pattern is anchored to the end and only the last hyphen can reach it. A number
     * with no hyphen gives "12345 (status)", and an invalid number gives an empty string.
     */
    private String getAccountInfo(String accountNumber, String status) {
        String accountInfo = "";
        if (Validator.isValid(accountNumber)) {
            Pattern pattern = Pattern.compile("\\-[\\da-zA-Z]*$");
            Matcher matcher = pattern.matcher(accountNumber);
            if (matcher.find()) {
                String firstPart = accountNumber.substring(0, matcher.start());
                String lastPart = matcher.group() + " (" + status + ")";
                accountInfo = firstPart + "\n" + lastPart;
            } else {
                accountInfo = accountNumber + " (" + status + ")";
            }
        }
        return accountInfo;
    }

    private void initView() {
        tvNote = mView.findViewById(R.id.tv_note);
        rvHistoryList = mView.findViewById(R.id.rv_history_list);
        btnBack = mView.findViewById(R.id.btn_back);
        tvHeaderName = mView.findViewById(R.id.tv_name);
        tvHeaderAmount = mView.findViewById(R.id.tv_amount);
        headerLayoutPrimary = mView.findViewById(R.id.layout_header_primary);
        headerLayoutSecondary = mView.findViewById(R.id.layout_header_secondary);
        emptyView = mView.findViewById(R.id.layout_empty_view);
        // This lookup is scoped to layout_header_secondary, so it picks that header's tv_date; the
        // other secondary headers are found from the root view.
        tvHeaderDateSecondary = mView.findViewById(R.id.layout_header_secondary).findViewById(R.id.tv_date);
        tvHeaderNameSecondary = mView.findViewById(R.id.tv_target_amount);
        tvHeaderAmountSecondary = mView.findViewById(R.id.tv_collection_amount);

        if (historyType.equals(AppConstant.TransactionHistoryType.LOAN_COLLECTION.name())) {
            tvHeaderName.setText(getString(R.string.loan_account_status));
            tvHeaderAmount.setText(getString(R.string.amount));
            // Loan rows need no note, and setupList never turns it back on in this mode.
            tvNote.setVisibility(View.GONE);
        } else if (historyType.equals(AppConstant.TransactionHistoryType.SAVINGS_COLLECTION.name())) {
            tvHeaderDateSecondary.setText(getString(R.string.date));
            tvHeaderNameSecondary.setText(getString(R.string.target));
            tvHeaderAmountSecondary.setText(getString(R.string.deposit_withdrawl_header));
            tvNote.setVisibility(View.VISIBLE);
        }

        horizontalLine = mView.findViewById(R.id.horizontal_line);

        // The header is set before the data is checked; setupList later hides both headers if the
        // list is empty.
        setupHeader();
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        rvHistoryList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvHistoryList.setLayoutManager(layoutManager);
        rvHistoryList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        rvHistoryList.addItemDecoration(dividerItemDecoration);

        // Loan rows use the plain layout without coloring. Every other type, savings included,
        // uses the colored collection layout.
        if (historyType.equals(AppConstant.TransactionHistoryType.LOAN_COLLECTION.name())) {
            transactionHistoryAdapter = new TransactionHistoryAdapter(transactionHistoryModels);
        } else {
            transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), transactionHistoryModels, true);
        }
        // Taps and long presses on rows are routed to this fragment's onClick and onLongClick.
        rvHistoryList.addOnItemTouchListener(new RecyclerTouchListener(getContext(), rvHistoryList, this));
        rvHistoryList.setAdapter(transactionHistoryAdapter);
    }

    @Override
    public void reload() {

    }

    @Override
    public void awake() {
        setTitle();
        initData();
        // The adapter holds the same list that initData just refilled, so notifying is enough to
        // redraw it.
        transactionHistoryAdapter.notifyDataSetChanged();
        setupList();
    }

    private void setTitle() {
        if (historyType.equals(AppConstant.TransactionHistoryType.LOAN_COLLECTION.name())) {
            setTitle(getString(R.string.loan_history));
        } else if (historyType.equals(AppConstant.TransactionHistoryType.SAVINGS_COLLECTION.name())) {
            setTitle(getString(R.string.savings_history));
        }
    }

    private void openRealm() {
        // Reuses a still-open instance, so repeated loads do not open a new Realm each time.
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
    }

    private void closeRealm() {
        if (realm != null)
            realm.close();
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view, int position) {
        // Only loan rows navigate. The position indexes the same list the adapter displays, so it
        // maps straight to the tapped model.
        if (historyType.equals(AppConstant.TransactionHistoryType.LOAN_COLLECTION.name())) {
            TransactionHistoryModel model = transactionHistoryModels.get(position);
            gotoFragment(TransactionHistoryDetails.newInstance(model.getTsyncId(), model.getAccountNo()));
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm that initData opened, at the end of the fragment's life rather than
        // when its view goes away.
        closeRealm();
    }

}
