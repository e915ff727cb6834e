/*
 * Adapter for the group rows of a collection breakdown, drawn on the shared member list item
 * layout. It keeps the caller's list by reference, so the fragment refreshes the rows by changing
 * that list and notifying. Each bind sets both the text and the visibility of the overdue column,
 * because holders are recycled between rows.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.model.CollectionGroupModel;

import java.util.List;

/**
 * Group rows of a collection breakdown: id, name, amount and, for overdue, the overdue count. The fragment refills the same list.
 */
public class CollectionGroupAdapter extends RecyclerView.Adapter<CollectionGroupAdapter.ViewHolder> {
    private List<CollectionGroupModel> data;

    public CollectionGroupAdapter(List<CollectionGroupModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectionGroupModel item = data.get(position);
        holder.tvName.setText(item.getName());
        // The id column shows the public code label and the status column shows the amount.
        holder.tvId.setText(item.getPublicCodeLabel());
        holder.tvStatus.setText(item.getAmount());
        // The overdue count column is filled only for the total overdue breakdown.
        holder.tvCreatedBy.setVisibility(item.getOverdueCount() != null ? View.VISIBLE : View.GONE);
        // A count of 3 shows "3"; null clears the text, so a recycled row keeps no earlier count.
        holder.tvCreatedBy.setText(item.getOverdueCount() != null ? String.valueOf(item.getOverdueCount()) : "");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvId;
        TextView tvStatus;
        TextView tvCreatedBy;

        public ViewHolder(View itemView) {
            super(itemView);
            // Same item layout and view ids as LoanClientAdapter and
            // MissedInstallmentMembersAdapter.
            tvName = itemView.findViewById(R.id.tvClientName);
            tvId = itemView.findViewById(R.id.tvClientId);
            tvStatus = itemView.findViewById(R.id.tvClientStatus);
            tvCreatedBy = itemView.findViewById(R.id.tvCreatedBy);
        }
    }
}
