/*
 * Drives the first-login sync and decides what happens when it ends. Construction reads the
 * FIRST_SYNC flag. If it is unset, a progress dialog opens and the listener is asked for the
 * status-update call, whose success triggers the download call. Download progress and the final
 * result come back through successOnApiCall. A finished download sets FIRST_SYNC, stores the
 * schema version and starts the background service, while a failure before any completed first
 * sync sends the user to the logout activity. Subclasses supply the logout activity, the
 * schema-version write and the background service start.
 */
package com.dalrovex.syncmanager.sync;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.dalrovex.syncmanager.R;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.handler.GenericUpdateStatusApiHandler;
import com.dalrovex.syncmanager.dialog.SyncProgressDialog;
import com.dalrovex.syncmanager.sync.listener.FragmentReloadListener;
import com.dalrovex.syncmanager.sync.listener.OnApiSyncInfoListener;
import com.dalrovex.syncmanager.sync.listener.OnSyncListener;
import com.dalrovex.syncmanager.sync.listener.SyncCompletedListener;
import com.dalrovex.syncmanager.utility.ConnectionDetector;
import com.dalrovex.syncmanager.utility.SyncConstant;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.widgets.ToastMsg;

public abstract class InitialSync implements UIUpdateCallback {
    private static final String TAG = InitialSync.class.getSimpleName();
    /**
     * Preference key set to true at the end of setUpAfterInitialSync.
     */
    public static String ACTIVITY_RECREATED = "ActivityRecreated";
    protected PreferenceDB preferenceDB;
    public static final String DATE_TIME_FORMAT_2 = "dd/MM/yyyy hh:mm a";


    /**
     * Only one dialog is kept, and initialSync dismisses and replaces any earlier one before
     * showing its own.
     */
    protected SyncProgressDialog _progressDialog = null;
    protected FragmentActivity context;
    protected FragmentReloadListener fragmentReloadListener;
    protected OnSyncListener syncListener;

    public InitialSync(FragmentActivity context, FragmentReloadListener fragmentReloadListener, OnSyncListener syncListener) {
        this.context = context;
        this.fragmentReloadListener = fragmentReloadListener;
        this.syncListener = syncListener;
        init();
    }

    private void init() {
        preferenceDB = PreferenceDB.getInstance(context);
        // FIRST_SYNC is true only after a finished first sync, so a returning user skips the
        // dialog and goes straight to the background service.
        if (!firstLoginTermination()) {
            initialSync();
        } else
            startBgService();

        // Runs on both paths, so the last logged user is stored even when no sync starts;
        // setUpAfterInitialSync writes it again once a sync finishes.
        preferenceDB.putLastLoggedUser("last_login_user", preferenceDB.getUserName("postfix"));
    }


    public void initialSync() {
        if (_progressDialog != null) {
            _progressDialog.dismiss();
            _progressDialog = null;
        }
        _progressDialog = new SyncProgressDialog(context);
        _progressDialog.show();
        if (ConnectionDetector.isNetworkPresent(context)) {
            if (syncListener != null)
                syncListener.onUpdateStatusCall(this);
        } else {
            // Offline case: a user who already completed a first sync gets the background service.
            // Otherwise checkInitialLogin has already finished the activity and opened the logout
            // screen, and the lost-connection toast is still shown.
            if (checkInitialLogin()) {
                startBgService();
            } else {
                ToastMsg.Toast(context, context.getString(R.string.tst_msg_lost_connection));
            }
            if (_progressDialog != null && _progressDialog.isShowing())
                _progressDialog.dismiss();
        }
    }

    protected boolean firstLoginTermination() {
        return preferenceDB.getBoolean(SyncUtility.FIRST_SYNC);
    }

    @Override
    public void failureOnApiCall(String callingAPI, Object data) {
        if (_progressDialog != null && _progressDialog.isShowing())
            _progressDialog.dismiss();
        // A failure before any completed first sync leads to the logout screen; after one, it only
        // closes the dialog.
        checkInitialLogin();
    }

    @Override
    public void failureOnNetworkConnection(String callingAPI, Object data) {
    }

