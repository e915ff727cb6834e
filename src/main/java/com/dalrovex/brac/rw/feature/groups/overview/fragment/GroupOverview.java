/*
 * Shows a read-only summary for one group: it reads the group id and name from its arguments,
 * queries Realm for the group's overview figures and member count, and builds six label rows
 * (total members, active members, loan outstanding, savings balance and two weekly targets). A
 * FormBuilderAdapter renders the rows in a RecyclerView. The rows are built when the view is
 * created and rebuilt on every onResume, each time replacing the list given to the adapter. One
 * Realm instance serves all queries and the adapter; it is opened lazily and closed in onDestroy.
 * Back returns to the previous screen, and Next opens the member list for the same group id.
 */
package com.dalrovex.brac.rw.feature.groups.overview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.group_members.fragment.GroupMembersFragment;
import com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.frombuilder.adapter.FormBuilderAdapter;
import com.dalrovex.frombuilder.listener.FormReloadListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class GroupOverview extends FragmentNested implements View.OnClickListener, FormReloadListener {

    private Button mBackButton, mNextButton;
    private CardView mMember;
    private View view;
    FormBuilderAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Approved level read from the group's assignment level; it is then used as the id of a second
     * ClientLevel lookup.
     */
    private long pendingLevel;
    /**
     * Approved level of the ClientLevel found through pendingLevel; clients at this level form the
     * total member count.
     */
    private long registerLevel;
    private Realm realm;
    List<FormViewModel> overviewList = new LinkedList<>();
    /**
     * Group id from the arguments; stays 0 when the fragment is created without arguments.
     */
    long assigned_to = 0;
    String iu_name = "";
    /**
     * The keys "assign_to" and "name" must match the ones onCreate reads back, or the fragment
     * falls back to id 0 and an empty name.
     */
    public static GroupOverview newInstance(long intellectual_unit_id,String iu_name){
        Bundle bundle = new Bundle();
        GroupOverview fragment = new GroupOverview();
        bundle.putLong("assign_to", intellectual_unit_id);
        bundle.putString("name",iu_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            assigned_to =
                    getArguments().getLong("assign_to");
            iu_name = getArguments().getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: initRealm must run before initView, which hands realm.getConfiguration()
        // to the adapter, and initView must run before initData, whose setupList uses the adapter
        // and the RecyclerView.
        view = inflater.inflate(R.layout.fragment_group_overview, container, false);
        setTitle();
        initRealm();
        initView();
        initData();

        return view;
    }

    /**
     * Resolves the member level in two hops: for example, if the group's assignment level has
     * approved level 3 and ClientLevel 3 has approved level 5, members are counted at level 5 for
     * assigned_to.
     */
    private void initData(){
        initRealm();
        ClientLevel clientLevel = QueryDB.getClientLevelFromAssignmentByGroup(
                realm);
        GroupOverviewModel model = QueryDB.getGroupOverviewById(realm, assigned_to);
        // If no level is found, pendingLevel keeps its previous value, which is 0 on the first
        // run; registerLevel behaves the same way below.
        if (clientLevel != null)
            pendingLevel = clientLevel.getApproved_level();

        clientLevel = QueryDB.getClientLevelById(
                realm, pendingLevel);

        if (clientLevel != null) {
            registerLevel = clientLevel.getApproved_level();
        }

        QueryDB.getClientByAssignedLevelInLevelIds(
                realm, new Long[]{registerLevel},assigned_to).size();
        // A fresh list on every call keeps a reload from onResume from adding a second set of rows
        // to the first.
        overviewList = new LinkedList<>();

        // The total member row is the size of this result: clients at registerLevel assigned to
        // this group.
        RealmResults clientList= QueryDB.getClientList(realm,registerLevel,assigned_to);
        // Every row uses the same builder settings (no field id, horizontal, non-editable, visible
        // label) and differs only in its label and value.
        FormViewModel formModel = FormViewModel.builder()
                .withRegistrationFieldId(0L)
                .withRegistrationTsyncId("")
                .withLabel(getString(R.string.toal_member_text))
                .withTranslatedLabel(getString(R.string.toal_member_text))
                .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                .withViewType(SurveyConstant.ViewType.LABEL)
                .withAttribute("")
                .withRequired(false)
                .withEditableStatus(false)
                .withRelatedModelName("")
                .withFilterAttribute("")
                .withDataAttribute("")
                .withVisibility(true)
                .withValue("" + clientList.size())
                .build();

        overviewList.add(formModel);
        // The active member number is turned into a string and its trailing zeros are stripped;
        // without an overview model the row shows "0".
        formModel = FormViewModel.builder()
                .withRegistrationFieldId(0L)
                .withRegistrationTsyncId("")
                .withLabel(getString(R.string.active_member_text))
                .withTranslatedLabel(getString(R.string.active_member_text))
                .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                .withViewType(SurveyConstant.ViewType.LABEL)
                .withAttribute("")
                .withRequired(false)
                .withEditableStatus(false)
                .withRelatedModelName("")
                .withFilterAttribute("")
                .withDataAttribute("")
                .withVisibility(true)
                .withValue(model!= null? StringUtility.removeTrailingZeros(String.valueOf(model.getNumber_of_active_member())) : "0")
                .build();

        overviewList.add(formModel);

        // String totals are checked with Validator.isValid before the zeros are stripped, so a
        // missing model or an invalid value shows "0".
        formModel = FormViewModel.builder()
                .withRegistrationFieldId(0L)
                .withRegistrationTsyncId("")
                .withLabel(getString(R.string.total_loan_text))
                .withTranslatedLabel(getString(R.string.total_loan_text))
                .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                .withViewType(SurveyConstant.ViewType.LABEL)
                .withAttribute("")
                .withRequired(false)
                .withEditableStatus(false)
                .withRelatedModelName("")
                .withFilterAttribute("")
                .withDataAttribute("")
                .withVisibility(true)
                .withValue(model!= null && Validator.isValid(model.getTotal_loan_outstanding()) ? StringUtility.removeTrailingZeros(model.getTotal_loan_outstanding()): "0")
                .build();

        overviewList.add(formModel);

        formModel = FormViewModel.builder()
                .withRegistrationFieldId(0L)
                .withRegistrationTsyncId("")
                .withLabel(getString(R.string.total_savings_text))
                .withTranslatedLabel(getString(R.string.total_savings_text))
                .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                .withViewType(SurveyConstant.ViewType.LABEL)
                .withAttribute("")
                .withRequired(false)
                .withEditableStatus(false)
                .withRelatedModelName("")
                .withFilterAttribute("")
                .withDataAttribute("")
                .withVisibility(true)
                .withValue(model!= null && Validator.isValid(model.getTotal_savings_balance()) ? StringUtility.removeTrailingZeros(model.getTotal_savings_balance()): "0")
                .build();

        overviewList.add(formModel);

        formModel = FormViewModel.builder()
                .withRegistrationFieldId(0L)
                .withRegistrationTsyncId("")
                .withLabel(getString(R.string.target_loan_weekly_text))
                .withTranslatedLabel(getString(R.string.target_loan_weekly_text))
                .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                .withViewType(SurveyConstant.ViewType.LABEL)
                .withAttribute("")
                .withRequired(false)
                .withEditableStatus(false)
                .withRelatedModelName("")
                .withFilterAttribute("")
                .withDataAttribute("")
                .withVisibility(true)
                .withValue(model!= null && Validator.isValid(model.getTarget_loan_installments()) ? StringUtility.removeTrailingZeros(model.getTarget_loan_installments()) : "0")
                .build();

        overviewList.add(formModel);

        formModel = FormViewModel.builder()
                .withRegistrationFieldId(0L)
                .withRegistrationTsyncId("")
                .withLabel(getString(R.string.target_installments_weekly_text))
                .withTranslatedLabel(getString(R.string.target_installments_weekly_text))
                .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                .withViewType(SurveyConstant.ViewType.LABEL)
                .withAttribute("")
                .withRequired(false)
                .withEditableStatus(false)
                .withRelatedModelName("")
                .withFilterAttribute("")
                .withDataAttribute("")
                .withVisibility(true)
                .withValue(model!= null && Validator.isValid(model.getTarget_savings_installments()) ? StringUtility.removeTrailingZeros(model.getTarget_savings_installments()) : "0")
                .build();

        overviewList.add(formModel);
        // Pushes the rebuilt rows into the adapter created in initView.
        setupList();

    }

    /**
     * Opens a new instance only when none exists or the current one is closed, so the calls from
     * onCreateView, initData and onResume share one instance.
     */
    private void initRealm(){
        if (this.realm == null || this.realm.isClosed()) {
            this.realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    private void initView() {

        mBackButton = view.findViewById(R.id.btn_back);
        mNextButton = view.findViewById(R.id.btn_next);

        mBackButton.setOnClickListener(this);
        mNextButton.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_overview_form);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with the list as it stands here, before initData runs, and gets the
        // real rows later through setDataset.
        adapter = new FormBuilderAdapter(overviewList,this,realm.getConfiguration());
        recyclerView.setAdapter(adapter);

    }

    private void setupList() {
        // With no rows the list is hidden instead of drawn empty.
        if (overviewList != null && overviewList.size() > 0) {
            adapter.setDataset(overviewList);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {

    }

    /**
     * Re-applies the title each time awake is called.
     */
    @Override
    public void awake() {
        setTitle();
    }

    /**
     * With a valid name the title is the name followed by the overview text, otherwise the
     * overview text alone.
     */
    private void setTitle() {
        if (Validator.isValid(iu_name)) {
            setTitle(iu_name + " "+ getString(R.string.overview_text));
        } else {
            setTitle(getString(R.string.overview_text));
        }
    }


    /**
     * Rebuilds the rows so figures changed elsewhere show on return; on first display initData
     * therefore runs in both onCreateView and onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Closes the instance opened by initRealm; the adapter was given only its configuration.
     */
    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Matches by identity against the two buttons that initView stored.
     */
    @Override
    public void onClick(View view) {
        if (view == mBackButton) {
            goBack();
        } else if (view == mNextButton) {
            gotoFragment(GroupMembersFragment.newInstance(
                    assigned_to, AppConstant.MenuSource.GROUP.getValue()));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void reload() {

    }

    @Override
    public void reloadForm(List<FormViewModel> list, HashMap<Long, String> controlViewIdWithValue, long filterValue) {

    }
}
