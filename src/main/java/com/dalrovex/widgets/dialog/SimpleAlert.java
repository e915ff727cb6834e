/*
 * Shows a one-button alert whose title and message come from the fragment arguments; tapping the
 * button dismisses the dialog and then notifies an optional listener. onCreateDialog inflates the
 * view first, because that step assigns the button that the click handler needs. show is
 * overridden to commit with state loss allowed, and any failure is reported to Crashlytics instead
 * of crashing.
 */
package com.dalrovex.widgets.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SimpleAlert extends DialogFragment {

    Context context;
    Button btnWhite;
    Button btnGreen;

    SimpleAlertListener listener;

    public static SimpleAlert newInstance(String title, String message) {
        SimpleAlert fragment = new SimpleAlert();
        Bundle bundle = new Bundle();
        bundle.putString("dalrovex-dialog-message", message);
        bundle.putString("dalrovex-dialog-title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // createView assigns btnGreen, so it has to run before the click listener is attached
        // below.
        dialog.setView(createView());

        btnGreen.setOnClickListener(view -> {
            // dismiss comes before the callback, so the listener runs with the dialog already
            // closing.
            dismiss();
            if (listener != null)
                listener.onClickGreen();
        });

        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // commitAllowingStateLoss does not throw when the host's state has already been saved,
            // but the dialog can be lost if that state is later restored.
            transaction.commitAllowingStateLoss();        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    private View createView() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.simple_alert_dialog, null);

        TextView tvDialogTitle = dialogView.findViewById(R.id.tv_dialog_title);
        TextView tvDialogMessage = dialogView.findViewById(R.id.tv_dialog_message);
        btnGreen = dialogView.findViewById(R.id.btn_back);
        btnGreen.setText(getString(R.string.btn_ok));

        String title = null, text = null;
        CharSequence htmlText = null;
        if (getArguments() != null) {
            title = getArguments().getString("dalrovex-dialog-title", "");
            text = getArguments().getString("dalrovex-dialog-message", "");
            // An HTML-formatted message is read as a CharSequence so its styling survives; it is
            // only used when the plain message fails validation.
            htmlText = getArguments().getCharSequence("dalrovex-dialog-html-message", "");
        }

        // When the title fails the check, the layout's own title text stays.
        if (Validator.isValid(title)) {
            tvDialogTitle.setText(title);
        }

        if (Validator.isValid(text)) {
            tvDialogMessage.setText(text);
        } else if (htmlText != null && Validator.isValid(htmlText.toString())) {
            tvDialogMessage.setText(htmlText);
        }

        return dialogView;
    }

    public void setListener(SimpleAlertListener listener) {
        this.listener = listener;
    }

    public interface SimpleAlertListener {
        public void onClickGreen();
    }

}
