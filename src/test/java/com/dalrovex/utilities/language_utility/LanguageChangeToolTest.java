/*
 * Drives the language dialog end to end in Robolectric. It opens the dialog for two languages,
 * picks the second item and confirms with the positive button. It then checks the listener
 * callback, the stored language and the application's resource locale. Display names and codes go
 * in as parallel arrays, so item 1 maps to the code "rw".
 */
package com.dalrovex.utilities.language_utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageChangeToolTest {

    @Test
    public void choosingKinyarwandaStoresAndAppliesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any choice is made, the current language reads as "en".
        assertEquals("en", LanguageUtilities.getCurrentLanguage(activity));

        List<String> changes = new ArrayList<>();
        LanguageChangeTool.showLanguageChangeDialog(activity, new String[]{"English", "Kinyarwanda"}, new String[]{"en", "rw"},
                android.R.string.ok, android.R.string.cancel, android.R.string.dialog_alert_title, new LanguageChangeListener() {
                    @Override
                    public void onChangedLangage(String selectedLang) {
                        changes.add(selectedLang);
                    }

                    @Override
                    public void noLanguageChange() {
                        changes.add("none");
                    }
                });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, so any deferred part of the change has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback is expected: onChangedLangage with "rw". noLanguageChange never
        // runs.
        assertEquals("[rw]", changes.toString());
        assertEquals("rw", LanguageUtilities.getCurrentLanguage(activity));
        assertEquals("rw", activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
