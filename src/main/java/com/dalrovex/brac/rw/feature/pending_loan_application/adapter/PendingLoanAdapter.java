/*
 * Binds a list of PendingLoanModel rows into a RecyclerView using the member list item layout.
 * Each row shows four text fields. The list is held by reference and swapped as a whole by
 * updateData, which rebinds every row. getPendingLoanModels returns that same reference, so
 * callers read exactly what is on screen.
 */
package com.dalrovex.brac.rw.feature.pending_loan_application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.pending_loan_application.PendingLoanModel;
import com.dalrovex.utilities.time_utility.DateUtility;

import java.util.List;

/**
 * Pending loan applications: client name, public code, IU name and application date.
 */
public class PendingLoanAdapter extends RecyclerView.Adapter<PendingLoanAdapter.ViewHolder> {
    /**
     * Date pattern handed to DateUtility.getTimeInString for the date column: day, short month
     * name and two-digit year.
     */
    public static final String DateFormat = "dd-MMM-yy";
    private Context context;
    /**
     * This list is kept as given and never copied. getItemCount calls size on it, so it must not
     * be null once the RecyclerView lays out.
     */
    private List<PendingLoanModel> pendingLoanModels;

    public PendingLoanAdapter(Context context, List<PendingLoanModel> pendingLoanModels) {
        this.context = context;
        this.pendingLoanModels = pendingLoanModels;
    }

    /**
     * The shown list, possibly a filtered one; click positions index it.
     */
    public List<PendingLoanModel> getPendingLoanModels() {
        return pendingLoanModels;
    }

    /**
     * Replaces the list without diffing and rebinds every row. Any position taken before this call
     * may point at a different row afterwards.
     */
    public void updateData(List<PendingLoanModel> pendingLoanModels) {
        this.pendingLoanModels = pendingLoanModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. With attachToRoot false, RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_member_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PendingLoanModel model = pendingLoanModels.get(position);
        holder.tvName.setText(model.getName());
        holder.tvPublicCode.setText(model.getPublicCode());
        // A row may be recycled from an earlier binding. Writing empty text clears the IU name
        // left behind by the previous row.
        holder.tvIuName.setText(model.getIuName() != null ? model.getIuName() : "");
        // Same reason as above: a null date writes empty text so an old date is not left in the
        // recycled row.
        holder.tvDate.setText(model.getDate() != null ? DateUtility.getTimeInString(DateFormat, model.getDate()) : "");
    }

    @Override
    public int getItemCount() {
        return pendingLoanModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPublicCode;
        TextView tvDate;
        TextView tvIuName;

        /**
         * The member list layout is reused, so the date goes into tvClientStatus and the IU name
         * into tvCreatedBy.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvClientName);
            tvPublicCode = itemView.findViewById(R.id.tvClientId);
            tvDate = itemView.findViewById(R.id.tvClientStatus);
            tvIuName = itemView.findViewById(R.id.tvCreatedBy);
        }
    }
}
