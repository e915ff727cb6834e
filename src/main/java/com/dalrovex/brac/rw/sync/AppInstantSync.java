package com.dalrovex.brac.rw.sync;

import android.content.Context;

import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.syncmanager.api.model.SyncParams;
import com.dalrovex.syncmanager.sync.InstantSync;

/**
 * Pushes rows just marked complete and unsynced. One shared InstantSync, so a call while an upload
 * is running is answered as already running.
 */
public class AppInstantSync {

    private static InstantSync instantSync;

    public static synchronized void startSync(Context context) {
        if (instantSync == null) {
            Context appContext = context.getApplicationContext();
            instantSync = new InstantSync(appContext, sync ->
                    AppAPIUploadSyncManager.getInstance().callAPI(SyncParams.builder()
                            .withContext(appContext)
                            .withRealmConfig(RealmUtility.getRealmConfig(appContext))
                            .withUploadQueries(SyncUtil.newInstance().getUploadApiList())
                            .withCallback(sync).build()));
        }
        instantSync.startSync();
    }
}
