/*
 * Sends a Retrofit call asynchronously and routes the result to an IResponseCallback. onResponse
 * and onFailure feed ApiErrorHandler with this parser as the receiver, so error outcomes come back
 * through the three RetrofitErrorResponse methods below.
 */
package com.dalrovex.syncmanager.api.retrofit;

import android.util.Log;

import com.dalrovex.syncmanager.utility.AppContextUtil;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a call and hands a 2xx JSON body to the callback; anything else goes through
 * ApiErrorHandler and reaches the callback as an error message.
 */
public class ResponseParser implements RetrofitErrorResponse {
    private static final String TAG = ResponseParser.class.getSimpleName();
    private final IResponseCallback callback;

    public ResponseParser(IResponseCallback callback) {
        this.callback = callback;
    }

    public void getResponse(Call<JsonObject> call) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A 2xx reply with an empty body is not treated as success; it goes to the error
                // handler like a non-2xx reply.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccessResponse(response.body());
                } else {
                    // Passing this parser means the handler's outcome returns through
                    // errorMessage, invalidTokenError or tSyncError.
                    ApiErrorHandler.handleError(AppContextUtil.getContext(), response, ResponseParser.this);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ApiErrorHandler.handleError(AppContextUtil.getContext(), t, ResponseParser.this);
            }
        });
    }

    @Override
    public void errorMessage(String errorMessage) {
        callback.onErrorResponse(errorMessage);
    }

    @Override
    public void invalidTokenError() {
        Log.e(TAG, "invalid token");
    }

    @Override
    public void tSyncError() {
        Log.e(TAG, "tsync_id rejected by the server");
    }
}
