package com.dalrovex.brac.rw;

import android.content.Context;

import com.dalrovex.base.utility.BaseUrlUtil;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.sync.AppManualSync;
import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.syncmanager.api.handler.GenericDownloadApiHandler;
import com.dalrovex.syncmanager.api.handler.GenericUploadApiHandler;
import com.dalrovex.syncmanager.sync.APIBackgroundSync;
import com.dalrovex.syncmanager.sync.APIDownloadSyncManager;
import com.dalrovex.syncmanager.sync.APIUploadSyncManager;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Paths;

import backend.BackendServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

/**
 * Runs the back-end stand-in on 127.0.0.1 with the sample data and points the app at it. Retrofit is
 * built once per JVM, so the port stays the same; each call restarts the server with fresh data and
 * forgets the sync state of earlier tests (the sync singletons keep the context they were first given).
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer restart() throws IOException {
        forgetLogins();
        System.setProperty("api.base.url", server.getBaseUrl());
        BaseUrlUtil.setBaseUrl(server.getBaseUrl());
        ReflectionHelpers.setStaticField(AppManualSync.class, "instance", null);
        ReflectionHelpers.setStaticField(APIBackgroundSync.class, "singleton", null);
        ReflectionHelpers.setStaticField(AppInstantSync.class, "instantSync", null);
        ReflectionHelpers.setStaticField(APIDownloadSyncManager.class, "_isSyncing", false);
        ReflectionHelpers.setStaticField(APIUploadSyncManager.class, "_isSyncing", false);
        GenericUploadApiHandler.resetCalledAPIMap();
        GenericDownloadApiHandler.resetCalledAPIMap();
        LogoutHandler.setListener(null);
        return server;
    }

    /** Restarts the server alone, with fresh data: tokens issued before are answered with 473. */
    public static synchronized void forgetLogins() throws IOException {
        int port = 0;
        if (server != null) {
            port = server.getPort();
            server.stop();
        }
        server = BackendServer.start(Paths.get("stubs/backend/sample-data.json"), port);
    }

    /**
     * Empties the default database and the databases of the sample users: the Realm stand-in keeps
     * its stores for the whole JVM, while Robolectric resets preferences between tests.
     */
    public static void clearRealm(Context context) {
        PreferenceDB preferenceDB = new PreferenceDB(context);
        for (String user : new String[]{"", "alice", "bob", "carol"}) {
            preferenceDB.putUserName(RealmUtility.SP_KEY_DB, user);
            clear(RealmUtility.getRealmConfig(context));
        }
        preferenceDB.putUserName(RealmUtility.SP_KEY_DB, "");
        clear(RealmUtility.getDefaultConfig());
    }

    private static void clear(RealmConfiguration config) {
        Realm realm = Realm.getInstance(config);
        realm.executeTransaction(r -> {
            for (Class<? extends RealmModel> model : config.getRealmObjectClasses()) {
                r.where(model).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }
}
