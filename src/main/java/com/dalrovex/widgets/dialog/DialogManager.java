/*
 * Wraps one FragmentManager and, for each kind of dialog, creates the fragment, sets its listener
 * and shows it with the class's simple name as the tag. SimpleAlert, CommonDialog and
 * ScannerDialog get their arguments from their own newInstance. The text-input dialog gets a
 * Bundle built here. Callers get an instance through createAlert. Each show commits a fragment
 * transaction, so these calls fail once the host's state has been saved.
 */
package com.dalrovex.widgets.dialog;

import android.os.Bundle;
import android.text.Spanned;

import androidx.fragment.app.FragmentManager;

import com.dalrovex.widgets.utility.WidgetLibConstant;

/**
 * Shows the library's dialogs on the given FragmentManager.
 */
public class DialogManager {
    private FragmentManager fragmentManager;

    private DialogManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static DialogManager createAlert(FragmentManager fragmentManager) {
        return new DialogManager(fragmentManager);
    }

    /**
     * A styled message (Spanned) is passed under the html key, which SimpleAlert shows when the
     * plain message is empty.
     */
    public void showSimpleAlert(String title, CharSequence message, SimpleAlert.SimpleAlertListener listener) {
        SimpleAlert simpleAlert;
        // toString would drop a Spanned's styling, so styled text keeps its own path, and only
        // plain text is turned into a String.
        if (message instanceof Spanned) {
            simpleAlert = SimpleAlert.newInstance(title, null);
            // This writes into the Bundle that newInstance set as arguments, so it must happen
            // before show.
            simpleAlert.getArguments().putCharSequence(WidgetLibConstant.DIALOG_HTML_MESSAGE, message);
        } else {
            // A null message stays null instead of becoming the text "null".
            simpleAlert = SimpleAlert.newInstance(title, message == null ? null : message.toString());
        }
        simpleAlert.setListener(listener);
        // Every alert uses the same tag, so two alerts shown at once share it.
        simpleAlert.show(fragmentManager, SimpleAlert.class.getSimpleName());
    }

    public void showCommonDialog(String title, String message, String greenText, String whiteText, CommonDialog.CommonDialogListener listener) {
        CommonDialog commonDialog = CommonDialog.newInstance(title, message, greenText, whiteText);
        commonDialog.setListener(listener);
        commonDialog.show(fragmentManager, CommonDialog.class.getSimpleName());
    }

    /**
     * whiteText comes before greenText here, the reverse of showCommonDialog's order, so callers
     * must keep the order in mind.
     */
    public void showSingleTextWithInput(String title, String description, String answer, String whiteText, String greenText, SingleTextAndSingleEditTextInput.Listener listener) {
        SingleTextAndSingleEditTextInput dialog = new SingleTextAndSingleEditTextInput();
        Bundle bundle = new Bundle();
        bundle.putString(WidgetLibConstant.DIALOG_TITLE, title);
        bundle.putString(WidgetLibConstant.DIALOG_MESSAGE, description);
        bundle.putString(WidgetLibConstant.DIALOG_ANSWER, answer);
        bundle.putString(WidgetLibConstant.DIALOG_BUTTON_WHITE, whiteText);
        bundle.putString(WidgetLibConstant.DIALOG_BUTTON_GREEN, greenText);
        // The dialog has no factory method, so its arguments Bundle is built and set directly.
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        dialog.show(fragmentManager, SingleTextAndSingleEditTextInput.class.getSimpleName());
    }

    public ScannerDialog showScannerView(ScannerDialog.ScannerListener listener) {
        // With no skip listener, no skip button is shown.
        return showScannerView(listener, null);
    }

    /**
     * The skip button is shown only when a skip listener is given. The dialog is returned so the
     * caller can close it.
     */
    public ScannerDialog showScannerView(ScannerDialog.ScannerListener listener, ScannerDialog.OnSkipListener onSkipListener) {
        ScannerDialog scannerDialog = ScannerDialog.newInstance(null, null);
        scannerDialog.setListener(listener);
        scannerDialog.setOnSkipListener(onSkipListener);
        scannerDialog.show(fragmentManager, ScannerDialog.class.getSimpleName());
        return scannerDialog;
    }
}
