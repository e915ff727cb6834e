/*
 * Connects a Realm schema of seventeen model classes to the static helpers and constructors of
 * each class's paired proxy class. A fixed set of model classes is built once in a static block
 * and is the schema this mediator reports. Every other method answers for one class by running a
 * chain of equality tests against that same list, and throws the base class's missing-proxy
 * exception when no test matches. Schema description, column info, naming, instance creation and
 * JSON import take the class from the caller and check it first. Copy, insert and update read the
 * class from the object, stepping up to the superclass when the object is a RealmObjectProxy. The
 * collection inserts route the whole collection by its first element, and newInstance hands its
 * arguments to the proxy through an object context that it clears in a finally block.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is package-private, so only code in the io.realm package can refer to it by name. It
 * extends RealmProxyMediator and overrides that base's routing methods, each with one branch per
 * model class. Because every method repeats the same list of classes, adding or removing a model
 * touches the static set, the schema map and every chain below. A chain that misses a class
 * reaches its throw for that class, even though the class appears elsewhere.
 */
@RealmModule
class BRACRwandaApplicationModuleMediator extends RealmProxyMediator {

    /**
     * Schema membership for the module: the seventeen model classes that every dispatch chain
     * below recognises. It is filled once during class initialisation and wrapped read-only. Every
     * caller of getModelClasses therefore shares this one instance without copying and cannot
     * change what the mediator reports.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 17 matches the number of adds below. HashSet rounds it up to a
        // table of 32 buckets with a resize threshold of 24 at the default load factor of 0.75, so
        // all seventeen entries fit without rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(17);
        // The order of these adds has no effect on iteration order, which a HashSet does not keep.
        // Code that walks getModelClasses must not assume the classes come back in the order
        // listed here. Adding the same class twice would leave the set one entry short of the
        // branch count.
        modelClasses.add(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class);
        modelClasses.add(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class);
        // HHSurveyResponse is the seventeenth add, which brings the set to exactly the size given
        // as its initial capacity.
        modelClasses.add(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class);
        // Wrapping with Collections.unmodifiableSet makes any add or remove through the published
        // reference throw UnsupportedOperationException. The local modelClasses reference goes out
        // of scope when the static block ends, so nothing can change the backing set after this
        // assignment.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a map from each model class to the OsObjectSchemaInfo that its proxy class reports as
     * the expected schema for that class. Nothing is cached: each call asks all seventeen proxies
     * again and returns a new mutable HashMap, so a caller may alter its map without affecting
     * later calls. The keys are the same seventeen classes as MODEL_CLASSES, and the two lists
     * must stay in step when a model is added or removed.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // This uses the same capacity of 17 as the model set, which gives 32 buckets and a
        // threshold of 24, so the seventeen puts never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(17);
        // Each key is the model class itself rather than its proxy class. A class taken from
        // getClass() on a proxy instance would not find an entry here unless its superclass were
        // used instead.
        infoMap.put(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class, io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class, io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class, io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class, io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class, io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class, io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class, io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class, io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class, io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class, io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class, io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class, io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class, io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class, io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class, io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class, io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class, io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned only after all seventeen puts. None of the
        // getExpectedObjectSchemaInfo calls is guarded, so an exception from any proxy abandons
        // the whole map and the caller receives no partial result.
        return infoMap;
    }

    /**
     * Produces the ColumnInfo for one model class by handing the caller's OsSchemaInfo to the
     * static createColumnInfo of that class's proxy. The class comes from the caller rather than
     * from an object, so it is checked first and then compared against each model class in turn.
     * For example, a call with LoanAccount.class fails the first five tests and returns from the
     * sixth branch without touching any other proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass comes from RealmProxyMediator and runs before any comparison, so any class it
        // rejects never reaches the chain or the missing-proxy throw at the end.
        checkClass(clazz);

        // Class.equals compares by identity. A proxy class, or any subclass of a model class,
        // therefore fails every test in this chain and ends at the throw, so callers must pass the
        // model class itself.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            return io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // The tests follow the same order as MODEL_CLASSES. Because the seventeen classes are
        // distinct, at most one test can succeed, so reordering the branches changes only how many
        // comparisons a given class costs, never which proxy answers.
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            return io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        // This point is reached only when none of the seventeen tests matched.
        // getMissingProxyClassException builds the exception from the class, and throwing it ends
        // the method, which is why no return follows the chain.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each model class to a fixed string that, in every branch, equals that class's Java
     * simple name. The string comes from a literal rather than from clazz.getSimpleName(), so it
     * stays as written if the class is renamed, until the literal itself is edited. Like
     * createColumnInfo, this method checks the class first and then dispatches.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // For example, AssignmentChangeTrackModel.class matches this first test and yields
        // "AssignmentChangeTrackModel", the same text getSimpleName() would give, without
        // reflection.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            return "AssignmentChangeTrackModel";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            return "SyncStatusRealm";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            return "LoanCollection";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            return "SavingsCollection";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            return "TransactionHistory";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            return "LoanAccount";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            return "SavingsAccount";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            return "Option";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            return "FollowUpConfig";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            return "FollowUp";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            return "ClientAttendance";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            return "ClientAttendanceConfig";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            return "Meeting";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            return "ClientAttendanceBreakdown";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            return "GroupOverviewModel";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            return "GroupMeetingSchedule";
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            // HHSurveyResponse is the last branch, so a lookup for it costs all seventeen
            // comparisons. Each lookup costs one comparison per branch passed, in the order
            // listed.
            return "HHSurveyResponse";
        }
        // Any class that passed checkClass but is not one of the seventeen ends here. Every branch
        // returns a non-null literal, so this method never returns null: it either names the class
        // or throws.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the proxy object for one model class, bound to a given row. The proxy constructors
     * take no arguments, so the realm, row, column info, default-value flag and excluded field
     * names are put into the object context immediately before the constructor runs. The context
     * is then cleared in the finally block whether the method returns a proxy or throws. The
     * SuppressWarnings on cast covers the clazz.cast calls in each branch.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try. A failure on this line therefore happens before
        // anything has been set, and the finally block is not entered.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm happens inside this call. An argument of another
            // type fails with ClassCastException within the try, and the context is still cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Setting comes before checkClass, but both sit inside the try. A class that
            // checkClass rejects still passes through the finally block and leaves the context
            // empty for the next call on it.
            checkClass(clazz);

            // clazz.cast checks the new proxy against the requested type and returns it typed as
            // E. For AssignmentChangeTrackModel, the proxy is accepted because it is an instance
            // of that model class, which the cast requires.
            if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy());
            }
            if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
                return clazz.cast(new io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy());
            }
            // An unknown class throws here while still inside the try, so the finally block clears
            // the context before the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit path keeps one call's row and column info from being picked
            // up by a later proxy construction that reuses the same context object.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set built in the static block rather than a copy. Every caller
     * sees the same instance, and any attempt to modify it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the given Realm, or updates the stored copy when update is true, by
     * forwarding to the static copyOrUpdate of the proxy for the object's model class. Unlike the
     * class-taking methods there is no checkClass call: the class is read off the object. A null
     * obj fails with NullPointerException at getClass before any branch. The caller's cache map
     * goes to the proxy helper as is, and this method neither reads nor clears it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: an unmanaged LoanCollection created with new is not a RealmObjectProxy, so
        // its own class is used. A managed one is an instance of its proxy, whose superclass is
        // LoanCollection. Both arrive at the third branch, where the explicit cast to the model
        // type lets the proxy helper accept the generic obj.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.AssignmentChangeTrackModel) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            // In every branch the update flag and cache pass through unchanged. The helper's
            // result is cast back to E, which in this seventh branch is SavingsAccount.
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.Option) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule) obj, update, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.copyOrUpdate(realm, (com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse) obj, update, cache));
        }
        // This throw is also reached by an object whose class is a plain subclass of a model class
        // rather than a RealmObjectProxy. In that case its own class is compared, not the model
        // class above it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through the static insert of its model class's proxy, using the caller's
     * cache map. The class is derived from the object exactly as in copyOrUpdate, and the branches
     * form one if-else chain ending in the throw, so exactly one proxy insert runs or the method
     * throws. There is no checkClass here either, and a null object fails at getClass with
     * NullPointerException.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch casts the object to its model type before passing it on. The cast cannot
        // fail, because the branch is taken only when the derived class equals that model class,
        // so the object is an instance of it or of its proxy subclass.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.insert(realm, (com.dalrovex.brac.rw.AssignmentChangeTrackModel) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.Option) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule) object, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse) object, cache);
        } else {
            // An unlisted class falls through to this else. Nothing is written before the throw,
            // because the tests themselves do no work.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection of objects that share the first element's model class. The first
     * element goes through the single-object insert of its proxy. If more remain, the same
     * iterator, already past that element, goes to the proxy's iterator-based insert, so each
     * element is taken from the iterator once. One cache map serves both steps. An empty
     * collection skips both steps and returns without error, while a null collection fails at
     * iterator() with NullPointerException.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized from the collection. For 10 objects, HashMap rounds the capacity to
        // 16, which gives a threshold of 12 before the first resize. It is created before the
        // emptiness check, so an empty collection still builds an unused map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Only the first element's class is ever inspected. Every later element is routed by that
        // class, so the collection is expected to hold a single model class.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // This first chain handles only the element already taken from the iterator. If its
            // class is unknown, the throw comes before any element is written.
            if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
                // The same map object goes to the iterator-based insert below, so whatever this
                // call puts into it is visible there.
                io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.insert(realm, (com.dalrovex.brac.rw.AssignmentChangeTrackModel) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
                io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
                io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.Option) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
                io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
                io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
                io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.insert(realm, (com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse) object, cache);
            } else {
                // Throwing here, after next() but before any insert, means this call writes none
                // of the collection.
                throw getMissingProxyClassException(clazz);
            }
            // This check is repeated because a one-element collection is finished after the first
            // insert. For a three-element list, the first element goes through the single insert
            // above, and the iterator, now at the second element, carries the other two to the
            // proxy helper.
            if (iterator.hasNext()) {
                // The same clazz picks the branch as in the first chain, so the iterator helper
                // called here always belongs to the proxy that handled the first element.
                if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
                    // The helper receives the live iterator rather than a copied list, so it
                    // continues from the current position and never sees the first element again.
                    io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Mirrors the single-object insert in every step, except that each branch calls the proxy's
     * insertOrUpdate instead of insert. The class derivation, casts, cache handling and final
     * throw are the same, so a change to one method's list of branches belongs in the other as
     * well.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed Meeting proxy yields Meeting through getSuperclass and matches the
        // thirteenth test. An unmanaged Meeting yields the same class directly and takes the same
        // branch.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.AssignmentChangeTrackModel) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.Option) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule) obj, cache);
        } else if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse) obj, cache);
        } else {
            // As in insert, only a class outside the seventeen reaches this throw, and nothing is
            // written before it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, using the same two-step pattern as the collection insert.
     * The first element goes to the proxy's single-object insertOrUpdate, and any remaining
     * elements go to its iterator-based insertOrUpdate with the shared cache. Only the first
     * element's class selects the proxy, and an empty collection does nothing beyond creating the
     * cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection fails here with NullPointerException, before any cache exists.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // For 100 objects the map starts at 128 buckets with a resize threshold of 96. Sizing by
        // the element count keeps a typical batch from rehashing early.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Skipping this block for an empty collection also avoids calling next() on an exhausted
        // iterator, which would throw NoSuchElementException.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is routed alone here. An unknown class throws before the iterator
            // is handed anywhere, so none of the collection is processed.
            if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
                io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.AssignmentChangeTrackModel) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
                io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
                io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
                io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.Option) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
                io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
                io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
                io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule) object, cache);
            } else if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
                io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.insertOrUpdate(realm, (com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Remaining elements, if any, continue from where next() left the iterator, so the
            // first element is not processed twice.
            if (iterator.hasNext()) {
                // clazz is unchanged since the first chain, so the iterator-based helper always
                // comes from the same proxy that took the first element.
                if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
                    io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
                    io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates a stored object of the requested class from a JSONObject by delegating to
     * that class's proxy, forwarding the update flag unchanged. The class comes from the caller,
     * so checkClass validates it as in the other class-taking methods. A JSONException raised
     * while the proxy reads the object reaches the caller through the throws clause.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Validation runs before any branch, so a rejected class never causes the JSON object to
        // be read.
        checkClass(clazz);

        // The proxy's result is cast to E, so the caller gets the object typed as the class it
        // asked for. The same JSONObject and update flag go to whichever branch matches.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only for a class that passed checkClass but is none of the seventeen. The JSON
        // object has not been read by this point.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader through the proxy's
     * createUsingJsonStream. Unlike the JSONObject form, it takes no update flag, and errors from
     * reading the stream surface as IOException. The reader is passed straight to the proxy, and
     * this method neither opens nor closes it.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // The class is checked before the reader is handed anywhere, so a rejected class leaves
        // the stream position where the caller left it.
        checkClass(clazz);

        // Each branch returns the proxy's result through clazz.cast, so a mismatch between the
        // requested class and the object produced would fail here with ClassCastException rather
        // than later.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Only a class outside the seventeen that passed checkClass arrives here, and the reader
        // has not been consumed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes a detached copy of an object through the proxy's createDetachedCopy, with a depth
     * limit and a cache from the caller. The class is always taken as the superclass of the
     * argument's class, with no check of whether the argument is a RealmObjectProxy. For a
     * FollowUp proxy the superclass is FollowUp, so the tenth branch matches. An object whose
     * class is itself a model class would instead be looked up by its parent class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated RealmProxy here, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch starts the proxy's copy at depth 0 and passes maxDepth alongside it, so
        // counting always begins at the object handed in here. The caller's cache map is passed
        // through unchanged.
        if (clazz.equals(com.dalrovex.brac.rw.AssignmentChangeTrackModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_AssignmentChangeTrackModelRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.AssignmentChangeTrackModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanCollectionRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsCollectionRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_TransactionHistoryRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_LoanAccountRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_payment_collection_model_SavingsAccountRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.Option.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_OptionRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.cluster_module.model.Option) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpConfigRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_MeetingRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceBreakdownRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_overview_model_GroupOverviewModelRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse.class)) {
            return clazz.cast(io.realm.com_dalrovex_brac_rw_feature_co_portfolio_model_HHSurveyResponseRealmProxy.createDetachedCopy((com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse) realmObject, 0, maxDepth, cache));
        }
        // This throw is reached when the superclass is none of the seventeen model classes, which
        // includes any argument whose own class, not its parent, is the model class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true to the RealmProxyMediator query of the same name. Nothing in this
     * class computes or changes that answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
