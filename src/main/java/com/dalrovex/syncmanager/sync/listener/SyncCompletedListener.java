/*
 * Callback fired once a sync run has completed.
 */
package com.dalrovex.syncmanager.sync.listener;

public interface SyncCompletedListener {
    void onSyncCompleted();
}
