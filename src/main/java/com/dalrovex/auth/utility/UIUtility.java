/*
 * Static helpers for the login screens that pass straight through to the shared UI utilities,
 * SyncUtility and Material widgets.
 */
package com.dalrovex.auth.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dalrovex.syncmanager.utility.SyncUtility;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

public class UIUtility {

    /**
     * The version name shown is whatever SyncUtility reports as the current APK.
     */
    public static String getVersionName(Context context) {
        return SyncUtility.getCurrentApk(context);
    }

    public static void hideKeyBoard(View view) {
        // A null view is ignored; otherwise the view's own context is used.
        if (view != null)
            com.dalrovex.utilities.ui_utility.UIUtility.hideKeyBoard(view.getContext(), view);
    }

    public static void placeCursorAtLast(EditText editText) {
        // Setting the selection at the text length puts the caret after the last character.
        editText.setSelection(editText.getText().length());
    }

    public static void setTextInputLayoutError(String message, TextInputLayout textInputLayout) {
        // The error slot is enabled first so the message has a place to show.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    /**
     * Takes any number of layouts; called with none it does nothing.
     */
    public static void removeTextInputLayoutError(TextInputLayout... textInputLayouts) {
        for (TextInputLayout textInputLayout : textInputLayouts) {
            // The text is cleared before the slot is disabled, so no old message stays behind.
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    public static void setSnackBar(View parent, String message) {
        Snackbar.make(parent, message, Snackbar.LENGTH_LONG).show();
    }

    public static void startAppSettingPage(Activity activity) {
        com.dalrovex.utilities.ui_utility.UIUtility.startAppSettingPage(activity);
    }
}
