/*
 * Date or time row that shows the stored epoch milliseconds formatted, or the hint when there is
 * no valid value, and opens a picker on tap. bindData decides from the view type which picker and
 * pattern to use, and seeds one Calendar that both the picker's start value and its result share.
 * Each pick goes to BaseViewHolder.valueChanged first and then the text is redrawn.
 */
package com.dalrovex.frombuilder.viewholders;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.validator_utility.Validator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Date or time row, picked in a dialog. The answer is the epoch time in ms as text, as the survey
 * module's date and time questions store it.
 */
public class DateViewHolder extends BaseViewHolder {

    private final TextView tvInput;

    public DateViewHolder(View itemView) {
        super(itemView);
        tvInput = itemView.findViewById(android.R.id.input);
    }

    @Override
    public View getView() {
        return tvInput;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // Any view type other than TIME is treated as a date.
        boolean time = model.getViewType() == SurveyConstant.ViewType.TIME;
        // Time shows 12-hour with AM/PM, e.g. "02:30 PM"; a date shows weekday, day, short month
        // and year.
        String pattern = time ? "hh:mm a" : "EEE dd MMM yyyy";
        // Current moment unless a valid value replaces it; the click lambdas capture this
        // instance, so the last pick becomes the next dialog's start.
        Calendar calendar = Calendar.getInstance();
        if (Validator.isValid(model.getValue())) {
            calendar.setTimeInMillis(ValueConversionUtility.toLong(model.getValue()));
            tvInput.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime()));
        } else {
            // Nothing is written to the model here, so an empty answer stays empty until the user
            // picks.
            tvInput.setText(model.getHint());
        }
        // A disabled TextView does not handle clicks, so the picker cannot open for read-only
        // fields.
        tvInput.setEnabled(model.isEditableStatus());
        tvInput.setOnClickListener(v -> {
            if (time) {
                // The last argument false puts the dialog in 12-hour mode, matching the display
                // pattern.
                new TimePickerDialog(itemView.getContext(), (view, hourOfDay, minute) -> {
                    // Only hour and minute change; the date part, and the seconds and milliseconds
                    // of the seed, stay in the stored value.
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    valueChanged(model, values, listener, String.valueOf(calendar.getTimeInMillis()));
                    tvInput.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime()));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
            } else {
                // The dialog's month is 0-based like Calendar's, so March arrives as 2 and goes
                // straight into calendar.set.
                new DatePickerDialog(itemView.getContext(), (view, year, month, dayOfMonth) -> {
                    // Local midnight of the chosen day.
                    calendar.clear();
                    calendar.set(year, month, dayOfMonth);
                    // Stores the value before redrawing, so listeners see the new answer.
                    valueChanged(model, values, listener, String.valueOf(calendar.getTimeInMillis()));
                    tvInput.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
}
