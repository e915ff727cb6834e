/*
 * Called by ApiErrorHandler with a message, an invalid-token signal or a tsync-id signal.
 */
package com.dalrovex.syncmanager.api.retrofit;

public interface RetrofitErrorResponse {

        void errorMessage(String errorMessage);
        void invalidTokenError();
        void tSyncError();
}
