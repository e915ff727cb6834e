/*
 * Lazily creates one upload sync manager and sends each request from the inherited upload flow on
 * to the app's upload API handler.
 */
package com.dalrovex.brac.rw.sync;

import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.sync.APIUploadSyncManager;

public class AppAPIUploadSyncManager extends APIUploadSyncManager {
    private static AppAPIUploadSyncManager instance;

    protected AppAPIUploadSyncManager() {
    }

    public static AppAPIUploadSyncManager getInstance() {
        if (instance == null) {
            instance = new AppAPIUploadSyncManager();
        }
        return instance;
    }

    @Override
    public void onNextApiCall(RequestParams requestParams) {
        AppUploadApiHandler.getInstance().callApi(requestParams);
    }
}
