/*
 * Builds the rows of a single-choice answer list. Every row except the last is drawn with
 * SingleSelectListAdapter.bindOption. The last row holds the free-text answer in an EditText with
 * a check icon. The selection is kept both in selectionId and in each item's selected flag, and
 * setSelectionId keeps the two in step. When the adapter is editable, tapping the last row selects
 * it and opens a dialog preset with its text. OK stores the trimmed input in that item, and Cancel
 * restores the previous selection.
 */
package com.dalrovex.survey.survey_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.Model.AnswerDetailEditable;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.dialog.SingleTextAndSingleEditTextInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice list whose last row is a free-text answer typed in a dialog; the single-choice
 * twin of EditableMultiSelectListAdapter.
 */
public class EditableSelectListAdapter extends ArrayAdapter<AnswerDetailEditable> {

    /**
     * The two view types keep a recycled view from being bound with the other type's layout.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_EDIT_TEXT = 1;
    private ArrayList<AnswerDetailEditable> answerDetailList;
    private Context mContext;
    private DialogManager alertDialog;
    private boolean editable;
    /**
     * -1 means no row is selected.
     */
    private int selectionId = -1;

    public EditableSelectListAdapter(Context context, int resource, List<AnswerDetailEditable> answerRows, boolean editable) {
        super(context, resource, answerRows);
        mContext = context;
        // Rows are read from this copy, not from the list given to the base adapter. updateData
        // replaces only this copy.
        answerDetailList = new ArrayList<>(answerRows);
        // The cast means the context must be a FragmentActivity.
        alertDialog = DialogManager.createAlert(((FragmentActivity) mContext).getSupportFragmentManager());
        this.editable = editable;
    }

    public ArrayList<AnswerDetailEditable> getItems() {
        return answerDetailList;
    }

    /**
     * Selects the row at the position and clears the others.
     */
    public void setSelectionId(int position) {
        selectionId = position;
        for (int i = 0; i < answerDetailList.size(); i++) {
            // At most one row ends up selected. A position outside the list, such as -1, clears
            // them all.
            answerDetailList.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<AnswerDetailEditable> answerDetailList) {
        this.answerDetailList = answerDetailList;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is always the editable one; with 4 rows, position 3 uses the edit-text
        // layout.
        return position == getCount() - 1 ? TYPE_EDIT_TEXT : TYPE_TEXT;
    }

    @Override
    public int getCount() {
        return answerDetailList.size();
    }

    @Override
    public AnswerDetailEditable getItem(int position) {
        return answerDetailList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnswerDetailEditable item = getItem(position);
        if (getItemViewType(position) == TYPE_TEXT) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.single_select_option, parent, false);
            SingleSelectListAdapter.bindOption(mContext, view, item.getText(), item.isSelected());
            return view;
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.editable_select_option, parent, false);
        EditText etOther = view.findViewById(R.id.et_editable);
        ImageView ivAns = view.findViewById(R.id.iv_select);
        etOther.setText(item.getText());
        // The theme colour marks the free-text row while it is selected.
        etOther.setTextColor(SurveyUtil.getColor(mContext, item.isSelected() ? R.color.app_theme_color : R.color.textColorPrimary));
        ivAns.setImageResource(item.isSelected() ? R.drawable.ic_check_circle : R.drawable.ic_check_circle_none);
        // When not editable, the free-text row gets no click listener and only shows its text and
        // selection.
        if (editable) {
            etOther.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The selection from before this tap is captured so that Cancel can restore
                    // it.
                    int previous = selectionId;
                    // The row is selected before the dialog opens, so it shows as chosen while the
                    // text is typed.
                    setSelectionId(position);
                    alertDialog.showSingleTextWithInput(mContext.getString(R.string.popup_title),
                            mContext.getString(R.string.other_input_popup_description), item.getText(),
                            mContext.getString(R.string.btn_cancel),
                            mContext.getString(R.string.btn_ok),
                            new SingleTextAndSingleEditTextInput.Listener() {
                                @Override
                                public void onClickGreen(String input) {
                                    // The item is changed in place and the input is trimmed, so "
                                    // abc " is stored as "abc".
                                    item.setText(input.trim());
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onClickWhite() {
                                    // Cancel keeps the item's text unchanged. If nothing was
                                    // selected before, the previous id is -1 and every row is
                                    // cleared.
                                    setSelectionId(previous);
                                }
                            });
                }
            });
        }
        return view;
    }
}
