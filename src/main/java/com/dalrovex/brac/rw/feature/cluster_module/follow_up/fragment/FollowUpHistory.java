/*
 * Lists one client's past follow-ups under the follow-up config for the access key. Each FollowUp
 * is paired with its option to get a survey id and a type name, is copied out of Realm into a
 * FollowupHistoryModel, and is shown through FollowUpHistoryAdapter, with an empty view when there
 * are none. Tapping an entry whose option has a survey reopens the generic survey in UPDATE mode,
 * with a query for that FollowUp. The Realm is opened in onCreateView and the DynamicRealm on the
 * first tap, and onDestroy closes both.
 */
package com.dalrovex.brac.rw.feature.cluster_module.follow_up.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.follow_up.adapter.FollowUpHistoryAdapter;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowupHistoryModel;
import com.dalrovex.brac.rw.feature.cluster_module.model.Option;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowUpHistory extends FragmentNested implements RecyclerTouchListener.ClickListener {
    private RecyclerView rcvFollowupHistory;
    private String accessKey, clientTsyncId;
    private TextView emptyView;
    private Realm realm;
    private DynamicRealm dynamicRealm;
    /**
     * updateData uses this list only to choose between the list and the empty view. The rows
     * themselves come from historyModels.
     */
    private List<FollowUp> followUps = new ArrayList<>();
    private View rootView;
    private FollowUpHistoryAdapter historyAdapter;
    /**
     * Replaced with a new list on each initData and then handed to the adapter. onClick indexes it
     * by adapter position.
     */
    private List<FollowupHistoryModel> historyModels = new ArrayList<>();
    /**
     * Shared across taps. Each tap overwrites the FollowUp key, so only the tapped entry's query
     * is passed on.
     */
    private HashMap<String, RealmQuery> queryMap = new HashMap<>();


    public FollowUpHistory() {
        // Required empty public constructor
    }


    public static FollowUpHistory newInstance(String accessKey, String tsycnId) {
        Bundle args = new Bundle();
        args.putString("access_key", accessKey);
        args.putString("tsync_id", tsycnId);
        FollowUpHistory fragment = new FollowUpHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accessKey = getArguments().getString("access_key");
            clientTsyncId = getArguments().getString("tsync_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_follow_up_history, container, false);
        // The Realm must be open before initData runs its queries. initView must also run first,
        // because updateData touches the views and the adapter.
        initRealm();
        setTitle();
        initView();
        initData();
        return rootView;
    }

    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    private void initData() {
        final FollowUpConfig followUpConfig = QueryDB.getFollowUpConfig(realm, accessKey);
        historyModels = new ArrayList<>();
        if (followUpConfig != null) {
            // When no config is found, followUps keeps its earlier value, which is an empty list
            // on the first load, so the empty view is shown.
            followUps = QueryDB.getFollowUpList(realm, clientTsyncId, followUpConfig.getId());
            for (final FollowUp followUp : followUps) {
                final Option option = QueryDB.getFollowUpOptionById(realm, followUp.getFollow_up_option());
                FollowupHistoryModel followupHistoryModel = new FollowupHistoryModel();
                // copyFromRealm stores an unmanaged copy, so the model's FollowUp can still be
                // read after the Realm closes or the record changes.
                followupHistoryModel.setFollowUp(realm.copyFromRealm(followUp));
                // The survey id comes from the option, not from the FollowUp, and onClick uses it
                // to decide whether a tap opens a survey.
                followupHistoryModel.setSurveyId(option.getSurvey());
                followupHistoryModel.setType(option.getName());
                followupHistoryModel.setFollowupTime(followUp.getOn_spot_creation_time());
                historyModels.add(followupHistoryModel);
            }
        }
        updateData();
    }

    public void updateData() {
        // Example: two follow-ups make the list visible and bind two rows, while zero follow-ups
        // hide the list and show emptyView.
        if (followUps != null && followUps.size() > 0) {
            rcvFollowupHistory.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            historyAdapter.updateData(historyModels);
        } else {
            rcvFollowupHistory.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setTitle() {
        setTitle(getString(R.string.follow_up_history));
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

    private void initView() {
        rcvFollowupHistory = rootView.findViewById(R.id.rcvFollowupHistory);
        emptyView = rootView.findViewById(R.id.empty_view);

        rcvFollowupHistory.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvFollowupHistory.setLayoutManager(linearLayoutManager);

        // The adapter starts with the initial empty historyModels. initData then replaces that
        // list through updateData.
        historyAdapter = new FollowUpHistoryAdapter(historyModels);
        rcvFollowupHistory.setAdapter(historyAdapter);
        rcvFollowupHistory.addOnItemTouchListener(new RecyclerTouchListener(getContext(), rcvFollowupHistory, FollowUpHistory.this));
    }

    @Override
    public void onClick(View view, int position) {
        FollowupHistoryModel followupHistoryModel = historyModels.get(position);

        // Kept open for the survey's query and closed in onDestroy.
        if (dynamicRealm == null || dynamicRealm.isClosed()) {
            // Opened on the first tap and reused afterwards, because the RealmQuery built from it
            // has to stay valid while the survey uses it.
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }

        // Entries whose option has no survey, where the id is not greater than 0, do nothing when
        // tapped.
        if (followupHistoryModel != null && followupHistoryModel.getSurveyId() > 0) {
            queryMap.put(FollowUp.class.getSimpleName(), QueryDB.getFollowUpRealmQuery(dynamicRealm, followupHistoryModel.getFollowUp().getTsync_id()));
            // The result callback is empty, so an updated survey response does not change the
            // FollowUp record or refresh this list.
            SurveyUtilities.gotoGenericSurvey(FollowUpHistory.this, realm, followupHistoryModel.getSurveyId(), clientTsyncId, (tsyncId, actionType) -> {
            }, new SurveyMetaDataModel(followupHistoryModel.getType(), SurveyMetaDataModel.ActionType.UPDATE, getString(R.string.follow_up_resume_alert_text), getString(R.string.cancel_changes), getString(R.string.ok),
                    null, getString(R.string.submit_confirm_text), null, queryMap), false);
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (dynamicRealm != null && !dynamicRealm.isClosed()) {
            dynamicRealm.close();
        }
        // The field is cleared after closing, so a later tap on a reused instance opens a new
        // DynamicRealm.
        dynamicRealm = null;
    }
}
