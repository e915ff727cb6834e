/*
 * Shows the platform date dialog with a layout supplied by the caller, whose own buttons control
 * it. The constructor installs that view and finds the DatePicker and two buttons in it. OK sends
 * the picker's current year, month and day to the listener and then dismisses the dialog; Cancel
 * only dismisses it.
 */
package com.dalrovex.survey.survey_module.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.dalrovex.survey.R;
import com.dalrovex.utilities.SingleClickListener;

public class CustomDatePicker extends DatePickerDialog {

    private Context context;
    private Button mOk;
    private Button mCancel;
    private DatePicker datePicker;
    private View mView;

    public CustomDatePicker(Context context, android.app.DatePickerDialog.OnDateSetListener listener, int year, int month, int dayOfMonth, View mView) {
        super(context, listener, year, month, dayOfMonth);
        // setView swaps in mView as the dialog's content, so mView must hold datePicker, btn_next
        // and btn_back, or the setText calls below throw on null.
        super.setView(mView);
        this.context = context;
        this.mView = mView;

        this.datePicker = (DatePicker) mView.findViewById(R.id.datePicker);

        mOk = (Button) this.mView.findViewById(R.id.btn_next);
        mOk.setText(R.string.ok);
        mOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Reads the date from the picker in mView, not the constructor's arguments, so the
                // listener gets whatever the user last chose.
                listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                CustomDatePicker.this.dismiss();
            }
        });

        mCancel = (Button) this.mView.findViewById(R.id.btn_back);
        mCancel.setText(R.string.cancel);
        mCancel.setOnClickListener(view -> CustomDatePicker.this.dismiss());
    }
}
