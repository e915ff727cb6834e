/*
 * RecyclerView adapter that binds each Client of a Realm result to one inflated member-list row.
 * updateData swaps in a new result and redraws every row with notifyDataSetChanged. getItemCount
 * treats a null list as empty, while binding reads the current list by position. Each bound row
 * shows the client's name, member id and creator, and always hides the status view.
 */
package com.dalrovex.brac.rw.feature.groups.eligible_client_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.brac.rw.R;
import com.dalrovex.utilities.validator_utility.Validator;

import io.realm.RealmResults;

/**
 * Eligible clients: name, member id and who created the client. A null list shows no rows.
 */
public class EligibleClientListAdapter extends RecyclerView.Adapter<EligibleClientListAdapter.ViewHolder> {
    /**
     * The field holds the result passed in, not a copy, so each bind reads whatever that result
     * holds at that moment.
     */
    private RealmResults<Client> clients;

    public EligibleClientListAdapter(RealmResults<Client> clients) {
        this.clients = clients;
    }

    public void updateData(RealmResults<Client> clients) {
        this.clients = clients;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This only runs when getItemCount is above zero, so clients is non-null here.
        Client client = clients.get(position);
        // Validator.isValid decides whether a value is shown. The name and public code are
        // trimmed, but the creator name is shown as stored.
        holder.tvClientName.setText(Validator.isValid(client.getName()) ? client.getName().trim() : "");
        // The id line always starts with the localized label and a space, so a client without a
        // valid public code still shows the label.
        holder.tvClientId.setText(holder.itemView.getContext().getString(R.string.members_id_text) + " "
                + (Validator.isValid(client.getPublic_code()) ? client.getPublic_code().trim() : ""));
        holder.tvCreatedBy.setText(Validator.isValid(client.getCreated_by_name()) ? client.getCreated_by_name() : "");
        // The shared row layout has a status view that this list never fills, so the view is
        // hidden on every bind.
        holder.tvClientStatus.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return clients != null ? clients.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClientName;
        TextView tvClientId;
        TextView tvClientStatus;
        TextView tvCreatedBy;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClientName = itemView.findViewById(R.id.tvClientName);
            tvClientId = itemView.findViewById(R.id.tvClientId);
            tvClientStatus = itemView.findViewById(R.id.tvClientStatus);
            tvCreatedBy = itemView.findViewById(R.id.tvCreatedBy);
        }
    }
}
