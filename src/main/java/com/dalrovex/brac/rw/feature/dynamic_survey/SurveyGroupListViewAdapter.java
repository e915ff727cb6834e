/*
 * Shows a list of survey items as cards in a RecyclerView. Each row gets its name, a version label
 * and a formatted published date. The adapter keeps a reference to the caller's list rather than a
 * copy, and `updateData` swaps in a new list and redraws every row. `ItemViewHolder` finds the
 * three text views once, when each row layout is inflated.
 */
package com.dalrovex.brac.rw.feature.dynamic_survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.survey.survey_module.utils.DateTime;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.List;

public class SurveyGroupListViewAdapter extends RecyclerView.Adapter<SurveyGroupListViewAdapter.ItemViewHolder> {

    /**
     * This is the caller's own list. If the caller changes it, the rows only reflect that after a
     * notify call such as the one in `updateData`.
     */
    List<ListItemModel> data;
    /**
     * Used to load the version label resource and to format the published date.
     */
    Context mContext;

    public SurveyGroupListViewAdapter(List<ListItemModel> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_list_item, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ListItemModel listItemModel = getItem(position);
        if (listItemModel != null) {
            // A name that fails validation clears the text view, so the row shows no name
            // rather than whatever text the view already held.
            if (Validator.isValid(listItemModel.getName())) {
                holder.tvSurveyGroup.setText(listItemModel.getName());
            } else {
                holder.tvSurveyGroup.setText("");
            }
            // The row shows the label from the `version_txt` string resource, then one space, then
            // the item's version.
            holder.tvVersion.setText(mContext.getText(R.string.version_txt) + " "+listItemModel.getVersion());

            // The date pattern gives an abbreviated weekday, a two-digit day, an abbreviated month
            // and a four-digit year.
            DateTime dateTime = new DateTime(listItemModel.getPublished_date());
            holder.tvPublishedDate.setText(dateTime.getDateString("EEE dd MMM yyyy", mContext));
        }
    }


    /**
     * Indexes straight into the list, so a position outside 0..size-1 throws rather than returning
     * null.
     */
    public ListItemModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * `notifyDataSetChanged` rebinds every visible row, with no per-item change animation.
     */
    public void updateData(List<ListItemModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvSurveyGroup, tvVersion, tvPublishedDate;
        CardView cvSurveys;

        public ItemViewHolder(View v) {
            super(v);
            // The group name is shown in the view with id `tv_route_name`.
            this.tvSurveyGroup = v.findViewById(R.id.tv_route_name);
            this.tvVersion = v.findViewById(R.id.tvVersion);
            this.tvPublishedDate = v.findViewById(R.id.tvPublishedDate);
        }
    }

}
