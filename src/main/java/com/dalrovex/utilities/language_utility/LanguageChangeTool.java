/*
 * Switches the app language. The stored tag lives in the default preferences under
 * LanguageUtilities.LANGUAGE_KEY, and applyLanguage pushes a tag into both the activity's and the
 * application's resources. showLanguageChangeDialog stores and applies the chosen tag, tells the
 * listener, then recreates the activity.
 */
package com.dalrovex.utilities.language_utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Locale;

public class LanguageChangeTool {

    /**
     * Applies the stored language to the context's resources (and the application's).
     */
    public static void checkLanguageConfiguration(Context context) {
        applyLanguage(context, LanguageUtilities.getCurrentLanguage(context));
    }

    /**
     * Shows a single-choice dialog of labels, with the current language checked. Choosing another
     * tag stores it, applies it and recreates the activity so its texts are reloaded.
     */
    public static void showLanguageChangeDialog(final Activity activity, String[] labels, final String[] tags,
                                                int positiveText, int negativeText, int title,
                                                final LanguageChangeListener listener) {
        final String currentLanguage = LanguageUtilities.getCurrentLanguage(activity);
        // A one-element array lets the click lambdas change the choice; indexOf gives -1 when the
        // stored tag is not in tags, so the dialog opens with no item checked.
        final int[] selected = {Arrays.asList(tags).indexOf(currentLanguage)};

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels, selected[0], (dialog, which) -> selected[0] = which)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    // With nothing picked (-1) or the current tag picked again, nothing is stored
                    // or applied and the listener hears noLanguageChange.
                    if (selected[0] >= 0 && !tags[selected[0]].equals(currentLanguage)) {
                        String selectedLang = tags[selected[0]];
                        // Saved before recreate(), so getCurrentLanguage returns the new tag from
                        // then on.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putString(LanguageUtilities.LANGUAGE_KEY, selectedLang).apply();
                        applyLanguage(activity, selectedLang);
                        listener.onChangedLangage(selectedLang);
                        // Runs after the listener call, so the listener runs while the activity is
                        // still the old one.
                        activity.recreate();
                    } else {
                        listener.noLanguageChange();
                    }
                })
                .setNegativeButton(negativeText, (dialog, which) -> listener.noLanguageChange())
                .show();
    }

    private static void applyLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        // Both resource objects are updated so text loaded through either the activity or the
        // application context uses the new locale.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            // The configuration is copied and then changed, not edited in place.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
