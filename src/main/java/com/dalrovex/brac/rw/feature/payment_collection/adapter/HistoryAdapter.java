/*
 * Shows a payment collection history as rows of date, target amount and collected amount, backed
 * by a Realm collection through RealmRecyclerViewAdapter. With autoUpdate set, the base adapter
 * refreshes rows when that collection changes. A row with a withdrawal shows the negated
 * withdrawal and colors all three cells dark red. Other rows show the paid amount in the primary
 * text color.
 */
package com.dalrovex.brac.rw.feature.payment_collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.utilities.time_utility.DateUtility;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class HistoryAdapter extends RealmRecyclerViewAdapter<TransactionHistory, HistoryAdapter.ItemViewHolder> {
    /**
     * Pattern passed to DateUtility to format each transaction time for the date column.
     */
    public static final String DateFormat = "dd-MMM-yy";
    /**
     * Used only to resolve colors while binding; inflation uses the parent's context instead.
     */
    private Context context;

    public HistoryAdapter(Context context, OrderedRealmCollection<TransactionHistory> data, boolean autoUpdate) {
        super(data, autoUpdate);
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.f_collection_history_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TransactionHistory transactionHistoryRealm = getItem(position);
        // A null item is skipped, leaving whatever text and colors the recycled row last had.
        if (transactionHistoryRealm != null) {
            holder.tvDate.setText(DateUtility.getTimeInString(DateFormat, transactionHistoryRealm.getTransaction_time()));
            // A null target amount shows as an empty cell rather than the text "null".
            holder.tvTrgetAmount.setText(transactionHistoryRealm.getTarget_amount() != null ? transactionHistoryRealm.getTarget_amount() : "");
            // Withdrawals are shown as negative amounts and highlighted in red
            holder.tvCollAmount.setText(transactionHistoryRealm.getWithdrawal_amount() > 0 ? "" + transactionHistoryRealm.getWithdrawal_amount() * (-1) :
                    transactionHistoryRealm.getPaid_amount() != null ? transactionHistoryRealm.getPaid_amount() : "");
            // A withdrawal takes precedence over any paid amount: withdrawal 250 shows a minus
            // sign before 250 in red, while withdrawal 0 shows the paid amount, or an empty cell
            // if that is null. Colors are set in both branches because rows are recycled; without
            // the else branch, a paid row reusing a withdrawal row's views would stay red.
            if (transactionHistoryRealm.getWithdrawal_amount() > 0) {
                holder.tvDate.setTextColor(context.getResources().getColor(R.color.dark_red));
                holder.tvTrgetAmount.setTextColor(context.getResources().getColor(R.color.dark_red));
                holder.tvCollAmount.setTextColor(context.getResources().getColor(R.color.dark_red));
            } else {
                holder.tvDate.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                holder.tvTrgetAmount.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                holder.tvCollAmount.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
            }
        }
    }

    /**
     * Holds the three cells of f_collection_history_item, looked up once per inflated row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvTrgetAmount, tvCollAmount;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvTrgetAmount = (TextView) itemView.findViewById(R.id.tv_target_amount);
            tvCollAmount = (TextView) itemView.findViewById(R.id.tv_collection_amount);
        }
    }
}
