/*
 * Binds SyncStatusRealm rows into the collection history item layout, filling its three text
 * views. The third column depends on the StatusTab stored next to the list. update swaps the list
 * and the tab together and rebinds every row, so one adapter instance can serve both tabs.
 */
package com.dalrovex.brac.rw.feature.sync_status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.utilities.time_utility.DateUtility;

import java.util.List;

/**
 * Sync status rows: name, status and, on the download tab, the last update time or, on the upload
 * tab, the number of unsynced records.
 */
public class SyncStatusAdapter extends RecyclerView.Adapter<SyncStatusAdapter.ViewHolder> {
    /**
     * Pattern for the download tab's last update time: day, short month, two-digit year and a
     * twelve-hour clock with AM/PM.
     */
    public static final String DateFormat = "dd-MMM-yy hh:mm a";
    private Context context;
    private List<SyncStatusRealm> syncStatusRealms;
    private SyncStatusFragment.StatusTab statusTab;

    public SyncStatusAdapter(Context context, List<SyncStatusRealm> syncStatusRealms, SyncStatusFragment.StatusTab statusTab) {
        this.context = context;
        this.syncStatusRealms = syncStatusRealms;
        this.statusTab = statusTab;
    }

    /**
     * The list and the tab are replaced together, so a rebind never mixes one tab's rows with the
     * other's column.
     */
    public void update(List<SyncStatusRealm> syncStatusRealms, SyncStatusFragment.StatusTab statusTab) {
        this.syncStatusRealms = syncStatusRealms;
        this.statusTab = statusTab;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.f_collection_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SyncStatusRealm syncStatus = syncStatusRealms.get(position);
        holder.tvName.setText(syncStatus.getName());
        holder.tvStatus.setText(syncStatus.getStatus());
        if (statusTab == SyncStatusFragment.StatusTab.DOWNLOAD_TAB) {
            Long lastUpdated = syncStatus.getLastUpdatedTime();
            // A null time, zero or a negative value is treated as never updated and shown as "-".
            // For example, 0 gives "-", while any positive value goes to DateUtility.
            holder.tvLast.setText(lastUpdated != null && lastUpdated > 0 ? DateUtility.getTimeInString(DateFormat, lastUpdated) : "-");
        } else {
            // Every tab other than DOWNLOAD_TAB lands here.
            holder.tvLast.setText(String.valueOf(syncStatus.getUnSyncedData()));
        }
    }

    @Override
    public int getItemCount() {
        return syncStatusRealms.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStatus;
        TextView tvLast;

        /**
         * Reuses the collection history ids: the name goes into tv_date, the status into
         * tv_target_amount and the third column into tv_collection_amount.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_date);
            tvStatus = itemView.findViewById(R.id.tv_target_amount);
            tvLast = itemView.findViewById(R.id.tv_collection_amount);
        }
    }
}
