package com.dalrovex.syncmanager.sync.listener;

import com.dalrovex.syncmanager.api.UIUpdateCallback;

/**
 * The app supplies the three sync steps; each reports back to the given callback.
 */
public interface OnSyncListener {
    void onUpdateStatusCall(UIUpdateCallback uiUpdateCallback);

    void onUploadCall(UIUpdateCallback uiUpdateCallback);

    void onDownloadCall(UIUpdateCallback uiUpdateCallback);
}
