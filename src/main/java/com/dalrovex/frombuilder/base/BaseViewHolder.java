package com.dalrovex.frombuilder.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;

import java.util.HashMap;

/**
 * One form row. getView returns the row's input widget.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract View getView();

    public abstract void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener);

    /**
     * Shows the field's label in the user's language; required fields are marked with "*".
     */
    protected void setLabel(FormViewModel model) {
        TextView label = itemView.findViewById(android.R.id.title);
        String text = SurveyUtil.getTranslatedLabel(itemView.getContext(), model.getLabel(), model.getTranslatedLabel());
        label.setText(model.isRequired() ? text + " *" : text);
    }

    /**
     * Stores the user's answer in the model and the answer map, then tells the form.
     */
    protected void valueChanged(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener, String value) {
        model.setValue(value);
        if (values != null) {
            values.put(model.getRegistrationFieldId(), value);
        }
        if (listener != null) {
            listener.onValueChangedListener(getAdapterPosition(), values, model);
        }
    }
}
