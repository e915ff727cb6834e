/*
 * Binds a list of IU records to group-list rows, showing each one's trimmed name and public code.
 * Rows whose IU has a meeting today use the theme color, and all other rows use black. The list is
 * given at construction and can be swapped through updateData. The caller must then call
 * notifyDataSetChanged.
 */
package com.dalrovex.brac.rw.feature.groups.group_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

public class IUAdapter extends RecyclerView.Adapter<IUAdapter.ViewHolder> {

    private List<IU> iuList;
    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder for color lookups, so binding
     * relies on at least one holder having been created first.
     */
    private Context context;

    public IUAdapter(List<IU> iuList) {
        this.iuList = iuList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        IU iu = iuList.get(position);

        if (iu != null) {
            // An invalid value is written as an empty string rather than skipped, so a recycled
            // holder never keeps the text of an earlier row.
            if (Validator.isValid(iu.getName()))
                holder.mGroupName.setText(iu.getName().trim());
            else
                holder.mGroupName.setText("");

            if (Validator.isValid(iu.getPublic_code()))
                holder.mPublicCode.setText(iu.getPublic_code().trim());
            else
                holder.mPublicCode.setText("");

            // Both branches set the color on both views because holders are recycled; setting it
            // only for today's meetings would leave stale theme colors on other rows.
            if (iu.isActive_meeting_today()) {
                holder.mPublicCode.setTextColor(ContextCompat.getColor(context, R.color.app_theme));
                holder.mGroupName.setTextColor(ContextCompat.getColor(context, R.color.app_theme));
            } else {
                holder.mPublicCode.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.mGroupName.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

        }
    }

    @Override
    public int getItemCount() {
        return iuList.size();
    }

    /**
     * Null or empty input is ignored and the previous list stays in place. For example, passing an
     * empty result keeps the old rows in the adapter.
     */
    public void updateData(List<IU> iuList) {
        if (iuList != null && iuList.size() > 0) {
            this.iuList = iuList;
        }
    }

    /**
     * Caches the two text views of one row so binding does not repeat the view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mGroupName, mPublicCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mGroupName = itemView.findViewById(R.id.tv_group_name);
            mPublicCode = itemView.findViewById(R.id.tv_public_code);
        }
    }
}
