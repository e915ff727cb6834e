/*
 * Binds a list of TransactionHistoryModel rows into a RecyclerView, each row showing a date, a
 * middle text taken from the model's name and an amount. The secondaryType flag picks the row
 * layout inflated in onCreateViewHolder, and it also decides whether onBindViewHolder recolors the
 * row by the sign of its amount. Only the three-argument constructor sets that flag and the
 * Context used for those colors. The list is kept by reference, so callers refill it in place and
 * then call notifyDataSetChanged.
 */
package com.dalrovex.brac.rw.feature.transaction_history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.transaction_history.model.TransactionHistoryModel;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ItemViewHolder> {

    private ArrayList<TransactionHistoryModel> historyModels;
    /**
     * The single-argument constructor leaves this false and context null, which is why context is
     * only read inside the secondaryType branch.
     */
    private boolean secondaryType = false; //true : collection history item layout with amount based text colors
    private Context context;

    public TransactionHistoryAdapter(Context context, ArrayList<TransactionHistoryModel> historyModels, boolean secondaryType) {
        this.historyModels = historyModels;
        this.secondaryType = secondaryType;
        this.context = context;
    }

    /**
     * Plain rows with no coloring; context stays null here, and it is never read while
     * secondaryType is false.
     */
    public TransactionHistoryAdapter(ArrayList<TransactionHistoryModel> historyModels) {
        this.historyModels = historyModels;
    }

    /**
     * Looks up the same three ids in either row layout, so both layouts must define tv_date,
     * tv_target_amount and tv_collection_amount.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvTrgetAmount, tvCollAmount;

        public ItemViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvTrgetAmount = view.findViewById(R.id.tv_target_amount);
            tvCollAmount = view.findViewById(R.id.tv_collection_amount);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = null;
        if (secondaryType)
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.f_collection_history_item, parent, false);
        else
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_transaction_history_item, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null model is skipped, so a recycled holder keeps whatever text and color it showed
        // last.
        TransactionHistoryModel model = historyModels.get(position);
        if (model != null) {
            // A date rejected by Validator shows blank, while the other two fields fall back to a
            // dash.
            holder.tvDate.setText(Validator.isValid(model.getDate()) ? model.getDate() : "");
            holder.tvTrgetAmount.setText(Validator.isValid(model.getName()) ? model.getName() : "-");
            holder.tvCollAmount.setText(Validator.isValid(model.getAmount()) ? model.getAmount() : "-");

            //set color for txt view if needed
            if (secondaryType) {
                // The amount string is parsed to a double. For example, "-500" gives -500.0 and
                // turns all three texts dark red, while "250" or zero keeps textColorPrimary. Both
                // branches set every view, so a recycled holder never keeps the other color.
                double amount = ValueConversionUtility.toDouble(model.getAmount());
                if (amount >= 0.000) {
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    holder.tvTrgetAmount.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    holder.tvCollAmount.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                } else {
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color.dark_red));
                    holder.tvTrgetAmount.setTextColor(context.getResources().getColor(R.color.dark_red));
                    holder.tvCollAmount.setTextColor(context.getResources().getColor(R.color.dark_red));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // Size is read from the shared list on each call, so in-place refills show once the
        // adapter is notified.
        return historyModels.size();
    }

}
