/*
 * Runs a user-started sync as an upload followed by a download, with a progress dialog for each
 * phase. Construction resets the called-API maps of both generic handlers and starts the upload
 * through the listener. Upload progress and completion arrive in successOnApiCall as
 * APIUploadSyncManager data. Completion opens a new dialog and calls the status update, whose
 * result starts the download. The last download callback closes the dialog, shows the success
 * toast and reloads fragments, while an API failure closes the dialog and shows an alert naming
 * the failed call.
 */
package com.dalrovex.syncmanager.sync;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.dalrovex.syncmanager.R;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.handler.GenericDownloadApiHandler;
import com.dalrovex.syncmanager.api.handler.GenericUpdateStatusApiHandler;
import com.dalrovex.syncmanager.api.handler.GenericUploadApiHandler;
import com.dalrovex.syncmanager.dialog.SyncProgressDialog;
import com.dalrovex.syncmanager.sync.listener.FragmentReloadListener;
import com.dalrovex.syncmanager.sync.listener.OnApiSyncInfoListener;
import com.dalrovex.syncmanager.sync.listener.OnSyncListener;
import com.dalrovex.syncmanager.sync.listener.SyncCompletedListener;
import com.dalrovex.syncmanager.utility.ConnectionDetector;
import com.dalrovex.syncmanager.utility.SyncConstant;
import com.dalrovex.widgets.ToastMsg;
import com.dalrovex.widgets.dialog.DialogManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ManualSync implements UIUpdateCallback {
	private static final String TAG = ManualSync.class.getSimpleName();
	private SyncProgressDialog _progressDialog = null;
	private FragmentActivity context;
	private FragmentReloadListener fragmentReloadListener;
	private OnSyncListener syncListener;
    /**
     * Created on first use by initAlertDialog and reused for every failure alert.
     */
    private DialogManager dialogManager;
	
	public ManualSync(FragmentActivity context, FragmentReloadListener fragmentReloadListener, OnSyncListener syncListener) {
		this.context = context;
		this.fragmentReloadListener = fragmentReloadListener;
		this.syncListener = syncListener;
		init();
	}

    /**
     * Returns null when context is null; in failureOnApiCall the resulting exception is caught by
     * its try block.
     */
    private DialogManager initAlertDialog() {
        if (dialogManager == null)
            if (context != null) {
                dialogManager = DialogManager.createAlert(context.getSupportFragmentManager());
            }
        return dialogManager;
    }
	
	private void init() {
        initAlertDialog();
        GenericUploadApiHandler.resetCalledAPIMap();
        GenericDownloadApiHandler.resetCalledAPIMap();
        upload();
	}
	
	public void upload() {
		// Any earlier dialog is dismissed first, so only one stays on screen.
		if (_progressDialog != null) {
			_progressDialog.dismiss();
			_progressDialog = null;
		}
		_progressDialog = new SyncProgressDialog(context);
		_progressDialog.show();
		if (ConnectionDetector.isNetworkPresent(context)) {
			if (syncListener != null)
				syncListener.onUploadCall(this);
		} else {
			_progressDialog.dismiss();
			ToastMsg.Toast(context, context.getString(R.string.tst_msg_lost_connection));
		}
	}
	
	@Override
	public void successOnApiCall(String callingAPI, Object data) {
		// The data type is checked before the name. The status-update handler always leads to the
		// download call, and any APIUploadSyncManager result is handled as upload, whatever
		// callingAPI is.
		if (data instanceof GenericUpdateStatusApiHandler) {
			if (syncListener != null)
				syncListener.onDownloadCall(this);
		} else if (data instanceof APIUploadSyncManager) {
			if (callingAPI.equals("APISyncManager.API_UPLOAD_SYNC_NOTCOMPLETED")) {
				// Example: 7 of 20 calls done and module call 2 of 5 give an overall bar of 7/20
				// and a module bar of 2/5. setMax runs on the calling thread, and the rest goes
				// through runOnUiThread.
				OnApiSyncInfoListener listener = ((OnApiSyncInfoListener) data);
				if (_progressDialog != null) {
					_progressDialog.setSyncType(SyncConstant.SyncType.UPLOAD.getValue());
					_progressDialog.setMax(listener.getTotalAPICalls());
					context.runOnUiThread(() -> {
						Log.e(TAG, "UPLOAD COMPLETED : " + listener.getCompletedAPICalls() + " " + listener.getTotalAPICalls());
						_progressDialog.setSyncTypeDown(_progressDialog.getPreviousSyncType());
						_progressDialog.setProgress(listener.getCompletedAPICalls());
						_progressDialog.setModuleName(listener.getAPITitle());
						_progressDialog.setModuleMax(listener.getModuleTotalApiCalls());
						_progressDialog.setModuleProgress(listener.getModuleCurrentApiCallNumber());
						_progressDialog.setDownloadedOrUploadedApi(SyncProgressDialog.getPreviousApiTitle());
						Log.e(TAG, "MODULE UPLOAD COMPLETED : " + listener.getModuleCurrentApiCallNumber() + " " + listener.getModuleTotalApiCalls());
					});
				}
			} else {
				if (_progressDialog != null && _progressDialog.isShowing())
					_progressDialog.dismiss();
				// Any other upload result counts as upload finished, and the download phase begins
				// with a new dialog.
				downloadData();
			}
			
		} else if (callingAPI.equalsIgnoreCase("SPECIAL_COMMAND")) {
			// SPECIAL_COMMAND starts the upload over with a fresh dialog.
			upload();
		} else if (callingAPI.equals("APISyncManager.API_DOWNLOAD_SYNC_NOTCOMPLETED")) {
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
		} else {
			// Any unmatched callingAPI ends the run. fragmentReloadListener is called without a
			// check, so it must be non-null here.
			if (_progressDialog != null && _progressDialog.isShowing())
				_progressDialog.dismiss();
			ToastMsg.Toast(context, context.getString(R.string.sync_success_message));
			if (context instanceof SyncCompletedListener) {
				((SyncCompletedListener) context).onSyncCompleted();
			}
			fragmentReloadListener.onFragmentReload();
		}
	}
	
	@Override
	public void onProgressUpdateCall(int progress, int max) {
		if (_progressDialog != null && _progressDialog.isShowing())
			_progressDialog.setDownloadedOrUploadedApi(SyncProgressDialog.apiTitle);
	}
	
	@Override
	public void failureOnApiCall(String callingAPI, Object data) {
		if (_progressDialog != null && _progressDialog.isShowing())
			_progressDialog.dismiss();
		
		try {
            // callingAPI is shown as the alert text, and the empty callback means closing the
            // alert does nothing more.
            initAlertDialog().showSimpleAlert(context.getString(R.string.sync_failed_alert), callingAPI, () -> {

            });
		} catch (Exception e) {
			// An error while building or showing the alert is printed and recorded with
			// Crashlytics instead of propagating.
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	/**
	 * Status-update phase: its GenericUpdateStatusApiHandler result brings successOnApiCall to
	 * onDownloadCall.
	 */
	public void downloadData() {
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
			_progressDialog.dismiss();
			ToastMsg.Toast(context, context.getString(R.string.tst_msg_lost_connection));
		}
	}
	
	@Override
	public void failureOnNetworkConnection(String callingAPI, Object data) {
	}
}
