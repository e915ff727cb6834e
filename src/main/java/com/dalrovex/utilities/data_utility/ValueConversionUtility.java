/*
 * Converts text to numbers for all four numeric types by the same steps: a Validator check, then
 * clean(), then the JDK parser. A NumberFormatException is caught, printed and turned into 0, so
 * callers never see an exception or a null.
 */
package com.dalrovex.utilities.data_utility;

import com.dalrovex.utilities.validator_utility.Validator;

/**
 * Lenient number parsing. Commas and surrounding blanks are ignored, e.g. "1,234.5" gives 1234.5;
 * blank or unparsable text gives 0.
 */
public final class ValueConversionUtility {

    private ValueConversionUtility() {
    }

    public static double toDouble(String value) {
        try {
            return Validator.isValid(value) ? Double.parseDouble(clean(value)) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long toLong(String value) {
        try {
            // Decimal text fails here, so toLong("12.5") returns 0, not 12.
            return Validator.isValid(value) ? Long.parseLong(clean(value)) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Integer toInteger(String value) {
        // Values beyond the int range fail to parse, so toInteger("3,000,000,000") returns 0; the
        // result is boxed but never null.
        try {
            return Validator.isValid(value) ? Integer.parseInt(clean(value)) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static float toFloat(String value) {
        // Float parsing also takes forms such as "1e3", giving 1000.0.
        try {
            return Validator.isValid(value) ? Float.parseFloat(clean(value)) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Every comma is removed wherever it stands, so "1,2,3" becomes "123"; trimming comes after
     * the removal.
     */
    private static String clean(String value) {
        return value.replace(",", "").trim();
    }
}
