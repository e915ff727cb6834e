package com.dalrovex.syncmanager.realm;

import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.syncmanager.model.CompletedDynamicSurvey;

import io.realm.annotations.RealmModule;

/**
 * Realm module of the sync manager's models.
 */
@RealmModule(library = true, classes = {APIStatusRealm.class, AssignmentRealm.class, AppSubModuleAssignment.class,
        CompletedDynamicSurvey.class})
public class SyncModule {
}
