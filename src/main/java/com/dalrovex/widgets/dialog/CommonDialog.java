/*
 * Builds an AlertDialog from four strings that newInstance stores in the fragment's arguments. A
 * tap on the positive button calls onClickGreen and a tap on the negative button calls
 * onClickWhite. The listener is a plain field set after creation and is not part of the arguments,
 * so a fragment rebuilt by the system has no listener, and its buttons only close the dialog.
 */
package com.dalrovex.widgets.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.R;
import com.dalrovex.widgets.utility.WidgetLibConstant;

/**
 * Two-button dialog: green confirms, white cancels. Empty button texts fall back to OK and
 * Cancel.
 */
public class CommonDialog extends DialogFragment {

    CommonDialogListener listener;

    public static CommonDialog newInstance(String title, String message, String greenText, String whiteText) {
        CommonDialog fragment = new CommonDialog();
        Bundle bundle = new Bundle();
        // The strings go in the arguments Bundle so they survive when the fragment is recreated.
        bundle.putString(WidgetLibConstant.DIALOG_TITLE, title);
        bundle.putString(WidgetLibConstant.DIALOG_MESSAGE, message);
        bundle.putString(WidgetLibConstant.DIALOG_BUTTON_GREEN, greenText);
        bundle.putString(WidgetLibConstant.DIALOG_BUTTON_WHITE, whiteText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is non-null here only when the fragment was made through newInstance.
        String greenText = getArguments().getString(WidgetLibConstant.DIALOG_BUTTON_GREEN);
        String whiteText = getArguments().getString(WidgetLibConstant.DIALOG_BUTTON_WHITE);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(WidgetLibConstant.DIALOG_TITLE))
                .setMessage(getArguments().getString(WidgetLibConstant.DIALOG_MESSAGE))
                .setPositiveButton(Validator.isValid(greenText) ? greenText : getString(R.string.btn_ok),
                        (dialog, which) -> {
                            // The null check lets the button simply dismiss when no listener was
                            // set.
                            if (listener != null) listener.onClickGreen();
                        })
                .setNegativeButton(Validator.isValid(whiteText) ? whiteText : getString(R.string.cancel),
                        (dialog, which) -> {
                            if (listener != null) listener.onClickWhite();
                        })
                .create();
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    public interface CommonDialogListener {
        void onClickGreen();

        void onClickWhite();
    }
}
