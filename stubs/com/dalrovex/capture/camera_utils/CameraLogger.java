// Stand-in for the camera library's logger (the device camera cannot run here): messages at or
// above the set level go to android.util.Log.
package com.dalrovex.capture.camera_utils;

import android.util.Log;

public class CameraLogger {
    private static int level = 3;

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void log(int messageLevel, String message) {
        if (messageLevel >= level) Log.i("CameraView", message);
    }
}
