/*
 * Lists the IU records at the user's assigned level, filters them from a search box, and
 * highlights units with a meeting scheduled today. initData clears and sets each unit's
 * meeting-today flag in one Realm transaction, then reloads the list. filter runs a query on the
 * search text instead. Both hand their result to setupList, which either feeds the adapter or
 * shows the empty view. The Realm instance is opened lazily in initRealm and closed in onDestroy.
 * onResume and awake reload everything and then reapply any text still in the search box.
 */
package com.dalrovex.brac.rw.feature.groups.group_list.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.group_list.adapter.IUAdapter;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
import com.dalrovex.brac.rw.feature.groups.overview.fragment.GroupOverview;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

public class GroupInfoFragment extends FragmentNested implements RecyclerTouchListener.ClickListener {

    private static final String TAG = GroupInfoFragment.class.getSimpleName();

    RecyclerView recyclerView;
    IUAdapter adapter;
    /**
     * Replaced wholesale by filter and initData and indexed by onClick, so it has to be the same
     * list the adapter is showing.
     */
    List<IU> IUList;
    private Realm realm;
    private View mView;

    private EditText et_search;
    private LinearLayout emptyView, llClearText;
    private ImageView ivClearText;

    /**
     * Uses realm without calling initRealm, so it depends on initData having opened it first. With
     * no assigned level or no match, the list stays empty and setupList shows the empty view.
     */
    private void filter(String s) {

        IUList = new LinkedList<>();
        IULevel assignedIuLevel = QueryDB.getIULevelByCategory(realm);
        if (assignedIuLevel != null) {
            // The same search text is passed as both query arguments.
            RealmResults<IU> iu = QueryDB.getIUsByAssignedLevelNamePublicCode(s, s, realm, assignedIuLevel.getId());
            if (iu != null && iu.size() > 0) {
                IUList.addAll(iu);
            }
        }

        setupList();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The check uses the trimmed text but filters on the untrimmed text. Input of only
            // spaces, such as "  ", counts as empty and reloads the full list.
            if (s.toString().trim().length() > 0) {
                setCrossIconColor(getResources().getColor(R.color.primary_color_light));
                filter(s.toString());
            } else {
                setCrossIconColor(getResources().getColor(android.R.color.darker_gray));
                initData();    // if empty calling all the data again
            }
        }
    };

    public GroupInfoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView has to run before initData, because setupList uses the recycler, the empty view
        // and the adapter that initView creates.
        mView = inflater.inflate(R.layout.f_group, container, false);
        setTitle();
        initView();
        initData();
        return mView;
    }

    private void initData() {

        initRealm();
        IUList = new LinkedList<>();
        IULevel assignedIuLevel = QueryDB.getIULevelByCategory(realm);
        if (assignedIuLevel != null) {
            RealmResults<IU> iusAll = QueryDB.getIUsByAssignedLevel(realm, assignedIuLevel.getId());

            // for getting the list of active IU have meeting today
            RealmResults<GroupMeetingSchedule> meetingList = QueryDB.getScheduleMeetingByTime(realm, DateUtility.todaysStartTimestamp(),
                    DateUtility.todaysEndTimestamp());
            // A unit with several schedules today is added once per schedule. Duplicates are
            // harmless, because the ids only feed an id lookup.
            List<Long> activeMeetingIUs = new LinkedList<>();
            for (GroupMeetingSchedule ms : meetingList) {
                activeMeetingIUs.add(ms.getInfrastructure_unit());
            }
            // save in the local DB
            realm.executeTransaction(realm -> {

                for (IU iu : iusAll) {
                    iu.setActive_meeting_today(false);
                }

                // Skips the id query when no meeting falls within today's start and end
                // timestamps.
                if (activeMeetingIUs.size() > 0) {

                    for (IU iu : QueryDB.getIUbyIds(realm, activeMeetingIUs.toArray(new Long[activeMeetingIUs.size()]))) {
                        iu.setActive_meeting_today(true);
                    }
                }
            });

            if (iusAll.size() > 0) {
                // The query runs again after the transaction so the list holds the records with
                // their updated flags.
                IUList.addAll(QueryDB.getIUsByAssignedLevel(realm, assignedIuLevel.getId().longValue()));
            }

        }
        setupList();
    }

    private void setupList() {
        // On the empty path the adapter is not updated and keeps its previous rows, only hidden.
        // updateData would ignore an empty list anyway.
        if (IUList == null || IUList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.updateData(IUList);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Reopens the instance when it was never opened or was closed by onDestroy, so repeated calls
     * reuse one open instance.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.rcv_iu_unit);
        et_search = mView.findViewById(R.id.et_search);
        et_search.addTextChangedListener(textWatcher);

        emptyView = mView.findViewById(R.id.layout_empty_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // Taps are delivered to onClick with the adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, this));

        adapter = new IUAdapter(IUList);
        recyclerView.setAdapter(adapter);

        /*
         * Search asset
         * */
        llClearText = mView.findViewById(R.id.ll_clear_text);
        // Clearing the text fires afterTextChanged with empty input, which reloads the full list
        // through initData.
        llClearText.setOnClickListener(view -> et_search.getText().clear());

        ivClearText = mView.findViewById(R.id.iv_clear_text);
    }

    @Override
    public void awake() {
        setTitle();
        initData();
        // initData always resets to the full list, so an active search has to be applied again
        // afterwards.
        if (et_search.getText().toString().trim().length() > 0) {
            filter(et_search.getText().toString());
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void reload() {

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        if (et_search.getText().toString().trim().length() > 0) {
            filter(et_search.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing here pairs with the lazy open in initRealm.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private void setTitle() {
        setTitle(getString(R.string.groups));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view, int position) {
        // The position indexes IUList directly, which matches the rows because setupList passes
        // this same list to the adapter.
        if (IUList != null) {
            IU iu = IUList.get(position);
            if (iu != null) {
                gotoFragment(GroupOverview.newInstance(iu.getId(), iu.getName()));
            }
        }
    }

    @Override
    public void onLongClick(View view, int position) {
    }

    private void setCrossIconColor(int color) {
        // Tints the clear icon: a light primary color while there is search text, gray when the
        // box is empty.
        ImageViewCompat.setImageTintList(ivClearText, ColorStateList.valueOf(color));
    }

}
