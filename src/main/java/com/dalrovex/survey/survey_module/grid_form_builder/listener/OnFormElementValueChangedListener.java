/*
 * FormBuilder calls this after each text edit, passing the element that was already updated.
 */
package com.dalrovex.survey.survey_module.grid_form_builder.listener;

import com.dalrovex.survey.survey_module.grid_form_builder.model.BaseFormElement;

public interface OnFormElementValueChangedListener {
    void onValueChanged(BaseFormElement formElement);
}
