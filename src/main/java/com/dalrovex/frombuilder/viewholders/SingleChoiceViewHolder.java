/*
 * Binds a single-choice spinner. A copy of the field's options, carrying translated labels, is
 * built and the model's value id is matched to find the selected index. The selection is set while
 * the listener is detached, then a new listener is attached. That listener stores the chosen id on
 * the model and reports the untranslated option name through valueChanged.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.Spinner;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.frombuilder.model.NameIdModel;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.NameIdListAdapter;
import com.dalrovex.survey.survey_module.listeners.OnItemSelectedListener;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Single choice row: a spinner over the field's options, whose last option (id -1) is the
 * "please select" entry shown while nothing is chosen.
 */
public class SingleChoiceViewHolder extends BaseViewHolder {

    private final Spinner spInput;

    public SingleChoiceViewHolder(View itemView) {
        super(itemView);
        spInput = itemView.findViewById(android.R.id.input);
    }

    @Override
    public View getView() {
        return spInput;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // The copies keep each id but carry the translated label, so the spinner shows
        // translations while the model's own options keep their names.
        ArrayList<NameIdModel> options = new ArrayList<>();
        int selected = -1;
        if (model.getOptions() != null) {
            for (NameIdModel option : model.getOptions()) {
                // The option with id -1 is never taken as selected. For options [A(1), B(2), (-1)]
                // with value id 2, the selected index is 1.
                if (option.getId() == model.getValueId() && option.getId() != -1) {
                    selected = options.size();
                }
                options.add(new NameIdModel(option.getId(),
                        SurveyUtil.getTranslatedLabel(itemView.getContext(), option.getName(), option.getTranslatedName())));
            }
        }
        NameIdListAdapter adapter = new NameIdListAdapter(itemView.getContext(), R.layout.spinner_item_view, R.id.text1, options);
        // The old listener is removed before setAdapter and setSelection so that binding does not
        // go to a listener from an earlier bind.
        spInput.setOnItemSelectedListener(null);
        spInput.setAdapter(adapter);
        // When no option matches, the selection falls back to the adapter's count.
        spInput.setSelection(selected >= 0 ? selected : adapter.getCount());
        spInput.setEnabled(model.isEditableStatus());
        spInput.setOnItemSelectedListener(new OnItemSelectedListener((item, position) -> {
            NameIdModel option = (NameIdModel) item;
            // The spinner also reports the selection made while binding; only a new choice counts.
            if (option.getId() != -1 && option.getId() != model.getValueId()) {
                // The value id is set before reporting, so a repeated report of the same item
                // fails the check above.
                model.setValueId(option.getId());
                // The name is taken from the model's options at the same position, because the
                // copy list was built one to one from them in the same order; the stored answer is
                // therefore the untranslated name.
                valueChanged(model, values, listener, model.getOptions().get(position).getName());
            }
        }));
    }
}
