/*
 * Checks DateUtility's day bounds and millisecond formatting with the default time zone pinned, so
 * the results don't depend on the zone of the machine running the tests.
 */
package com.dalrovex.utilities.time_utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtilityTest {

    private TimeZone defaultZone;

    @Before
    public void setUp() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Kigali"));
    }

    @After
    public void tearDown() {
        // TimeZone.setDefault changes the zone for the whole JVM, so the saved zone is restored to
        // keep it from leaking into other tests.
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void todayBoundsEncloseNow() {
        long start = DateUtility.todaysStartTimestamp();
        long end = DateUtility.todaysEndTimestamp();
        long now = UserTrueTime.getCurrentTrueTime();
        assertTrue(start <= now && now <= end);
        // The end bound is the day's last millisecond: 24 × 60 × 60 × 1000 − 1 = 86,399,999 ms
        // after the start.
        assertEquals(24L * 60 * 60 * 1000 - 1, end - start);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, calendar.get(Calendar.MINUTE));
    }

    @Test
    public void formatsMillis() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so the seconds and milliseconds of the current time don't
        // carry into the timestamp being formatted.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 10, 30);
        assertEquals("05-Mar-24", DateUtility.getTimeInString("dd-MMM-yy", calendar.getTimeInMillis()));
        // A null time gives an empty string, not an exception.
        assertEquals("", DateUtility.getTimeInString("dd-MMM-yy", null));
    }
}