    @Override
    public void successOnApiCall(String callingAPI, Object data) {
        // The data type is checked before the name, so a status-update result always moves on to
        // the download call, whatever callingAPI says.
        if (data instanceof GenericUpdateStatusApiHandler) {
            if (syncListener != null)
                syncListener.onDownloadCall(this);
        } else if (callingAPI.equalsIgnoreCase("SPECIAL_COMMAND")) {
            // ManualSync starts its own upload from its constructor, so this object only closes
            // its dialog and hands over.
            new ManualSync(context, fragmentReloadListener, syncListener);
            if (_progressDialog != null)
                if (_progressDialog.isShowing())
                    _progressDialog.dismiss();
        } else if (callingAPI.equals("APISyncManager.API_DOWNLOAD_SYNC_NOTCOMPLETED")) {
            // Progress report example: 5 of 12 calls done and module call 3 of 4 set the overall
            // bar to 5/12 and the module bar to 3/4. setMax runs on the calling thread, and the
            // rest is posted through runOnUiThread.
            OnApiSyncInfoListener listener = ((OnApiSyncInfoListener) data);
            if (_progressDialog != null) {
                _progressDialog.setSyncType(SyncConstant.SyncType.DOWNLOAD.getValue());
                _progressDialog.setMax(listener.getTotalAPICalls());
                context.runOnUiThread(() -> {
                    Log.e(TAG, "DOWNLOAD COMPLETED : " + listener.getCompletedAPICalls() + " " + listener.getTotalAPICalls());
                    _progressDialog.setSyncTypeDown(_progressDialog.getPreviousSyncType());
                    _progressDialog.setProgress(listener.getCompletedAPICalls());
                    _progressDialog.setModuleName(listener.getAPITitle());
                    _progressDialog.setModuleMax(listener.getModuleTotalApiCalls());
                    _progressDialog.setModuleProgress(listener.getModuleCurrentApiCallNumber());
                    _progressDialog.setDownloadedOrUploadedApi(SyncProgressDialog.getPreviousApiTitle());
                    Log.e(TAG, "MODULE DOWNLOAD COMPLETED : " + listener.getModuleCurrentApiCallNumber() + " " + listener.getModuleTotalApiCalls());
                });
            }
        } else if (callingAPI.equals("APISyncManager.API_DOWNLOAD_SYNC_FAILED")) {
            if (_progressDialog != null && _progressDialog.isShowing())
                _progressDialog.dismiss();
            // A failed download still completes setup only if a first sync had finished earlier;
            // otherwise checkInitialLogin sends the user to logout.
            if (checkInitialLogin()) {
                setUpAfterInitialSync();
            }
        } else {
            // Any other callingAPI is treated as a finished download.
            setUpAfterInitialSync();
        }
    }

    /**
     * Activity that checkInitialLogin starts after finishing the current one.
     */
    protected abstract Class<?> getLogoutActivity();


    @Override
    public void onProgressUpdateCall(int progress, int max) {
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.setDownloadedOrUploadedApi(SyncProgressDialog.apiTitle);
        }
    }

    protected void setUpAfterInitialSync() {
        if (_progressDialog != null && _progressDialog.isShowing())
            _progressDialog.dismiss();
        ToastMsg.Toast(context, context.getString(R.string.sync_success_message));
        // From here on, init and checkInitialLogin see a completed first sync.
        preferenceDB.putBoolean(SyncUtility.FIRST_SYNC, true);
        putSchemaVersion();
        preferenceDB.putLastLoggedUser("last_login_user", preferenceDB.getUserName("postfix"));
        startBgService();
        if (context instanceof SyncCompletedListener) {
            ((SyncCompletedListener) context).onSyncCompleted();
        }
        // fragmentReloadListener is called without a null check, so it must be set whenever a sync
        // completes.
        fragmentReloadListener.onFragmentReload();
        this.preferenceDB.putBoolean(ACTIVITY_RECREATED,true);
    }

    protected abstract void putSchemaVersion();

    protected abstract void startBgService();

    // Without a completed first sync, stops background syncing and returns to the logout screen.
    protected boolean checkInitialLogin() {
        // Returns true when a first sync has completed. The false branch also clears RUN_SYNCING,
        // which SyncManager reads before any background API call.
        if (!firstLoginTermination()) {
            if (preferenceDB != null)
                preferenceDB.putBoolean(SyncUtility.RUN_SYNCING, false);
            context.finish();
            context.startActivity(new Intent(context, getLogoutActivity()));
            return false;
        }
        return true;
    }


}
