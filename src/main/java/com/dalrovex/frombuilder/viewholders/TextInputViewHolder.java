/*
 * Binds a typed-input row on an FBEditText. The holder watches its own text, registered once in
 * the constructor. Each bind first clears the stored model, applies the input type, hint, prefix,
 * postfix, text and enabled state, and only then stores the model, values and listener. Until that
 * is done, the watcher ignores text changes. After binding, any edit that differs from the model's
 * value is reported through valueChanged.
 */
package com.dalrovex.frombuilder.viewholders;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.editttext.FBEditText;

import java.util.HashMap;

/**
 * Typed answer row (text, email, text area, phone, number, decimal) with the field's prefix and
 * postfix around the text.
 */
public class TextInputViewHolder extends BaseViewHolder implements TextWatcher {

    private final FBEditText etInput;
    /**
     * The bound model, values and listener are kept for the watcher. A null model means changes
     * are ignored.
     */
    private FormViewModel model;
    private HashMap<Long, String> values;
    private FormBuilderListener listener;

    public TextInputViewHolder(View itemView) {
        super(itemView);
        etInput = itemView.findViewById(android.R.id.input);
        // The watcher is attached only once, for the life of the holder; bindData changes what it
        // reports against, not the watcher itself.
        etInput.addTextChangedListener(this);
    }

    public TextInputViewHolder(View itemView, int inputType) {
        this(itemView);
        // A bare decimal flag is widened to the number class plus decimal so that it works as an
        // input type. Any other type is used as given.
        etInput.setInputType(inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : inputType);
    }

    @Override
    public View getView() {
        return etInput;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        // Clearing the model first stops the text set for the new model from being reported
        // against the previous model of this recycled holder.
        this.model = null;
        setLabel(model);
        // Email rows switch to the email address input type on each bind.
        if (model.getViewType() == SurveyConstant.ViewType.EMAIL) {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // The translated hint wins when valid; otherwise the plain hint is used.
        etInput.setHint(Validator.isValid(model.getTranslatedHint()) ? model.getTranslatedHint() : model.getHint());
        etInput.setPreFix(Validator.isValid(model.getPrefix()) ? model.getPrefix() : "");
        etInput.setPostFix(Validator.isValid(model.getPostfix()) ? model.getPostfix() : "");
        etInput.setText(model.getValue());
        etInput.setEnabled(model.isEditableStatus());
        // The model is stored only after setText, so the text set during binding is not reported.
        this.model = model;
        this.values = values;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set while binding or by a recalculation is already the model's value.
        if (model != null && !s.toString().equals(model.getValue() == null ? "" : model.getValue())) {
            // A null model value counts as "", so empty text against a null value is not reported.
            // For a value of "12", typing "123" reports "123".
            valueChanged(model, values, listener, s.toString());
        }
    }
}
