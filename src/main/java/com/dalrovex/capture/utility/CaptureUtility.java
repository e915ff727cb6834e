/*
 * Shows a long Snackbar with the given message, anchored on the given view.
 */
package com.dalrovex.capture.utility;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class CaptureUtility {

    public static void setSnackString(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
