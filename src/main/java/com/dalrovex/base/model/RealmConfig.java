package com.dalrovex.base.model;

import io.realm.RealmConfiguration;

/**
 * Process-wide holder of the app's Realm configuration, set when a sync starts.
 */
public class RealmConfig {
    private static RealmConfiguration configuration;

    public static RealmConfiguration getConfiguration() {
        return configuration;
    }

    public static void setConfiguration(RealmConfiguration configuration) {
        RealmConfig.configuration = configuration;
    }
}
