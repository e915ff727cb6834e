/*
 * Checks that Validator rejects null, empty and whitespace-only text, and which phone number forms
 * validatePhone accepts.
 */
package com.dalrovex.utilities.validator_utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void blankTextIsInvalid() {
        assertFalse(Validator.isValid(null));
        assertFalse(Validator.isValid(""));
        assertFalse(Validator.isValid("   "));
        assertTrue(Validator.isValid("a"));
    }

    @Test
    public void phoneNumbers() {
        assertTrue(Validator.validatePhone("01712345678"));
        assertTrue(Validator.validatePhone("+8801712345678"));
        // A number whose second digit is 0 is rejected, and so is one only five digits long.
        assertFalse(Validator.validatePhone("00712345678"));
        assertFalse(Validator.validatePhone("01234"));
    }
}
