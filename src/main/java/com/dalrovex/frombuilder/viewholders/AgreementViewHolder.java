/*
 * Check-box row that shows and edits a yes/no answer stored as the text "1" or "0". bindData
 * writes the label, sets the box from the model and editable flag, then attaches a listener that
 * sends each toggle through BaseViewHolder.valueChanged.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.CheckBox;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;

import java.util.HashMap;

/**
 * Yes/no row: a checked box is "1", an unchecked one "0".
 */
public class AgreementViewHolder extends BaseViewHolder {

    private final CheckBox cbInput;

    public AgreementViewHolder(View itemView) {
        super(itemView);
        cbInput = itemView.findViewById(android.R.id.input);
    }

    @Override
    public View getView() {
        return cbInput;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // Cleared first because setChecked fires the listener; on a recycled holder, the old
        // listener would write this row's value into the previously bound model.
        cbInput.setOnCheckedChangeListener(null);
        // Only "1" checks the box; null, "0" or any other text leaves it unchecked.
        cbInput.setChecked("1".equals(model.getValue()));
        cbInput.setEnabled(model.isEditableStatus());
        // Attached after setChecked, so only the user's taps store a value.
        cbInput.setOnCheckedChangeListener((buttonView, isChecked) ->
                valueChanged(model, values, listener, isChecked ? "1" : "0"));
    }
}
