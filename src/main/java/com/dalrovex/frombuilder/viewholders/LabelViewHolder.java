/*
 * Shows a form field as plain text: the label comes from setLabel and the text view shows the
 * model's value unchanged. No listener is registered, so this row never calls valueChanged and
 * never changes the answer.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.TextView;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;

import java.util.HashMap;

/**
 * Read-only row: a label and its value.
 */
public class LabelViewHolder extends BaseViewHolder {

    private final TextView tvValue;

    public LabelViewHolder(View itemView) {
        super(itemView);
        tvValue = itemView.findViewById(android.R.id.input);
    }

    @Override
    public View getView() {
        return tvValue;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // A null value shows as empty text.
        tvValue.setText(model.getValue());
    }
}
