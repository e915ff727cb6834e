/*
 * Adapter showing the client rows of a collection breakdown. It keeps the caller's list object
 * rather than a copy, so the fragment changes that list and must notify the adapter itself.
 * getItemCount reads the list's size each time.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.model.CollectionClientModel;

import java.util.List;

/**
 * Client rows of a collection breakdown: name, member id and amount. The fragment refills the same list.
 */
public class CollectionClientAdapter extends RecyclerView.Adapter<CollectionClientAdapter.ViewHolder> {
    /**
     * The caller's list, shared by reference.
     */
    private List<CollectionClientModel> data;

    public CollectionClientAdapter(List<CollectionClientModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.f_collection_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position comes from RecyclerView and lies within getItemCount.
        CollectionClientModel item = data.get(position);
        holder.tvName.setText(item.getClientName());
        holder.tvId.setText(item.getClientId());
        holder.tvAmount.setText(item.getClientAmount());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvId;
        TextView tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Reuses the history layout: tv_date holds the name, tv_target_amount the member id
            // and tv_collection_amount the amount.
            tvName = itemView.findViewById(R.id.tv_date);
            tvId = itemView.findViewById(R.id.tv_target_amount);
            tvAmount = itemView.findViewById(R.id.tv_collection_amount);
        }
    }
}
