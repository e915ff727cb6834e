package com.dalrovex.utilities.language_utility;

import android.content.Context;
import android.preference.PreferenceManager;

public class LanguageUtilities {

    /**
     * Stored under "LANG" in the default preferences, the key the survey screens read too.
     */
    public static final String LANGUAGE_KEY = "LANG";

    /**
     * Returns the chosen language tag ("en" or "rw"), "en" when none was chosen. Never null.
     */
    public static String getCurrentLanguage(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "en");
        return language != null ? language : "en";
    }
}
