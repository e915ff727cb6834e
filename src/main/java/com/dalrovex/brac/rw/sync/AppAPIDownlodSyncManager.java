package com.dalrovex.brac.rw.sync;

import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.sync.APIDownloadSyncManager;

public class AppAPIDownlodSyncManager extends APIDownloadSyncManager {
    private static AppAPIDownlodSyncManager instance;

    protected AppAPIDownlodSyncManager() {
    }

    /**
     * Created lazily on first use and shared by the download paths of AppManualSync and
     * AppSyncManager.
     */
    public static AppAPIDownlodSyncManager getInstance() {
        if (instance == null) {
            instance = new AppAPIDownlodSyncManager();
        }
        return instance;
    }

    @Override
    public void onNextApiCall(RequestParams requestParams) {
        AppGenericGetHandler.getInstance().callAPI(requestParams);
    }
}
