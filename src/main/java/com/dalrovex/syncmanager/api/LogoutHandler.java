package com.dalrovex.syncmanager.api;

/**
 * Holds the listener (the host screen) told about token loss, logout and finished background syncs.
 */
public class LogoutHandler {

    private static Listener listener;

    public static Listener getListener() {
        return listener;
    }

    public static void setListener(Listener listener) {
        LogoutHandler.listener = listener;
    }

    public interface Listener {
        void onTokenInvalidate();

        void onLogout();

        void onBackgroundSyncCompleteListener();
    }
}
