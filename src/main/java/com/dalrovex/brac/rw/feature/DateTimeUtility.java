/*
 * Small helpers that turn epoch milliseconds into a calendar year and a count of days into
 * milliseconds.
 */
package com.dalrovex.brac.rw.feature;

import java.util.Calendar;

public class DateTimeUtility {

    public static int getYearFromMillis(long timeInMilliSeconds) {
        Calendar calendar = Calendar.getInstance();
        // The year is read in the default time zone of Calendar.getInstance.
        calendar.setTimeInMillis(timeInMilliSeconds);
        return calendar.get(Calendar.YEAR);
    }

    public static long getInMillis(int days) {
        // The 24L literal forces long arithmetic, so large day counts do not overflow int; 2 days
        // gives 172800000.
        return days * 24L * 60 * 60 * 1000L;
    }
}
