/*
 * Shows short toasts either through an instance bound to one Activity or through the static Toast
 * method with any Context. Show just forwards its message to Toast with the stored activity.
 */
package com.dalrovex.widgets;

import android.app.Activity;
import android.content.Context;

public class ToastMsg {
    private Activity activity;

    private ToastMsg(Activity activity) {
        this.activity = activity;
    }

    public static ToastMsg getInstance(Activity activity) {
        return new ToastMsg(activity);
    }

    public void Show(String message) {
        Toast(activity, message);
    }

    public static void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
