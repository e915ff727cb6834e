/*
 * Runs as the background sync service. Its three callbacks send the same download, upload and
 * status requests as AppManualSync, with the service itself as the context. While alive it watches
 * connectivity: onStartCommand registers a ConnectionStateMonitor once and asks to be restarted,
 * and onDestroy unregisters it. On each connection, onNetworkConnected either reschedules the
 * background job or only marks syncing as running.
 */
package com.dalrovex.brac.rw.sync;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.handler.GenericUpdateStatusApiHandler;
import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.api.model.SyncParams;
import com.dalrovex.syncmanager.network.ConnectionStateMonitor;
import com.dalrovex.syncmanager.sync.SyncManager;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;

public class AppSyncManager extends SyncManager {

    private static final String TAG = AppSyncManager.class.getSimpleName();

    private ConnectionStateMonitor connectionStateMonitor;

    @Override
    public void onDownloadCall(UIUpdateCallback uiUpdateCallback) {
        // The service is itself a Context, so it is passed directly and is also used to look up
        // the database name.
        AppAPIDownlodSyncManager.getInstance().callAPI(SyncParams.builder()
                .withContext(this)
                .withRealmConfig(RealmUtility.getRealmConfig(this))
                .withDownloadQueries(SyncUtil.newInstance().getDownloadApiList())
                .withCallback(uiUpdateCallback).build());
    }

    @Override
    public void onUploadCall(UIUpdateCallback uiUpdateCallback) {
        AppAPIUploadSyncManager.getInstance().callAPI(SyncParams.builder()
                .withContext(this)
                .withRealmConfig(RealmUtility.getRealmConfig(this))
                .withUploadQueries(SyncUtil.newInstance().getUploadApiList())
                .withCallback(uiUpdateCallback).build());
    }

    @Override
    public void onUpdateStatusCall(UIUpdateCallback uiUpdateCallback) {
        // Only the request context is the application context; the token, device id, APK version
        // and Realm config are read through the service.
        GenericUpdateStatusApiHandler.getInstance().callAPI(RequestParams.builder()
                .withContext(getApplicationContext())
                .withUrl("/api/status/?search=1&disable_pagination=1")
                .withToken(PreferenceDB.getInstance(this).getToken("login_token"))
                .withImeiNo(DeviceUtility.getDeviceId(this))
                .withApkVersion(SyncUtility.getCurrentApk(this))
                .withTimestamp("0")
                .withDownloadQueries(SyncUtil.newInstance().getDownloadApiList())
                .withCallback(uiUpdateCallback)
                .withRealmClassRef(null)
                .withRealmConfig(RealmUtility.getRealmConfig(this)).build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate service called");
    }

    /**
     * network state receiver
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registers the network monitor once per service instance. START_STICKY asks the system to recreate
        // the service after it is killed, and the recreated service may receive a null intent.
        if (connectionStateMonitor == null) {
            connectionStateMonitor = new ConnectionStateMonitor(this);
            connectionStateMonitor.enable(this);
        }
        return START_STICKY;
    }

    /**
     * on service destroy
     */
    @Override
    public void onDestroy() {
        // ConnectivityManager throws IllegalArgumentException for a callback that is not
        // registered. That case is ignored so that destroy always reaches super.onDestroy.
        if (connectionStateMonitor != null) {
            try {
                ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(connectionStateMonitor);
            } catch (IllegalArgumentException ignored) {
            }
            // Clearing the field keeps it in line with the unregistered state checked by
            // onStartCommand.
            connectionStateMonitor = null;
        }
        super.onDestroy();
        Log.i(TAG, "service destroy");
    }

    /**
     * network is connected
     */
    @Override
    public void onNetworkConnected() {
        // The RUN_SYNCING flag decides the action. For example, with the flag false, the first
        // connection only sets it to true and schedules nothing; every later connection cancels
        // and reschedules the job.
        boolean isRunning = PreferenceDB.getInstance(this).getBoolean(SyncUtility.RUN_SYNCING);
        if (isRunning) {
            // Cancelling before scheduling replaces any pending job rather than adding a second
            // one.
            JobSchedulerBuilder.cancelBackgroundJob(getApplicationContext());
            JobSchedulerBuilder.scheduleBackgroundJob(getApplicationContext());
        } else {
            PreferenceDB.getInstance(this).putBoolean(SyncUtility.RUN_SYNCING, true);
        }
    }
}
