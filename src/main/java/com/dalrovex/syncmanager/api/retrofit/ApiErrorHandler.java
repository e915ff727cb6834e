/*
 * Turns failed network calls into an error message for a RetrofitErrorResponse, and for certain
 * status codes and server messages also clears the stored login and notifies the LogoutHandler
 * listener. One overload takes a thrown failure and only reports its message. The other parses the
 * error body as JSON with success and message keys, then matches the status code and message text.
 * When the callback is non-null, both end by calling errorMessage, so token and tsync signals
 * arrive before the message, not instead of it.
 */
package com.dalrovex.syncmanager.api.retrofit;

import android.content.Context;
import android.util.Log;

import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * This class is used for handling error Received from service response
 */

public class ApiErrorHandler {

    /**
     * Matched as a substring of a 400 response message to raise tSyncError.
     */
    public static final String TSYNC_ERROR = "tsync_id";
    private static final String TAG = ApiErrorHandler.class.getSimpleName();
    private static final String AUTH_NOT_PROVIDED = "Authentication credentials were not provided";
    private static final String AUTH_FORBIDDEN = "You can't login on weekends";
    private static final String INVALID_TOKEN = "Invalid token";
    public static final String AUTH_ERROR = "Cannot login with provided credentials.";

    /**
     * Prefixes the trimmed message with one space, so a failure whose message is "timeout " yields
     * " timeout". A null localized message throws inside the try and leaves the message empty.
     */
    public static void handleError(Context context, Throwable mResponse, RetrofitErrorResponse mRetrofitErrorResponse) {

        Log.i(TAG, "handleError");
        String message = "";
        if (mResponse != null) {
            try {
                message = " " + mResponse.getLocalizedMessage().trim();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (mRetrofitErrorResponse != null) {
            mRetrofitErrorResponse.errorMessage(message);
        }

    }


    /**
     * mResponse must be non-null, because errorBody() is read outside the try.
     */
    public static void handleError(Context context, Response<?> mResponse, RetrofitErrorResponse mRetrofitErrorResponse) {

        Log.i(TAG, "handleError");
        RestError restError;
        PreferenceDB pref = new PreferenceDB(context);
        String message = "";
        if (mResponse.errorBody() != null) {
            try {

                // The body is consumed by string(). Any parse failure, or a missing success or
                // message key, lands in the catch, leaves message empty and skips all status
                // handling.
                JSONObject object = new JSONObject(mResponse.errorBody().string());
                restError = new RestError(object.getBoolean("success"), object.getString("message"));
                message = restError.message;

                // Matching below is a case-sensitive substring test on the server message; status
                // codes not listed pass through with no side effect.
                int statusCode = mResponse.code();
                switch (statusCode) {
                    case 400:
                        // Checked before AUTH_ERROR, so a message containing both raises only
                        // tSyncError.
                        if (restError.message.contains(TSYNC_ERROR)) {
                            if (mRetrofitErrorResponse != null) {
                                mRetrofitErrorResponse.tSyncError();
                            }
                        } else if (restError.message.contains(AUTH_ERROR)) {
                            // Clears the syncing flag and the stored token before notifying, so a
                            // listener reading preferences already sees them cleared.
                            pref.putBoolean("RunSyncing",false);
                            pref.putString("login_token", "");
                            if (LogoutHandler.getListener() != null) {
                                LogoutHandler.getListener().onTokenInvalidate();
                            }
                        }
                        break;
                    case 401:
                        // The two checks are independent, so a message containing both texts
                        // notifies the listener twice.
                        if (restError.message.contains(AUTH_NOT_PROVIDED)) {
                            if (LogoutHandler.getListener() != null) {
                                LogoutHandler.getListener().onTokenInvalidate();
                            }
                        }
                        if (restError.message.contains(AUTH_FORBIDDEN)) {
                            if (LogoutHandler.getListener() != null) {
                                LogoutHandler.getListener().onTokenInvalidate();
                            }
                        }
                        break;
                    case 403:
                        if (restError.message.contains(AUTH_FORBIDDEN)) {
                            if (LogoutHandler.getListener() != null) {
                                LogoutHandler.getListener().onTokenInvalidate();
                            }
                        }
                        break;

                    case 473:
                        if (restError.message.contains(INVALID_TOKEN)) {
                            if (LogoutHandler.getListener() != null) {
                                LogoutHandler.getListener().onTokenInvalidate();
                            }
                        }
                        break;

                    // Example: status 500 with body {"success":false,"message":"Invalid token"}
                    // clears both preferences and calls onTokenInvalidate and invalidTokenError,
                    // then errorMessage("Invalid token") after the switch.
                    case 500:
                        if (restError.message.contains(INVALID_TOKEN)) {
                            pref.putBoolean("RunSyncing",false);
                            pref.putString("login_token", "");
                            if (LogoutHandler.getListener() != null) {
                                LogoutHandler.getListener().onTokenInvalidate();
                            }
                            if (mRetrofitErrorResponse != null) {
                                mRetrofitErrorResponse.invalidTokenError();
                            }
                        }
                }

            } catch (JsonSyntaxException | JsonIOException | IOException | JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached on every path, including after tSyncError or invalidTokenError have fired.
        if (mRetrofitErrorResponse != null) {
            mRetrofitErrorResponse.errorMessage(message);
        }
    }
}
