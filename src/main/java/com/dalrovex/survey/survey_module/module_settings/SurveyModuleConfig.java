/*
 * Process-wide static holder for settings the survey module reads: the Realm configuration, API
 * base url, application context, an instant-sync callback and a fragment class. Every field is
 * static, so the setters have to run before any code that reads them, and a later call replaces
 * the earlier value.
 */
package com.dalrovex.survey.survey_module.module_settings;

import android.content.Context;

import io.realm.RealmConfiguration;

/**
 * Settings the host app hands to the survey module at start.
 */
public class SurveyModuleConfig {

    public static RealmConfiguration configuration;
    /**
     * ImageUtility.getImageUrl prepends this directly to relative photo paths, with no separator
     * added.
     */
    public static String API_URL;
    public static IInstantSyncListener iInstantSyncListener;
    private static Class<?> backtoFragment;
    /**
     * Kept in a static field for the life of the process, which is why the application context is
     * the one to pass.
     */
    private static Context context;

    public interface IInstantSyncListener {
        void onInstantSyncCall();
    }

    public static void setApiUrl(String apiUrl) {
        API_URL = apiUrl;
    }

    public static void setBacktoFragment(Class<?> fragment) {
        backtoFragment = fragment;
    }

    public static void setApplicationContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }

    public static void setConfiguration(RealmConfiguration realmConfiguration) {
        configuration = realmConfiguration;
    }

    public static void setInstantSyncListener(IInstantSyncListener listener) {
        iInstantSyncListener = listener;
    }
}
