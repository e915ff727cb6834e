/*
 * Runs the download half of a sync. It loads every APIStatusRealm row whose flag is false, sorted
 * by id, and works through them one at a time. For each row, nextAPICall builds RequestParams from
 * that row's download query and passes them to the subclass's onNextApiCall, with this object as
 * the callback. Each success flags the current row and moves on. After the last row, every row's
 * timestampUpdate is copied into timestamp, all rows are flagged, the Realm is closed and
 * API_DOWNLOAD_SYNC_COMPLETED is reported. A failure copies timestamp back into timestampUpdate
 * for pending rows and reports API_DOWNLOAD_SYNC_FAILED. The static _isSyncing flag and the Realm
 * opened in callAPI connect the start of a run to whichever path ends it.
 */
package com.dalrovex.syncmanager.sync;

import android.util.Log;

import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.api.model.SyncParams;
import com.dalrovex.syncmanager.api.model.UpdateApis;
import com.dalrovex.syncmanager.realm.APIStatusRealm;
import com.dalrovex.syncmanager.sync.listener.OnApiSyncInfoListener;
import com.dalrovex.syncmanager.sync.listener.OnNextApiCallListener;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class APIDownloadSyncManager implements
        UIUpdateCallback,
        OnNextApiCallListener,
        OnApiSyncInfoListener {

    /**
     * Replaced at the start of each run; every later callback reads the callback, context and
     * queries from it.
     */
    private SyncParams params;

    protected static final String TAG = APIDownloadSyncManager.class.getSimpleName();
    /**
     * A plain list copy whose members stay fixed while rows are flagged during the run; the
     * iterator below walks it in id order.
     */
    protected volatile List<APIStatusRealm> apisToCall;
    protected volatile Iterator<APIStatusRealm> apisToCallIterator;
    /**
     * This flag is static, so it is shared by all subclasses and instances. The synchronized block
     * below locks the class.
     */
    protected volatile static boolean _isSyncing = false;
    protected Realm realm = null;

    /**
     * _completedAPICalls also serves as the index of the current call in apisToCall, which
     * getAPITitle relies on.
     */
    protected volatile int _totalAPICalls = 0;
    protected volatile int _completedAPICalls = 0;
    /**
     * These hold the most recent step and total passed to onProgressUpdateCall.
     */
    protected volatile int moduleTotalApiCalls = 0;
    protected volatile int moduleCurrentApiCallNumber = 0;

    public static final String API_DOWNLOAD_SYNC_NOTCOMPLETED = "APISyncManager.API_DOWNLOAD_SYNC_NOTCOMPLETED";
    public static final String API_DOWNLOAD_SYNC_FAILED = "APISyncManager.API_DOWNLOAD_SYNC_FAILED";
    public static final String API_DOWNLOAD_SYNC_COMPLETED = "APISyncManager.API_DOWNLOAD_SYNC_COMPLETED";
    public static final String API_DOWNLOAD_SYNC_ALREADY_RUNNING = "APISyncManager.API_DOWNLOAD_SYNC_ALREADY_RUNNING";

    protected APIDownloadSyncManager() {
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    @Override
    public int getTotalAPICalls() {
        return _totalAPICalls;
    }

    @Override
    public int getCompletedAPICalls() {
        return _completedAPICalls;
    }

    @Override
    public int getModuleTotalApiCalls() {
        return moduleTotalApiCalls;
    }

    public void setModuleTotalApiCalls(int moduleTotalApiCalls) {
        this.moduleTotalApiCalls = moduleTotalApiCalls;
    }

    @Override
    public int getModuleCurrentApiCallNumber() {
        return moduleCurrentApiCallNumber;
    }

    public void setModuleCurrentApiCallNumber(int moduleCurrentApiCallNumber) {
        this.moduleCurrentApiCallNumber = moduleCurrentApiCallNumber;
    }

    /**
     * ++ THIS IS THE FIRST FUNCTION TO CALL FOR CALLING API IN THE BACKGROUND
     **/

    public void callAPI(SyncParams params) {
        // The lock is on the class because _isSyncing is static, so the check-and-set is shared by
        // every instance. A second caller gets API_DOWNLOAD_SYNC_ALREADY_RUNNING through
        // successOnApiCall.
        synchronized (APIDownloadSyncManager.class) {
            if (_isSyncing) {
                if (params.getCallback() != null) {
                    params.getCallback().successOnApiCall(API_DOWNLOAD_SYNC_ALREADY_RUNNING, this);
                }
                return;
            }
            this.params = params;

            // This Realm is closed again on each ending path: no pending rows, completion, failure
            // or SPECIAL_COMMAND.
            realm = Realm.getInstance(params.getRealmConfiguration());
            _isSyncing = true;
        }

        // Only rows not yet flagged are picked up, and ascending id sets the order in which their
        // APIs are called.
        RealmResults<APIStatusRealm> rawSet = realm.where(APIStatusRealm.class)
                .equalTo("flag", false)
                .findAll()
                .sort("id", Sort.ASCENDING);

        apisToCall = new ArrayList<>(rawSet.size());
        apisToCall.addAll(rawSet);

        apisToCallIterator = apisToCall.iterator();
        _totalAPICalls = apisToCall.size();
        _completedAPICalls = 0;

        // nextAPICall returns false only when no rows are pending, because it returns true even
        // after an exception. This branch therefore handles the empty case by reporting completion
        // at once.
        if (!nextAPICall()) { // no any API call
            if (params.getCallback() != null) {
                params.getCallback().successOnApiCall(API_DOWNLOAD_SYNC_COMPLETED, this);
            }
            realm.close();
            _isSyncing = false;
        }
    }

    @Override
    public String getAPITitle() {

        // Called in successOnApiCall before the counter is incremented, so it returns the title of
        // the call that just finished. For example, with 3 rows, the first success reads index 0,
        // and only then does _completedAPICalls become 1.
        if (_completedAPICalls < _totalAPICalls) {
            return apisToCall.get(_completedAPICalls).getApiTitle();
        } else {
            return null;
        }
    }

    @Override
    public void failureOnNetworkConnection(String error_msg, Object obj) {
    }

    @Override
    public void failureOnApiCall(String error_msg, Object obj) {
        Log.e(TAG, "FAILED TO DOWNLOAD SYNC : " + error_msg);
        // For every row still unflagged, timestamp is copied back into timestampUpdate, dropping
        // the new timestamps that had been staged for them.
        resetApiStatus(obj, false);
        if (params.getCallback() != null) {
            // Failure is reported through successOnApiCall carrying API_DOWNLOAD_SYNC_FAILED, a
            // message APIBackgroundSync treats as a failure.
            params.getCallback().successOnApiCall(API_DOWNLOAD_SYNC_FAILED, this);
        }
        realm.close();
        _isSyncing = false;
    }

    @Override
    public void onProgressUpdateCall(int step, int total) {
        // Progress is stored only when there is a callback to forward it to.
        if (params.getCallback() != null) {
            params.getCallback().onProgressUpdateCall(step, total);
            setModuleCurrentApiCallNumber(step);
            setModuleTotalApiCalls(total);
        }
    }

    @Override
    public void successOnApiCall(String result_msg, Object obj) {

        // The current row is flagged before the counter moves, because updateFlagInAPIStatusRealm
        // finds the row by getAPITitle, which indexes by _completedAPICalls.
        updateFlagInAPIStatusRealm();
        _completedAPICalls++;

        // SPECIAL_COMMAND ends the run early and passes the message through unchanged; rows not
        // yet reached keep flag false for the next run.
        if (result_msg.equalsIgnoreCase("SPECIAL_COMMAND")) {
            realm.close();
            _isSyncing = false;
            if (params.getCallback() != null) {
                params.getCallback().successOnApiCall(result_msg, this);
            }
            return;
        }

        // COMPLETED when the iterator is exhausted, NOTCOMPLETED when the next call has started.
        // If nextAPICall failed instead, failureOnApiCall has already cleared _isSyncing and
        // reported, so the method returns without a second report.
        String finalCall;
        if (!nextAPICall()) { // no API call
            // update all API timestamp's
            for (int i = 0; i < apisToCall.size(); i++) {
                try {
                    // Each row gets its own transaction, so an error cancels only that row's
                    // update and the loop goes on to the rest.
                    realm.beginTransaction();
                    apisToCall.get(i).setTimestamp(apisToCall.get(i).getTimestampUpdate());
                    apisToCall.get(i).setFlag(true);
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                    realm.cancelTransaction();
                }
            }

            finalCall = API_DOWNLOAD_SYNC_COMPLETED;
            realm.close();
            _isSyncing = false;
        } else if (_isSyncing)
            finalCall = API_DOWNLOAD_SYNC_NOTCOMPLETED;
        else
            return;

        if (params.getCallback() != null) {
            params.getCallback().successOnApiCall(finalCall, this);
        }
    }

    protected boolean nextAPICall() {
        try {
            if (apisToCallIterator.hasNext()) {
                APIStatusRealm apiStatusRealm = apisToCallIterator.next();
                Log.i("nextAPICall", "" + apiStatusRealm.getApiTitle());
                // Download queries are keyed by API title. A title with no entry throws, is
                // caught, and ends the run as failed.
                UpdateApis updateApis = params.getDownloadQueries().get(apiStatusRealm.getApiTitle());

                long lastUpdated = 0;
                // The newest last_updated in the target table sets the request's timestamp; an
                // empty table gives null, and the timestamp is then based on 0.
                Number value = this.realm.where(updateApis.getClassRef()).max("last_updated");
                if (value != null) {
                    lastUpdated = value.longValue();
                }

                // onNextApiCall is the subclass hook that performs the request; passing this as
                // the callback sends its result back to successOnApiCall or failureOnApiCall.
                this.onNextApiCall(
                        RequestParams.builder()
                                .withContext(params.getContext())
                                .withUrl(updateApis.getUrl())
                                .withToken(PreferenceDB.getInstance(params.getContext()).getToken("login_token"))
                                .withImeiNo(DeviceUtility.getDeviceId(params.getContext()))
                                .withApkVersion(SyncUtility.getCurrentApk(params.getContext()))
                                .withTimestamp(SyncUtility.getTimeDiff(lastUpdated))
                                .withDownloadQueries(params.getDownloadQueries())
                                .withCallback(this)
                                .withRealmClassRef(updateApis.getClassRef())
                                .withRealmConfig(params.getRealmConfiguration())
                                .build()
                );

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            failureOnApiCall(e.toString(), null);
            // Returns true after reporting the failure, so callers do not take the exception as
            // "no calls left" and report completion.
            return true;
        }
        return false;
    }

    private boolean resetApiStatus(Object obj, boolean flag) {

        RealmResults<APIStatusRealm> apistatusRealmRealmResults = this.realm
                .where(APIStatusRealm.class)
                .equalTo("flag", false)
                .findAll();

        // Returns false when no rows are pending, or when a transaction fails, which stops at that
        // row; otherwise it returns true.
        if (apistatusRealmRealmResults.size() > 0) {
            for (int i = 0; i < apistatusRealmRealmResults.size(); i++) {
                APIStatusRealm apiStatusRealm = apistatusRealmRealmResults.get(i);
                if (apiStatusRealm != null) {
                    try {
                        this.realm.beginTransaction();
                        apiStatusRealm.setTimestampUpdate(apiStatusRealm.getTimestamp());

                        this.realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.realm.cancelTransaction();
                        return false;
                    }
                }
            }
        } else {
            return false;
        }

        return true;
    }

    private void updateFlagInAPIStatusRealm() {

        // Finds the first row whose apiTitle matches the call just finished and sets its flag in
        // its own transaction.
        APIStatusRealm apiStatusRealm = this.realm.where(APIStatusRealm.class)
                .equalTo("apiTitle", getAPITitle())
                .findFirst();
        if (apiStatusRealm != null) {
            try {
                this.realm.beginTransaction();
                apiStatusRealm.setFlag(true);
                this.realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                this.realm.cancelTransaction();
            }
        }
    }
}
