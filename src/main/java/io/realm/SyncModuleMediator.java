/*
 * Routes schema, object-creation, copy, insert and JSON operations for four Realm model classes
 * (APIStatusRealm, AssignmentRealm, AppSubModuleAssignment and CompletedDynamicSurvey) to the
 * matching static method of each class's proxy type. The dispatching methods first find the model
 * class, either passed in or taken from the object, stepping up to the superclass when the object
 * is a RealmObjectProxy. They then compare it against the four classes in a fixed order and
 * delegate, and any other class ends in the exception from getMissingProxyClassException. The only
 * state is the immutable MODEL_CLASSES set, plus the per-thread object context that newInstance
 * fills and clears around each construction.
 */
package io.realm;

import android.util.JsonReader;

import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.syncmanager.model.CompletedDynamicSurvey;
import com.dalrovex.syncmanager.realm.APIStatusRealm;
import com.dalrovex.syncmanager.realm.AssignmentRealm;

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
 * Marks this mediator as a Realm module. Supporting another model class means adding it to
 * MODEL_CLASSES, to the schema map and to each if-else chain; a chain that lacks it falls through
 * to getMissingProxyClassException.
 */
@RealmModule
class SyncModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of supported model classes, built once when the class loads and wrapped as
     * unmodifiable. getModelClasses can therefore hand out the same instance, and an attempt by a
     * caller to add or remove a class throws UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 4 matches the four classes added below.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(4);
        set.add(APIStatusRealm.class);
        set.add(AssignmentRealm.class);
        set.add(AppSubModuleAssignment.class);
        set.add(CompletedDynamicSurvey.class);
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a fresh map on each call, pairing each of the four model classes with the schema its
     * proxy expects. A caller may change the returned map without affecting later results.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        map.put(APIStatusRealm.class, com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssignmentRealm.class, com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppSubModuleAssignment.class, com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompletedDynamicSurvey.class, com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the column-index information for one model class by asking its proxy to read it from
     * schemaInfo. checkClass runs before the comparisons, and the first matching class wins; for
     * example, AssignmentRealm fails the APIStatusRealm test and is handled by the second branch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(APIStatusRealm.class)) {
            return com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssignmentRealm.class)) {
            return com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            return com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            return com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed name string. Each string is the model's simple class name
     * written as a literal, so renaming a model class does not change the name returned here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(APIStatusRealm.class)) {
            return "APIStatusRealm";
        } else if (clazz.equals(AssignmentRealm.class)) {
            return "AssignmentRealm";
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            return "AppSubModuleAssignment";
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            return "CompletedDynamicSurvey";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy instance for clazz bound to the given row. The proxy constructors take no
     * arguments, so the realm, row, column info, default-value flag and excluded fields are handed
     * over through the current thread's object context, which must be set before the constructor
     * runs.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Taken from BaseRealm.objectContext, which holds a separate context per thread, so calls
        // on other threads do not see these values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast assumes baseRealm is a BaseRealm; any other object throws
            // ClassCastException before a proxy is built, and the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(APIStatusRealm.class)) {
                return clazz.cast(new com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy());
            } else if (clazz.equals(AssignmentRealm.class)) {
                return clazz.cast(new com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy());
            } else if (clazz.equals(AppSubModuleAssignment.class)) {
                return clazz.cast(new com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy());
            } else if (clazz.equals(CompletedDynamicSurvey.class)) {
                return clazz.cast(new com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs on both return and throw, so no row or realm stays in the
            // context to be picked up by a later construction on this thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, passing the update flag and the cache through to the proxy unchanged,
     * and returns the proxy's result. The class comes from obj itself rather than from a
     * parameter, and no checkClass call is made.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A RealmObjectProxy instance is matched through getSuperclass() and a plain object
        // through getClass(); either way, the class found decides the branch.
        if (clazz.equals(APIStatusRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.copyOrUpdate(realm, (APIStatusRealm) obj, update, cache));
        } else if (clazz.equals(AssignmentRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.copyOrUpdate(realm, (AssignmentRealm) obj, update, cache));
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.copyOrUpdate(realm, (AppSubModuleAssignment) obj, update, cache));
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.copyOrUpdate(realm, (CompletedDynamicSurvey) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the proxy's insert, which returns nothing, unlike copyOrUpdate.
     * The caller's cache is passed straight through, so its contents carry across calls that share
     * the map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(APIStatusRealm.class)) {
            com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.insert(realm, (APIStatusRealm) object, cache);
        } else if (clazz.equals(AssignmentRealm.class)) {
            com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.insert(realm, (AssignmentRealm) object, cache);
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.insert(realm, (AppSubModuleAssignment) object, cache);
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.insert(realm, (CompletedDynamicSurvey) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, using one cache sized to the collection. Only the first
     * element's class is inspected: that element is inserted singly, then the proxy chosen for it
     * receives the iterator, already past the first element, to insert the rest. For a list of
     * three AssignmentRealm objects, one goes through the single-object insert and two through the
     * iterator overload, all sharing the cache. An empty collection inserts nothing and throws
     * nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is created here, so it lives only for this call and is not shared with other
        // collection inserts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  Reference to the first object is needed for schema
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz =(Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(APIStatusRealm.class)) {
                com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.insert(realm, (APIStatusRealm) object, cache);
            } else if (clazz.equals(AssignmentRealm.class)) {
                com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.insert(realm, (AssignmentRealm) object, cache);
            } else if (clazz.equals(AppSubModuleAssignment.class)) {
                com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.insert(realm, (AppSubModuleAssignment) object, cache);
            } else if (clazz.equals(CompletedDynamicSurvey.class)) {
                com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.insert(realm, (CompletedDynamicSurvey) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The second chain runs only when elements remain, so a one-element collection stops
            // after the single insert.
            if (iterator.hasNext()) {
                if (clazz.equals(APIStatusRealm.class)) {
                    com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssignmentRealm.class)) {
                    com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppSubModuleAssignment.class)) {
                    com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompletedDynamicSurvey.class)) {
                    com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Uses the same class lookup as the single-object insert, but calls each proxy's
     * insertOrUpdate with the caller's cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(APIStatusRealm.class)) {
            com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.insertOrUpdate(realm, (APIStatusRealm) obj, cache);
        } else if (clazz.equals(AssignmentRealm.class)) {
            com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.insertOrUpdate(realm, (AssignmentRealm) obj, cache);
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.insertOrUpdate(realm, (AppSubModuleAssignment) obj, cache);
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.insertOrUpdate(realm, (CompletedDynamicSurvey) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses the same first-element dispatch as the collection insert, with insertOrUpdate for the
     * first object and the iterator overload for the rest. For example, two elements give one
     * single call followed by one iterator call holding the last element; an empty collection does
     * nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  Reference to the first object is needed for schema
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz =(Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(APIStatusRealm.class)) {
                com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.insertOrUpdate(realm, (APIStatusRealm) object, cache);
            } else if (clazz.equals(AssignmentRealm.class)) {
                com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.insertOrUpdate(realm, (AssignmentRealm) object, cache);
            } else if (clazz.equals(AppSubModuleAssignment.class)) {
                com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.insertOrUpdate(realm, (AppSubModuleAssignment) object, cache);
            } else if (clazz.equals(CompletedDynamicSurvey.class)) {
                com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.insertOrUpdate(realm, (CompletedDynamicSurvey) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // When only one element was given, the iterator is exhausted and this branch is
            // skipped.
            if (iterator.hasNext()) {
                if (clazz.equals(APIStatusRealm.class)) {
                    com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssignmentRealm.class)) {
                    com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppSubModuleAssignment.class)) {
                    com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompletedDynamicSurvey.class)) {
                    com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject through its proxy. Because the caller
     * names the class, checkClass runs first, and any JSONException propagates to the caller,
     * since nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(APIStatusRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssignmentRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a streaming JsonReader through its proxy; any IOException
     * from reading propagates unchanged, since nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(APIStatusRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssignmentRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of realmObject down to maxDepth levels, passing the cache through
     * unchanged. The class is always taken from getSuperclass(), with no instanceof check, so
     * realmObject is expected to be a proxy instance.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The 0 passed to the proxy is the starting depth, marking realmObject as the top level of
        // the copy.
        if (clazz.equals(APIStatusRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_APIStatusRealmRealmProxy.createDetachedCopy((APIStatusRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssignmentRealm.class)) {
            return clazz.cast(com_dalrovex_syncmanager_realm_AssignmentRealmRealmProxy.createDetachedCopy((AssignmentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppSubModuleAssignment.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxy.createDetachedCopy((AppSubModuleAssignment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompletedDynamicSurvey.class)) {
            return clazz.cast(com_dalrovex_syncmanager_model_CompletedDynamicSurveyRealmProxy.createDetachedCopy((CompletedDynamicSurvey) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always reports true to the base mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
