package com.dalrovex.syncmanager.sync.listener;

/**
 * Progress of a running upload or download, read by the progress dialog.
 */
public interface OnApiSyncInfoListener {
    int getTotalAPICalls();

    int getCompletedAPICalls();

    String getAPITitle();

    int getModuleTotalApiCalls();

    int getModuleCurrentApiCallNumber();
}
