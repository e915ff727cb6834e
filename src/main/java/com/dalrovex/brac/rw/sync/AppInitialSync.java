/*
 * Adapts the library's initial sync to this app. It passes the AppManualSync singleton to the base
 * class as its sync listener, starts background sync only while the activity is in front, and
 * records the current schema version in preferences. It also names the login screen as the logout
 * target.
 */
package com.dalrovex.brac.rw.sync;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.dalrovex.brac.rw.application.AppApplication;
import com.dalrovex.brac.rw.login.AppLoginActivity;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.syncmanager.sync.InitialSync;
import com.dalrovex.syncmanager.sync.listener.FragmentReloadListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppInitialSync extends InitialSync {

    private static final String TAG = AppInitialSync.class.getSimpleName();

    public AppInitialSync(FragmentActivity context, FragmentReloadListener listener) {
        // The application context is passed so the long-lived singleton does not hold on to this
        // activity.
        super(context, listener, AppManualSync.getInstance(context.getApplicationContext()));
    }

    @Override
    protected void startBgService() {
        try {
            // Starting a service while the app is in the background can throw on newer Android, so
            // the job and service start only when the activity is resumed. Any exception is
            // printed and reported to Crashlytics instead of crashing.
            if (context.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                JobSchedulerBuilder.scheduleBackgroundJob(AppApplication.getAppContext());
                context.startService(new Intent(context, AppSyncManager.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void putSchemaVersion() {
        // Stores SCHEMA_V_NOW under REALM_LAST_VERSION.
        preferenceDB.putInt(RealmUtility.REALM_LAST_VERSION, RealmUtility.getSchemaVNow());
    }

    @Override
    protected Class<?> getLogoutActivity() {
        return AppLoginActivity.class;
    }

}
