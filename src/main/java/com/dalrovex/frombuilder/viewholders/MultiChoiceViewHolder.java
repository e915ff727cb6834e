/*
 * Binds a multiple-choice row by creating one CheckBox per option, skipping the option with id -1.
 * Boxes are checked from the model's value ids. Any toggle rebuilds the whole answer from every
 * box: the ids go to setValueIds and the comma-joined names go through valueChanged. The boxes
 * list and the options list are filled in the same loop, so index i of one always matches index i
 * of the other.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.frombuilder.model.NameIdModel;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Multiple choice row: one check box per option. The answer is the chosen names joined by ","
 * and the value ids hold their ids in the same order.
 */
public class MultiChoiceViewHolder extends BaseViewHolder {

    private final LinearLayout llOptions;

    public MultiChoiceViewHolder(View itemView) {
        super(itemView);
        llOptions = itemView.findViewById(android.R.id.input);
    }

    @Override
    public View getView() {
        return llOptions;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // The holder is recycled, so the boxes from the previous bind are removed before new ones
        // are added.
        llOptions.removeAllViews();
        List<NameIdModel> options = new ArrayList<>();
        if (model.getOptions() != null) {
            for (NameIdModel option : model.getOptions()) {
                // The entry with id -1 never gets a box.
                if (option.getId() != -1) options.add(option);
            }
        }
        // With null value ids, nothing is checked.
        List<Long> chosen = model.getValueIds() != null ? model.getValueIds() : new ArrayList<>();
        List<CheckBox> boxes = new ArrayList<>();
        for (NameIdModel option : options) {
            CheckBox checkBox = new CheckBox(itemView.getContext());
            checkBox.setText(SurveyUtil.getTranslatedLabel(itemView.getContext(), option.getName(), option.getTranslatedName()));
            // The checked state is set before the listener is attached, so restoring the answer
            // does not report a change.
            checkBox.setChecked(chosen.contains(option.getId()));
            checkBox.setEnabled(model.isEditableStatus());
            // The listener runs only on later toggles, after the loop has added every box, so
            // boxes.get(i) exists for every option.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                List<Long> ids = new ArrayList<>();
                StringBuilder names = new StringBuilder();
                // For options A(1), B(2) and C(3), with A and C checked, the answer is "A,C" and
                // the ids are [1, 3]. Unchecking every box gives "" and an empty id list.
                for (int i = 0; i < options.size(); i++) {
                    if (boxes.get(i).isChecked()) {
                        if (names.length() > 0) names.append(",");
                        // The untranslated name is stored, not the translated label shown on the
                        // box.
                        names.append(options.get(i).getName());
                        ids.add(options.get(i).getId());
                    }
                }
                model.setValueIds(ids);
                valueChanged(model, values, listener, names.toString());
            });
            boxes.add(checkBox);
            llOptions.addView(checkBox);
        }
    }
}
