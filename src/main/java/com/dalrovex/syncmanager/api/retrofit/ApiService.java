/*
 * Declares the Retrofit endpoints the sync layer calls: one per HTTP verb, plus a second GET that
 * adds a last_updated query and a multipart PUT for files. The target address is given on each
 * call through @Url, and every method sends the Authorization, IMEI-NUMBER and APK-VERSION
 * headers. All responses are typed as a Gson JsonObject.
 */
package com.dalrovex.syncmanager.api.retrofit;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    @Headers("content-type:application/json")
    Call<JsonObject> invokePOST(@Url String endPoint, @Header("Authorization") String token,
                                @Header("IMEI-NUMBER") String imeiNo, @Header("APK-VERSION") String apkVersion,
                                @Body RequestBody body);

    /**
     * Retrofit omits a header whose value is null, so a null deviceTime, trueTime or timeZone
     * sends no DEVICE-CURRENT-TIMESTAMP, TRUE-TIME or TIME-ZONE header.
     */
    @GET
    Call<JsonObject> invokeGET(@Url String endPoint, @Header("Authorization") String token,
                               @Header("IMEI-NUMBER") String imeiNo, @Header("APK-VERSION") String apkVersion,
                               @Header("DEVICE-CURRENT-TIMESTAMP") String deviceTime, @Header("TRUE-TIME") String trueTime,
                               @Header("TIME-ZONE") String timeZone);

    /**
     * A null timestamp drops the last_updated query from the URL entirely.
     */
    @GET
    Call<JsonObject> invokeGET(@Url String endPoint, @Header("Authorization") String token,
                               @Header("IMEI-NUMBER") String imeiNo, @Header("APK-VERSION") String apkVersion,
                               @Query("last_updated") String timestamp, @Header("DEVICE-CURRENT-TIMESTAMP") String deviceTime,
                               @Header("TRUE-TIME") String trueTime, @Header("TIME-ZONE") String timeZone);

    /**
     * Both headers are fixed strings, sent with every call to this method whatever the body.
     */
    @PUT
    @Headers({"content-type:application/json", "content-length:12000"})
    Call<JsonObject> invokePUT(@Url String endPoint, @Header("Authorization") String token,
                               @Header("IMEI-NUMBER") String imeiNo, @Header("APK-VERSION") String apkVersion,
                               @Body RequestBody body);

    @Multipart
    @PUT
    Call<JsonObject> invokePUTFile(@Url String endPoint, @Header("Authorization") String token,
                                   @Header("IMEI-NUMBER") String imeiNo, @Header("APK-VERSION") String apkVersion,
                                   @Part("info") RequestBody requestBody, @Part MultipartBody.Part file);

    @DELETE
    Call<JsonObject> invokeDELETE(@Url String endPoint, @Header("Authorization") String token,
                                  @Header("IMEI-NUMBER") String imeiNo, @Header("APK-VERSION") String apkVersion);

}
