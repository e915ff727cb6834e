/*
 * Turns raw strings into display labels: it trims trailing zeros from decimal text, capitalises
 * the parts of underscore- or space-separated keys, and picks a menu label by the stored language.
 * getCapLabel chooses a separator and passes it to getMultipartCapitalizedLabel, which capitalises
 * each piece through getCapitalizeString. getTranslatedMenuLabel falls back to getCapLabel when
 * neither given label is valid.
 */
package com.dalrovex.utilities.string_utililty;

import android.content.Context;

import com.dalrovex.utilities.language_utility.LanguageUtilities;
import com.dalrovex.utilities.validator_utility.Validator;

public class StringUtility {

    /**
     * Drops zeros after the decimal point, and the point itself when nothing is left:
     * "12.50" gives "12.5", "12.0" gives "12", "120" stays "120".
     */
    public static String removeTrailingZeros(String value) {
        if (Validator.isValid(value) && value.contains(".")) {
            return value.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
        return value;
    }

    public static String getCapitalizeString(String title) {
        if (Validator.isValid(title)) {
            // Only the first character is upper-cased; the rest keeps its case, so "lOAN" gives
            // "LOAN".
            return title.substring(0, 1).toUpperCase() + title.substring(1);
        }
        return title;
    }

    public static String getMultipartCapitalizedLabel(final String title, final String delimiter) {
        String returnValue = "";
        try {
            if (Validator.isValid(title) && title.length() > 0) {
                String[] emptySplitList = title.split(delimiter);
                for (String emptySplit : emptySplitList) {
                    // Each piece is prefixed with a space, and the trim at the end drops the
                    // leading one: "loan_amount" gives " Loan Amount", then "Loan Amount".
                    returnValue = returnValue + " " + getCapitalizeString(emptySplit);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue.trim();
    }

    public static String getCapLabel(final String title) {
        if (Validator.isValid(title)) {
            // Underscore wins over space, so "first name_x" splits only on "_" into "first name"
            // and "x", giving "First name X".
            if (title.contains("_")) {
                return getMultipartCapitalizedLabel(title, "_").trim();
            } else if (title.contains(" ")) {
                return getMultipartCapitalizedLabel(title, " ").trim();
            } else {
                return getCapitalizeString(title).trim();
            }
        }
        // An invalid title yields "" rather than the input itself, unlike getCapitalizeString.
        return "";
    }

    /**
     * Under "rw" the translated label wins, then the English label, then the capitalised temp
     * label; under "en" the English label, then the temp label. Any other language gives "".
     */
    public static String getTranslatedMenuLabel(Context context, String engLabel, String localTranslatedLabel, String tempLabel) {
        String currentLanguage = LanguageUtilities.getCurrentLanguage(context);
        switch (currentLanguage) {
            case "rw":
                if (Validator.isValid(localTranslatedLabel)) {
                    return localTranslatedLabel;
                } else if (Validator.isValid(engLabel)) {
                    return engLabel;
                } else {
                    return getCapLabel(tempLabel);
                }
            case "en":
                if (Validator.isValid(engLabel)) {
                    return engLabel;
                } else {
                    return getCapLabel(tempLabel);
                }
            default:
                return "";
        }
    }
}
