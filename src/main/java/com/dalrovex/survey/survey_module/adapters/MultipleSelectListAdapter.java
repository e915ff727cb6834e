/*
 * Shows choice options as rows in which each option's own selected flag decides the tick and
 * colour, so any number of rows can be ticked at once. Rows are read from answerDetailList, which
 * updateChild and updateData change before redrawing. Each row is drawn by the shared bindOption
 * of SingleSelectListAdapter.
 */
package com.dalrovex.survey.survey_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.Model.AnswerDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple choice list; every selected option is ticked.
 */
public class MultipleSelectListAdapter extends ArrayAdapter<AnswerDetail> {

    private List<AnswerDetail> answerDetailList;
    private Context mContext;

    public MultipleSelectListAdapter(Context context, int resource, List<AnswerDetail> answerRows) {
        super(context, resource, answerRows);
        mContext = context;
        answerDetailList = answerRows;
    }

    /**
     * Puts the row at the index, replacing its earlier place in the list.
     */
    public void updateChild(int index, AnswerDetail answerRow) {
        // remove matches the same object, since AnswerDetail defines no equals, so the row moves
        // instead of appearing twice. The index applies after removal, e.g. moving A to 2 in
        // [A,B,C,D] gives [B,C,A,D]; a row not yet in the list is just inserted.
        answerDetailList.remove(answerRow);
        answerDetailList.add(index, answerRow);
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<AnswerDetail> answerDetailList) {
        this.answerDetailList = answerDetailList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Count and items come from answerDetailList rather than the list handed to the
        // superclass, so after updateData the new list is what the view shows.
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
        AnswerDetail item = getItem(position);
        SingleSelectListAdapter.bindOption(mContext, view, item.getText(), item.isSelected());
        return view;
    }
}
