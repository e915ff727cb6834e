/*
 * Binds a list of models to a RecyclerView using one of two row layouts. The layout is chosen once
 * for the whole adapter by the view type given to the constructor, not per position.
 * onCreateViewHolder inflates the instruction or follow-up row for that type, and onBindViewHolder
 * routes to the matching bind method. That method casts the item at the position to
 * InstructionModel or FollowUpModel, so the list and the view type must agree or the cast fails at
 * bind time. updateData swaps the whole list and redraws every row.
 */
package com.dalrovex.brac.rw.feature.hh_survey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpModel;
import com.dalrovex.brac.rw.feature.hh_survey.adapter.model.InstructionModel;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

public class GenericRecyclerAdapter<V extends IGenericModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<V> data;
    /**
     * Fixed for the adapter's lifetime, so every row uses the same layout and the int passed to
     * onCreateViewHolder is not consulted.
     */
    private AppConstant.ViewType viewType;

    public GenericRecyclerAdapter(Context context, List<V> data, AppConstant.ViewType viewType) {
        this.context = context;
        this.data = data;
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case INSTRUCTION:
                return new InstructionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_instruction, viewGroup, false));
            case FOLLOW_UP:
                return new FollowUpViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_up, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case INSTRUCTION:
                onInstructionBind(viewHolder, i);
                break;
            case FOLLOW_UP:
                onFollowUpBind(viewHolder, i);
                break;
            default:
                break;
        }
    }

    private void onInstructionBind(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes the list holds InstructionModel items. A null item or text that
        // Validator rejects clears the row, so a recycled view does not keep an earlier item's
        // text.
        InstructionModel instructionModel = (InstructionModel) data.get(i);
        if (instructionModel != null && Validator.isValid(instructionModel.getInstructionText()))
            ((InstructionViewHolder) viewHolder).textView.setText(instructionModel.getInstructionText());
        else
            ((InstructionViewHolder) viewHolder).textView.setText(null);
    }

    private void onFollowUpBind(RecyclerView.ViewHolder viewHolder, int i) {
        // Same pattern as onInstructionBind, but the list must hold FollowUpModel items for this
        // cast to succeed.
        FollowUpModel model = (FollowUpModel) data.get(i);
        // The label and icon are set only when the name is valid, and cleared otherwise. getIcon() is used directly as a
        // drawable resource id for the background.
        if (model != null && Validator.isValid(model.getName())) {
            ((FollowUpViewHolder) viewHolder).tvFollowUp.setText(model.getName());
            ((FollowUpViewHolder) viewHolder).icon.setBackgroundResource(model.getIcon());
        } else {
            ((FollowUpViewHolder) viewHolder).tvFollowUp.setText(null);
            ((FollowUpViewHolder) viewHolder).icon.setBackgroundResource(0);
        }
    }

    /**
     * Stores the given list reference as the adapter's data. notifyDataSetChanged rebinds all
     * visible rows, since no per-item change is computed.
     */
    public void updateData(List<V> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return data != null ? data.size() : 0;
    }

    /**
     * Holds the one text view of item_instruction, looked up once per inflated row rather than on
     * every bind.
     */
    class InstructionViewHolder extends RecyclerView.ViewHolder {
        protected TextView textView;

        public InstructionViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_instruction);
        }
    }

    /**
     * Holds the label and icon views of item_follow_up, looked up once per inflated row.
     */
    class FollowUpViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvFollowUp;
        private ImageView icon;

        public FollowUpViewHolder(View itemView) {
            super(itemView);
            tvFollowUp = (TextView) itemView.findViewById(R.id.tv_follow_up);
            icon = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
        }
    }
}
