/*
 * Checks the lenient number parsing in ValueConversionUtility: grouping commas and surrounding
 * spaces are accepted, while empty, null or unparsable text gives zero rather than an exception.
 */
package com.dalrovex.utilities.data_utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueConversionUtilityTest {

    @Test
    public void lenientParsing() {
        // A delta of 0 demands exact equality, which works here because 1234.5 and 150.5 are exact
        // in binary.
        assertEquals(1234.5, ValueConversionUtility.toDouble("1,234.5"), 0);
        assertEquals(150.5, ValueConversionUtility.toDouble(" 150.5 "), 0);
        assertEquals(0, ValueConversionUtility.toDouble(""), 0);
        assertEquals(0, ValueConversionUtility.toDouble("abc"), 0);
        assertEquals(0, ValueConversionUtility.toDouble(null), 0);
        assertEquals(1700000000000L, ValueConversionUtility.toLong("1700000000000"));
        // Trailing letters reject the whole text, so the result is 0 and not a truncated 1.
        assertEquals(0L, ValueConversionUtility.toLong("1.5x"));
        assertEquals(Integer.valueOf(1), ValueConversionUtility.toInteger("1"));
        assertEquals(Integer.valueOf(0), ValueConversionUtility.toInteger(null));
        assertEquals(3.5f, ValueConversionUtility.toFloat("3.5"), 0);
    }
}
