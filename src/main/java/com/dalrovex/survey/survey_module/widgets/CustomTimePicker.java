/*
 * Shows the platform time dialog with a layout supplied by the caller, whose own buttons control
 * it. The constructor installs that view and finds the TimePicker and two buttons in it. OK sends
 * the picker's current hour and minute to the listener and then dismisses the dialog; Cancel only
 * dismisses it.
 */
package com.dalrovex.survey.survey_module.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.dalrovex.survey.R;
import com.dalrovex.utilities.SingleClickListener;

public class CustomTimePicker extends TimePickerDialog {

    private Context context;
    private Button btnOk;
    private Button btnCancel;
    private TimePicker timePicker;
    private View mView;

    public CustomTimePicker(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView, View mView) {
        super(context, listener, hourOfDay, minute, is24HourView);
        // setView swaps in mView as the dialog's content, so mView must hold timePicker, btn_next
        // and btn_back, or the setText calls below throw on null.
        super.setView(mView);
        this.context = context;
        this.mView = mView;

        this.timePicker = (TimePicker) mView.findViewById(R.id.timePicker);

        btnOk = (Button) this.mView.findViewById(R.id.btn_next);
        btnCancel = (Button) this.mView.findViewById(R.id.btn_back);
        btnOk.setText(R.string.btn_ok);
        btnCancel.setText(R.string.cancel);

        btnOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Reads the time from the picker in mView, not the constructor's arguments, so the
                // listener gets the values the user last chose.
                listener.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                CustomTimePicker.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(view -> CustomTimePicker.this.dismiss());
    }
}
