package com.dalrovex.utilities.time_utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtility {

    /**
     * Epoch millis of today's local 00:00:00.000.
     */
    public static long todaysStartTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(UserTrueTime.getCurrentTrueTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Epoch millis of today's local 23:59:59.999.
     */
    public static long todaysEndTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(todaysStartTimestamp());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Formats epoch millis with the pattern, e.g. "dd-MMM-yy" gives "05-Mar-24". A null time
     * gives "".
     */
    public static String getTimeInString(String pattern, Long millis) {
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }
}
