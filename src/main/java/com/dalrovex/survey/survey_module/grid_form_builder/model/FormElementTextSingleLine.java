/*
 * Form element whose field takes plain TYPE_CLASS_TEXT input. The constructor is private, so
 * instances come only from createInstance.
 */
package com.dalrovex.survey.survey_module.grid_form_builder.model;

import android.text.InputType;

public class FormElementTextSingleLine extends BaseFormElement {

    private FormElementTextSingleLine() {
        super(InputType.TYPE_CLASS_TEXT);
    }

    public static FormElementTextSingleLine createInstance() {
        return new FormElementTextSingleLine();
    }
}
