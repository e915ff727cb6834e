/*
 * Lists the clients of one IU for one tab, either eligible, or registered and inactive together,
 * reading them from Realm, with a search box that narrows the list by name. onCreate reads the IU
 * id and tab type from the arguments. onCreateView then opens the Realm, builds the views and
 * adapter, and loads the full list. Each text change either filters or reloads, and both paths end
 * in updateData, which passes the list to the adapter or shows the empty view instead. A row tap
 * looks up the client at that position in the same list and hands it to the listener set through
 * setOnItemClickListener.
 */
package com.dalrovex.brac.rw.feature.cluster_module.client.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.client.adapter.ClusterClientAdapter;
import com.dalrovex.brac.rw.feature.cluster_module.listeners.ItemClickListener;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ClusterClientListFragment extends FragmentNested implements View.OnClickListener,
        RecyclerTouchListener.ClickListener {
    private View rootView;
    private Realm realm;
    private long iuId;
    private TextView emptyView;
    private EditText etSearch;
    private LinearLayout llClearText;
    private RecyclerView rcvClusterClientList;
    private ClusterClientAdapter clientAdapter;
    /**
     * These level ids start at 0 and are resolved only in initData. filter reuses whatever values
     * the last initData left, so an access key that was never found keeps the search querying
     * level 0.
     */
    private long eligibleLevelId = 0;
    private long registeredLevelId = 0;
    private long inactiveLevelId = 0;
    /**
     * Holds the tab value from the arguments and is compared with ClusterClientListTab values. Any
     * other value loads nothing and shows the empty view.
     */
    private long clientListType;
    /**
     * Each load replaces this field with a new list instead of changing it in place. onClick(View,
     * int) indexes into it, so it must match what the adapter was last given.
     */
    private List<Client> clients = new ArrayList<>();
    private ItemClickListener onItemClickListener;

    public ClusterClientListFragment() {

    }

    /**
     * The keys written here, "iu_id" and "client_list_type", are the ones onCreate reads back.
     */
    public static ClusterClientListFragment newInstance(long selectedItem, long tabId) {
        ClusterClientListFragment fragment = new ClusterClientListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("iu_id", selectedItem);
        bundle.putLong("client_list_type", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying the box, whether by typing or through the clear button, runs initData to
            // rebuild the unfiltered list. Any other text runs a name query.
            if (editable.length() > 0) {
                filter(editable.toString());
            } else {
                initData();
            }
        }
    };

    /**
     * The eligible tab uses the query result itself as the list. The registered tab copies
     * registered results and then inactive results into a fresh ArrayList, so registered clients
     * always come first. The level ids are not looked up again here.
     */
    private void filter(String text) {
        clients = new ArrayList<>();
        if (clientListType == AppConstant.ClusterClientListTab.ELIGIBLE.getValue()) {
            clients = QueryDB.getClientsByIUByName(realm, eligibleLevelId, iuId, text);
        } else if (clientListType == AppConstant.ClusterClientListTab.REGISTERED.getValue()) {
            RealmResults<Client> realmResultsClients =
                    QueryDB.getClientsByIUByName(realm, registeredLevelId, iuId, text);
            if (realmResultsClients != null && realmResultsClients.size() > 0) {
                clients.addAll(realmResultsClients);
            }

            RealmResults<Client> realmResultsInactiveClients =
                    QueryDB.getClientsByIUByName(realm, inactiveLevelId, iuId, text);
            if (realmResultsInactiveClients != null && realmResultsInactiveClients.size() > 0) {
                clients.addAll(realmResultsInactiveClients);
            }
        }
        updateData();
    }

    private void updateData() {
        // When there are no clients, the adapter is not updated: it keeps its previous list while
        // the RecyclerView is hidden and the empty view is shown.
        if (clients != null && clients.size() > 0) {
            rcvClusterClientList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            clientAdapter.updateData(clients, registeredLevelId, inactiveLevelId, eligibleLevelId);
        } else {
            rcvClusterClientList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            iuId = getArguments().getLong("iu_id");
            clientListType = getArguments().getLong("client_list_type");
        }
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cluster_client_list, container, false);
        initRealm();
        initView();
        initData();
        return rootView;
    }

    /**
     * Opens the fragment's Realm with the app configuration only when it is missing or closed.
     * This lets initData call it again without opening a second instance.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    /**
     * Uses the default Realm only to find the sub-module assignments. Each assignment's access key
     * then leads to a ClientLevel in the fragment's Realm, and that level's id selects the
     * clients. If an assignment or level is not found, the id keeps its earlier value, which is 0
     * on first load.
     */
    private void initData() {
        Realm tempRealm = Realm.getDefaultInstance();
        initRealm();
        clients = new ArrayList<>();
        if (clientListType == AppConstant.ClusterClientListTab.ELIGIBLE.getValue()) {
            AppSubModuleAssignment eligibleClient =
                    QueryDB.getAppSubModule(tempRealm,
                            AppConstant.AppSubModuleCategory.sep_eligible_client);
            if (eligibleClient != null) {
                ClientLevel eligibleClientLevel = QueryDB.getClientLevelAccessKey(realm,
                        eligibleClient.getAccess_key());
                if (eligibleClientLevel != null) {
                    eligibleLevelId = eligibleClientLevel.getId();
                }
            }
            clients = QueryDB.getClientsByLevelIU(realm, eligibleLevelId, iuId);
        } else if (clientListType == AppConstant.ClusterClientListTab.REGISTERED.getValue()) {
            AppSubModuleAssignment registeredClient =
                    QueryDB.getAppSubModule(tempRealm
                            , AppConstant.AppSubModuleCategory.sep_registered_client);

            if (registeredClient != null) {
                ClientLevel registeredClientLevel = QueryDB.getClientLevelAccessKey(realm,
                        registeredClient.getAccess_key());
                if (registeredClientLevel != null) {
                    registeredLevelId = registeredClientLevel.getId();
                }
            }

            AppSubModuleAssignment inactiveClient =
                    QueryDB.getAppSubModule(tempRealm
                            , AppConstant.AppSubModuleCategory.sep_inactive_or_expired_client);

            if (inactiveClient != null) {
                ClientLevel inactiveClientLevel = QueryDB.getClientLevelAccessKey(realm,
                        inactiveClient.getAccess_key());
                if (inactiveClientLevel != null) {
                    inactiveLevelId = inactiveClientLevel.getId();
                }
            }
            // Registered clients are added before inactive ones, the same order filter uses, so
            // positions stay consistent across search and reload.
            RealmResults<Client> registeredClients = QueryDB.getClientsByLevelIU(realm, registeredLevelId,
                    iuId);
            if (registeredClients != null && registeredClients.size() > 0) {
                clients.addAll(registeredClients);
            }

            RealmResults<Client> inactiveClients = QueryDB.getClientsByLevelIU(realm, inactiveLevelId,
                    iuId);
            if (inactiveClients != null && inactiveClients.size() > 0) {
                clients.addAll(inactiveClients);
            }
        }
        // The temporary Realm is closed only after every access key has been read from its
        // objects. The client lists come from the fragment's own Realm, so closing it does not
        // affect them.
        tempRealm.close();

        updateData();
    }

    /**
     * The Realm opened in initRealm is closed here, once the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * The adapter is created with the still-empty list and zero ids. This must run before
     * initData, because updateData uses rcvClusterClientList, emptyView and clientAdapter.
     */
    private void initView() {
        etSearch = rootView.findViewById(R.id.et_search);
        llClearText = rootView.findViewById(R.id.ll_clear_text);
        rcvClusterClientList = rootView.findViewById(R.id.rcvClusterClientList);
        emptyView = rootView.findViewById(R.id.empty_view);
        etSearch.addTextChangedListener(searchWatcher);
        llClearText.setOnClickListener(this);
        rcvClusterClientList.setHasFixedSize(true);
        rcvClusterClientList.setLayoutManager(new LinearLayoutManager(getContext()));
        clientAdapter = new ClusterClientAdapter(getActivity(), clients, registeredLevelId, inactiveLevelId, eligibleLevelId);
        rcvClusterClientList.setAdapter(clientAdapter);
        rcvClusterClientList.
                addOnItemTouchListener(new RecyclerTouchListener(getContext(),
                        rcvClusterClientList, this));
    }

    @Override
    public void reload() {

    }

    @Override
    public void onClick(View view) {
        // Clearing the text fires searchWatcher with empty text, which reloads the full list
        // through initData.
        if (view == llClearText) {
            etSearch.getText().clear();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void awake() {

    }

    @Override
    public void hide() {

    }

    /**
     * The position is read from this fragment's clients list, which updateData also passed to the
     * adapter. Null entries are not forwarded to the listener.
     */
    @Override
    public void onClick(View view, int position) {
        Client client = clients.get(position);
        if (client != null) {
            onItemClickListener.onClick(client);
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }
}
