/*
 * Lists the request operations ApiManager offers: one per HTTP verb, a GET that adds a timestamp,
 * and a file PUT. Each passes the token, IMEI number and APK version, and reports through an
 * IResponseCallback instead of returning a value.
 */
package com.dalrovex.syncmanager.api.retrofit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IApiHelper {

    void invokePOST(String endPoint, String token, String imeiNo, String apkVersion,
                    RequestBody requestBody, IResponseCallback callback);

    void invokeGET(String endPoint, String token, String imeiNo, String apkVersion, String deviceTime, String trueTime, String timeZone, IResponseCallback callback);

    /**
     * The extra timestamp is sent as the last_updated query parameter.
     */
    void invokeGET(String endPoint, String token, String imeiNo, String apkVersion, String timestamp, String deviceTime, String trueTime, String timeZone, IResponseCallback callback);

    void invokePUT(String endPoint, String token, String imeiNo, String apkVersion,
                   RequestBody requestBody, IResponseCallback callback);

    void invokePUTFile(String endPoint, String token, String imeiNo, String apkVersion,
                       RequestBody info, MultipartBody.Part file, IResponseCallback callback);

    void invokeDELETE(String endPoint, String token, String imeiNo, String apkVersion,
                      IResponseCallback callback);

}
