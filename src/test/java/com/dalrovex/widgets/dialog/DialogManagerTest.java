/*
 * Exercises the dialogs that DialogManager shows through a FragmentManager: the scanner, the
 * simple alert, the two-button common dialog, the text input dialog and the sync summary. Each
 * dialog is shown and its buttons are clicked, then the strings its listeners append to a shared
 * list are checked. The main looper is idled after shows and clicks, so fragment transactions and
 * posted work finish before the checks.
 */
package com.dalrovex.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dalrovex.widgets.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    private FragmentManager fragmentManager;
    private DialogManager dialogManager;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragmentManager = activity.getSupportFragmentManager();
        // One manager per test, bound to this activity's support fragment manager, shows every
        // dialog below.
        dialogManager = DialogManager.createAlert(fragmentManager);
    }

    /**
     * Idles the looper so the dialog fragment's pending transaction has shown its dialog. It then
     * returns the newest dialog's decor view, where child views are found by id.
     */
    private View dialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void scannedCodeReachesListenerAndClosesScanner() {
        ScannerDialog scanner = dialogManager.showScannerView(result -> calls.add(result.getText()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.getDialog().isShowing());
        // Shown this way, the scanner hides its skip button.
        assertEquals(View.GONE, scanner.getView().findViewById(R.id.skipQrCode).getVisibility());

        // what the scanner view hands over once it decoded a frame
        scanner.handleResult(new Result("Q1", null, null, BarcodeFormat.QR_CODE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Q1", calls.get(0));
        // After a result the scanner removes itself. The lookup uses the tag of its class's simple
        // name.
        assertNull(fragmentManager.findFragmentByTag(ScannerDialog.class.getSimpleName()));
    }

    @Test
    public void simpleAndCommonDialogsCallTheirListeners() {
        dialogManager.showSimpleAlert("Alert", "Saved", () -> calls.add("ok"));
        View simple = dialogView();
        assertEquals("Saved", ((TextView) simple.findViewById(R.id.tv_dialog_message)).getText().toString());
        // On the simple alert, btn_back is the acknowledging button and runs the callback.
        simple.findViewById(R.id.btn_back).performClick();

        // An empty label is given for the white button, and only the green one is clicked.
        dialogManager.showCommonDialog("Finish", "Finish the meeting?", "Submit", "", new CommonDialog.CommonDialogListener() {
            @Override
            public void onClickGreen() {
                calls.add("green");
            }

            @Override
            public void onClickWhite() {
                calls.add("white");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The common dialog is an AlertDialog. Its positive button carries the green label and
        // calls onClickGreen.
        AlertDialog common = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Submit", common.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        common.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Each clicked button ran its own callback once, and onClickWhite never ran.
        assertEquals(List.of("ok", "green"), calls);
    }

    @Test
    public void inputDialogRefusesBlankInputAndReturnsTrimmedText() {
        dialogManager.showSingleTextWithInput("Other", "Type the answer", "", "Cancel", "OK", new SingleTextAndSingleEditTextInput.Listener() {
            @Override
            public void onClickGreen(String input) {
                calls.add(input);
            }

            @Override
            public void onClickWhite() {
                calls.add("cancel");
            }
        });
        View view = dialogView();
        EditText input = view.findViewById(R.id.et_input);
        Button ok = view.findViewById(R.id.btn_next);

        // Whitespace alone keeps the OK button disabled; any visible character enables it.
        input.setText("   ");
        assertFalse(ok.isEnabled());
        input.setText("  rice ");
        assertTrue(ok.isEnabled());
        ok.performClick();

        // The listener receives the input with surrounding spaces trimmed, and the cancel callback
        // never runs.
        assertEquals(List.of("rice"), calls);
    }

    @Test
    public void syncSummaryOffersRetryOnlyWhenSomethingFailed() {
        // The two summaries differ only in the fourth argument: 1 here and 0 below. With 1, the
        // retry button is visible.
        SyncCompleteDialog failed = SyncCompleteDialog.newInstance("Sync", "", 3, 1, 5, 0);
        failed.setListener(listener("ok", "retry"));
        failed.show(fragmentManager, "failed");
        View view = dialogView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_retry).getVisibility());
        // btn_retry reports through onClickWhite, which records "retry".
        view.findViewById(R.id.btn_retry).performClick();

        SyncCompleteDialog success = SyncCompleteDialog.newInstance("Sync", "", 3, 0, 5, 0);
        success.setListener(listener("ok", "retry"));
        success.show(fragmentManager, "success");
        shadowOf(Looper.getMainLooper()).idle();
        // No button is clicked on the second summary. After five seconds of looper time it calls
        // onClickGreen by itself and removes its fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("retry", "ok"), calls);
        assertNull(fragmentManager.findFragmentByTag("success"));
    }

    /**
     * Builds a listener that records the given strings for the green and white buttons.
     */
    private SyncCompleteDialog.DialogListener listener(String green, String white) {
        return new SyncCompleteDialog.DialogListener() {
            @Override
            public void onClickGreen() {
                calls.add(green);
            }

            @Override
            public void onClickWhite() {
                calls.add(white);
            }
        };
    }
}
