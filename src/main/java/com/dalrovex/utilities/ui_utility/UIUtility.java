/*
 * Helpers for keyboard visibility, screen size and the app's settings page, each a static method
 * that keeps no state. The two size getters share one private lookup that fills a fresh
 * DisplayMetrics from the activity's default display on every call. Keyboard calls go through the
 * InputMethodManager system service, which may be absent, so both keyboard methods do nothing when
 * it is null.
 */
package com.dalrovex.utilities.ui_utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UIUtility {

    /**
     * Hides the soft keyboard shown for the view's window. A null view does nothing.
     */
    public static void hideKeyBoard(Context context, View view) {
        if (view == null) {
            return;
        }
        // getSystemService can return null, so the manager is checked before use.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the soft keyboard, first for the focused view and otherwise by toggling it.
     */
    public static void showKeyBoard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Only an Activity has a current focus; any other Context gets null here and goes
            // straight to the toggle path.
            View focusedView = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            // showSoftInput does nothing when the focused view is no text editor; toggle then.
            if (focusedView == null || !inputMethodManager.showSoftInput(focusedView, InputMethodManager.SHOW_FORCED)) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    /**
     * Opens the system settings page of this app, where permissions can be granted.
     */
    public static void startAppSettingPage(Activity activity) {
        // The "package" URI names this app, so the settings screen opens on this app's own details
        // page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics are in pixels of the default display, so the width and height getters return
        // pixel counts.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
