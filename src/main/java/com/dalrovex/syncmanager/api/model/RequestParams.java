/*
 * Carries everything one sync request needs (connection headers, payload or query data, Realm
 * storage targets, timing headers and the UI callback) and builds it through a staged builder.
 * builder() returns a private Builder seen only through a chain of interfaces, and each step
 * exposes just the next allowed setter, so the compiler enforces the call order. After
 * withApkVersion the chain splits into two routes. The upload route takes upload queries, a body,
 * an optional multipart file and a request type; the other takes a timestamp and download queries.
 * Both rejoin at withCallback, withRealmClassRef, an optional class ref and withRealmConfig, and
 * fields on the route not taken stay null.
 */
package com.dalrovex.syncmanager.api.model;

import android.content.Context;

import com.dalrovex.syncmanager.api.UIUpdateCallback;

import io.realm.RealmConfiguration;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RequestParams {
    private Context context;
    private String url;
    private String token;
    private String imeiNo;
    private String apkVersion;
    private String timestamp;
    /**
     * Set only on the upload route; null when withTimestamp was chosen instead.
     */
    private List<UploadQueries> uploadQueries;
    /**
     * Set only on the withTimestamp route; null when the upload route was used.
     */
    private Map<String, UpdateApis> downloadQueries;
    private RequestBody body;
    /**
     * Stays null on the upload route too when withType is called straight after withBody.
     */
    private PutMultipartFile multipartFile;
    private RequestType type;
    private UIUpdateCallback callback;
    private RealmConfiguration realmConfiguration;
    private Class realmClassRef;
    /**
     * Optional even in the shared tail: null when withRealmConfig follows withRealmClassRef
     * directly.
     */
    private Class unSyncDataClassRef;
    /**
     * These three timing values are set together only by withTrueTime, withDeviceTime and
     * withTimeZone in that order, and all are null when build() is called from the IRealmConfig
     * stage.
     */
    private String deviceTime;
    private String trueTime;
    private String timeZone;

    /**
     * Each builder field is copied by reference, so the list, map, body and callback are the very
     * objects the caller passed, and later changes to them show through here.
     */
    private RequestParams(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.token = builder.token;
        this.imeiNo = builder.imeiNo;
        this.apkVersion = builder.apkVersion;
        this.timestamp = builder.timestamp;
        this.uploadQueries = builder.uploadQueries;
        this.downloadQueries = builder.downloadQueries;
        this.body = builder.body;
        this.multipartFile = builder.multipartFile;
        this.type = builder.type;
        this.callback = builder.callback;
        this.realmConfiguration = builder.realmConfiguration;
        this.realmClassRef = builder.realmClassRef;
        this.unSyncDataClassRef = builder.unSyncDataClassRef;
        this.deviceTime = builder.deviceTime;
        this.trueTime = builder.trueTime;
        this.timeZone = builder.timeZone;
    }

    /**
     * Returns the Builder typed as the first stage, so withContext is the only call available at
     * the start.
     */
    public static RequestParamsBuilder builder() {
        return new Builder();
    }

    //region Interface Setup
    public interface RequestParamsBuilder {
        IContext withContext(Context context);
    }

    public interface IContext {
        IUrl withUrl(String url);
    }

    public interface IUrl {
        IToken withToken(String token);
    }

    public interface IToken {
        IImeiNo withImeiNo(String imeiNo);
    }

    public interface IImeiNo {
        IApkVersion withApkVersion(String apkVersion);
    }

    /**
     * Branch point: withTimestamp leads to the download-queries route, withUploadQueries to the
     * body and type route.
     */
    public interface IApkVersion {
        ITimestamp withTimestamp(String timestamp);

        IUploadQueries withUploadQueries(List<UploadQueries> uploadQueries);
    }

    public interface IUploadQueries {
        IRequestBody withBody(RequestBody body);
    }

    public interface ITimestamp {
        IDownloadQueries withDownloadQueries(Map<String, UpdateApis> downloadQueries);
    }

    public interface IDownloadQueries {
        ICallback withCallback(UIUpdateCallback callback);
    }

    /**
     * withMultipartFile is optional; withType may follow withBody directly.
     */
    public interface IRequestBody {
        IMultipartFile withMultipartFile(PutMultipartFile multipartFile);

        IRequestType withType(RequestType type);
    }

    public interface IMultipartFile {
        IRequestType withType(RequestType type);
    }

    public interface ICallback {
        IRealmClassRef withRealmClassRef(Class realmClassRef);
    }

    public interface IRequestType {
        ICallback withCallback(UIUpdateCallback callback);
    }

    /**
     * The unsynced-data class ref may be skipped by going straight to withRealmConfig.
     */
    public interface IRealmClassRef {
        IClassRef withClassRef(Class unSyncDataClassRef);

        IRealmConfig withRealmConfig(RealmConfiguration realmConfiguration);
    }

    public interface IClassRef {
        IRealmConfig withRealmConfig(RealmConfiguration realmConfiguration);
    }

    /**
     * Earliest stage where build() is allowed; once withTrueTime is called, withDeviceTime and
     * withTimeZone must follow before build() is reachable again.
     */
    public interface IRealmConfig {
        ITrueTime withTrueTime(String timestamp);

        RequestParams build();
    }

    public interface ITrueTime {
        IDeviceTime withDeviceTime(String deviceTime);
    }

    public interface IDeviceTime {
        ITimeZone withTimeZone(String timeZone);
    }

    public interface ITimeZone {
        RequestParams build();
    }
    //endregion

    public static final class Builder implements RequestParamsBuilder, IContext, IUrl, IToken, IImeiNo, IApkVersion, ITimestamp,
            IRequestBody, IMultipartFile, IRequestType, ICallback, IRealmClassRef, IRealmConfig,
            IUploadQueries, IDownloadQueries, ITrueTime, IDeviceTime, ITimeZone, IClassRef {
        /**
         * Mirrors the outer fields one to one; the outer constructor reads them directly.
         */
        private Context context;
        private String url;
        private String token;
        private String imeiNo;
        private String apkVersion;
        private String timestamp;
        private List<UploadQueries> uploadQueries;
        private Map<String, UpdateApis> downloadQueries;
        private RequestBody body;
        private PutMultipartFile multipartFile;
        private RequestType type;
        private UIUpdateCallback callback;
        private RealmConfiguration realmConfiguration;
        private Class realmClassRef;
        private Class unSyncDataClassRef;
        private String deviceTime;
        private String trueTime;
        private String timeZone;

        /**
         * Private, so instances come only from RequestParams.builder().
         */
        private Builder() {
        }

        /**
         * Every stage method stores its argument and returns this same Builder, so keeping an
         * earlier stage reference and calling it again overwrites the value already set.
         */
        @Override
        public IContext withContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public IUrl withUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public IToken withToken(String token) {
            this.token = token;
            return this;
        }

        @Override
        public IImeiNo withImeiNo(String imeiNo) {
            this.imeiNo = imeiNo;
            return this;
        }

        @Override
        public IApkVersion withApkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
            return this;
        }

        @Override
        public ITimestamp withTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public IUploadQueries withUploadQueries(List<UploadQueries> uploadQueries) {
            this.uploadQueries = uploadQueries;
            return this;
        }

        @Override
        public IRequestBody withBody(RequestBody body) {
            this.body = body;
            return this;
        }

        @Override
        public IMultipartFile withMultipartFile(PutMultipartFile multipartFile) {
            this.multipartFile = multipartFile;
            return this;
        }

        @Override
        public ICallback withCallback(UIUpdateCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public IRequestType withType(RequestType type) {
            this.type = type;
            return this;
        }

        @Override
        public IRealmClassRef withRealmClassRef(Class realmClassRef) {
            this.realmClassRef = realmClassRef;
            return this;
        }

        /**
         * Reachable from IRealmConfig or ITimeZone; it does no checks, so any field not set along
         * the chosen route is null in the result. Each call makes a new RequestParams from the
         * builder's current state.
         */
        @Override
        public RequestParams build() {
            return new RequestParams(this);
        }

        /**
         * The argument is stored in trueTime; the timestamp field is left as it was.
         */
        @Override
        public ITrueTime withTrueTime(String timestamp) {
            this.trueTime = timestamp;
            return this;
        }

        @Override
        public IRealmConfig withRealmConfig(RealmConfiguration realmConfiguration) {
            this.realmConfiguration = realmConfiguration;
            return this;
        }

        @Override
        public IClassRef withClassRef(Class unSyncDataClassRef) {
            this.unSyncDataClassRef = unSyncDataClassRef;
            return this;
        }

        @Override
        public IDownloadQueries withDownloadQueries(Map<String, UpdateApis> downloadQueries) {
            this.downloadQueries = downloadQueries;
            return this;
        }

        /**
         * The argument is stored in deviceTime.
         */
        @Override
        public IDeviceTime withDeviceTime(String timestamp) {
            this.deviceTime = timestamp;
            return this;
        }

        @Override
        public ITimeZone withTimeZone(String timeZone) {
            this.timeZone = timeZone;
            return this;
        }
    }

    public Class getUnSyncDataClassRef() {
        return unSyncDataClassRef;
    }

    /**
     * Url, timestamp, this class ref and the three timing values have setters, so they can change
     * after build() on an instance that others also hold.
     */
    public void setUnSyncDataClassRef(Class unSyncDataClassRef) {
        this.unSyncDataClassRef = unSyncDataClassRef;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getTrueTime() {
        return trueTime;
    }

    public void setTrueTime(String trueTime) {
        this.trueTime = trueTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public Class getRealmClassRef() {
        return realmClassRef;
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    public UIUpdateCallback getCallback() {
        return callback;
    }

    public RequestType getType() {
        return type;
    }

    public RequestBody getBody() {
        return body;
    }

    public PutMultipartFile getMultipartFile() {
        return multipartFile;
    }

    public List<UploadQueries> getUploadQueries() {
        return uploadQueries;
    }

    public Map<String, UpdateApis> getDownloadQueries() {
        return downloadQueries;
    }
}
