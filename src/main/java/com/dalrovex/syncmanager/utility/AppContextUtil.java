package com.dalrovex.syncmanager.utility;

import android.content.Context;

/**
 * Application context for sync code that runs without a screen.
 */
public class AppContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        AppContextUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
