/*
 * Lists the survey drafts of type 2 stored in Realm, ordered by publish date. Tapping a row opens
 * that survey. `onCreateView` opens Realm, builds the RecyclerView and its adapter in `initView`,
 * then queries and fills the list in `initList`. `initList` needs both the open Realm and the
 * adapter, so that order matters. `awake` runs the title and the query again whenever the fragment
 * comes back into view, and `onDestroy` closes the Realm instance.
 */
package com.dalrovex.brac.rw.feature.dynamic_survey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SurveyVersionList extends FragmentNested implements RecyclerTouchListener.ClickListener {
    DialogManager alertDialog;
    /**
     * The adapter is built on this same list object, so clearing or refilling it here changes what
     * the adapter holds.
     */
    List<ListItemModel> results;
    RecyclerView recyclerView;
    SurveyGroupListViewAdapter adapter;
    /**
     * Opened in `onCreateView`, closed in `onDestroy`, and passed to `gotoSurvey` when a row is
     * tapped.
     */
    Realm realm;
    View mView;
    Context mContext;
    private TextView emptyView;
    long surveyId;

    public SurveyVersionList() {
    }

    public static SurveyVersionList newInstance() {
        SurveyVersionList fragment = new SurveyVersionList();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    private void setTitle() {
        setTitle(getResources().getString(R.string.survey_topbar));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        mView = inflater.inflate(R.layout.fragment_survey_group_list, container, false);
        mContext = getActivity();
        setTitle();

        results = new ArrayList<>();
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());


        // The null check reuses an instance that is already open when the view is recreated.
        // `onDestroy` only closes the instance held in this field, so a second one would never be
        // closed.
        if (realm == null) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(mContext));
        }
        // `initView` must run before `initList`, because `setUpList` uses the adapter, the
        // RecyclerView and the empty view that `initView` sets up.
        initView();
        initList();


        return mView;
    }

    private void initView() {
        emptyView = (TextView) bindView(R.id.tv_empty_text);
        recyclerView = (RecyclerView) bindView(R.id.recycler_view);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The touch listener forwards taps to this fragment's `onClick` and `onLongClick` with the
        // adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, recyclerView, this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SurveyGroupListViewAdapter(results, mContext);
        recyclerView.setAdapter(adapter);
    }


    private View bindView(int id) {
        return mView.findViewById(id);
    }

    private void setUpList() {
        // An empty result hides the RecyclerView and shows the empty-text view instead.
        // `updateData` receives the same list object the adapter already holds, so in effect it
        // only triggers a redraw.
        if (results.size() > 0) {
            adapter.updateData(results);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initList() {
        // Clearing first keeps repeated calls from `awake` from adding duplicate rows.
        results.clear();
        // Only drafts whose `survey_type` is 2 are listed, sorted ascending by `date_published`.
        // Each draft is copied into a `ListItemModel`, so the adapter holds plain values instead
        // of live Realm objects.
        RealmResults<SurveyDraftRealm> query = realm.where(SurveyDraftRealm.class)
                .equalTo("survey_type", Integer.valueOf(2))
                .sort("date_published")
                .findAll();
        for (SurveyDraftRealm item : query)
            results.add(new ListItemModel(item.getId(), item.getName(), item.getVersion(), item.getDate_published()));
        setUpList();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in `onCreateView`. `onClick` must not run after this, because
        // it passes this same realm on.
        if (realm != null) realm.close();
    }


    @Override
    public void onLongClick(View view, int position) {

    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void reload() {

    }

    @Override
    public void awake() {
        // Running the title and the query again on return picks up drafts that were added or
        // changed while the fragment was hidden.
        setTitle();
        initList();

    }


    @Override
    public void onClick(View v, int position) {
        // Rows whose id is 0 or negative are ignored. Any other id opens the survey through
        // `gotoSurvey` with this fragment's Realm and config, and with false as the last argument.
        ListItemModel dataModel = adapter.getItem(position);
        if (dataModel != null) {
            if (dataModel.getId() > 0) {
                SurveyUtilities.gotoSurvey(this, realm, dataModel.getId(), RealmUtility.getRealmConfig(getActivity()), AppConstant.getForeignKeyModelMap(), false);
            }

        }
    }


}
