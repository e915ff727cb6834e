/*
 * Static boolean checks for non-blank text and for phone numbers of two digit patterns.
 */
package com.dalrovex.utilities.validator_utility;

public class Validator {

    /**
     * False for null, empty or blank text.
     */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean validatePhone(String phoneNumber) {
        //validate phone number
        String phoneRegex = "^[0][1-9]\\d{7,9}$" +
                        "|^[\\+]*[8][8][0][1-9]\\d{7,9}$$";
        // Removes the first plus: "+8801712345678" leaves 880, 1 and nine digits, the second
        // pattern.
        phoneNumber = phoneNumber.replaceFirst("\\+", "");
        return phoneNumber.matches(phoneRegex);
    }
}
