/*
 * Shows follow-up history entries in a RecyclerView, one row per FollowupHistoryModel with its
 * type name and its date. The list passed to the constructor or to updateData is kept by reference
 * and read on every bind and count, so updateData replaces it and redraws every row.
 */
package com.dalrovex.brac.rw.feature.cluster_module.follow_up.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowupHistoryModel;
import com.dalrovex.survey.survey_module.utils.DateTime;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

public class FollowUpHistoryAdapter extends RecyclerView.Adapter<FollowUpHistoryAdapter.ViewHolder> {


    private List<FollowupHistoryModel> followUps;

    public FollowUpHistoryAdapter(List<FollowupHistoryModel> followUps) {
        this.followUps = followUps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_up_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A row whose model is null is left as it is, so a recycled holder keeps the text it
        // showed for an earlier position.
        FollowupHistoryModel followUpHistory = followUps.get(position);

        if (followUpHistory != null) {
            // A missing or invalid type is shown as "-" so the row never shows an empty cell.
            holder.tvFollowUpType.setText(Validator.isValid(followUpHistory.getType()) ? followUpHistory.getType() : "-");

            // The date comes from the follow-up's on-the-spot creation time, and "-" is shown when
            // DateTime gives no valid date string.
            DateTime dateTime = new DateTime(followUpHistory.getFollowupTime());
            holder.tvDateTime.setText(Validator.isValid(dateTime.getDateString()) ? dateTime.getDateString() : "-");
        }
    }

    public void updateData(List<FollowupHistoryModel> followUpHistories) {
        this.followUps = followUpHistories;
        // notifyDataSetChanged rebinds all rows because the whole list reference is swapped, not
        // patched.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because both the constructor and updateData store it
        // unchecked and this call reads its size.
        return followUps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDateTime;
        TextView tvFollowUpType;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvDateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
            this.tvFollowUpType = (TextView) itemView.findViewById(R.id.tvFollowUpType);
        }
    }
}
