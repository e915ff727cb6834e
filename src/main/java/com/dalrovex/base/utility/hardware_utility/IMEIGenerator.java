package com.dalrovex.base.utility.hardware_utility;

import android.os.Build;

/**
 * Builds an IMEI-like id of 15 digits for devices whose real IMEI cannot be read. It is made
 * from the build properties, so it stays the same on one device.
 */
public class IMEIGenerator {

    public static String getImei() {
        return "35"
                + digit(Build.BOARD) + digit(Build.BRAND) + digit(Build.DEVICE)
                + digit(Build.DISPLAY) + digit(Build.HOST) + digit(Build.ID)
                + digit(Build.MANUFACTURER) + digit(Build.MODEL) + digit(Build.PRODUCT)
                + digit(Build.TAGS) + digit(Build.TYPE) + digit(Build.USER)
                + digit(Build.HARDWARE);
    }

    private static int digit(String value) {
        return value == null ? 0 : value.length() % 10;
    }
}
