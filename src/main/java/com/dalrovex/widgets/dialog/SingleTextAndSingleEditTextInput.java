/*
 * Asks the user for one line of text, with a title, a prompt, an optional prefilled answer and
 * optional button labels, all read from the fragment arguments. The green button is enabled only
 * while the trimmed input passes Validator; on click it hands the trimmed text to the listener.
 * The white button cancels. The keyboard is shown when the dialog is created and hidden before
 * either button dismisses it. There is no factory method, so callers must set the arguments bundle
 * themselves using the keys below.
 */
package com.dalrovex.widgets.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.R;

public class SingleTextAndSingleEditTextInput extends DialogFragment {



    Context context;
    Button btnWhite;
    Button btnGreen;
    private EditText etInput;

    public SingleTextAndSingleEditTextInput() {}

    Listener listener;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(createView());
        // Asks for the keyboard right away so the user can type without tapping the field first.
        UIUtility.showKeyBoard(context);

        // The listener may be missing after the framework re-creates the fragment, so each call
        // checks it first.
        btnGreen.setOnClickListener(view -> {
            // Hides the keyboard using the window's focused view before dismissing, while the
            // window still exists.
            UIUtility.hideKeyBoard(context, dialog.getWindow().getCurrentFocus());
            dismiss();
            if (listener != null) {
                // Input is trimmed, so "  abc " arrives as "abc".
                listener.onClickGreen(etInput.getText().toString().trim());
            }
        });

        btnWhite.setOnClickListener(view -> {
            UIUtility.hideKeyBoard(context, dialog.getWindow().getCurrentFocus());
            dismiss();
            if (listener != null) {
                listener.onClickWhite();
            }
        });

        // The watcher is added after createView, so a prefilled answer does not fire it; that case
        // enables the button directly instead.
        etInput.addTextChangedListener(watcher);

        return dialog;
    }

    /**
     * onTextChanged turns the button on for any non-empty text, then afterTextChanged runs last
     * and sets the final state, so its stricter check wins.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() > 0 ) {
                setBtnNext(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if ((Validator.isValid(editable.toString().trim()) && editable.length() > 0)) {
                setBtnNext(true);
            } else {
                setBtnNext(false);
            }
        }
    };

    private void setBtnNext(boolean isEnable) {
        btnGreen.setEnabled(isEnable);
    }

    private View createView() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.l_singletext_edittext, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        TextView tvText = dialogView.findViewById(R.id.tv_dialog_text);
        etInput = dialogView.findViewById(R.id.et_input);
        btnGreen = dialogView.findViewById(R.id.btn_next);
        btnWhite = dialogView.findViewById(R.id.btn_back);

        String title = null, text = null, alternateAnswer = null;
        String buttonGreen = null, buttonWhite = null;
        if (getArguments() != null) {
            title = getArguments().getString("dalrovex-dialog-title", "");
            text = getArguments().getString("dalrovex-dialog-message", "");
            alternateAnswer = getArguments().getString("dalrovex-dialog-answer", "");
            buttonWhite = getArguments().getString("dalrovex-dialog-button-white", "");
            buttonGreen = getArguments().getString("dalrovex-dialog-button-green", "");
        }

        // The button starts disabled and is enabled only if a valid prefilled answer is given or
        // once the user types valid text.
        setBtnNext(false);
        if (Validator.isValid(title)) {
            tvTitle.setText(title);
        }

        if (Validator.isValid(text)) {
            tvText.setText(text);
        }

        if (Validator.isValid(alternateAnswer)) {
            etInput.setText(alternateAnswer);
            // Selecting all on focus lets typing replace the suggested answer in one step.
            etInput.setSelectAllOnFocus(true);
            setBtnNext(true);
        }

        if (Validator.isValid(buttonWhite)) {
            btnWhite.setText(buttonWhite);
        }

        if (Validator.isValid(buttonGreen)) {
            btnGreen.setText(buttonGreen);
        }

        return dialogView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onClickGreen receives the trimmed input; onClickWhite takes no arguments.
     */
    public interface Listener {
        public void onClickGreen(String input);
        public void onClickWhite();
    }


}
