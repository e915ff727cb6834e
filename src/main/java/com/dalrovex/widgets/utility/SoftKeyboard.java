package com.dalrovex.widgets.utility;

import android.app.Activity;

import com.dalrovex.utilities.ui_utility.UIUtility;

public class SoftKeyboard {

    /**
     * Hides the keyboard of the focused view. A null activity or no focused view does nothing.
     */
    public static void HideSoftKeyboard(Activity activity) {
        if (activity != null) {
            UIUtility.hideKeyBoard(activity, activity.getCurrentFocus());
        }
    }
}
