/*
 * Shows survey answer options as a list in which every row except the last is a fixed choice and
 * the last row is an editable free-text answer. The adapter keeps its own list, answerDetailList,
 * which backs getCount, getItem and the view type, so updateData and updateChild change what is
 * shown, not the list given to the superclass. getView binds each row from the model's text and
 * selected flag. When editable, tapping the last row marks it selected and opens a DialogManager
 * dialog: OK stores the trimmed input, Cancel deselects it, and both redraw the list. The context
 * must be a FragmentActivity, since both constructors cast it to reach its fragment manager.
 */
package com.dalrovex.survey.survey_module.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.Model.AnswerDetailEditable;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.dialog.SingleTextAndSingleEditTextInput;

import java.util.ArrayList;
import java.util.List;

public class EditableMultiSelectListAdapter extends ArrayAdapter<AnswerDetailEditable> {

  private static final int TYPE_TEXT = 0;
  private static final int TYPE_EDIT_TEXT = 1;
  /**
   * The constructor stores a copy of the rows, but updateData later keeps the caller's list
   * itself, so edits made through getItems then reach that caller's list.
   */
  private ArrayList<AnswerDetailEditable> answerDetailList;
  Context mContext;
  private int lastFocussedPosition = -1;
  private Handler handler = new Handler();
  private DialogManager alertDialog;
  /**
   * Stays true with the three-argument constructor; when false, getView attaches no click listener
   * to the free-text row.
   */
  private boolean editable = true;

  public EditableMultiSelectListAdapter(
      Context context, int resource, List<AnswerDetailEditable> answerRows) {
    super(context, resource, answerRows);
    mContext = context;
    answerDetailList = new ArrayList<>(answerRows);
    alertDialog = DialogManager.createAlert(((FragmentActivity) mContext).getSupportFragmentManager());
  }

  public EditableMultiSelectListAdapter(
      Context context,
      int resource,
      List<AnswerDetailEditable> answerRows,
      boolean editable) {
    super(context, resource, answerRows);
    mContext = context;
    answerDetailList = new ArrayList<>(answerRows);
    alertDialog = DialogManager.createAlert(((FragmentActivity) mContext).getSupportFragmentManager());
    this.editable = editable;
  }

  private boolean isLastItem(int position) {
    return position == getCount() - 1;
  }

  /**
   * Walks the list with a counter and sets selected only on the item at position. Other items keep
   * their flags, so several answers can stay selected, and a position outside the list changes
   * nothing.
   */
  private void updateSelectedField(int position) {
    int i = 0;
    for (AnswerDetailEditable temp : answerDetailList) {
      if (i == position) {
        temp.setSelected(true);
      }
      i++;
    }
  }

  public ArrayList<AnswerDetailEditable> getItems() {
    return answerDetailList;
  }

  /**
   * Moves answerRow to index: remove drops its first equal entry, then add inserts it. For
   * example, [A, B, C] with updateChild(0, C) gives [C, A, B]. If answerRow is absent, the remove
   * does nothing and the list grows by one; index must not exceed the size after the remove, or
   * add throws.
   */
  public void updateChild(int index, AnswerDetailEditable answerRow) {
    answerDetailList.remove(answerRow);
    answerDetailList.add(index, answerRow);
    notifyDataSetChanged();
  }

  /**
   * Keeps the passed list by reference, not as a copy, and redraws every row.
   */
  public void updateData(ArrayList<AnswerDetailEditable> answerDetailList) {
    this.answerDetailList = answerDetailList;
    notifyDataSetChanged();
  }

