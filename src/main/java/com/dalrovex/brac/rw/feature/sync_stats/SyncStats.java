/*
 * Fragment that lists CompletedDynamicSurvey rows from the default Realm, sorted by survey_name,
 * with a count per row. An empty-state text appears when there are none. onCreateView builds the
 * list and loads it once, and awake reloads it when the fragment is shown again. The Realm is
 * opened lazily in initData, stays open while the fragment lives so the managed rows remain
 * readable, and is closed in onDestroy. The inner adapter reads the fragment's surveys list
 * directly, so the list is shared state between the two.
 */
package com.dalrovex.brac.rw.feature.sync_stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.syncmanager.model.CompletedDynamicSurvey;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics: completed surveys per survey, as last reported by the server's status call.
 */
public class SyncStats extends FragmentNested {
    private String label;
    private Realm realm;
    private View rootView;
    /**
     * This list is final and shared with StatsAdapter. It is refilled in place rather than
     * replaced, so the adapter always sees the current rows.
     */
    private final List<CompletedDynamicSurvey> surveys = new ArrayList<>();
    private StatsAdapter adapter;

    public SyncStats() {
    }

    /**
     * Uses the same argument keys as the other drawer entries. onCreate reads back only
     * level-name, which becomes the title.
     */
    public static SyncStats newInstance(String moduleCategory, String module, String accessKey, String label) {
        SyncStats fragment = new SyncStats();
        Bundle args = new Bundle();
        args.putString("module_category", moduleCategory);
        args.putString("module_name", module);
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            label = getArguments().getString("level-name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the survey group list layout for its recycler_view and tv_empty_text.
        rootView = inflater.inflate(R.layout.fragment_survey_group_list, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StatsAdapter();
        recyclerView.setAdapter(adapter);
        setTitle(label);
        initData();
        return rootView;
    }

    /**
     * Needs rootView and adapter, so it may run only after onCreateView. If the Realm is still
     * open it is reused instead of being opened again.
     */
    private void initData() {
        if (realm == null || realm.isClosed()) {
            // The status handshake keeps the counts in the default Realm, with the user info.
            realm = Realm.getDefaultInstance();
        }
        // Cleared first so a reload from awake replaces the old rows instead of appending to them.
        surveys.clear();
        // findAll results are copied into the plain list by reference. They stay live Realm
        // objects, which is why the Realm is not closed here.
        surveys.addAll(realm.where(CompletedDynamicSurvey.class).sort("survey_name").findAll());
        adapter.notifyDataSetChanged();
        // The empty text shows only when the query found no rows. Otherwise it is hidden.
        rootView.findViewById(R.id.tv_empty_text).setVisibility(surveys.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reload() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void hide() {
    }

    @Override
    public void awake() {
        setTitle(label);
        // awake can arrive before the view exists. Until onCreateView has run, only the title is
        // set.
        if (rootView != null) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Realm is null if the view was never created, so it is closed only if initData opened
        // it.
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * An inner class so it can read the enclosing fragment's surveys list without a copy.
     */
    private class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.f_collection_history_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CompletedDynamicSurvey survey = surveys.get(position);
            holder.tvName.setText(survey.getSurvey_name() != null ? survey.getSurvey_name() : "");
            // A null count shows as "0" rather than empty.
            holder.tvCount.setText(survey.getCount() != null ? String.valueOf(survey.getCount()) : "0");
            // The third text view of the reused row is hidden because a survey row has only a name
            // and a count.
            holder.tvEmpty.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return surveys.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvCount;
            TextView tvEmpty;

            ViewHolder(View itemView) {
                super(itemView);
                // Reuses the collection history item: the survey name goes into tv_date and the
                // count into tv_target_amount.
                tvName = itemView.findViewById(R.id.tv_date);
                tvCount = itemView.findViewById(R.id.tv_target_amount);
                tvEmpty = itemView.findViewById(R.id.tv_collection_amount);
            }
        }
    }
}
