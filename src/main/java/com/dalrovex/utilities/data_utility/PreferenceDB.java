/*
 * Wraps the default SharedPreferences file of the application. getInstance builds a fresh wrapper
 * on each call, yet all wrappers see the same data because they point at that one file. Writes use
 * apply(), which updates memory at once and saves to disk in the background.
 */
package com.dalrovex.utilities.data_utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Key-value store over the app's default SharedPreferences. Every instance reads and writes the
 * same file. Absent keys read as "" for strings, 0 for numbers and false for booleans.
 */
public class PreferenceDB {

    private final SharedPreferences preferences;

    public PreferenceDB(Context context) {
        // The application context is taken so that no passed-in Activity stays referenced by this
        // object.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferenceDB getInstance(Context context) {
        return new PreferenceDB(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() returns at once; a getString right after sees the new value, but a crash before
        // the background write may lose it.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * getToken, getUserName, putUserName and putLastLoggedUser are plain string reads and writes
     * under the caller's key; they add no key or format of their own.
     */
    public String getToken(String key) {
        return getString(key);
    }

    public String getUserName(String key) {
        return getString(key);
    }

    public void putUserName(String key, String value) {
        putString(key, value);
    }

    public void putLastLoggedUser(String key, String value) {
        putString(key, value);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, e.g.
     * an int written by putInt.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
