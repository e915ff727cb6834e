/*
 * Form element whose field takes TYPE_CLASS_NUMBER input. The constructor is private, so instances
 * come only from createInstance.
 */
package com.dalrovex.survey.survey_module.grid_form_builder.model;

import android.text.InputType;

public class FormElementTextNumber extends BaseFormElement {

    private FormElementTextNumber() {
        super(InputType.TYPE_CLASS_NUMBER);
    }

    public static FormElementTextNumber createInstance() {
        return new FormElementTextNumber();
    }
}