  /**
   * Two types make the list view hand getView only a recycled view of the same type, so the tag
   * casts below match the holder class stored with that view.
   */
  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Only the final row is the free-text row. With 4 items, position 3 is TYPE_EDIT_TEXT and 0 to
    // 2 are TYPE_TEXT; a one-item list shows only the free-text row.
    return isLastItem(position) ? TYPE_EDIT_TEXT : TYPE_TEXT;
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
    ItemHolderText textHolder;
    ItemHolderEditText editTextHolder;
    View view = convertView;
    int type = getItemViewType(position);
    switch (type) {
      case TYPE_EDIT_TEXT:
        AnswerDetailEditable editableAnswer;
        // A fresh holder is made on each call, but it is replaced by the stored tag when a view is
        // recycled.
        editTextHolder = new ItemHolderEditText();
        if (view == null) {
          LayoutInflater mLayoutInflater =
              (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
          view = mLayoutInflater.inflate(R.layout.editable_select_option, null);
          editTextHolder.etOther = view.findViewById(R.id.et_editable);
          editTextHolder.ivAns = view.findViewById(R.id.iv_select);
          editTextHolder.container = view.findViewById(R.id.list_item_container);
          view.setTag(editTextHolder);
        } else {
          editTextHolder = (ItemHolderEditText) view.getTag();
        }
        if (answerDetailList.size() > 0) {
          editableAnswer = getItem(position);
          if (editableAnswer != null) {

            // Text, colour and icon are all reset on each bind, because a recycled view still
            // shows the previous row's state.
            if (Validator.isValid(editableAnswer.getText()))
              editTextHolder.etOther.setText(editableAnswer.getText());
            else
              editTextHolder.etOther.setText("");

            if (editableAnswer.isSelected()) {

              editTextHolder.ivAns.setImageResource(R.drawable.ic_check_circle);
              editTextHolder.etOther.setTextColor(SurveyUtil.getColor(mContext, R.color.app_theme_color));
            } else {
              editTextHolder.ivAns.setImageResource(R.drawable.ic_check_circle_none);
              editTextHolder.etOther.setTextColor(SurveyUtil.getColor(mContext, R.color.textColorPrimary));
              // An unselected free-text row gives up focus, so its field does not stay active.
              editTextHolder.etOther.clearFocus();
            }

            if (editable) {
              // This final copy lets the anonymous listener reach this row's views.
              final ItemHolderEditText finalHolderEt = editTextHolder;
              editTextHolder.etOther.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                  // The icon is checked at once, before the dialog returns; if the user cancels,
                  // the model is unselected and the redraw restores the empty icon.
                  finalHolderEt.ivAns.setImageResource(R.drawable.ic_check_circle);
                  updateSelectedField(position);

                  // The dialog opens prefilled with the row's current text.
                  alertDialog.showSingleTextWithInput(mContext.getString(R.string.popup_title),
                          mContext.getString(R.string.other_input_popup_description), editableAnswer.getText(),
                          mContext.getString(R.string.btn_cancel),
                          mContext.getString(R.string.btn_ok),
                          new SingleTextAndSingleEditTextInput.Listener() {
                            @Override
                            public void onClickGreen(String input) {
                              // Surrounding spaces are dropped, and the row stays selected as set
                              // by updateSelectedField.
                              editableAnswer.setText(input.trim());
                              EditableMultiSelectListAdapter.this.notifyDataSetChanged();
                            }

                            @Override
                            public void onClickWhite() {
                              editableAnswer.setSelected( false );
                              EditableMultiSelectListAdapter.this.notifyDataSetChanged();
                            }
                          });
                }
              });
            }
          }
        }
        return view;
      default:
        AnswerDetailEditable answer;
        textHolder = new ItemHolderText();

        if (view == null) {
          LayoutInflater inflater =
              (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
          view = inflater.inflate(R.layout.single_select_option, null);
          textHolder.tvAns = view.findViewById(R.id.tv_select);
          textHolder.ivAns = view.findViewById(R.id.iv_select);
          textHolder.container = view.findViewById(R.id.list_item_container);
          view.setTag(textHolder);

        } else {
          textHolder = (ItemHolderText) view.getTag();
        }
        if (answerDetailList.size() > 0) {
          // Plain rows show the model text, or empty text when Validator rejects it. Their colour
          // and icon follow the selected flag alone, and this adapter gives them no click
          // handling.
          answer = getItem(position);

          if (Validator.isValid(answer.getText()))
            textHolder.tvAns.setText(answer.getText());
          else
            textHolder.tvAns.setText("");

          if (answer != null) {
            if (answer.isSelected()) {
              textHolder.tvAns.setTextColor(SurveyUtil.getColor(mContext, R.color.app_theme_color));
              textHolder.ivAns.setImageResource(R.drawable.ic_check_circle);
            } else {
              textHolder.tvAns.setTextColor(SurveyUtil.getColor(mContext, R.color.textColorPrimary));
              textHolder.ivAns.setImageResource(R.drawable.ic_check_circle_none);
            }
          }
        }
        return view;
    }
  }


  /**
   * Caches the views of a plain row, so recycled views skip the findViewById lookups.
   */
  private static class ItemHolderText {
    public TextView tvAns;
    public ImageView ivAns;
    LinearLayout container;
  }

  /**
   * Caches the views of the free-text row; it is stored as the tag of views inflated from
   * editable_select_option.
   */
  private static class ItemHolderEditText {
    public EditText etOther;
    public ImageView ivAns;
    LinearLayout container;
  }
}
