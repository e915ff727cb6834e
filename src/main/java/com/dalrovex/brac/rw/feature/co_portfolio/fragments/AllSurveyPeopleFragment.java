/*
 * Shows household survey responses from the local Realm database in a list, with a search box that
 * narrows them by client name. onCreateView builds the screen in a fixed order: it loads results
 * into the shared hhSurveyResponses field, binds the views and creates the adapter on those
 * results, then setupList switches between the list and the empty view. Each edit of the search
 * text either re-queries by name through filterData or, when the text is blank, reloads every
 * response. awake reruns the full load. One Realm instance is opened lazily, reused by every query
 * and closed in onDestroy.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.fragments;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.adapter.SurveyPeopleAdapter;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

public class AllSurveyPeopleFragment extends FragmentNested {

    private View mView;
    private RecyclerView rvSurveyPeople;
    private LinearLayout emptyView;
    private SurveyPeopleAdapter surveyPeopleAdapter;
    /**
     * Current query result, replaced by each full load or name filter; the results come from the
     * realm field, so that instance must stay open while they are shown.
     */
    private RealmResults<HHSurveyResponse> hhSurveyResponses;
    /**
     * Opened on demand by openRealm and shared by initData and filterData; closed only in
     * onDestroy.
     */
    private Realm realm;
    private EditText etSearch;
    private LinearLayout llClearText;
    private ImageView ivClearText;
    private LinearLayout layoutHeader;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_survey_people, container, false);
        setTitle();
        // initData must come before initView because setUpRecyclerView builds the adapter from
        // hhSurveyResponses, and setupList must come after initView because it toggles views that
        // initView looks up.
        initData();
        initView();
        setListener();
        setupList();
        return mView;
    }

    @Override
    public void reload() {

    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    private void initView() {
        rvSurveyPeople = (RecyclerView) mView.findViewById(R.id.rv_survey_people);
        emptyView = (LinearLayout) mView.findViewById(R.id.layout_empty_view);
        layoutHeader = mView.findViewById(R.id.layout_head);
        etSearch = (EditText) mView.findViewById(R.id.et_search);
        etSearch.addTextChangedListener(textWatcher);
        ivClearText = mView.findViewById(R.id.iv_clear_text);
        llClearText = (LinearLayout) mView.findViewById(R.id.ll_clear_text);
        llClearText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing the text fires afterTextChanged with empty text, which restores the
                // full list and the grey icon.
                etSearch.getText().clear();
            }
        });

        setUpRecyclerView();
    }

    private void initData() {
        openRealm();
        hhSurveyResponses = QueryDB.getHHSurveyResponse(realm);
    }

    private void filterData(String keyword) {
        // Reopens the Realm if it was closed, so the name query always has a usable instance.
        openRealm();
        hhSurveyResponses = QueryDB.getHHSurveyResponseByClientName(realm, keyword);
        setupList();
    }

    private void setUpRecyclerView() {
        rvSurveyPeople.setHasFixedSize(true);
        rvSurveyPeople.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSurveyPeople.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        rvSurveyPeople.addItemDecoration(dividerItemDecoration);
        // The adapter starts with whatever initData loaded; later loads reach it only through
        // updateData in setupList.
        surveyPeopleAdapter = new SurveyPeopleAdapter(hhSurveyResponses, true);
        rvSurveyPeople.setAdapter(surveyPeopleAdapter);
    }

    private void setupList() {
        // A null or empty result hides the header and list and shows the empty view; in that case
        // the adapter is not updated and keeps its previous rows while hidden.
        if (hhSurveyResponses != null && hhSurveyResponses.size() > 0) {
            rvSurveyPeople.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            layoutHeader.setVisibility(View.VISIBLE);
            surveyPeopleAdapter.updateData(hhSurveyResponses);
        } else {
            layoutHeader.setVisibility(View.GONE);
            rvSurveyPeople.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void awake() {
        setTitle();
        initData();
        setupList();
    }

    private void setTitle() {
        setTitle(getResources().getString(R.string.all_surveyed_people));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRealm();
    }

    private void openRealm() {
        // Creates an instance only when none exists or the old one was closed, so repeated loads
        // reuse one instance instead of opening more.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    private void closeRealm(){
        if (realm != null){
            // After this, results obtained from this instance can no longer be read.
            realm.close();
        }
    }

    private void setCrossIconColor(@ColorInt int color) {
        // Applies one tint for every state of the clear icon.
        ImageViewCompat.setImageTintList(ivClearText, ColorStateList.valueOf(color));
    }


    private void setListener() {

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The trim only decides whether the query is blank: "   " counts as empty and reloads
            // everything, while " Ana" is passed to filterData with its leading space kept.
            if (editable.toString().trim().length() > 0) {
                setCrossIconColor(getResources().getColor(R.color.primary_color_light));
                filterData(editable.toString());
            } else {
                setCrossIconColor(getResources().getColor(android.R.color.darker_gray));
                // Blank text reloads all responses and then refreshes the list, undoing any
                // earlier filter.
                initData();
                setupList();
            }
        }
    };


}
