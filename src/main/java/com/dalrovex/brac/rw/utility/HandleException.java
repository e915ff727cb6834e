/*
 * Routes exceptions to the log, to Crashlytics, or to both. fullReport wraps the exception in a
 * new one whose message adds the current time and device details such as manufacturer, model,
 * release and version code name.
 */
package com.dalrovex.brac.rw.utility;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HandleException {

    public static void printStackTrace(final Exception exception) {
        exception.printStackTrace();
    }

    /**
     * Records the exception in Crashlytics first and then prints its stack trace.
     */
    public static void reportCrashLytics(final Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
        exception.printStackTrace();
    }


    public static void fullReport(final Exception exception) {
        exception.printStackTrace();
        try {
            // Looks up the VERSION_CODES field whose value is SDK_INT. Any failure here goes to the catch, which
            // still records the original exception.
            String phoneInfo = "Manufacturer: " + Build.MANUFACTURER
                    + " Model: " + Build.MODEL
                    + " Version: " + Build.VERSION.RELEASE
                    + " " + versionCodeName(android.os.Build.VERSION.SDK_INT);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a");
            String dateTime = dateFormat.format(Calendar.getInstance().getTime());
            // The original exception is added only as text to the new message, so Crashlytics
            // records the stack of this new Exception.
            FirebaseCrashlytics.getInstance().recordException(new Exception("DateTime: " + dateTime + "\nPhoneInfo: " + phoneInfo + "\n" + exception));
        } catch (Exception exception1) {
            exception1.printStackTrace();
           // Records the exception that was passed in, not the one that broke the report.
           FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Reflects over the public fields of Build.VERSION_CODES and returns the name of an int field
     * whose value equals sdkInt. If none matches, it returns the number as decimal text.
     */
    private static String versionCodeName(final int sdkInt) throws IllegalAccessException {
        for (java.lang.reflect.Field field : Build.VERSION_CODES.class.getFields()) {
            if (field.getType() == int.class && field.getInt(null) == sdkInt) {
                return field.getName();
            }
        }
        return String.valueOf(sdkInt);
    }


}
