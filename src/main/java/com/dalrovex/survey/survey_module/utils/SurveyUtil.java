/*
 * Static helpers for survey screens: pick a label by the app's current language, turn keys and
 * model class names into capitalised display labels, and pass phone validation and color lookup
 * through to shared utilities. Capitalisation itself is done by StringUtility; here only the
 * choice of separator and fallbacks is made.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalrovex.utilities.language_utility.LanguageUtilities;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.validator_utility.Validator;

public class SurveyUtil {

    public static boolean validatePhone(String phoneNumber) {
        return Validator.validatePhone(phoneNumber);
    }

    /**
     * For "rw" the translated labelLang is preferred, falling back to label; for "en" label is
     * used. Every other case, including "rw" with neither value valid or an unknown language,
     * returns label as given, which may be null or empty.
     */
    public static String getTranslatedLabel(Context context, String label, String labelLang) {

        String currentLanguage = LanguageUtilities.getCurrentLanguage(context);
        if (Validator.isValid(currentLanguage)) {
            switch (currentLanguage) {
                case "rw":
                    if (Validator.isValid(labelLang)) {
                        return labelLang;
                    } else if (Validator.isValid(label)) {
                        return label;
                    }
                    break;
                case "en":
                    if (Validator.isValid(label)) {
                        return label;
                    }
                    break;
            }
        }
        return label;
    }

    /**
     * Like getTranslatedLabel, but when no label is valid the key is capitalised for display. A
     * language other than "rw" or "en", or an invalid one, yields an empty string. key must be
     * non-null once the fallback is reached.
     */
    public static String getTranslatedMenuLabel(Context context, String label, String labelLang, String key) {

        String currentLanguage = LanguageUtilities.getCurrentLanguage(context);
        if (Validator.isValid(currentLanguage)) {
            switch (currentLanguage) {
                case "rw":
                    if (Validator.isValid(labelLang)) {
                        return labelLang;
                    } else if (Validator.isValid(label)) {
                        return label;
                    } else {
                        return getCapLabel(key);
                    }

                case "en":
                    if (Validator.isValid(label)) {
                        return label;
                    } else {
                        return getCapLabel(key);
                    }

            }
        }
        return "";
    }

    /**
     * Underscore splitting takes precedence, so a key containing both "_" and " " is split on "_"
     * only; key must be non-null.
     */
    public static String getCapLabel(String key) {
        if (key.contains("_")) {
            return getMultipartCapitalizedLabel(key, "_").trim();
        } else if (key.contains(" ")) {
            return getMultipartCapitalizedLabel(key, " ").trim();
        }

        return getCapitalizeString(key).trim();
    }

    public static String getMultipartCapitalizedLabel(String key, String pattern) {
        return StringUtility.getMultipartCapitalizedLabel(key, pattern);
    }

    public static String getCapitalizeString(String str) {
        return StringUtility.getCapitalizeString(str);
    }

    public static int getColor(Context context, int colorId){
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Only the part after the last dot is used, so a.b.survey_response becomes survey_response
     * before capitalising. A string made only of dots splits into an empty array and returns an
     * empty string.
     */
    public static String parseModelName(String modelName) {
        if (!TextUtils.isEmpty(modelName)) {
            String[] split = modelName.split("\\.");
            if (split.length > 0) {
                String label = split[split.length - 1];

                if (label.contains("_")) {
                    label = getMultipartCapitalizedLabel(label, "_");
                } else {
                    label = getCapitalizeString(label);
                }

                return label;
            }
        }
        return "";
    }
    
}
