/*
 * Exercises the custom widgets inside a live Robolectric activity. It covers drawing, saving and
 * clearing on the signature pad, and the toggle callbacks and width of the labeled switch. It also
 * covers the confirm and back buttons of the date and time picker dialogs, and the prefix and
 * postfix drawables of the edit text. Each test adds its views under one vertical root set as the
 * activity's content. Listener calls go into a shared list, which JUnit creates anew for every
 * test method because it builds a new instance per test.
 */
package com.dalrovex.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.survey.survey_module.widgets.CustomDatePicker;
import com.dalrovex.survey.survey_module.widgets.CustomTimePicker;
import com.dalrovex.utilities.file_utility.FileIO;
import com.dalrovex.widgets.custom_switch.LabeledSwitch;
import com.dalrovex.widgets.custom_view.SignatureView;
import com.dalrovex.widgets.editttext.FBEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    private AppCompatActivity activity;
    private LinearLayout root;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);
    }

    @Test
    public void signatureIsDrawnSavedAndCleared() {
        LinearLayout canvas = new LinearLayout(activity);
        // The container gets a fixed 400×200 size, so the pad has an area for the stroke below.
        root.addView(canvas, 400, 200);
        SignatureView signature = new SignatureView(activity, null, canvas, null);
        canvas.addView(signature, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Runs the pending layout pass so the pad has its size before any touches arrive. A pad
        // with nothing drawn is not valid.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(signature.isValid());

        long now = SystemClock.uptimeMillis();
        // One stroke: down at (20,100), a move, then up at (380,150), all inside the 400×200 area.
        // After it the pad counts as valid.
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 100, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 60, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 380, 150, 0));
        assertTrue(signature.isValid());

        // The target file is set before save, which writes the drawing of the given container. A
        // non-empty result shows that pixels were written.
        signature.setFilePath(FileIO.createFile(activity, "Signature"));
        File saved = signature.save(canvas);
        assertTrue(saved.length() > 0);

        // clear() erases the stroke and makes the pad invalid again.
        signature.clear();
        assertFalse(signature.isValid());
    }

    @Test
    public void switchShowsDeviceIdWhenTurnedOn() {
        // Grants READ_PHONE_STATE to the application, so the device-id lookup runs with that
        // permission held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LabeledSwitch labeledSwitch = new LabeledSwitch(activity, null);
        root.addView(labeledSwitch);
        // Records the width before any on-label is set, for comparison after the toggles.
        int offWidth = measure(labeledSwitch);
        // as the login screen does
        labeledSwitch.setOnToggledListener((view, isOn) -> {
            calls.add("on=" + isOn);
            if (isOn) labeledSwitch.setLabelOn(DeviceUtility.getDeviceId(activity));
        });

        // Two clicks toggle the switch on and then off. Only the first click sets the on-label to
        // the device id.
        labeledSwitch.performClick();
        labeledSwitch.performClick();

        String deviceId = DeviceUtility.getDeviceId(activity);
        assertFalse(deviceId.isEmpty());
        // Two lookups must return the same id.
        assertEquals(deviceId, DeviceUtility.getDeviceId(activity));
        // The switch is expected to measure wider once the long on-label is set, even though it
        // ends in the off state.
        assertTrue(measure(labeledSwitch) > offWidth);
        assertEquals(List.of("on=true", "on=false"), calls);
    }

    @Test
    public void pickersReturnTheChosenDateAndTime() {
        // the result is read from the picker in the given view, where the user picks it
        View dateView = pickerView(new DatePicker(activity), com.dalrovex.survey.R.id.datePicker);
        // Starts at 1 January 2024; months are zero-based, so 0 is January. The listener records
        // year-month-day exactly as it receives them.
        CustomDatePicker datePicker = new CustomDatePicker(activity,
                (picker, year, month, day) -> calls.add(year + "-" + month + "-" + day), 2024, 0, 1, dateView);
        datePicker.show();
        ((DatePicker) dateView.findViewById(com.dalrovex.survey.R.id.datePicker)).updateDate(2024, 4, 17);
        // btn_next confirms and reports the date currently shown in the picker.
        dateView.findViewById(com.dalrovex.survey.R.id.btn_next).performClick();

        // Unlike the date view, the time view is inflated from the real layout.
        View timeView = LayoutInflater.from(activity).inflate(com.dalrovex.survey.R.layout.dialog_custom_time_picker, null);
        CustomTimePicker timePicker = new CustomTimePicker(activity,
                (picker, hour, minute) -> calls.add(hour + ":" + minute), 9, 0, true, timeView);
        timePicker.show();
        TimePicker clock = timeView.findViewById(com.dalrovex.survey.R.id.timePicker);
        clock.setHour(14);
        clock.setMinute(30);
        // btn_back closes the dialog without reporting, so only one time entry reaches the log.
        // Reopening and confirming then reports 14:30, which shows the values set on the same view
        // survive the close.
        timeView.findViewById(com.dalrovex.survey.R.id.btn_back).performClick();
        timePicker.show();
        timeView.findViewById(com.dalrovex.survey.R.id.btn_next).performClick();

        assertEquals(List.of("2024-4-17", "14:30"), calls);
        // Both confirm buttons also dismiss their dialogs.
        assertFalse(datePicker.isShowing());
        assertFalse(timePicker.isShowing());
    }

    @Test
    public void editTextShowsPrefixBesideInput() {
        FBEditText amount = new FBEditText(activity);
        // Index 0 is the left drawable. None exists until a prefix is set; after that it has a
        // non-zero width, so the prefix shows beside the input.
        assertNull(amount.getCompoundDrawables()[0]);
        amount.setPreFix("RWF");
        assertNotNull(amount.getCompoundDrawables()[0]);
        assertTrue(amount.getCompoundDrawables()[0].getBounds().width() > 0);
        amount.setPostFix("%");
        // The postfix goes into index 2, the right drawable.
        assertNotNull(amount.getCompoundDrawables()[2]);
    }

    /**
     * Builds a minimal view that holds the picker under the given id plus buttons with the
     * btn_next and btn_back ids, which are the ids the picker dialogs look up.
     */
    private View pickerView(View picker, int pickerId) {
        LinearLayout layout = new LinearLayout(activity);
        picker.setId(pickerId);
        layout.addView(picker);
        Button ok = new Button(activity);
        ok.setId(com.dalrovex.survey.R.id.btn_next);
        layout.addView(ok);
        Button cancel = new Button(activity);
        cancel.setId(com.dalrovex.survey.R.id.btn_back);
        layout.addView(cancel);
        return layout;
    }

    private int measure(View view) {
        // UNSPECIFIED equals 0, so each spec means no limit with size 0, and the view reports its
        // natural width.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }
}
