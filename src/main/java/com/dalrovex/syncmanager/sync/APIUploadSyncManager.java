/*
 * Uploads local records that have not yet been synced, one request at a time. It walks the upload
 * queries in SyncParams in list order, and each query's records from last to first. callAPI claims
 * a process-wide flag and opens a Realm, and nextSyncCall starts each query and reports its
 * status. The two upload paths send one record, or one 50-entry chunk of a location record's
 * points, through onNextApiCall, and the request callback re-enters them for the next item. When a
 * query runs out, successOnApiCall moves to the next query; after the last query, or on the first
 * exception, the Realm is closed and the flag is cleared.
 */
package com.dalrovex.syncmanager.sync;

import android.util.Log;

import com.dalrovex.base.model.UnSyncData;
import com.dalrovex.base.model.realm.BaseImageRealm;
import com.dalrovex.base.model.realm.BaseLocation;
import com.dalrovex.base.model.realm.BaseRealm;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.model.ActionType;
import com.dalrovex.syncmanager.api.model.PutMultipartFile;
import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.api.model.RequestType;
import com.dalrovex.syncmanager.api.model.SyncParams;
import com.dalrovex.syncmanager.api.model.UploadQueries;
import com.dalrovex.syncmanager.model.LocationChunk;
import com.dalrovex.syncmanager.model.PutImage;
import com.dalrovex.syncmanager.sync.listener.OnApiSyncInfoListener;
import com.dalrovex.syncmanager.sync.listener.OnNextApiCallListener;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.validator_utility.Validator;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public abstract class APIUploadSyncManager implements UIUpdateCallback, OnNextApiCallListener, OnApiSyncInfoListener {

    /**
     * Status strings handed to the SyncParams callback. NOTCOMPLETED is also passed internally to
     * successOnApiCall as the signal that the current query's records are used up.
     */
    public static final String API_UPLOAD_SYNC_COMPLETED = "APISyncManager.API_UPLOAD_SYNC_COMPLETED";
    public static final String API_UPLOAD_SYNC_FAILED = "APISyncManager.API_UPLOAD_SYNC_FAILED";
    public static final String API_UPLOAD_SYNC_NOTCOMPLETED = "APISyncManager.API_UPLOAD_SYNC_NOTCOMPLETED";
    public static final String API_UPLOAD_SYNC_ALREADY_RUNNING = "APISyncManager.API_UPLOAD_SYNC_ALREADY_RUNNING";
    public static final String API_UPLOAD_SYNC_COMPLETED_AND_PASSWORD_RESET = "APISyncManager.API_UPLOAD_SYNC_COMPLETED_AND_PASS_RESET";
    /**
     * Set per run in callAPI and read by every later step, including the request callbacks.
     */
    private SyncParams params;
    protected Realm realm;
    /**
     * Record cursor for the current query: nextSyncCall sets it to the record count, and each
     * upload call decrements it before sending, so records go from last to first and a value below
     * 0 ends the query.
     */
    protected int index = 0;
    /**
     * The same cursor scheme for the location chunks of the record being sent on the chunked path.
     */
    protected int chunkIndex = 0;
    /**
     * Maximum number of locations sent in one chunk request.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Static, so it is shared by all instances and allows one run at a time; it is set under the
     * class lock in callAPI and cleared on completion or failure.
     */
    protected static volatile boolean _isSyncing = false;
    PreferenceDB preferenceDB;
    /**
     * Volatile so that getters called on other threads see the latest counts; currentApiCallNumber
     * is the position of the running query in the upload list.
     */
    protected volatile int _totalAPICalls = 0;
    protected volatile int currentApiCallNumber = 0;
    protected volatile String apiTitle;

    /**
     * Record count of the current query and the number of its records still to send, including the
     * one in flight.
     */
    protected volatile int moduleTotalApiCalls = 0;
    protected volatile int moduleCurrentApiCallNumber = 0;

    protected APIUploadSyncManager() {
    }

    @Override
    public int getTotalAPICalls() {
        return _totalAPICalls;
    }

    @Override
    public int getCompletedAPICalls() {
        return currentApiCallNumber;
    }

    @Override
    public String getAPITitle() {
        return apiTitle;
    }

    private void setApiTitle(String apiTitle) {
        this.apiTitle = apiTitle;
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

    @Override
    protected Object clone() {
        return new CloneNotSupportedException();
    }

    /**
     * The check and the set of _isSyncing happen inside one class lock, so two concurrent calls
     * cannot both start. The second call gets ALREADY_RUNNING and its params are dropped.
     * preferenceDB is taken from the context of the first call only.
     */
    public void callAPI(SyncParams params) {
        if (preferenceDB == null) {
            preferenceDB = PreferenceDB.getInstance(params.getContext());
        }
        synchronized (APIUploadSyncManager.class) {
            if (_isSyncing) {
                if (params.getCallback() != null) {
                    params.getCallback().successOnApiCall(API_UPLOAD_SYNC_ALREADY_RUNNING, this);
                }
                return;
            }
            this.params = params;
            realm = Realm.getInstance(params.getRealmConfiguration());
            _isSyncing = true;
        }
        // With no query list, _totalAPICalls keeps its previous value and nextSyncCall goes
        // straight to completion.
        if (params.getUploadQueries() != null) {
            _totalAPICalls = params.getUploadQueries().size();
        }
        currentApiCallNumber = 0;
        nextSyncCall(currentApiCallNumber);
    }

    private void nextSyncCall(int apiCallNumber) {
        // After the last query, this status is kept only when the preference flag of the same name
        // is true; otherwise it becomes COMPLETED.
        String status = API_UPLOAD_SYNC_COMPLETED_AND_PASSWORD_RESET;
        if (params.getUploadQueries() != null && params.getUploadQueries().size() > apiCallNumber) {
            UploadQueries uploadQueries = params.getUploadQueries().get(apiCallNumber);
            if (uploadQueries != null) {
                setModuleTotalApiCalls(uploadQueries.getRealmResults().size());
                // For example, a query with 5 records starts at 5, and its first request sends
                // record 4.
                index = uploadQueries.getRealmResults().size();
                // The identifier is matched case-insensitively; the chunked path ignores the
                // query's actionType.
                if (uploadQueries.getIdentifier() != null && uploadQueries.getIdentifier().equalsIgnoreCase("chunklocations")) {
                    upload(uploadQueries.getRealmResults(), uploadQueries.getClassRef(), uploadQueries.getUrl(), uploadQueries.getRequestType());
                } else {
                    upload(uploadQueries.getRealmResults(), uploadQueries.getClassRef(), uploadQueries.getUrl(), uploadQueries.getRequestType(), uploadQueries.getActionType());
                }
                // An empty query completed inside upload and the run has moved on; the later
                // queries have set their own title and reported already.
                if (currentApiCallNumber != apiCallNumber) {
                    return;
                }
                setApiTitle(uploadQueries.getApiTitle());
            }
            // NOTCOMPLETED is reported once for each query as it starts, with the title already
            // set for progress display.
            status = API_UPLOAD_SYNC_NOTCOMPLETED;
        } else {
            // The Realm is closed and the flag is cleared before the callback runs, so a callback
            // that starts a new run is not refused as already running.
            realm.close();
            _isSyncing = false;
            if (!preferenceDB.getBoolean(API_UPLOAD_SYNC_COMPLETED_AND_PASSWORD_RESET))
                status = API_UPLOAD_SYNC_COMPLETED;
        }
        if (params.getCallback() != null) {
            params.getCallback().successOnApiCall(status, this);
        }
    }

    @Override
    public void failureOnNetworkConnection(String reason, Object transferObj) {
    }

    /**
     * Every record in a chunklocations query is cast to BaseLocation; any other type throws and
     * fails the whole run. An empty query, or a cursor below 0, calls successOnApiCall, which
     * moves to the next query.
     */
    private <T extends RealmModel> void upload(final List<T> realmResults, final Class clazz, final String url, final RequestType requestType) {
        Log.e("sync", index + "");
        index--;
        try {
            if (realmResults == null || realmResults.size() == 0 || index < 0) {
                successOnApiCall(API_UPLOAD_SYNC_NOTCOMPLETED, this);
            } else {
                // The detached copy is what gets split into chunks and serialized.
                BaseLocation realmModel = (BaseLocation) realm.copyFromRealm(realmResults.get(index));
                if (Validator.isValid(realmModel.getUnique_Tsync_id())) {
                    // TEMP_ID changes only when the record has a valid unique id; otherwise it
                    // keeps the previous value.
                    SyncUtility.TEMP_ID = realmModel.getUnique_Tsync_id();
                }

                // split the locations into chunks of PAGE_SIZE entries each
                int locationSize = realmModel.getLocations().size();
                int toIndex;
                int eachList = 0;
                List<LocationChunk> locationChunks = new ArrayList<>();
                while (eachList < locationSize) {
                    LocationChunk chunk = new LocationChunk();
                    chunk.setMapping_tsync_id(realmModel.getUnique_Tsync_id());

                    toIndex = eachList + PAGE_SIZE;
                    if (toIndex > locationSize)
                        toIndex = locationSize;

                    List subList = realmModel.getLocations().subList(eachList, toIndex);
                    chunk.setList(subList);
                    locationChunks.add(chunk);
                    eachList += PAGE_SIZE;
                }
                // The chunk cursor starts at the chunk count and is decremented before each send,
                // so chunks also go from last to first.
                chunkIndex = locationChunks.size();
                uploadLocationInChunk(realmResults, locationChunks, clazz, url, requestType);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            failureOnApiCall(API_UPLOAD_SYNC_FAILED, this);
        }
    }

    /**
     * Sends one chunk and re-enters itself from the request callback until chunkIndex drops below
     * 0. Then it goes on with the query's next record.
     */
    private <T extends RealmModel> void uploadLocationInChunk(final List<T> realmResults, final List<LocationChunk> chunkList, final Class clazz, final String url, final RequestType requestType) {
        Log.e("sync", chunkIndex + "");
        chunkIndex--;
        final RequestBody body;
        try {
            if (chunkList == null || chunkList.size() == 0 || chunkIndex < 0) {
                upload(realmResults, clazz, url, requestType);
            } else {
                LocationChunk chunk = chunkList.get(chunkIndex);
                // Each body carries the record's unique id as the mapping id together with one
                // chunk of locations.
                body = SyncUtility.getRequestBody(SyncUtility.getJsonFromPOJO(chunk));

                // The login token is read again for every request. Both callbacks continue with
                // the next chunk, so a failed chunk is skipped rather than retried and does not
                // end the run.
                RequestParams requestParams = RequestParams.builder().withContext(params.getContext()).withUrl(url)
                        .withToken(PreferenceDB.getInstance(params.getContext()).getToken("login_token")).withImeiNo(DeviceUtility.getDeviceId(params.getContext()))
                        .withApkVersion(SyncUtility.getCurrentApk(params.getContext())).withUploadQueries(params.getUploadQueries()).withBody(body).withType(requestType)
                        .withCallback(new UIUpdateCallback() {
                            @Override
                            public void failureOnApiCall(String reason, Object transferObj) {
                                uploadLocationInChunk(realmResults, chunkList, clazz, url, requestType);
                            }

                            @Override
                            public void successOnApiCall(String reason, Object transferObj) {
                                uploadLocationInChunk(realmResults, chunkList, clazz, url, requestType);
                            }

                            @Override
                            public void onProgressUpdateCall(int progress, int totalTaskCount) {

                            }

                            @Override
                            public void failureOnNetworkConnection(String reason, Object transferObj) {

                            }
                        }).withRealmClassRef(clazz)
                        .withRealmConfig(params.getRealmConfiguration()).build();
                // This class leaves onNextApiCall to the subclass, which must call one of the
                // callback methods in the end. Otherwise the run stalls with _isSyncing still set.
                onNextApiCall(requestParams);
            }
        } catch (Exception ex) {
            // Any exception, such as a bad cast or a serialization error, fails the whole run
            // rather than only this record.
            ex.printStackTrace();
            failureOnApiCall(API_UPLOAD_SYNC_FAILED, this);
        }
    }

    private <T extends RealmModel> void upload(final List<T> realmResults, final Class clazz, final String url, final RequestType requestType, final ActionType actionType) {
        Log.e("sync", index + "");
        // The module counter is set before the decrement, so it counts the remaining records
        // including the one being sent. Three records report 3, 2 and 1, then 0 on the call that
        // ends the query.
        setModuleCurrentApiCallNumber(index);
        index--;
        final RequestBody body;
        PutMultipartFile multipartFile = null;
        try {
            if (realmResults == null || realmResults.size() == 0 || index < 0) {
                successOnApiCall(API_UPLOAD_SYNC_NOTCOMPLETED, this);
            } else {
                // UnSyncData entries are serialized as they are, without copyFromRealm, and carry
                // their own target class.
                final boolean isUnSync = clazz.equals(UnSyncData.class);
                Class<?> classRef = null;
                String url_Send = url;
                RequestType requestType_Send = requestType;
                if (!isUnSync) {
                    // The detached copy is serialized, while the list entry itself is read for the
                    // unique id and server id.
                    T realmModel = realm.copyFromRealm(realmResults.get(index));
                    BaseRealm baseRealm = (BaseRealm) realmResults.get(index);
                    if (Validator.isValid(baseRealm.getUnique_Tsync_id())) {
                        SyncUtility.TEMP_ID = baseRealm.getUnique_Tsync_id();
                    }
                    // Image records sent as PUT_MULTIPART go as JSON plus the local file, with no
                    // body. Image records sent any other way embed the file as base64 through
                    // getImage.
                    if (realmModel instanceof BaseImageRealm && requestType == RequestType.PUT_MULTIPART) {
                        multipartFile = PutMultipartFile.builder().withJsonString(SyncUtility.getJsonFromPOJO(realmModel)).withFilePath(((BaseImageRealm) realmModel).getLocalFilePath()).builder();
                        body = null;
                    } else if (realmModel instanceof BaseImageRealm) {
                        body = SyncUtility.getRequestBody(SyncUtility.getJsonFromPOJO(getImage((BaseImageRealm) realmModel)));
                    } else {
                        body = SyncUtility.getRequestBody(SyncUtility.getJsonFromPOJO(realmModel));
                    }
                    // A positive server id puts the id into the URL; for example, url
                    // "/api/items/" and id 42 give "/api/items/42/", plus the action and "/" when
                    // actionType is set. The method also becomes PUT unless it is PUT_MULTIPART.
                    // These are per-record locals, so the callbacks re-enter with the unchanged
                    // url and requestType.
                    if (baseRealm.getServer_id() > 0) {
                        if (actionType != null)
                            url_Send = url + baseRealm.getServer_id() + "/" + actionType.getActionType() + "/";
                        else
                            url_Send = url + baseRealm.getServer_id() + "/";
                        if (requestType != RequestType.PUT_MULTIPART)
                            requestType_Send = RequestType.PUT;
                    }
                } else {
                    UnSyncData unSyncData = (UnSyncData) realmResults.get(index);
                    body = SyncUtility.getRequestBody(SyncUtility.getJsonFromPOJO(unSyncData));
                    // Only UnSyncData requests pass a class reference; for every other record it
                    // stays null.
                    classRef = unSyncData.getRealmClassRef();
                }
                // Both callbacks move on to the next record, so a failed record is skipped and the
                // query continues.
                RequestParams requestParams = RequestParams.builder().withContext(params.getContext()).withUrl(url_Send)
                        .withToken(PreferenceDB.getInstance(params.getContext()).getToken("login_token")).withImeiNo(DeviceUtility.getDeviceId(params.getContext()))
                        .withApkVersion(SyncUtility.getCurrentApk(params.getContext())).withUploadQueries(params.getUploadQueries()).withBody(body).withMultipartFile(multipartFile).withType(requestType_Send)
                        .withCallback(new UIUpdateCallback() {
                            @Override
                            public void failureOnApiCall(String reason, Object transferObj) {
                                upload(realmResults, clazz, url, requestType, actionType);
                            }

                            @Override
                            public void successOnApiCall(String reason, Object transferObj) {
                                upload(realmResults, clazz, url, requestType, actionType);
                            }

                            @Override
                            public void onProgressUpdateCall(int progress, int totalTaskCount) {

                            }

                            @Override
                            public void failureOnNetworkConnection(String reason, Object transferObj) {

                            }
                        }).withRealmClassRef(clazz)
                        .withClassRef(classRef)
                        .withRealmConfig(params.getRealmConfiguration()).build();
                onNextApiCall(requestParams);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            failureOnApiCall(API_UPLOAD_SYNC_FAILED, this);
        }
    }

    /**
     * The reason passed in is ignored; the callback always receives API_UPLOAD_SYNC_FAILED.
     */
    @Override
    public void failureOnApiCall(String reason, Object transferObj) {
        // Only the first failure of a run closes the Realm, so it is not closed twice.
        if (_isSyncing) {
            realm.close();
        }
        _isSyncing = false;
        if (params.getCallback() != null) {
            params.getCallback().failureOnApiCall(API_UPLOAD_SYNC_FAILED, this);
        }
    }

    @Override
    public void successOnApiCall(String reason, Object transferObj) {
        // The guard keeps a late callback, arriving after a failure or after completion, from
        // starting the queries again. The pre-increment moves to the next query position.
        if (_isSyncing) {
            nextSyncCall(++currentApiCallNumber);
        }
    }

    @Override
    public void onProgressUpdateCall(int i, int i1) {

    }

    /**
     * A null image gives an empty PutImage. The description and base64 data are set only when
     * valid, and the order is always copied.
     */
    private PutImage getImage(BaseImageRealm image) {
        PutImage putImage = new PutImage();
        if (image != null) {
            if (Validator.isValid(image.getComment()))
                putImage.setDescription(image.getComment());

            if (Validator.isValid(image.getLocalFilePath())) {
                String base64Data = SyncUtility.getBase64Image(image.getLocalFilePath());
                if (Validator.isValid(base64Data))
                    putImage.setBase64Data(base64Data);
            }
            putImage.setOrder(image.getOrder());
        }
        return putImage;
    }
}
