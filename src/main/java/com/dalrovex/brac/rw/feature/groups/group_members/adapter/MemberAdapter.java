/*
 * Displays a list of clients in a RecyclerView, choosing each row's background, text colour and
 * status label from the client's level and the adapter's mode. The level ids to compare against
 * are passed in by the caller and can be replaced later via updateData, which also redraws every
 * row. In normal mode a row shows a status such as pending, rejected, inactive, admitted or
 * awaiting passbook; in pending mode it instead shows the creator's first name and the name of the
 * IU the client is assigned to. The Context is captured in onCreateViewHolder and then used by
 * onBindViewHolder and setBackground, so binding relies on a holder having been created first,
 * which RecyclerView does.
 */
package com.dalrovex.brac.rw.feature.groups.group_members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.utility.AppConstant.ClientStatus;
import com.dalrovex.brac.rw.utility.AppConstant.MenuSource;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    private Context context;
    private List<Client> clients;
    /**
     * Level ids are compared against Client.getClient_level() during binding; sourceMenu is
     * compared against MenuSource values by isSEP().
     */
    private long pendingLevel, rejectedLevel, registeredLevel, inactiveLevel, sourceMenu;
    private boolean isPending;

    /**
     * With this constructor isPending stays false and sourceMenu stays 0, so rows are always drawn
     * in normal status mode.
     */
    public MemberAdapter(List<Client> clients, long pendingLevel, long rejectedLevel, long registeredLevel, long inactiveLevel) {
        this.clients = clients;
        this.pendingLevel = pendingLevel;
        this.rejectedLevel = rejectedLevel;
        this.registeredLevel = registeredLevel;
        this.inactiveLevel = inactiveLevel;
    }

    public MemberAdapter(List<Client> clients, long pendingLevel, long rejectedLevel, long registeredLevel, long inactiveLevel, boolean isPending, long sourceMenu) {
        this.clients = clients;
        this.pendingLevel = pendingLevel;
        this.rejectedLevel = rejectedLevel;
        this.registeredLevel = registeredLevel;
        this.inactiveLevel = inactiveLevel;
        this.isPending = isPending;
        this.sourceMenu = sourceMenu;
    }

    @Override
    public MemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's Context so that later binding can resolve drawables, colours and
        // strings.
        this.context = parent.getContext();
        return new MemberAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberAdapter.ViewHolder holder, int position) {
        Client client = clients.get(position);
        // Status checks run in a fixed order (pending, rejected, inactive, then the rest), so a
        // level id matching more than one of these takes the first label.
        if (!isPending) {
            holder.mStatus.setVisibility(View.VISIBLE);
            if (client.getClient_level() == pendingLevel) {
                setBackground(holder, R.drawable.bg_pending, R.color.black);
                holder.mStatus.setText(ClientStatus.PENDING.getValue());
            } else if (client.getClient_level() == rejectedLevel) {
                setBackground(holder, R.drawable.bg_rejected, R.color.white);
                holder.mStatus.setText(ClientStatus.REJECTED.getValue());
            } else if (client.getClient_level() == inactiveLevel) {
                setBackground(holder, R.drawable.bg_inactive, R.color.black);
                holder.mStatus.setText(ClientStatus.INACTIVE.getValue());
            } else if (!isSEP()) {
                holder.mStatus.setVisibility(View.VISIBLE);
                // A valid QR code shows as admitted; without one, the client is shown as awaiting
                // a passbook.
                if (Validator.isValid(client.getQr_code())) {
                    setBackground(holder, R.drawable.bg_adimtted, R.color.black);
                    holder.mStatus.setText(ClientStatus.ADMITTED.getValue());
                } else {
                    setBackground(holder, R.drawable.bg_passbook, R.color.black);
                    holder.mStatus.setText(ClientStatus.AWAITING_PASSBOOK.getValue());
                }
            } else {
                // In the SEP menus the row gets the admitted background and its status label is
                // hidden.
                setBackground(holder, R.drawable.bg_adimtted, R.color.black);
                holder.mStatus.setVisibility(View.GONE);
            }
            holder.mCreatedBy.setVisibility(View.GONE);
        } else {
            // In pending mode the status label shows the name of the IU found by the client's
            // assigned_to id, or stays empty when no IU is found.
            IU iUbyId = QueryDB.getIUbyId(null, context, client.getAssigned_to());
            setBackground(holder, R.drawable.bg_pending, R.color.black);
            if (Validator.isValid(client.getCreated_by_name())) {
                String name = client.getCreated_by_name().trim();
                // Only the part before the first space is kept, so a name such as "First Last"
                // shows "First".
                if (name.contains(" ")) {
                    String[] nameArray = name.split(" ");
                    if (nameArray != null && nameArray.length > 0)
                        name = nameArray[0];
                }
                holder.mCreatedBy.setVisibility(View.VISIBLE);
                holder.mCreatedBy.setText(Validator.isValid(name) ? name : "");
            } else {
                holder.mCreatedBy.setVisibility(View.GONE);
            }
            if (iUbyId != null) {
                holder.mStatus.setText(Validator.isValid(iUbyId.getName()) ? iUbyId.getName() : "");
            } else {
                holder.mStatus.setText("");
            }
        }
        if (client != null) {
            if (Validator.isValid(client.getName())) {
                holder.mClientName.setText(client.getName().trim());
            } else {
                holder.mClientName.setText("");
            }
            // In SEP menus the member-id line is hidden; otherwise it shows the label followed by
            // the public code, or the label alone when no code is present.
            if (!isSEP()) {
                holder.mMemberId.setVisibility(View.VISIBLE);
                if (Validator.isValid(client.getPublic_code())) {
                    holder.mMemberId.setText(context.getString(R.string.members_id_text) + " " + client.getPublic_code().trim());
                } else {
                    holder.mMemberId.setText(context.getString(R.string.members_id_text));
                }
            } else
                holder.mMemberId.setVisibility(View.GONE);
        }
    }

    private boolean isSEP() {
        // True only when the source menu is either of the two SEP portfolio values.
        return sourceMenu == MenuSource.SEP_PORTFOLIO_REGISTERED.getValue() ||  sourceMenu == MenuSource.SEP_PORTFOLIO_ELIGIBLE.getValue();
    }

    /**
     * @param holder to bind background and text view color
     * @param bg     sets background drawable according to client status
     * @param colorId sets text color according to client status
     */
    private void setBackground(MemberAdapter.ViewHolder holder, int bg, int colorId) {
        // Only the name, member id and status views are recoloured; mCreatedBy keeps the colour it
        // has in the layout.
        holder.mContainer.setBackground(ContextCompat.getDrawable(context, bg));
        holder.mClientName.setTextColor(ContextCompat.getColor(context, colorId));
        holder.mMemberId.setTextColor(ContextCompat.getColor(context, colorId));
        holder.mStatus.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void updateData(List<Client> clients, long pendingLevel, long rejectedLevel, long registeredLevel, long inactiveLevel) {
        // A null list keeps the current clients, but the level ids are always replaced and the
        // whole list is redrawn.
        if (clients != null) {
            this.clients = clients;
        }

        this.pendingLevel = pendingLevel;
        this.rejectedLevel = rejectedLevel;
        this.registeredLevel = registeredLevel;
        this.inactiveLevel = inactiveLevel;
        // Every row is rebound, so the new level ids take effect on all visible items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return clients != null ? clients.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mClientName, mMemberId, mStatus, mCreatedBy;
        LinearLayout mContainer;

        public ViewHolder(View view) {
            super(view);
            mClientName = view.findViewById(R.id.tvClientName);
            mMemberId = view.findViewById(R.id.tvClientId);
            mContainer = view.findViewById(R.id.ll_container);
            mStatus = view.findViewById(R.id.tvClientStatus);
            mCreatedBy = view.findViewById(R.id.tvCreatedBy);
        }
    }
}
