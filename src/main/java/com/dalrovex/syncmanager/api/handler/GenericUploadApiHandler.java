/*
 * Base class for request handlers that send a request and apply its response. callApi stores the
 * request's context, callback, classes and URL on the instance, then sends a POST, PUT or
 * multipart PUT through ApiManager. The response arrives in responseCallback. On success it goes
 * through parseResponse, which reads the "success" flag and either handles special command and
 * unsynced-data tables itself or hands off to the subclass's success. Each outcome is recorded per
 * URL in the static calledAPIs map, which drives the success and failure counts.
 */
package com.dalrovex.syncmanager.api.handler;

import android.content.Context;
import android.util.Log;

import com.dalrovex.base.model.RealmConfig;
import com.dalrovex.base.model.UnSyncData;
import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.SpecialExecutionCommandRealm;
import com.dalrovex.syncmanager.R;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.api.retrofit.ApiManager;
import com.dalrovex.syncmanager.api.retrofit.IResponseCallback;
import com.dalrovex.syncmanager.utility.SpecialCommandUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.Internal;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GenericUploadApiHandler {
    public static volatile long id = 0;
    /**
     * Static and shared by every handler. Maps each request URL to true on success or false on
     * failure. A later result for the same URL overwrites the earlier one.
     */
    public static HashMap<String, Boolean> calledAPIs = new HashMap<>();
    protected static final String TAG = GenericUploadApiHandler.class.getSimpleName();
    /**
     * Created lazily on the first callApi from that call's context, then reused.
     */
    PreferenceDB preferenceDB;
    protected long finalId;
    protected String finalTsyncId;
    protected String next = null;
    protected RequestParams params;
    protected boolean successFlag;
    protected Context context;
    protected boolean isSoftDeleted;
    protected Class realmClassRef;
    protected Class unsyncDataClassRef;
    protected UIUpdateCallback callback;
    protected String url;

    protected GenericUploadApiHandler() {
    }

    /**
     * Routes transport results. Error strings skip parseResponse and go straight to the failure
     * callback and the failed-status hook.
     */
    private IResponseCallback responseCallback = new IResponseCallback() {
        @Override
        public <T> void onSuccessResponse(T response) {
            parseResponse((JsonObject) response);
        }

        @Override
        public void onErrorResponse(String error) {
            failureCallBack(error);
            setSyncStatusFailed(realmClassRef, context);
        }
    };

    /**
     * Swaps in a fresh map rather than clearing the old one, so code still holding the previous
     * map keeps its entries.
     */
    public static void resetCalledAPIMap() {
        calledAPIs = new HashMap<>();
    }

    /**
     * Successes are derived, not counted. Example: five URLs recorded with two false gives 5 - 2 =
     * 3.
     */
    public static int getSuccessCount() {
        return calledAPIs.size() - getFailureCount();
    }

    public static int getFailureCount() {
        int count = 0;
        for (Map.Entry<String, Boolean> entry : calledAPIs.entrySet()) {
            if (!entry.getValue())
                count++;
        }
        return count;
    }

    /**
     * Resets isSoftDeleted and successFlag before each request, so no state carries over from the
     * previous call on this instance. The switch has no default branch, so any other request type
     * sends nothing and triggers no callback.
     */
    public void callApi(RequestParams requestParams) {
        context = requestParams.getContext();
        if (preferenceDB == null)
            preferenceDB = PreferenceDB.getInstance(context);
        this.params = requestParams;
        callback = requestParams.getCallback();
        realmClassRef = requestParams.getRealmClassRef();
        unsyncDataClassRef = requestParams.getUnSyncDataClassRef();
        url = requestParams.getUrl();
        isSoftDeleted = false;
        successFlag = false;

        switch (params.getType()) {
            case POST:
                ApiManager.getInstance().invokePOST(requestParams.getUrl(), requestParams.getToken(),
                        requestParams.getImeiNo(), requestParams.getApkVersion(), requestParams.getBody(),
                        responseCallback);
                break;
            case PUT:
                ApiManager.getInstance().invokePUT(requestParams.getUrl(), requestParams.getToken(),
                        requestParams.getImeiNo(), requestParams.getApkVersion(), requestParams.getBody(),
                        responseCallback);
                break;

            case PUT_MULTIPART:

                ApiManager.getInstance().invokePUTFile(requestParams.getUrl(), requestParams.getToken(),
                        requestParams.getImeiNo(), requestParams.getApkVersion(), requestParams.getMultipartFile().getBody(),
                        requestParams.getMultipartFile().getFile(), responseCallback);
                break;
        }
    }

    protected abstract void success(JsonObject response);

    /**
     * Password-reset uploads report a distinct message. If the class check throws, for example
     * when no class was set, the callback is still made, with TAG in place of this handler.
     */
    protected void successCallBack() {
        calledAPIs.put(url, true);
        if (callback != null) {

            try {
                if (realmClassRef.equals(PasswordResetRealm.class)) {
                    callback.successOnApiCall("APISyncManager.API_UPLOAD_SYNC_COMPLETED_AND_PASS_RESET", this);
                } else {
                    callback.successOnApiCall("Success " + TAG, this);
                }
            } catch (Exception e) {
                callback.successOnApiCall("Success " + TAG, TAG);
            }
        }
    }

    /**
     * Like successCallBack, it records the URL as failed, then falls back to passing TAG if the
     * first callback throws.
     */
    protected void failureCallBack(String message) {
        calledAPIs.put(url, false);
        if (callback != null) {
            try {
                callback.failureOnApiCall(message, this);
            } catch (Exception e) {
                callback.failureOnApiCall(message, TAG);
            }
        }
    }

    public void parseResponse(JsonObject response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            // A missing or non-boolean "success" field throws JSONException and takes the failure
            // path at the bottom.
            successFlag = jsonObject.getBoolean("success");

            if (successFlag) {
                Realm realm = Realm.getInstance(RealmConfig.getConfiguration());

                try {
                    // Absent fields default to an empty tsync id and an id of 0.
                    finalTsyncId = jsonObject.has("tsync_id") ? jsonObject.getString("tsync_id") : "";
                    finalId = jsonObject.has("id") ? jsonObject.getLong("id") : 0;

                    if (realmClassRef.equals(SpecialExecutionCommandRealm.class)) {
                        // isSoftDeleted is set inside the transaction only when the command row
                        // exists. It is read after the Realm is closed to decide whether to set
                        // the soft-delete flag.
                        realm.executeTransaction(inst -> {
                            SpecialExecutionCommandRealm command =
                                    inst.where(SpecialExecutionCommandRealm.class).equalTo("id", finalId).findFirst();
                            if (command != null) {
                                command.setSync(true);
                                isSoftDeleted = true;
                            }
                        });
                    } else if (realmClassRef.equals(UnSyncData.class) && unsyncDataClassRef != null) {
                        Log.i(TAG, "UnSyncData");
                        try {
                            // The server echoes the sent request body as a string, which is parsed
                            // back into JSON for the unsynced-data update.
                            SpecialCommandUtility.updateUnsyncDataResponse(unsyncDataClassRef, new JSONObject((String) jsonObject.get("request_body")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Every other class is delegated to the subclass.
                        success(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    realm.close();
                }

                if (isSoftDeleted)
                    SpecialCommandUtility.setFlagForSoftDelete();
                setSyncStatusSuccess(realmClassRef, context);
                successCallBack();
            } else {
                failureCallBack(context.getString(R.string.api_failure_txt) + "\t" + TAG);
                setSyncStatusFailed(realmClassRef, context);
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            failureCallBack(context.getString(R.string.api_failure_txt) + "\t" + TAG);
            setSyncStatusFailed(realmClassRef, context);
        }
    }

    /**
     * No-op hook called after a successful response. Subclasses override it to record sync status.
     */
    protected void setSyncStatusSuccess(Class realmClassRef, Context context) {
    }

    /**
     * No-op hook called on every failure path, including transport errors from responseCallback.
     */
    protected void setSyncStatusFailed(Class realmClassRef, Context context) {
    }

}
