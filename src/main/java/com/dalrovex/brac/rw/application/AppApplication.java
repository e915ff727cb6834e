/*
 * Runs process-wide setup when the Android application is created: Realm and its default
 * configuration, crash reporting, shared context holders, the API base URL and the survey module's
 * settings. The static block sets the login provider's content authority when the class loads,
 * before onCreate runs. getAppContext depends on the instance that onCreate stores.
 */
package com.dalrovex.brac.rw.application;

import android.app.Application;
import android.content.Context;

import com.dalrovex.auth.utility.LoginProviderUtil;
import com.dalrovex.base.utility.BaseUrlUtil;
import com.dalrovex.brac.rw.feature.hh_survey.fragment.InstructionFragment;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.syncmanager.utility.AppContextUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

public class AppApplication extends Application {

    private static AppApplication instance;

    static {
        LoginProviderUtil.setContentAuthority("com.dalrovex.brac.rw.LoginProvider");
    }

    /**
     * Valid only after onCreate has assigned instance; before that, instance is null.
     */
    public static Context getAppContext(){
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Realm.init has to come before setDefaultConfiguration and before any Realm.getInstance
        // call.
        Realm.init(this);
        LoginProviderUtil.setApplicationContext(this);
        Realm.setDefaultConfiguration(RealmUtility.getDefaultConfig());

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        AppContextUtil.setContext(getApplicationContext());

        // The api.base.url system property overrides the built-in default, and the survey module
        // then reuses the same resolved value.
        BaseUrlUtil.setBaseUrl(System.getProperty("api.base.url", "https://api.fieldapp.example"));
        SurveyModuleConfig.setApiUrl(BaseUrlUtil.getBaseUrl());

        SurveyModuleConfig.setBacktoFragment(InstructionFragment.class);
        SurveyModuleConfig.setApplicationContext(this);
        SurveyModuleConfig.setConfiguration(RealmUtility.getRealmConfig(getAppContext()));

        // Instant-sync requests from the survey module start AppInstantSync with this application
        // as the context.
        SurveyModuleConfig.setInstantSyncListener(() -> AppInstantSync.startSync(this));
    }
}
