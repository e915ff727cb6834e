/*
 * Binds a signature row. The current signature is loaded from the answer's path. The button opens
 * SignatureDialog with the model, the values map and the adapter position. The dialog's callback
 * reports the value found in the returned model as the answer through valueChanged.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.dalrovex.frombuilder.SignatureDialog;
import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.utils.ImageUtility;

import java.util.HashMap;

/**
 * Signature row: shows the saved signature and opens the signature dialog, which stores the new
 * signature file as the answer.
 */
public class SignatureViewHolder extends BaseViewHolder {

    private final ImageView ivSignature;
    private final View btnSign;

    public SignatureViewHolder(View itemView) {
        super(itemView);
        ivSignature = itemView.findViewById(android.R.id.input);
        btnSign = itemView.findViewById(android.R.id.button1);
    }

    @Override
    public View getView() {
        return ivSignature;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // The signature placeholder drawable is shown while there is no answer or the file can't
        // be loaded.
        ImageUtility.loadProduct(itemView.getContext(), model.getValue(), ivSignature, R.drawable.ic_signature_placeholder);
        btnSign.setEnabled(model.isEditableStatus());
        // The answer reported is whatever the dialog left in newModel's value, using the model and
        // values map it returns rather than the ones bound here.
        btnSign.setOnClickListener(v -> new SignatureDialog(itemView.getContext(), model, values, getAdapterPosition(),
                (position, newValues, newModel) -> valueChanged(newModel, newValues, listener, newModel.getValue())).show());
    }
}
