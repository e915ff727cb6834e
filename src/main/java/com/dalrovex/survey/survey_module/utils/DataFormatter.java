/*
 * Static conversion and formatting helpers for survey values. They parse objects to int, long or
 * double, strip thousands commas, render numbers with grouping or a fixed number of decimals, pick
 * a locale for digits, reshape colon-separated error text, and join values with spaces or
 * newlines. Most methods catch exceptions, print the stack trace, and return a plain string, zero
 * or a separator instead of throwing.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;

import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.language_utility.LanguageUtilities;
import com.dalrovex.utilities.validator_utility.Validator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class DataFormatter {

    private static final String NEW_LINE = "\n";
    private static final String WHITE_SPACE = " ";

    public static String toString(Object object) {
        try {
            // String.valueOf turns null into the text "null" instead of throwing.
            return String.valueOf(object);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int toInteger(long value) {
        // The narrowing cast keeps the low 32 bits, so 4294967297L gives 1.
        return (int) value;
    }

    public static int toInteger(Object object) {
        try {
            // Parsing goes through toString, so null becomes "null" and fails; that input and
            // "12.5" both return 0.
            return Integer.parseInt(toString(object));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Long toLong(Object object) {
        try {
            // Only NumberFormatException is caught, so "1,000" or null returns 0.
            return Long.valueOf(toString(object));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0l;
        }
    }

    public static double toDouble(String value) {
        return ValueConversionUtility.toDouble(value);
    }

    public static String removeCommaSeparator(String data) {
        if (Validator.isValid(data) && data.contains(",")) {
            // "1,234,567" becomes "1234567"; input that Validator rejects is returned as given.
            data = data.replaceAll(",", "");
        }
        return data;
    }


    public static String formatPrecision(double value) {
        try {
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is;
            // 3.14159 gives "3.14".
            return String.format(Locale.ENGLISH, "%.2f", value);
        } catch (Exception e) {
            e.printStackTrace();
            return toString(value);
        }
    }

    public static String format(double value) {
        try {
            // The pattern groups digits in threes and keeps at most two decimals, taking its
            // separators from the default locale; 1234567.891 gives "1,234,567.89" in English.
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###.##");
            // Values strictly between -0.005 and 0.005 print as "0", so a tiny negative value
            // never prints as "-0"; e.g. 0.3 gives "0.3".
            if (value < 0.005 && value > -.005) {
                value = 0;
            }
            return decimalFormat.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return toString(value);
        }
    }

    public static String format(long value) {
        try {
            // No fraction digits are shown; 1234567 gives "1,234,567" in an English default
            // locale.
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###");
            return decimalFormat.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return toString(value);
        }
    }

    public static Long format(int value) {

        // The int is only widened and boxed; nothing is formatted.
        return Long.valueOf(value);
    }

    public static String format(long value, Context context) {
        String currentLanguage = LanguageUtilities.getCurrentLanguage(context);
        Locale locale = Locale.forLanguageTag("en");

        // Only the language "bn" selects the Bengali locale; any other language, or one Validator
        // rejects, uses English, and String.format applies the chosen locale to the digits.
        if (Validator.isValid(currentLanguage)) {
            if (currentLanguage.equals("bn")) {
                locale = Locale.forLanguageTag("bn");
            } else {
                locale = Locale.forLanguageTag("en");

            }
        }

        return String.format(locale, "%d", value);
    }

    public static String getFormattedErrorMessage(String errorMessage) {
        try {
            // The lookahead turns every colon except one at the very end into a comma, and the
            // second pass turns that trailing colon into a space, so "a:b:" becomes "a,b ". A null
            // message throws, and the catch returns it unchanged.
            String replace = errorMessage.replaceAll(":(?!$)", ",");
            replace = replace.replaceAll(":", WHITE_SPACE);
            return replace;
        } catch (Exception e) {
            e.printStackTrace();
            return errorMessage;
        }


    }


    public static String appendDataWithSpace(Object... dataList) {
        StringBuilder stringBuilder = null;
        try {
            stringBuilder = new StringBuilder();
            for (Object data : dataList) {
                // Empty strings are skipped and every kept value gets a trailing space, so ("a",
                // "", 5) gives "a 5 ". A null element throws, and the catch returns a single
                // space.
                if (!data.equals("")) {
                    stringBuilder.append(data);
                    stringBuilder.append(WHITE_SPACE);
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return WHITE_SPACE;
        }

    }

    public static String appendDataWithNewLine(List<String> dataList) {
        StringBuilder stringBuilder = null;
        try {
            stringBuilder = new StringBuilder();
            for (Object data : dataList) {
                // Every element, including the last, is followed by a newline; a null list ends in
                // the catch and returns one newline.
                stringBuilder.append(data);
                stringBuilder.append(NEW_LINE);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return NEW_LINE;
        }

    }

    public static String priceFormatter(Object integer, String currentLocale, String currentCountry) {
        try {
            if (integer instanceof String) {
                // A string is parsed to a double first, because NumberFormat.format(Object)
                // accepts only numbers; any other non-number throws, and the catch returns it as
                // text.
                integer = toDouble(toString(integer));
            }
            NumberFormat format = NumberFormat.getInstance(new Locale(currentLocale, currentCountry));
            // Fractions are capped at two digits, so 1234.567 with "en" and "US" gives "1,234.57".
            format.setMaximumFractionDigits(2);

            return format.format(integer);
        } catch (Exception e) {
            e.printStackTrace();
            return toString(integer);
        }
    }
}
