/*
 * Adapter listing household survey responses by name and survey date, reading items straight from
 * a Realm ordered collection. With autoUpdate on, RealmRecyclerViewAdapter redraws rows when that
 * managed collection changes, so no manual notify is needed.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.utilities.time_utility.DateUtility;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Surveyed people: name and survey date, newest first as queried.
 */
public class SurveyPeopleAdapter extends RealmRecyclerViewAdapter<HHSurveyResponse, SurveyPeopleAdapter.ItemViewHolder> {
    /**
     * Pattern of two-digit day, abbreviated month and two-digit year, passed to DateUtility.
     */
    public static final String DateFormat = "dd-MMM-yy";

    public SurveyPeopleAdapter(OrderedRealmCollection<HHSurveyResponse> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.f_collection_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // getItem can return null; the row is then left as it was last bound.
        HHSurveyResponse response = getItem(position);
        if (response != null) {
            holder.tvName.setText(response.getName() != null ? response.getName() : "");
            // A null survey time shows as empty instead of being formatted.
            holder.tvDate.setText(response.getSurvey_time() != null ? DateUtility.getTimeInString(DateFormat, response.getSurvey_time()) : "");
            holder.tvEmpty.setVisibility(View.GONE);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvEmpty;

        ItemViewHolder(View view) {
            super(view);
            // Reuses the history layout: tv_date holds the name, tv_target_amount the date, and
            // tv_collection_amount is hidden.
            tvName = view.findViewById(R.id.tv_date);
            tvDate = view.findViewById(R.id.tv_target_amount);
            tvEmpty = view.findViewById(R.id.tv_collection_amount);
        }
    }
}
