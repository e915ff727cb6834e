/*
 * Provides one process-wide manager that turns each IApiHelper request into a Retrofit Call on the
 * ApiService proxy. Each Call is passed, with the caller's callback, to a new ResponseParser. No
 * per-request state is kept here; only the proxy is shared across calls.
 */
package com.dalrovex.syncmanager.api.retrofit;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ApiManager implements IApiHelper {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile ApiManager mInstance;
    private ApiService apiService;

    private ApiManager() {
        // The proxy is created once here and reused for every request.
        this.apiService = (ApiService) new APIHandler<>().getApiInterface(ApiService.class);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a manager.
     */
    public static ApiManager getInstance() {
        if (mInstance == null) {
            synchronized (ApiManager.class) {
                if (mInstance == null) {
                    mInstance = new ApiManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void invokePOST(String url, String token, String imeiNo, String apkVersion, RequestBody requestBody, final IResponseCallback callback) {
        // Each request gets a fresh Call and its own ResponseParser holding that request's
        // callback.
        Call<JsonObject> call = apiService.invokePOST(url, token, imeiNo, apkVersion, requestBody);
        new ResponseParser(callback).getResponse(call);
    }

    @Override
    public void invokeGET(String url, String token, String imeiNo, String apkVersion, String deviceTime, String trueTime, String timeZone, final IResponseCallback callback) {
        Call<JsonObject> call = apiService.invokeGET(url, token, imeiNo, apkVersion, deviceTime, trueTime, timeZone);
        new ResponseParser(callback).getResponse(call);
    }

    @Override
    public void invokeGET(String url, String token, String imeiNo, String apkVersion, String timestamp, String deviceTime, String trueTime, String timeZone, final IResponseCallback callback) {
        // Unlike the overload above, this one also sends timestamp as the last_updated query
        // parameter.
        Call<JsonObject> call = apiService.invokeGET(url, token, imeiNo, apkVersion, timestamp, deviceTime, trueTime, timeZone);
        new ResponseParser(callback).getResponse(call);
    }

    @Override
    public void invokePUT(String url, String token, String imeiNo, String apkVersion, RequestBody requestBody, final IResponseCallback callback) {
        Call<JsonObject> call = apiService.invokePUT(url, token, imeiNo, apkVersion, requestBody);
        new ResponseParser(callback).getResponse(call);
    }

    @Override
    public void invokePUTFile(String url, String token, String imeiNo, String apkVersion, RequestBody info, MultipartBody.Part file, final IResponseCallback callback) {
        Call<JsonObject> call = apiService.invokePUTFile(url, token, imeiNo, apkVersion, info, file);
        new ResponseParser(callback).getResponse(call);
    }

    @Override
    public void invokeDELETE(String url, String token, String imeiNo, String apkVersion, IResponseCallback callback) {
        Call<JsonObject> call = apiService.invokeDELETE(url, token, imeiNo, apkVersion);
        new ResponseParser(callback).getResponse(call);

    }
}
