/*
 * Menu screen for one client's transaction history. The client's sync id comes in through
 * newInstance arguments. Each of two buttons opens TransactionHistoryList for that client, with
 * the loan or savings collection type passed as the enum constant's name. The back button calls
 * goBack, and awake resets the title when the fragment is shown again.
 */
package com.dalrovex.brac.rw.feature.transaction_history.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

public class TransactionHistoryFragment extends FragmentNested {

    private Button btnLoanCollection, btnSavingsCollection, btnBack;
    private View mView;
    private String clientTsyncId;

    public static TransactionHistoryFragment newInstance(String clientTsyncId) {
        TransactionHistoryFragment fragment = new TransactionHistoryFragment();
        Bundle args = new Bundle();
        // Key must match the one onCreate reads.
        args.putString("tsync_id", clientTsyncId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clientTsyncId = getArguments().getString("tsync_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_transaction_history, container, false);
        setTitle();
        initView();
        setListener();
        return mView;
    }

    private void setListener() {
        // The type travels as the enum's name string, and TransactionHistoryList compares it with
        // equals against those same names.
        btnLoanCollection.setOnClickListener(v -> gotoFragment(TransactionHistoryList.newInstance(clientTsyncId, AppConstant.TransactionHistoryType.LOAN_COLLECTION.name())));
        btnSavingsCollection.setOnClickListener(v -> gotoFragment(TransactionHistoryList.newInstance(clientTsyncId, AppConstant.TransactionHistoryType.SAVINGS_COLLECTION.name())));
        btnBack.setOnClickListener(v -> goBack());
    }

    private void initView() {
        btnLoanCollection = mView.findViewById(R.id.btn_collection_loan);
        btnSavingsCollection = mView.findViewById(R.id.btn_collection_savings);
        btnBack = mView.findViewById(R.id.btn_back);
    }

    @Override
    public void reload() {

    }

    @Override
    public void awake() {
        // Only the title is restored, since this screen holds no data to reload.
        setTitle();
    }

    private void setTitle() {
        setTitle(getString(R.string.transaction_history));
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
