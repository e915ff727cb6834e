/*
 * Runs one background sync in fixed steps, using a step counter. callAPI sets _isSyncing and
 * dispatches step 0, which asks the OnSyncListener to upload. Results return through
 * successOnApiCall. Upload completion moves to step 1, which requests the update status. A success
 * from GenericUpdateStatusApiHandler then triggers onDownloadCall, and download completion moves
 * to step 2. Step 2 clears _isSyncing and reports API_SYNC_COMPLETED to the SyncParams callback
 * and to the LogoutHandler listener. Any failure message instead clears the flag and reports
 * API_SYNC_FAILED.
 */
package com.dalrovex.syncmanager.sync;

import android.util.Log;

import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.handler.GenericUpdateStatusApiHandler;
import com.dalrovex.syncmanager.api.model.SyncParams;
import com.dalrovex.syncmanager.sync.listener.OnSyncListener;

public class APIBackgroundSync implements UIUpdateCallback {

    private static final String TAG = APIBackgroundSync.class.getSimpleName();

    /**
     * Step index for nextSyncCall: 0 means upload, 1 means update status, and 2 or more means
     * finished.
     */
    private volatile int currentApiCallNumber = 0;
    private static APIBackgroundSync singleton = null;

    /**
     * Set by callAPI and cleared on failure or on completion; while it is true, further callAPI
     * calls are refused.
     */
    private volatile boolean _isSyncing = false;

    public static final String API_SYNC_NOTCOMPLETED = "APISyncManager.API_SYNC_NOTCOMPLETED";
    public static final String API_SYNC_COMPLETED = "APISyncManager.API_SYNC_COMPLETED";
    public static final String API_SYNC_FAILED = "APISyncManager.API_SYNC_FAILED";
    public static final String API_SYNC_ALREADY_RUNNING = "APISyncManager.API_SYNC_ALREADY_RUNNING";

    private final String[] APICALLS = {"APIUploadSyncManager",
            "APIDownloadSyncManager"
    };

    private OnSyncListener listener = null;

    private SyncParams params;

    private APIBackgroundSync(OnSyncListener listener) {
        this.listener = listener;
    }

    /**
     * Only the listener from the first call is kept; any listener passed in later calls is
     * ignored.
     */
    public static APIBackgroundSync getInstance(OnSyncListener listener) {
        if (singleton == null) {
            singleton = new APIBackgroundSync(listener);
        }
        return singleton;
    }

    @Override
    protected Object clone() {
        return new CloneNotSupportedException();
    }

    @Override
    public void failureOnNetworkConnection(String error_msg, Object obj) {
    }

    @Override
    public void failureOnApiCall(String error_msg, Object obj) {
        _isSyncing = false;
        if (params.getCallback() != null) {
            params.getCallback().failureOnApiCall(error_msg, this);
        }
    }

    @Override
    public void successOnApiCall(String result_msg, Object obj) {

        // The instance check separates the update-status handler's success, which starts the
        // download, from the stage result messages in the else branch.
        if (obj instanceof GenericUpdateStatusApiHandler) {
            Log.e(TAG, "UpdateStatus downloaded ........");
            if (listener != null) {
                listener.onDownloadCall(this);
            }
        } else {
            Log.e(TAG, "APIDownloadSyncManager ........");

            // "SPECIAL_COMMAND" restarts from step 0 without clearing _isSyncing, so the run goes
            // on with another upload.
            if (result_msg.equalsIgnoreCase("SPECIAL_COMMAND")) {
                Log.e(TAG, "SUCCESS TO SPECIAL COMMAND : ");
                currentApiCallNumber = 0;
                nextSyncCall(currentApiCallNumber);
            } else if (result_msg.equals("APISyncManager.API_UPLOAD_SYNC_COMPLETED")) {
                // Upload done, so the counter goes from 0 to 1 and nextSyncCall requests the
                // update status.
                currentApiCallNumber++;
                nextSyncCall(currentApiCallNumber);
            } else if (result_msg.equals("APISyncManager.API_UPLOAD_SYNC_FAILED")
                    || result_msg.equals("APISyncManager.API_UPLOAD_SYNC_ALREADY_RUNNING")
                    || result_msg.equals(APIDownloadSyncManager.API_DOWNLOAD_SYNC_FAILED)
                    || result_msg.equals(APIDownloadSyncManager.API_DOWNLOAD_SYNC_ALREADY_RUNNING)) {
                // Failure or already-running from either stage ends the run and is reported
                // through failureOnApiCall.
                _isSyncing = false;

                if (params.getCallback() != null) {
                    params.getCallback().failureOnApiCall(API_SYNC_FAILED, this);
                }
            } else if (result_msg.equals(APIDownloadSyncManager.API_DOWNLOAD_SYNC_COMPLETED)) {
                // Download done, so the counter goes from 1 to 2, which reaches nextSyncCall's
                // default branch and finishes the run. A full trace: 0 (upload), upload completed
                // → 1 (status), status handler → onDownloadCall, download completed → 2 (done).
                currentApiCallNumber++;
                nextSyncCall(currentApiCallNumber);
            }
        }
    }

    @Override
    public void onProgressUpdateCall(int i, int i1) {
    }

    /**
     * ++ THIS IS THE FIRST FUNCTION TO CALL FOR CALLING API IN THE BACKGROUND
     **/
    public void callAPI(SyncParams params) {
        // A quick check without the lock. It is repeated inside the synchronized block, so only
        // one caller sets params and the flag. A refused caller gets API_SYNC_ALREADY_RUNNING
        // through successOnApiCall, not through failureOnApiCall.
        if (_isSyncing) {
            Log.e(TAG, "APISyncManager Already Running");
            if (params.getCallback() != null) {
                params.getCallback().successOnApiCall(API_SYNC_ALREADY_RUNNING, this);
            }
            return;
        }

        synchronized (this) {
            if (_isSyncing) {
                Log.e(TAG, "APISyncManager Already Running");
                if (params.getCallback() != null) {
                    params.getCallback().successOnApiCall(API_SYNC_ALREADY_RUNNING, this);
                }
                return;
            }
            this.params = params;
            _isSyncing = true;
        }

        // The reset to step 0 happens after the lock is released; only the caller that set
        // _isSyncing gets this far.
        currentApiCallNumber = 0;//call UPLOAD APIs first
        nextSyncCall(currentApiCallNumber);

    }

    /**
     * DISPATCHER FUNCTION TO CALL APIs ONE BY ONE
     **/
    private void nextSyncCall(int cmd) {
        switch (cmd) {
            case 0://call Upload APIs
                Log.e(TAG, "Background Uploading.... ");
                if (listener != null) {
                    listener.onUploadCall(this);
                }
                break;
            case 1://call Download APIs
                Log.e(TAG, "Background Downloading.... ");
                if (listener != null) {
                    listener.onUpdateStatusCall(this);
                }
                break;
            // Any step above 1 ends the run. The flag is cleared before the callbacks run, so a
            // callback may start a new sync at once.
            default:
                _isSyncing = false;

                if (params.getCallback() != null) {
                    params.getCallback().successOnApiCall(API_SYNC_COMPLETED, this);
                }
                if (LogoutHandler.getListener() != null) {
                    LogoutHandler.getListener().onBackgroundSyncCompleteListener();
                }
        }
    }
}
