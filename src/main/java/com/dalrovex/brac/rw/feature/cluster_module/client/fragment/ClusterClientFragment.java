/*
 * Lists the infrastructure units assigned to the IU level that matches the access key, and for one
 * chosen unit shows its clients under two tabs. One class serves both screens. An instance whose
 * "iu_id" argument is 0 shows the unit list, and tapping a unit pushes a new instance carrying
 * that unit's id, which hides the list and shows the tab area. Selecting a tab replaces the child
 * container with a ClusterClientListFragment for that unit and tab, and its client taps open the
 * profile through gotoFragment. A Realm opened in onCreateView lives until onDestroy, while tab
 * labels come from the default Realm, opened and closed for each tab.
 */
package com.dalrovex.brac.rw.feature.cluster_module.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.client.adapter.ClusterListAdapter;
import com.dalrovex.brac.rw.navigation_menu.SlidingMenuUtilities;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * SEP clusters of the module's IU level. Picking one shows its clients under an eligible and a
 * registered tab; back returns to the cluster list. A tapped client opens its profile.
 */
public class ClusterClientFragment extends FragmentNested implements RecyclerTouchListener.ClickListener {
    private View rootView;
    /**
     * Opened in onCreateView only when absent or closed, so a recreated view reuses the open
     * instance; closed in onDestroy.
     */
    private Realm realm;
    private String accessKey;
    private String label;
    /**
     * Backs ClusterListAdapter and is indexed by onClick's position, so it must keep the adapter's
     * order; it is cleared and refilled on each onCreateView.
     */
    private List<IU> clusters = new ArrayList<>();
    private RecyclerView rcvCluster;
    /**
     * Holds the tabs and the child client list; showClusterList keeps its visibility opposite to
     * rcvCluster's.
     */
    private View llClusterClients;
    private TabLayout tabLayout;
    /**
     * 0 selects unit-list mode; a positive value is the chosen unit, set only from the "iu_id"
     * argument.
     */
    private long iuId = 0;

    public ClusterClientFragment() {
    }

    /**
     * Puts no "iu_id", so the instance opens in unit-list mode; onClick adds the id afterwards.
     */
    public static ClusterClientFragment newInstance(String accessKey, String label) {
        ClusterClientFragment fragment = new ClusterClientFragment();
        Bundle args = new Bundle();
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accessKey = getArguments().getString("access_key");
            label = getArguments().getString("level-name");
            // Bundle.getLong yields 0 for a missing key, which is the unit-list case.
            iuId = getArguments().getLong("iu_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_cluster_client, container, false);
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
        setTitle(label);
        rcvCluster = rootView.findViewById(R.id.rcv_cluster);
        llClusterClients = rootView.findViewById(R.id.ll_cluster_clients);
        tabLayout = rootView.findViewById(R.id.tab_layout);

        clusters.clear();
        // When no level matches the access key, the list stays empty.
        IULevel iuLevel = QueryDB.getIULevelByAccessKey(realm, accessKey);
        if (iuLevel != null) {
            clusters.addAll(QueryDB.getIUsByAssignedLevel(realm, iuLevel.getId()));
        }
        rcvCluster.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvCluster.setAdapter(new ClusterListAdapter(clusters));
        // Taps arrive in onClick with the adapter position.
        rcvCluster.addOnItemTouchListener(new RecyclerTouchListener(getContext(), rcvCluster, this));

        // Both tabs are added unselected and before the listener is attached, so adding them loads
        // nothing; eligible sits at index 0 and registered at index 1.
        addTab(AppConstant.AppSubModuleCategory.sep_eligible_client, AppConstant.ClusterClientListTab.ELIGIBLE);
        addTab(AppConstant.AppSubModuleCategory.sep_registered_client, AppConstant.ClusterClientListTab.REGISTERED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showClients((AppConstant.ClusterClientListTab) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Coming back from a client profile keeps the chosen cluster and its tab.
        ClusterClientListFragment shown = (ClusterClientListFragment) getChildFragmentManager().findFragmentById(R.id.fl_cluster_client);
        // The child manager still holds the list fragment, so only its click listener is bound
        // again to this instance; no tab is reselected and the list is not replaced.
        if (iuId > 0 && shown != null) {
            shown.setOnItemClickListener(this::openProfile);
            showClusterList(false);
        } else if (iuId > 0) {
            // The listener is already attached, so selecting the first tab fires onTabSelected and
            // loads the eligible clients.
            showClusterList(false);
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            showClusterList(true);
        }
        return rootView;
    }

    private void addTab(AppConstant.AppSubModuleCategory subModule, AppConstant.ClusterClientListTab listTab) {
        // Closed in finally even if the query or the translation throws; only the label String is
        // used after closing.
        Realm defaultRealm = Realm.getDefaultInstance();
        String text;
        try {
            AppSubModuleAssignment assignment = QueryDB.getAppSubModule(defaultRealm, subModule);
            // Without an assignment row, the enum constant's name becomes the label.
            text = assignment != null
                    ? SlidingMenuUtilities.getTranslatedMenuLabel(getContext(), assignment.getLabel(), assignment.getLabel_translated(), subModule.name())
                    : subModule.name();
        } finally {
            defaultRealm.close();
        }
        // onTabSelected reads this tag back and casts it, so it must be a ClusterClientListTab.
        tabLayout.addTab(tabLayout.newTab().setText(text).setTag(listTab), false);
    }

    private void showClusterList(boolean show) {
        rcvCluster.setVisibility(show ? View.VISIBLE : View.GONE);
        llClusterClients.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showClients(AppConstant.ClusterClientListTab listTab) {
        // A new child is built each time and replace drops the previous one; the listener is set
        // before the transaction is committed.
        ClusterClientListFragment fragment = ClusterClientListFragment.newInstance(iuId, listTab.getValue());
        fragment.setOnItemClickListener(this::openProfile);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_cluster_client, fragment).commit();
    }

    private void openProfile(com.dalrovex.base.model.client.Client client) {
        // The profile gets the client's tsync id and this unit's id.
        gotoFragment(ClusterClientProfileDetails.newInstance(client.getTsync_id(), iuId));
    }

    @Override
    public void onClick(View view, int position) {
        // The chosen cluster's tabs go on the stack above the cluster list, which stays the root
        // that the survey listeners' backtoFragment and the container's goBack return to.
        IU iu = clusters.get(position);
        if (iu != null) {
            // newInstance has no id parameter, so the id is put into its arguments, which are
            // non-null because newInstance always sets them.
            ClusterClientFragment fragment = newInstance(accessKey, label);
            fragment.getArguments().putLong("iu_id", iu.getId());
            gotoFragment(fragment);
        }
    }

    @Override
    public void onLongClick(View view, int position) {
    }

    @Override
    public boolean onBackPressed() {
        // The cluster list is the root below this fragment on the stack; the container pops back to it.
        return false;
    }

    @Override
    public void reload() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void awake() {
        // Restores this screen's title when it is shown again.
        setTitle(label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreateView.
        if (realm != null) {
            realm.close();
        }
    }
}
