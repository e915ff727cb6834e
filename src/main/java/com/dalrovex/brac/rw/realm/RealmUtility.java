/*
 * Builds the Realm configurations the app opens its database with, and holds the preference keys
 * and file-name parts that go with them. Both builders share one schema version, the
 * AppAutoMigration migration and the same four modules. They differ only in naming: getRealmConfig
 * takes the file name from AppUtility.getDBName, while getDefaultConfig leaves Realm's default
 * name.
 */
package com.dalrovex.brac.rw.realm;

import android.content.Context;

import com.dalrovex.base.utility.BaseModule;
import com.dalrovex.brac.rw.AppAutoMigration;
import com.dalrovex.brac.rw.utility.AppUtility;
import com.dalrovex.survey.survey_module.realm.module.SurveyModule;
import com.dalrovex.syncmanager.realm.SyncModule;

import io.realm.RealmConfiguration;

public class RealmUtility {
    public static final String REALM_LAST_VERSION = "com.dalrovex.brac.rw.realm_last_version";
    public static final String SP_KEY_DB = "postfix";
    public final static String REALM_DB = "brac-rwanda";
    public static final String REALM_EXTENSION = ".realm";

    /**
     * Realm runs AppAutoMigration when a file's stored version is lower than this value, and
     * AppInitialSync writes this value to preferences under REALM_LAST_VERSION.
     */
    private final static int SCHEMA_V_NOW = 110; // change this number
    private final static int SCHEMA_V_PREV = 108; // change this number

    public static int getSchemaVNow() {
        return SCHEMA_V_NOW;
    }


    /**
     * Each call builds a new configuration, so a change to the stored database name takes effect
     * on the next call.
     */
    public static RealmConfiguration getRealmConfig(Context context) {
        return new RealmConfiguration.Builder()
                .name(AppUtility.getDBName(context))
                .schemaVersion(SCHEMA_V_NOW)
                .migration(new AppAutoMigration())
                .modules(new BRACRwandaApplicationModule(), new SyncModule(), new BaseModule(), new SurveyModule())
                .build();

    }

    public static RealmConfiguration getDefaultConfig() {
        return new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_V_NOW)
                .migration(new AppAutoMigration())
                .modules(new BRACRwandaApplicationModule(), new SyncModule(), new BaseModule(), new SurveyModule())
                .build();
    }
}
