package com.dalrovex.utilities.time_utility;

public class UserTrueTime {

    /**
     * Current time in epoch milliseconds, taken from the device clock.
     */
    public static long getCurrentTrueTime() {
        return System.currentTimeMillis();
    }
}
