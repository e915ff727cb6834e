package com.dalrovex.brac.rw.utility;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HandleException {

    public static void printStackTrace(final Exception exception) {
        exception.printStackTrace();
    }

    public static void reportCrashLytics(final Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
        exception.printStackTrace();
    }


    /**
     * Prints the exception, then records it to Crashlytics wrapped with time and device info. If
     * building that info fails, the original exception is recorded without it.
     */
    public static void fullReport(final Exception exception) {
        exception.printStackTrace();
        try {
            // Indexes VERSION_CODES fields by SDK_INT. Any failure here goes to the catch, which
            // still records the original exception.
            String phoneInfo = "Manufacturer: " + Build.MANUFACTURER
                    + " Model: " + Build.MODEL
                    + " Version: " + Build.VERSION.RELEASE
                    + " " + Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName();

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a");
            String dateTime = dateFormat.format(Calendar.getInstance().getTime());
            FirebaseCrashlytics.getInstance().recordException(new Exception("DateTime: " + dateTime + "\nPhoneInfo: " + phoneInfo + "\n" + exception));
        } catch (Exception exception1) {
            exception1.printStackTrace();
           FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }


}
