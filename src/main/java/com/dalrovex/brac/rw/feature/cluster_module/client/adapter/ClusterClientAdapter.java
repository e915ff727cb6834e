/*
 * Shows each Client as an item_cluster_client row, with the row's background and status label
 * chosen by matching the client's level against three level ids. The caller supplies the list and
 * the ids at construction and can later replace all four at once through updateData, which rebinds
 * every row. Each bound row also passes the client's app details, sorted by their "order" field,
 * to the row's KeyValueTextView.
 */
package com.dalrovex.brac.rw.feature.cluster_module.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.realm.AppDetails;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.brac.rw.utility.KeyValueTextView;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

public class ClusterClientAdapter extends RecyclerView.Adapter<ClusterClientAdapter.ViewHolder> {
    private Context context;
    /**
     * These three ids are compared with Client.getClient_level() in onBindViewHolder, so they must
     * use the same id space as the client levels.
     */
    private long registeredLevel;
    private long inactiveLevel;
    private long eligibleLevel;
    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder read whatever list was
     * passed in most recently.
     */
    private List<Client> clients;

    public ClusterClientAdapter(Context context, List<Client> clients, long registeredLevel, long inactiveLevel, long eligibleLevel) {
        this.context = context;
        this.clients = clients;
        this.registeredLevel = registeredLevel;
        this.inactiveLevel = inactiveLevel;
        this.eligibleLevel = eligibleLevel;
    }

    @NonNull
    @Override
    public ClusterClientAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClusterClientAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cluster_client, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClusterClientAdapter.ViewHolder holder, int position) {
        Client client = clients.get(position);
        if (client != null) {
            holder.tvClientName.setText(Validator.isValid(client.getName()) ? client.getName() : "");
            // Registered is checked before inactive, then eligible, so the first id that matches
            // wins. For example, if both registeredLevel and inactiveLevel are still 0 and a
            // client has level 0, the row shows as Active. If no id matches, none of the three
            // branches sets the background or the status view.
            if (client.getClient_level() == registeredLevel) {
                setBackground(holder, R.drawable.bg_adimtted);
                holder.tvClientStatus.setText("Status : " + AppConstant.ClientStatus.ACTIVE.getValue());
                holder.tvClientStatus.setVisibility(View.VISIBLE);
            } else if (client.getClient_level() == inactiveLevel) {
                setBackground(holder, R.drawable.bg_inactive);
                holder.tvClientStatus.setText("Status : " + AppConstant.ClientStatus.INACTIVE.getValue());
                holder.tvClientStatus.setVisibility(View.VISIBLE);
            } else if (client.getClient_level() == eligibleLevel) {
                setBackground(holder, R.drawable.bg_adimtted);
                // Eligible rows share the admitted background but show no status line at all.
                holder.tvClientStatus.setVisibility(View.GONE);
            }
            if (client.getAppDetails() != null) {
                // Realm's sort returns the details in ascending "order", and setKeyValue is called
                // once for each entry in that sequence.
                for (AppDetails appDetails : client.getAppDetails().sort("order")) {
                    holder.tvKeyValueTextView.setKeyValue(appDetails.getKey(), appDetails.getValue());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClientName;
        TextView tvClientStatus;
        LinearLayout llContainer;
        KeyValueTextView tvKeyValueTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.ll_container);
            tvClientName = itemView.findViewById(R.id.tvClientName);
            tvClientStatus = itemView.findViewById(R.id.tvClientStatus);
            tvKeyValueTextView = itemView.findViewById(R.id.tv_key_value);
        }
    }

    /**
     * The drawable is resolved against the adapter's own context rather than the row's, through
     * ContextCompat.
     */
    private void setBackground(ClusterClientAdapter.ViewHolder holder, int bg_adimtted) {
        holder.llContainer.setBackground(ContextCompat.getDrawable(context, bg_adimtted));
    }

    /**
     * The list and all three level ids are replaced together before notifyDataSetChanged, so
     * rebound rows never mix a new list with old ids.
     */
    public void updateData(List<Client> clients, long registeredLevel, long inactiveLevel, long eligibleLevel) {
        this.clients = clients;
        this.registeredLevel = registeredLevel;
        this.inactiveLevel = inactiveLevel;
        this.eligibleLevel = eligibleLevel;
        notifyDataSetChanged();
    }
}
