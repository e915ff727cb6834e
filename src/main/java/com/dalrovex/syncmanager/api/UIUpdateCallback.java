package com.dalrovex.syncmanager.api;

/**
 * Receives the outcome and progress of a sync step. data is the object that reports it.
 */
public interface UIUpdateCallback {

    void successOnApiCall(String callingAPI, Object data);

    void failureOnApiCall(String callingAPI, Object data);

    void failureOnNetworkConnection(String callingAPI, Object data);

    void onProgressUpdateCall(int progress, int max);
}
