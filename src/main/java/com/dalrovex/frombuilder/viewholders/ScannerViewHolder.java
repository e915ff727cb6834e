/*
 * Binds a QR code row. The button opens the scanner from DialogManager, and the scanned text is
 * shown in the text view and reported as the answer through valueChanged.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.widgets.dialog.DialogManager;

import java.util.HashMap;

/**
 * QR code row: the answer is the scanned text.
 */
public class ScannerViewHolder extends BaseViewHolder {

    private final TextView tvInput;
    private final View btnScan;

    public ScannerViewHolder(View itemView) {
        super(itemView);
        tvInput = itemView.findViewById(android.R.id.input);
        btnScan = itemView.findViewById(android.R.id.button1);
    }

    @Override
    public View getView() {
        return tvInput;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        tvInput.setText(model.getValue());
        btnScan.setEnabled(model.isEditableStatus());
        // The cast means the row's context must be a FragmentActivity; a new alert manager is
        // created on each tap.
        btnScan.setOnClickListener(v -> DialogManager
                .createAlert(((FragmentActivity) itemView.getContext()).getSupportFragmentManager())
                .showScannerView(result -> {
                    // The text is shown first and then reported, so the row matches the answer
                    // even before the row is bound again.
                    tvInput.setText(result.getText());
                    valueChanged(model, values, listener, result.getText());
                }));
    }
}
