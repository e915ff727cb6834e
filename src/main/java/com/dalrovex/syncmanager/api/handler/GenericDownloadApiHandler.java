package com.dalrovex.syncmanager.api.handler;

import android.content.Context;
import android.util.Log;

import com.dalrovex.base.model.RealmConfig;
import com.dalrovex.base.model.realm.SpecialExecutionCommandRealm;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.syncmanager.R;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.api.model.UpdateApis;
import com.dalrovex.syncmanager.api.retrofit.ApiManager;
import com.dalrovex.syncmanager.api.retrofit.IResponseCallback;
import com.dalrovex.syncmanager.dialog.SyncProgressDialog;
import com.dalrovex.syncmanager.utility.JsonUtility;
import com.dalrovex.syncmanager.utility.SpecialCommandUtility;
import com.dalrovex.syncmanager.utility.SyncConstant;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic api handler to support any downloading api
 */

public abstract class GenericDownloadApiHandler {

    protected static final String TAG = GenericDownloadApiHandler.class.getSimpleName();
    /**
     * Holds each api's successful status
     * Map<Key, Value> here Key is the url of the API call
     * Value is the boolean flag holding the status of API call
     */
    public static HashMap<String, Boolean> calledAPIs = new HashMap<>();
    protected String next = null;
    protected String url = null;
    protected Class classRef;
    protected boolean successFlag;
    protected Context context;
    protected Map<String, UpdateApis> updateApisList;
    protected RequestParams params;
    protected RealmConfiguration realmConfig;
    protected boolean isSoftDelete;
    protected UIUpdateCallback callback;

    /**
     * Gets the count of success api requests.
     *
     * @return the count
     */
    public static int getSuccessCount() {
        // Entries are keyed by url, so a repeated url overwrites its earlier status. Each page of
        // a paged download counts separately.
        return calledAPIs.size() - GenericDownloadApiHandler.getFailureCount();
    }

    /**
     * Gets the count of failed api requests.
     *
     * @return the count
     */
    public static int getFailureCount() {
        int fail = 0;
        // iterate over hashMap to get the Api call counts failed
        for (Map.Entry<String, Boolean> entry : calledAPIs.entrySet()) {
            if (!entry.getValue()) {
                fail++;
            }
        }
        return fail;
    }

    /**
     * Reset called api map.
     */
    public static void resetCalledAPIMap() {
        // Replaces the map instead of clearing it, so any reference to the old map keeps its
        // entries.
        calledAPIs = new HashMap<>();
    }

    @Override
    protected Object clone() {
        return new CloneNotSupportedException();
    }

    /**
     * All per-call state is set in callAPI, not here.
     */
    protected GenericDownloadApiHandler() {
    }

    /**
     * A response with "data" goes straight to success(). One with only "results" goes through
     * paging and parsing. A response with neither triggers no callback at all.
     */
    private IResponseCallback responseCallback = new IResponseCallback() {
        @Override
        public <T> void onSuccessResponse(T result) {
            final JsonObject response = (JsonObject) result;
            if (response.has("data")) {
                success(response);
            } else if (response.has("results")) {
                parseResponse(response);
            }
        }

        @Override
        public void onErrorResponse(String errorMsg) {
            failureCallBack(errorMsg);
            setSyncStatusFailed(classRef, context);
        }
    };

    /**
     * Action to be performed on start of api call.
     */
    public void callAPI(RequestParams params) {
        Log.i(TAG, "callAPI called");
        this.params = params;
        this.context = params.getContext();
        this.callback = params.getCallback();
        this.url = params.getUrl();
        this.classRef = params.getRealmClassRef(); // get realm class for database operation
        this.updateApisList = params.getDownloadQueries();
        this.realmConfig = params.getRealmConfiguration();
        // Flags are reset for every page, because successCallBack re-enters callAPI for the next
        // page.
        successFlag = false;
        isSoftDelete = false;
        if (Validator.isValid(params.getTimestamp())) {
            ApiManager.getInstance().invokeGET(this.url, params.getToken(), params.getImeiNo(), params.getApkVersion(), params.getTimestamp(), params.getDeviceTime(), params.getTrueTime(), params.getTimeZone(), responseCallback);
        } else {
            ApiManager.getInstance().invokeGET(this.url, params.getToken(), params.getImeiNo(), params.getApkVersion(), params.getDeviceTime(), params.getTrueTime(), params.getTimeZone(), responseCallback);
        }
    }

