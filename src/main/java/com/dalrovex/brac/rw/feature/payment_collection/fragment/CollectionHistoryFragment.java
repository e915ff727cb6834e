/*
 * Shows the stored transaction history for one sync id as a divided vertical list, or an
 * empty-state layout when there is none. newInstance puts the id into the arguments, onCreate
 * reads it back, and onCreateView runs the query, binds the views, builds the RecyclerView and
 * picks which layout is visible. The Realm instance opened for the query is shared through a field
 * and stays open until onDestroy, because the results handed to the adapter are read from it.
 * awake reapplies the title and visibility without querying again.
 */
package com.dalrovex.brac.rw.feature.payment_collection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.payment_collection.adapter.HistoryAdapter;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

public class CollectionHistoryFragment extends FragmentNested {
    private final static String TAG = CollectionHistoryFragment.class.getSimpleName();
    /**
     * Argument key that newInstance writes and onCreate reads; both must use the same key or
     * tsyncId stays null.
     */
    private static final String TSYNC_ID = "tsync_id";
    private View mView;
    private TextView tvNote;


    private LinearLayout emptyView, layoutHeader;
    private RealmResults<TransactionHistory> histories;
    private String tsyncId;
    private RecyclerView recyclerView;
    private HistoryAdapter historyAdapter;
    private Realm realm;


    public CollectionHistoryFragment() {
        // Required empty public constructor
    }


    public static CollectionHistoryFragment newInstance(String tsyncId) {
        CollectionHistoryFragment fragment = new CollectionHistoryFragment();
        Bundle args = new Bundle();
        args.putString(TSYNC_ID, tsyncId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tsyncId = getArguments().getString(TSYNC_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.f_collection_history, container, false);
        setTitle();
        // Order matters: initData must fill histories before initView, because setUpRecyclerView
        // hands histories to the adapter, and setupList needs the views that initView finds.
        initData();
        initView();
        setupList();
        return mView;
    }

    private void setupList() {
        // A null or zero-size result, for example a query matching 0 rows, hides the header, list
        // and note and shows only the empty view.
        if (histories == null || histories.size() <= 0) {
            layoutHeader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            tvNote.setVisibility(View.GONE);
        } else {
            layoutHeader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            tvNote.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        tvNote = mView.findViewById(R.id.tv_note);
        recyclerView = mView.findViewById(R.id.rv);
        emptyView = mView.findViewById(R.id.layout_empty_view);
        layoutHeader = mView.findViewById(R.id.layout_head);
        setUpRecyclerView();
    }

    private void openRealm() {
        // Opens a new instance only when there is none or the previous one was closed, so a
        // repeated onCreateView does not stack extra instances.
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
    }

    private void closeRealm() {
        // Closing the Realm makes the histories results unusable, so this runs only from
        // onDestroy.
        if (realm != null)
            realm.close();
    }

    private void initData() {
        openRealm();
        // tsyncId is passed as is and may be null when the fragment was created without arguments.
        histories = QueryDB.getTransactionHistories(realm, tsyncId);
    }

    private void setUpRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(
                getActivity(),
                DividerItemDecoration.VERTICAL);

        dividerDecoration.setDrawable(
                ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerDecoration);
        // The adapter gets the same histories object that setupList checks, so list contents and
        // visibility come from one query.
        historyAdapter = new HistoryAdapter(getActivity(), histories, true);
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRealm();
    }

    @Override
    public void reload() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void awake() {
        // Reuses the existing histories rather than querying again; only the title and the empty
        // or list state are reapplied.
        setTitle();
        setupList();
    }

    private void setTitle() {
        // Delegates to the inherited setTitle(String) with the transaction history string
        // resource.
        setTitle(getString(R.string.transaction_history));
    }

    @Override
    public void hide() {

    }
}
