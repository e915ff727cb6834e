/*
 * Shows each IU as an item_cluster row containing its name. The list is held by reference and can
 * be swapped through updateData, which triggers a full rebind.
 */
package com.dalrovex.brac.rw.feature.cluster_module.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

public class ClusterListAdapter extends RecyclerView.Adapter<ClusterListAdapter.ViewHolder> {
    List<IU> clusters;

    public ClusterListAdapter(List<IU> clusters) {
        this.clusters = clusters;
    }

    @NonNull
    @Override
    public ClusterListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClusterListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cluster,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClusterListAdapter.ViewHolder holder, int position) {
        // A null entry leaves the recycled row's text as it was, and an invalid name is shown as
        // an empty string.
        IU iu = clusters.get(position);
        if (iu != null) {
            holder.tvClusterName.setText(Validator.isValid(iu.getName()) ? iu.getName() : "");
        }
    }

    /**
     * Replacing the list and calling notifyDataSetChanged rebinds every visible row, whatever
     * changed.
     */
    public void updateData(List<IU> clusters) {
        this.clusters = clusters;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clusters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClusterName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClusterName = itemView.findViewById(R.id.tvName);
        }
    }
}
