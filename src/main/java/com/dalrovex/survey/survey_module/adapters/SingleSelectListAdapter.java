/*
 * Shows choice options as rows where only the row whose position equals selectionId is ticked and
 * coloured; the options' own selected flags are not read here. setSelectionId and updateData
 * change that state and redraw. getView reuses or inflates a single_select_option row and fills it
 * through bindOption, which MultipleSelectListAdapter also calls.
 */
package com.dalrovex.survey.survey_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.Model.AnswerDetail;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice list; the row at the selection id is highlighted.
 */
public class SingleSelectListAdapter extends ArrayAdapter<AnswerDetail> {

    private List<AnswerDetail> answerDetailList;
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until setSelectionId is called.
     */
    private int selectionId = -1;

    public SingleSelectListAdapter(Context context, int resource, List<AnswerDetail> answerRows) {
        super(context, resource, answerRows);
        mContext = context;
        answerDetailList = answerRows;
    }

    public void setSelectionId(int position) {
        selectionId = position;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<AnswerDetail> answerDetailList) {
        this.answerDetailList = answerDetailList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answerDetailList.size();
    }

    @Override
    public AnswerDetail getItem(int position) {
        return answerDetailList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.single_select_option, parent, false);
        // Selection is by position, so after updateData swaps the list the highlight stays on the
        // same row number, not on the same option.
        bindOption(mContext, view, getItem(position).getText(), position == selectionId);
        return view;
    }

    /**
     * Fills a single_select_option row: text, tick and highlight colour.
     */
    static void bindOption(Context context, View view, String text, boolean selected) {
        TextView tvAns = view.findViewById(R.id.tv_select);
        ImageView ivAns = view.findViewById(R.id.iv_select);
        tvAns.setText(text);
        // Selected rows get the theme colour and a filled check icon, the others the primary text
        // colour and an empty one. Both states are set every time because a recycled row may still
        // show the other one.
        tvAns.setTextColor(SurveyUtil.getColor(context, selected ? R.color.app_theme_color : R.color.textColorPrimary));
        ivAns.setImageResource(selected ? R.drawable.ic_check_circle : R.drawable.ic_check_circle_none);
    }
}
