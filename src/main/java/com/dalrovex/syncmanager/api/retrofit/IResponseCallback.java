/*
 * Receives a request's outcome: a success value of any type, or an error string.
 */
package com.dalrovex.syncmanager.api.retrofit;

@SuppressWarnings("EmptyMethod")
public interface IResponseCallback {

    <T> void onSuccessResponse(T mResponse);

    void onErrorResponse(String mResponse);

}
