/*
 * Background JobService that runs one sync pass per job start and reports results only to the log.
 * Subclasses supply the OnSyncListener and network-change methods. Each pass reads RUN_SYNCING.
 * When it is set, the background sync API is called with this service as context and callback.
 * When it is unset, the flag is set instead, so a later job run makes the call.
 */
package com.dalrovex.syncmanager.sync;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.model.SyncParams;
import com.dalrovex.syncmanager.network.ConnectionStateMonitor;
import com.dalrovex.syncmanager.sync.listener.OnSyncListener;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;

public abstract class SyncManager extends JobService implements UIUpdateCallback, OnSyncListener, ConnectionStateMonitor.NetworkChangeListener {
    private static final String TAG = SyncManager.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i(TAG, "onStartJob: called");
        startBackgroundSync(params);
        // false tells the system that no work continues after return; jobFinished has already been
        // called from the finally block with a reschedule request.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.i(TAG, "onStopJob: called");
        // true asks the system to reschedule the job if it is stopped.
        return true;
    }

    private void startBackgroundSync(final JobParameters params) {
        try {
            callSync();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            jobFinished(params, true);
        }
    }

    protected void callSync() {
        Log.e(TAG, "callSync");
        if (PreferenceDB.getInstance(this).getBoolean(SyncUtility.RUN_SYNCING)) {
            APIBackgroundSync.getInstance(this).callAPI(SyncParams.builder().withContext(this).withCallback(this).build());
        } else
            PreferenceDB.getInstance(this).putBoolean(SyncUtility.RUN_SYNCING, true);
    }

    @Override
    public void failureOnApiCall(String callingAPI, Object data) {
        Log.e(TAG, "Background Sync Failed : " + callingAPI);
    }

    @Override
    public void failureOnNetworkConnection(String callingAPI, Object data) {
        Log.e(TAG, "Background Sync Failed : " + callingAPI);
    }

    @Override
    public void onProgressUpdateCall(int progress, int max) {
    }

    @Override
    public void successOnApiCall(String callingAPI, Object data) {
        Log.i(TAG, "Background Sync Succeeded : " + callingAPI);
    }
}
