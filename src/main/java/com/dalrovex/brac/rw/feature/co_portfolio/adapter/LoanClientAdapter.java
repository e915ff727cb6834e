/*
 * Adapter listing loan clients with name, id and group on the shared member item layout, with the
 * status column hidden. updateData swaps in a new list object and redraws every row, after which
 * the previous list is no longer read.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.model.ClientInfo;

import java.util.List;

/**
 * Loan clients: name, shortened id and group name.
 */
public class LoanClientAdapter extends RecyclerView.Adapter<LoanClientAdapter.ViewHolder> {
    /**
     * Replaced wholesale by updateData and never copied.
     */
    private List<ClientInfo> data;

    public LoanClientAdapter(List<ClientInfo> data) {
        this.data = data;
    }

    public void updateData(List<ClientInfo> data) {
        this.data = data;
        // Redraws all rows, since no item-level change is tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClientInfo item = data.get(position);
        holder.tvName.setText(item.getClientName());
        holder.tvId.setText(item.getClientId());
        // The created-by column holds the group name.
        holder.tvCreatedBy.setText(item.getClientGroup());
        // Hidden on every bind, so recycled holders stay consistent.
        holder.tvStatus.setVisibility(View.GONE);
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
