/*
 * Serves as the sync listener used by the initial sync. Each callback builds request parameters
 * from the stored application context and a freshly built Realm config, then hands them to the
 * download manager, the upload manager or the status handler. These are the same requests the
 * background AppSyncManager makes.
 */
package com.dalrovex.brac.rw.sync;

import android.content.Context;

import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.api.handler.GenericUpdateStatusApiHandler;
import com.dalrovex.syncmanager.api.model.RequestParams;
import com.dalrovex.syncmanager.api.model.SyncParams;
import com.dalrovex.syncmanager.sync.listener.OnSyncListener;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;

public class AppManualSync implements OnSyncListener {

    private static volatile AppManualSync instance;
    private Context context;

    /**
     * Holds the application context of the context passed on first creation for the singleton's
     * whole lifetime, so no activity is kept alive.
     */
    private AppManualSync(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance across threads.
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static AppManualSync getInstance(Context context) {
        if (instance == null) {
            synchronized (AppManualSync.class) {
                if (instance == null)
                    instance = new AppManualSync(context);
            }
        }
        return instance;
    }

    @Override
    public void onDownloadCall(UIUpdateCallback uiUpdateCallback) {
        // A new SyncUtil supplies the download query list on every call, and getRealmConfig is
        // rebuilt each time from the current database name.
        AppAPIDownlodSyncManager.getInstance().callAPI(SyncParams.builder()
                .withContext(context)
                .withRealmConfig(RealmUtility.getRealmConfig(context))
                .withDownloadQueries(SyncUtil.newInstance().getDownloadApiList())
                .withCallback(uiUpdateCallback).build());
    }

    @Override
    public void onUploadCall(UIUpdateCallback uiUpdateCallback) {
        AppAPIUploadSyncManager.getInstance().callAPI(SyncParams.builder()
                .withContext(context)
                .withRealmConfig(RealmUtility.getRealmConfig(context))
                .withUploadQueries(SyncUtil.newInstance().getUploadApiList())
                .withCallback(uiUpdateCallback).build());
    }

    @Override
    public void onUpdateStatusCall(UIUpdateCallback uiUpdateCallback) {
        // Builds the status request the same way as AppSyncManager: the token is read from
        // preferences under "login_token", with the device id, the current APK version and the
        // timestamp "0". Here every value comes from the application context.
        GenericUpdateStatusApiHandler.getInstance().callAPI(RequestParams.builder()
                .withContext(context)
                .withUrl("/api/status/?search=1&disable_pagination=1")
                .withToken(PreferenceDB.getInstance(context).getToken("login_token"))
                .withImeiNo(DeviceUtility.getDeviceId(context))
                .withApkVersion(SyncUtility.getCurrentApk(context))
                .withTimestamp("0")
                .withDownloadQueries(SyncUtil.newInstance().getDownloadApiList())
                .withCallback(uiUpdateCallback)
                .withRealmClassRef(null)
                .withRealmConfig(RealmUtility.getRealmConfig(context)).build());
    }
}
