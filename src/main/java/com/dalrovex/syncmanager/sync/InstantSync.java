/*
 * Runs one on-demand sync at a time. startSync sets a busy flag and asks the listener to start the
 * sync with this object as callback, and the success and failure callbacks clear the flag. A
 * second request while busy is answered at once with API_SYNC_ALREADY_RUNNING instead of starting
 * another sync. An upload result that reports a password reset clears that preference and asks the
 * logout handler to invalidate the token.
 */
package com.dalrovex.syncmanager.sync;

import android.content.Context;
import android.util.Log;

import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.sync.listener.OnInstantSyncListener;
import com.dalrovex.syncmanager.utility.ConnectionDetector;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import io.realm.Realm;

public class InstantSync implements UIUpdateCallback {
    private static final String TAG = InstantSync.class.getSimpleName();
    
    protected OnInstantSyncListener listener;
    
    private InstantSync() {}
    
    private Context context = null;
    private Realm realm = null;
    public static final String API_SYNC_ALREADY_RUNNING = "APISyncManager.API_SYNC_ALREADY_RUNNING";
    
    PreferenceDB preferenceDB;
	private volatile boolean _isSyncing = false;
	
	public InstantSync(Context context, OnInstantSyncListener listener) {
        if (preferenceDB==null)
            preferenceDB=PreferenceDB.getInstance(context);
        this.context = context;
        this.listener = listener;
	}
	
	public void startSync() {
		// This unlocked read is a fast path; the check is repeated inside the lock so that two
		// threads cannot both set the flag.
		if (_isSyncing) {
			successOnApiCall(API_SYNC_ALREADY_RUNNING, this);
			return;
		}
		synchronized (this) {
			if (_isSyncing) {
                successOnApiCall(API_SYNC_ALREADY_RUNNING, this);
				return;
			}
			_isSyncing = true;
		}
		if (ConnectionDetector.isNetworkPresent(context) && listener != null) {
			callSyncMethod();
		} else {
			// With no network or no listener, the flag is cleared and no callback is sent, so the
			// caller gets no result.
			_isSyncing = false;
		}
	}
	
	private void callSyncMethod() {
		if (listener != null)
			listener.onInstanceSyncCall(this);
	}
	
	@Override
	public void successOnApiCall(String callingAPI, Object data) {
		// Every success or failure callback, other than the already-running reply, clears the flag
		// so a later startSync can run again.
		if (!API_SYNC_ALREADY_RUNNING.equals(callingAPI))
			_isSyncing = false;
        if (callingAPI.equals("APISyncManager.API_UPLOAD_SYNC_COMPLETED_AND_PASS_RESET")) {
            if (LogoutHandler.getListener() != null) {
                preferenceDB.putBoolean("APISyncManager.API_UPLOAD_SYNC_COMPLETED_AND_PASS_RESET", false);
                LogoutHandler.getListener().onTokenInvalidate();
            }
        }
    }

	@Override
	public void onProgressUpdateCall(int progress, int max) {
		
	}
	
	@Override
	public void failureOnApiCall(String callingAPI, Object data) {
		_isSyncing = false;
		Log.i(TAG, "Instant Sync Fail: " + callingAPI);
		
	}
	
	@Override
	public void failureOnNetworkConnection(String callingAPI, Object data) {
	}
}
