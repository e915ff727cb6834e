/*
 * Form element whose field takes TYPE_CLASS_PHONE input. The constructor is private, so instances
 * come only from createInstance.
 */
package com.dalrovex.survey.survey_module.grid_form_builder.model;

import android.text.InputType;

public class FormElementTextPhone extends BaseFormElement {

    private FormElementTextPhone() {
        super(InputType.TYPE_CLASS_PHONE);
    }

    public static FormElementTextPhone createInstance() {
        return new FormElementTextPhone();
    }
}
