/*
 * Callback that hands over an InstantSync to be run.
 */
package com.dalrovex.syncmanager.sync.listener;

import com.dalrovex.syncmanager.sync.InstantSync;

public interface OnInstantSyncListener {
    void onInstanceSyncCall(InstantSync instantSync);
}
