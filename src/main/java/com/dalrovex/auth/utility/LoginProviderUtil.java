package com.dalrovex.auth.utility;

import android.content.Context;

/**
 * Set by the app at start: the authority of its LoginProvider (also the login broadcast action)
 * and its application context.
 */
public class LoginProviderUtil {
    private static String contentAuthority;
    private static Context applicationContext;

    public static void setContentAuthority(String contentAuthority) {
        LoginProviderUtil.contentAuthority = contentAuthority;
    }

    public static String getContentAuthority() {
        return contentAuthority;
    }

    public static void setApplicationContext(Context applicationContext) {
        LoginProviderUtil.applicationContext = applicationContext;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
