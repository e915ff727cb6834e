/*
 * Adapter listing members who missed an installment, each shown as a trimmed name and a labelled
 * public code on the shared member item layout. The status and created-by columns are hidden.
 * updateData replaces the list object and redraws all rows.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

/**
 * Members who missed an installment: name and member id.
 */
public class MissedInstallmentMembersAdapter extends RecyclerView.Adapter<MissedInstallmentMembersAdapter.ViewHolder> {
    private List<Client> data;

    public MissedInstallmentMembersAdapter(List<Client> data) {
        this.data = data;
    }

    /**
     * Keeps the new list by reference; the old one is no longer read.
     */
    public void updateData(List<Client> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Client item = data.get(position);
        // A name failing Validator.isValid shows as empty; otherwise surrounding spaces are
        // trimmed, so " A B " shows "A B".
        holder.tvName.setText(Validator.isValid(item.getName()) ? item.getName().trim() : "");
        // Shows the label string, a space, then the trimmed code; an invalid code leaves the label
        // followed by a lone space.
        holder.tvId.setText(holder.itemView.getContext().getString(R.string.members_id_text) + " "
                + (Validator.isValid(item.getPublic_code()) ? item.getPublic_code().trim() : ""));
        // Both extra columns are hidden on each bind, so recycled holders never show them.
        holder.tvStatus.setVisibility(View.GONE);
        holder.tvCreatedBy.setVisibility(View.GONE);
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
            tvName = itemView.findViewById(R.id.tvClientName);
            tvId = itemView.findViewById(R.id.tvClientId);
            tvStatus = itemView.findViewById(R.id.tvClientStatus);
            tvCreatedBy = itemView.findViewById(R.id.tvCreatedBy);
        }
    }
}
