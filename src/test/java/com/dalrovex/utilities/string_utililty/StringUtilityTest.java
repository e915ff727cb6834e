/*
 * Checks how StringUtility trims number text, and how getTranslatedMenuLabel picks a menu label
 * from the language stored in the default preferences, falling back when a label is missing or
 * blank.
 */
package com.dalrovex.utilities.string_utililty;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilityTest {

    @Test
    public void removesTrailingZeros() {
        // Only zeros after a decimal point are removed, and the point goes too when nothing
        // follows it. "120" has no point, so its zero stays.
        assertEquals("12.5", StringUtility.removeTrailingZeros("12.50"));
        assertEquals("12", StringUtility.removeTrailingZeros("12.0"));
        assertEquals("100", StringUtility.removeTrailingZeros("100.00"));
        assertEquals("120", StringUtility.removeTrailingZeros("120"));
    }

    @Test
    public void menuLabelFollowsLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // no language chosen yet: English
        assertEquals("Groups", StringUtility.getTranslatedMenuLabel(app, "Groups", "Amatsinda", "groups"));
        // A blank English label falls back to text built from the key: "loan_application" becomes
        // "Loan Application".
        assertEquals("Loan Application", StringUtility.getTranslatedMenuLabel(app, "", "Inguzanyo", "loan_application"));

        // commit() writes synchronously, so the next call already sees "rw" stored under "LANG".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANG", "rw").commit();
        assertEquals("Amatsinda", StringUtility.getTranslatedMenuLabel(app, "Groups", "Amatsinda", "groups"));
        // With "rw" chosen, a null Kinyarwanda label falls back to English. When both labels are
        // null or blank, the text built from the key is used.
        assertEquals("Groups", StringUtility.getTranslatedMenuLabel(app, "Groups", null, "groups"));
        assertEquals("Loan Application", StringUtility.getTranslatedMenuLabel(app, null, " ", "loan_application"));
    }
}