    /**
     * Parse response of Api.
     *
     * @param response the response object
     */
    protected void parseResponse(final JsonObject response) {
        Log.i(TAG, "success called");
        try {
            if (response.has("results")) {
                final JSONObject responseObject = new JSONObject(response.toString());
                // A missing "success" key throws JSONException and ends in databaseFailure.
                successFlag = responseObject.getBoolean("success");
                if (successFlag) {
                    // next becomes null when the key is absent or null, which stops the paging.
                    if (!JsonUtility.checkIfNull("next", responseObject)) {
                        next = responseObject.getString("next");
                    } else {
                        next = null;
                    }
                    final JSONArray jsonArray = responseObject.getJSONArray("results");
                    SyncProgressDialog.fullDataCount = responseObject.getInt("count");
                    // Example: count 100 and remaining_count 40 give 60 records downloaded so far.
                    SyncProgressDialog.dataCountTilNow = SyncProgressDialog.fullDataCount - responseObject.getInt("remaining_count");
                    // An empty page writes nothing but is still reported as a success and still
                    // follows next.
                    if (jsonArray.length() > 0) { // not perform transaction if no data present in json
                        SpecialCommandUtility.resetFlagForSoftDelete(classRef, response);
                        if (!classRef.equals(SpecialExecutionCommandRealm.class)) { // for other data except Special Execution Command data
                            success(response);
                        } else { // if the data to be saved is Special Execution Command
                            // try-with-resources closes this Realm instance once the transaction
                            // finishes.
                            try (final Realm realm = Realm.getInstance(RealmConfig.getConfiguration())) {
                                realm.executeTransaction(bgRealm -> {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        try {
                                            JSONObject dataObj = jsonArray.getJSONObject(i);
                                            // If a completed but unsynced ERASE_ALL_DATA command with the same tsync id exists locally,
                                            // mark the incoming command as executed.
                                            SpecialExecutionCommandRealm obj = bgRealm.where(SpecialExecutionCommandRealm.class).equalTo("tsync_id", dataObj.getString("tsync_id")).equalTo("user", PreferenceDB.getInstance(context).getLong("last_login_user_id")).equalTo("imei_number", DeviceUtility.getDeviceId(context)).equalTo("command_body", SyncConstant.SpecialCommands.ERASE_ALL_DATA.name()).equalTo("sync", false).equalTo("complete", true).findFirst();
                                            if (obj != null) {
                                                // The flag is written into the JSON before
                                                // createOrUpdateAllFromJson, so the saved row gets
                                                // execution_status 1.
                                                jsonArray.getJSONObject(i).put("execution_status", 1);
                                                isSoftDelete = true;
                                                // Only the first matching command is marked, and the
                                                // remaining entries are not checked.
                                                break;
                                            }
                                        } catch (JSONException ex) {
                                            // A malformed entry is skipped, and the loop goes on
                                            // to the next one.
                                            ex.printStackTrace();
                                        }
                                    }

                                    bgRealm.createOrUpdateAllFromJson(classRef, jsonArray); // saving data in realm database
                                    SpecialExecutionCommandRealm specialExecutionCommandRealm = bgRealm.where(SpecialExecutionCommandRealm.class).equalTo("user", PreferenceDB.getInstance(context).getLong("last_login_user_id")).equalTo("imei_number", DeviceUtility.getDeviceId(context)).equalTo("execution_status", 0).equalTo("command_body", SyncConstant.SpecialCommands.ERASE_ALL_DATA.name()).findFirst();
                                    // mark a pending ERASE_ALL_DATA command as executed and flag the soft delete
                                    if (specialExecutionCommandRealm != null) {
                                        // When both bounds are non-zero, the command runs only
                                        // strictly inside the window. When either bound is zero,
                                        // it runs immediately. Outside the window, nothing
                                        // changes.
                                        if (specialExecutionCommandRealm.getExecution_validity_begin_time() != 0 && specialExecutionCommandRealm.getExecution_validity_end_time() != 0) { // for time frame validation
                                            if (specialExecutionCommandRealm.getExecution_validity_begin_time() < UserTrueTime.getCurrentTrueTime() && specialExecutionCommandRealm.getExecution_validity_end_time() > UserTrueTime.getCurrentTrueTime()) {
                                                isSoftDelete = true;
                                                // complete true and sync false is the same state the
                                                // lookup above searches for on later pages.
                                                specialExecutionCommandRealm.setExecution_status(1L);
                                                specialExecutionCommandRealm.setComplete(true);
                                                specialExecutionCommandRealm.setSync(false);
                                            }
                                        } else {
                                            isSoftDelete = true;
                                            specialExecutionCommandRealm.setExecution_status(1L);
                                            specialExecutionCommandRealm.setComplete(true);
                                            specialExecutionCommandRealm.setSync(false);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    // Runs for both callback branches, and only after the transaction has
                    // committed.
                    setSyncStatusSuccess(classRef, context);
                    // response is saved in database successfully
                    if (isSoftDelete) {
                        // This path never records the url in calledAPIs.
                        successCallBackForExecutionCommand(); // called when soft delete for Erase All Data occurs
                    } else {
                        successCallBack();
                    }
                } else { // if some other error occurred
                    // success false is reported as an API failure, not a database failure.
                    failureCallBack(context.getString(R.string.api_failure_txt) + "\t" + GenericDownloadApiHandler.class.getSimpleName());
                    setSyncStatusFailed(classRef, context);
                }
            }
        } catch (JSONException ex) {
            databaseFailure(ex);
            setSyncStatusFailed(classRef, context);
        }
    }

    /**
     * Action to be performed in failure of api call.
     */
    protected void failureCallBack(String errorMsg) {
        // Recorded under the current url, which for later pages is the next-page url.
        calledAPIs.put(url, false);
        if (callback != null) {
            // If the callback throws, it is called once more. A second throw propagates.
            try {
                callback.failureOnApiCall(errorMsg, this);
            } catch (Exception e) {
                callback.failureOnApiCall(errorMsg, this);
            }
        }
    }

    /**
     * Action to be performed on failure of any database operation
     *
     * @param exception the exception that occurred
     */
    protected void databaseFailure(Exception exception) {
        // failureCallBack records the same url as false again.
        calledAPIs.put(url, false);
        successFlag = false;
        exception.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(exception);
        failureCallBack(GenericDownloadApiHandler.class.getSimpleName() + context.getResources().getString(R.string.database_save_fail_msg) + exception.getLocalizedMessage());
    }

    /**
     * Action to be performed on success of api call.
     */
    protected void successCallBack() {
        // Each page records its own url before moving to the next one.
        calledAPIs.put(url, true);
        if (next != null) {
            params.setUrl(next);
            // Clearing the timestamp makes the next page use the invokeGET overload without one,
            // taking the next url as given.
            params.setTimestamp("");
            callAPI(params);
        } else {
            if (callback != null) {
                try {
                    // url is cleared only once the last page has been handled.
                    url = null;
                    callback.successOnApiCall("Success " + TAG, this);
                } catch (Exception e) {
                    callback.successOnApiCall("Success " + TAG, this);
                }
            }
        }
    }

    /**
     * Action to be performed on special command ERASE ALL DATA before the Success of Api Call.
     */
    protected void successCallBackForExecutionCommand() {
        if (next != null) {
            params.setUrl(next);
            params.setTimestamp("");
            callAPI(params);
        } else {
            if (callback != null) {
                try {
                    url = null;
                    final String message = "SPECIAL_COMMAND";
                    // The callback receives "SPECIAL_COMMAND" instead of the usual success text.
                    // The fallback after a throw sends the normal success text.
                    callback.successOnApiCall(message, this);
                } catch (Exception e) {
                    callback.successOnApiCall("Success " + this.getClass().getSimpleName(), this);
                }
            }
        }
    }

    /**
     * Action to be performed on success of api call.
     *
     * @param response the response object
     */
    protected abstract void success(final JsonObject response);

    /**
     * A no-op hook, called after the failure callback on every failure path except databaseFailure
     * alone.
     */
    protected void setSyncStatusFailed(Class realmClass, Context context) {
        // to implement in the child class
    }

    protected void setSyncStatusSuccess(Class realmClass, Context context) {
        // to implement in the child class
    }
}
