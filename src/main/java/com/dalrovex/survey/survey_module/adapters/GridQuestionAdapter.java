/*
 * Binds a list of RowItem objects to a RecyclerView, one grid_question_item per row, showing the
 * row name and an edit icon. The adapter holds the list by reference, and updateData swaps it and
 * redraws every item. Tapping the edit icon passes the item's own index, taken from getIndex
 * rather than the adapter position, to the RowItemClick listener set with setRowItemClickListener.
 */
package com.dalrovex.survey.survey_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.Model.RowItem;
import com.dalrovex.survey.survey_module.interfaces.RowItemClick;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.Collections;
import java.util.List;

public class GridQuestionAdapter extends RecyclerView.Adapter<GridQuestionAdapter.ItemViewHolder> {

    Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied; the constructor replaces
     * it at once.
     */
    List<RowItem> data = Collections.emptyList();
    RowItemClick rowItemClicklistener;


    public GridQuestionAdapter(Context context, List<RowItem> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public GridQuestionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_question_item,
                parent, false);
        return (new ItemViewHolder(itemView));
    }

    public void setRowItemClickListener(RowItemClick listener) {
        this.rowItemClicklistener = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final RowItem item = getItem(position);
        if (item != null) {
            if (Validator.isValid(item.getRowName())) {
                holder.name.setText(item.getRowName());
            } else {
                // Empty text clears any name a recycled holder may still show.
                holder.name.setText("");
            }

            // The listener field is read only when the icon is tapped, so setRowItemClickListener
            // has to be called before a user can tap. A new click listener is set on every bind,
            // so a recycled holder reports the item it now shows.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rowItemClicklistener.onEditClicked(item.getIndex());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public RowItem getItem(int position) {
        return data.get(position);
    }


    public void updateData(List<RowItem> items){
        this.data = items;
        notifyDataSetChanged();
    }

    /**
     * Looks up the name and edit views once, when the holder is created, so binding only sets text
     * and listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView ivEdit;


        public ItemViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tv_name);
            ivEdit = view.findViewById(R.id.iv_edit);
        }
    }
}
