/*
 * Shows the registered clients whose group has a meeting scheduled today and whose loan account
 * that is not closed has no collection recorded today. initData collects the groups with a meeting
 * between today's start and end timestamps and keeps those groups' IU ids. It then walks every
 * registered client and keeps each one assigned to such a group whose open loan account has no
 * collection today. initView creates the adapter over the initial list before initRealm and
 * initData run, and updateData later hands it the rebuilt list, which onClick indexes by position.
 * awake repeats the load, and onDestroy closes the Realm.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.adapter.MissedInstallmentMembersAdapter;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
import com.dalrovex.brac.rw.feature.groups.profile.fragment.ClientProfileDetails;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

public class MissedCollectionMembersFragment extends FragmentNested implements RecyclerTouchListener.ClickListener {

    protected View rootView;
    protected RecyclerView rcvMissedMembers;
    protected TextView tvEmptyText;
    private Button btnBack;
    private MissedInstallmentMembersAdapter adapter;
    private Realm realm;
    /**
     * Clients shown in the list; initData replaces it with a new list on each load, and onClick
     * reads positions from it.
     */
    private List<Client> missedClients = new LinkedList<>();

    public static MissedCollectionMembersFragment newInstance() {
        Bundle args = new Bundle();
        MissedCollectionMembersFragment fragment = new MissedCollectionMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_missed_collection_member, container, false);
        setTitle();
        initView(rootView);
        initRealm();
        initData();
        return rootView;
    }

    public void setTitle() {
        setTitle(getString(R.string.todays_missed_installment));
    }

    /**
     * Opens a new instance only when none exists or the current one is closed.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    private void initData() {
        missedClients = new LinkedList<>();
        List<Long> assignedTo = new LinkedList<>();

        RealmResults<GroupMeetingSchedule> groupMeetingSchedules = QueryDB.getScheduleMeetingByTime(realm, DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp());
        List<Long> groupIds = new LinkedList<>();
        // A group with several meetings today adds its id more than once; the IU query below runs
        // only when at least one meeting exists.
        for (GroupMeetingSchedule groupMeeting : groupMeetingSchedules){
            groupIds.add(groupMeeting.getInfrastructure_unit());
        }
        if (groupIds.size() > 0){
            // Only ids that resolve to a stored IU end up in assignedTo.
            RealmResults<IU> ius = QueryDB.getIUbyIds(realm, groupIds.toArray(new Long[groupIds.size()]));
            for (IU iu : ius){
                assignedTo.add(iu.getId());
            }
        }

        RealmResults<Client> clients = QueryDB.getRegisteredClientList(realm);
        for (Client client : clients){

            // Clients without a loan account that is not closed are skipped.
            LoanAccount loanAccount = QueryDB.getLoanAccountNotClosed(realm, client.getTsync_id());

            if (loanAccount != null){
                if (QueryDB.getTodayLoanCollection(realm, loanAccount.getId()) == null){
                    // A client is added at most once, and only if assigned to one of today's
                    // scheduled groups.
                    if (!missedClients.contains(client) && assignedTo.contains(client.getAssigned_to())) {
                        missedClients.add(client);
                    }
                }
            }
        }
        updateData(missedClients);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The Realm is closed before super.onDestroy; initRealm reopens it only on the next
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void reload() {

    }

    @Override
    public void awake() {
        setTitle();
        initData();
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void initView(View view) {
        rcvMissedMembers = view.findViewById(R.id.rcvMissedMembers);

        tvEmptyText = view.findViewById(R.id.tv_empty_text);
        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> goBack());

        rcvMissedMembers.setHasFixedSize(true);
        // The adapter starts on the list that exists before initData runs; later loads reach it
        // through updateData.
        adapter = new MissedInstallmentMembersAdapter(missedClients);
        rcvMissedMembers.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvMissedMembers.setAdapter(adapter);
        rcvMissedMembers.addOnItemTouchListener(new RecyclerTouchListener(getContext(), rcvMissedMembers, this));
    }


    /**
     * An empty list only shows the empty text and leaves the adapter unchanged, so any earlier
     * rows stay behind the hidden list.
     */
    public void updateData(List<Client> dataList) {
        if (dataList.size() > 0) {
            tvEmptyText.setVisibility(View.GONE);
            rcvMissedMembers.setVisibility(View.VISIBLE);
            adapter.updateData(dataList);
        }else{
            tvEmptyText.setVisibility(View.VISIBLE);
            rcvMissedMembers.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view, int position) {
        Client client =  missedClients.get(position);
        if (client != null) {
            // Every row opens the profile with the admitted status, whatever the client's level.
            gotoFragment(ClientProfileDetails.newInstance(client.getTsync_id(), client.getAssigned_to(), AppConstant.ClientStatus.ADMITTED.getValue()));
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }
}
