/*
 * Wraps android.util.Log so each call tags the message with the simple class name of the object
 * passed in. Every overload converts its value to a string and sends it to one private printer for
 * its level, and each printer writes only while the shared enable_log_print flag is true. Turning
 * the flag off silences all four levels for the whole process.
 */
package com.dalrovex.survey.survey_module.utils;

import android.util.Log;

/**
 * Print Statement control.
 */
public class Print {
    /**
     * Public and mutable, so any caller can switch all output on or off, and each print checks the
     * flag at call time.
     */
    public static boolean enable_log_print = true;

    /**
     * The object argument only supplies the tag and must not be null, because getClass is called
     * on it.
     */
    public static void e(Object object,String log) {
        printE(pullOut(object.getClass().getName()), log);
    }

    public static void e(Object object,int integer) {
        printE(pullOut(object.getClass().getName()), integer+"");
    }

    public static void e(Object object,boolean bool) {
        printE(pullOut(object.getClass().getName()), bool+"");
    }

    public static void e(Object object,float item) {
        printE(pullOut(object.getClass().getName()), item+"");
    }

    /**
     * A null Long prints as "null" through string concatenation; only the e level has this
     * overload.
     */
    public static void e(Object object,Long number) {
        printE(pullOut(object.getClass().getName()), number+"");
    }

    public static void d(Object object,String log) {
        printD(pullOut(object.getClass().getName()), log);
    }

    public static void d(Object object,int integer) {
        printD(pullOut(object.getClass().getName()), integer+"");
    }

    public static void d(Object object,boolean bool) {
        printD(pullOut(object.getClass().getName()), bool+"");
    }

    public static void d(Object object,float item) {
        printD(pullOut(object.getClass().getName()), item+"");
    }

    public static void v(Object object,String log) {
        printV(pullOut(object.getClass().getName()), log);
    }

    public static void v(Object object,int integer) {
        printV(pullOut(object.getClass().getName()), integer+"");
    }

    public static void v(Object object,boolean bool) {
        printV(pullOut(object.getClass().getName()), bool+"");
    }

    public static void v(Object object,float item) {
        printV(pullOut(object.getClass().getName()), item+"");
    }

    public static void i(Object object,String log) {
        printI(pullOut(object.getClass().getName()), log);
    }

    public static void i(Object object,int integer) {
        printI(pullOut(object.getClass().getName()), integer+"");
    }

    public static void i(Object object,boolean bool) {
        printI(pullOut(object.getClass().getName()), bool+"");
    }

    public static void i(Object object,float item) {
        printI(pullOut(object.getClass().getName()), item+"");
    }


    private static void printE(final String TAG, String log) {

        if (enable_log_print) {
            Log.e(TAG, log);
        }
    }

    private static void printD(final String TAG, String log) {
        if (enable_log_print) {
            Log.d(TAG, log);
        }
    }

    private static void printV(final String TAG, String log) {
        if (enable_log_print) {
            Log.v(TAG, log);
        }
    }

    private static void printI(final String TAG, String log) {
        if (enable_log_print) {
            Log.i(TAG, log);
        }
    }

    /**
     * Keeps the text after the last dot, so "a.b.Foo" becomes "Foo". A name with no dot gives
     * lastIndexOf -1 and is kept whole, and a nested class keeps its "Outer$Inner" form.
     */
    private static String pullOut(final String TAG){
       return  TAG.substring(TAG.lastIndexOf('.') + 1);
    }



}
