/*
 * Maps the AppModelRelationMapping model onto a Realm table: a proxy subclass sends every field
 * read and write to a native row, and static helpers create, copy, insert, upsert and detach such
 * objects. Column indexes come from the nested ColumnInfo, resolved by name against the table
 * schema, and each accessor reads them through the instance injected into the proxy. A proxy takes
 * its Realm, row and column info from the thread-local BaseRealm.objectContext, so callers set
 * that context just before constructing a proxy and clear it in a finally block. The string field
 * tsync_id is the primary key: its value is fixed when the row is created, its setter ignores
 * writes during construction and throws afterwards, and each lookup, upsert and duplicate check
 * goes through it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalrovex.base.model.realm.AppModelRelationMapping;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one row through proxyState, and its realmGet$/realmSet$ methods read
 * or write that row after checkIfValid, so a proxy is only usable while its Realm is open and on
 * the thread that owns it.
 */
public class com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy extends AppModelRelationMapping
        implements RealmObjectProxy, com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface {

    /**
     * Holds the native column index of each of the nine persisted fields, so accessors never look
     * a column up by name on each call; one instance is built per schema and can be copied into a
     * mutable or immutable snapshot.
     */
    static final class AppModelRelationMappingColumnInfo extends ColumnInfo {
        long idIndex;
        long tsync_idIndex;
        long mc_model_nameIndex;
        long app_model_nameIndex;
        long related_modelsIndex;
        long related_fieldsIndex;
        long date_createdIndex;
        long last_updatedIndex;
        long softDeletedIndex;

        AppModelRelationMappingColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 9 matches the nine addColumnDetails calls below; each call resolves
            // a field name to its column in the AppModelRelationMapping table of the opened Realm
            // and returns the index kept in the matching field.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppModelRelationMapping");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.tsync_idIndex = this.addColumnDetails("tsync_id", "tsync_id", objectSchemaInfo);
            this.mc_model_nameIndex = this.addColumnDetails("mc_model_name", "mc_model_name", objectSchemaInfo);
            this.app_model_nameIndex = this.addColumnDetails("app_model_name", "app_model_name", objectSchemaInfo);
            this.related_modelsIndex = this.addColumnDetails("related_models", "related_models", objectSchemaInfo);
            this.related_fieldsIndex = this.addColumnDetails("related_fields", "related_fields", objectSchemaInfo);
            this.date_createdIndex = this.addColumnDetails("date_created", "date_created", objectSchemaInfo);
            this.last_updatedIndex = this.addColumnDetails("last_updated", "last_updated", objectSchemaInfo);
            this.softDeletedIndex = this.addColumnDetails("softDeleted", "softDeleted", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state first, then copy(src, this)
         * carries over the nine index fields that only this subclass knows about.
         */
        AppModelRelationMappingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppModelRelationMappingColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be of this subclass; any other ColumnInfo makes the casts throw
            // ClassCastException.
            final AppModelRelationMappingColumnInfo src = (AppModelRelationMappingColumnInfo) rawSrc;
            final AppModelRelationMappingColumnInfo dst = (AppModelRelationMappingColumnInfo) rawDst;
            // Each index field must be listed in this method; a field left out would keep its
            // default of 0 in the copy and point accessors at the first column.
            dst.idIndex = src.idIndex;
            dst.tsync_idIndex = src.tsync_idIndex;
            dst.mc_model_nameIndex = src.mc_model_nameIndex;
            dst.app_model_nameIndex = src.app_model_nameIndex;
            dst.related_modelsIndex = src.related_modelsIndex;
            dst.related_fieldsIndex = src.related_fieldsIndex;
            dst.date_createdIndex = src.date_createdIndex;
            dst.last_updatedIndex = src.last_updatedIndex;
            dst.softDeletedIndex = src.softDeletedIndex;
        }
    }

    /**
     * Schema this class expects for its table, built once when the class loads and returned
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and the accessors
     * dereference them with no null check.
     */
    private AppModelRelationMappingColumnInfo columnInfo;
    private ProxyState<AppModelRelationMapping> proxyState;
    /**
     * Lazily built wrappers around the two native string lists; once created they are reused for
     * the life of this proxy, so repeated getter calls return the same RealmList instance.
     */
    private RealmList<java.lang.String> related_modelsRealmList;
    private RealmList<java.lang.String> related_fieldsRealmList;

    /**
     * proxyState is dereferenced in this body, so realm$injectObjectContext must already have run
     * by then; it is the only method that assigns proxyState, and it reads the thread-local
     * context that callers fill just before calling new. Marking construction finished switches
     * every setter from its under-construction branch to its normal branch.
     */
    com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so repeated calls keep the first row binding instead of
        // rebinding to whatever context is current.
        if (this.proxyState != null) {
            return;
        }

        // The context carries the Realm, row, column info, the acceptDefaultValue flag and the
        // excluded field names set by the caller; all five are copied here and consulted later by
        // the setters while construction is still in progress.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppModelRelationMappingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppModelRelationMapping>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.lang.Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable Long column: isNull is checked first because getLong returns a primitive long,
        // which would turn a missing value into 0.
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(java.lang.Long value) {
        // Writes that arrive before setConstructionFinished take this branch. When the context
        // carried acceptDefaultValue false, as when an existing row is wrapped or a row is created
        // for copy, the write is dropped so it cannot overwrite the stored data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value goes through the Table with the row's index and a
            // final true flag that marks it as a default write, instead of through the Row setters
            // used afterwards.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction a write first requires a valid Realm; a null argument clears the
        // column rather than storing 0.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$tsync_id() {
        // The primary key string is read straight from the row; unlike the Long getters there is
        // no separate isNull check before the read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tsync_idIndex);
    }

    public void realmSet$tsync_id(java.lang.String value) {
        // The key is fixed when the row is created, because its value is passed to
        // createObjectInternal or createRowWithPrimaryKey, so a write during construction is
        // dropped without touching the row.
        if (proxyState.isUnderConstruction()) {
            // Primary key
            return;
        }
        // After construction any write throws, even one that repeats the current value;
        // checkIfValid runs first, so a closed Realm is reported instead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'tsync_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$mc_model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mc_model_nameIndex);
    }

    /**
     * Same construction-time rules as realmSet$id, storing a string instead of a long; null clears
     * the column in both phases.
     */
    public void realmSet$mc_model_name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mc_model_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mc_model_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mc_model_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mc_model_nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$app_model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.app_model_nameIndex);
    }

    /**
     * Same two-phase pattern as realmSet$mc_model_name, applied to the app_model_name column.
     */
    public void realmSet$app_model_name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.app_model_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.app_model_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.app_model_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.app_model_nameIndex, value);
        }
    }

    /**
     * Returns a live RealmList over the stored list, so changes made through it go to the
     * database; the wrapper is built only on the first call and reused afterwards.
     */
    public RealmList<java.lang.String> realmGet$related_models() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (related_modelsRealmList != null) {
            return related_modelsRealmList;
        } else {
            // STRING_LIST tells the row which list type to open; it has to match the type declared
            // for this column in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.related_modelsIndex, RealmFieldType.STRING_LIST);
            related_modelsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return related_modelsRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the contents of value: the native list is emptied, then
     * each element is appended in order, null elements stored as null. Example: stored ["a","b"]
     * and value ["c", null] leave ["c", null]; a null value leaves the list empty.
     */
    public void realmSet$related_models(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left untouched during construction;
            // createOrUpdateUsingJsonObject puts list keys found in the JSON there, so those lists
            // are filled only once, from the JSON, after creation.
            if (!proxyState.getExcludeFields$realm().contains("related_models")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getValueList(columnInfo.related_modelsIndex, RealmFieldType.STRING_LIST);
                // The list is cleared before the null check, so a null argument still empties it.
                osList.removeAll();
                if (value == null) {
                    return;
                }
                // Walks the argument, managed or unmanaged, and appends each element to the native
                // list, writing addNull for null entries because list elements are declared
                // nullable.
                for (java.lang.String linkedObject : (RealmList<java.lang.String>) value) {
                    if (linkedObject == null) {
                        osList.addNull();
                    } else {
                        osList.addString(linkedObject);
                    }
                }
            }
            return;
        }
        // After construction the list is replaced the same way, with no exclude check.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.related_modelsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : (RealmList<java.lang.String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$related_models, opened on the related_fields column.
     */
    public RealmList<java.lang.String> realmGet$related_fields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (related_fieldsRealmList != null) {
            return related_fieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.related_fieldsIndex, RealmFieldType.STRING_LIST);
            related_fieldsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return related_fieldsRealmList;
        }
    }

    /**
     * Mirrors realmSet$related_models for related_fields: empty the stored list, then append each
     * element; a null argument leaves it empty, and excluded fields are skipped during
     * construction.
     */
    public void realmSet$related_fields(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("related_fields")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getValueList(columnInfo.related_fieldsIndex, RealmFieldType.STRING_LIST);
                osList.removeAll();
                if (value == null) {
                    return;
                }
                for (java.lang.String linkedObject : (RealmList<java.lang.String>) value) {
                    if (linkedObject == null) {
                        osList.addNull();
                    } else {
                        osList.addString(linkedObject);
                    }
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.related_fieldsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : (RealmList<java.lang.String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    public java.lang.Long realmGet$date_created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.date_createdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.date_createdIndex);
    }

    /**
     * Same two-phase write as realmSet$id; a null argument stores null in both phases.
     */
    public void realmSet$date_created(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_createdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.date_createdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_createdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.date_createdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.Long realmGet$last_updated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.last_updatedIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.last_updatedIndex);
    }

    public void realmSet$last_updated(java.lang.Long value) {
        // Same construction-time handling as the other Long setters: dropped when defaults are not
        // accepted, otherwise written as a default through the Table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_updatedIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.last_updatedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_updatedIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.last_updatedIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.Long realmGet$softDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.softDeletedIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.softDeletedIndex);
    }

    public void realmSet$softDeleted(java.lang.Long value) {
        // Follows the Long setter pattern used for id and date_created, applied to the softDeleted
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.softDeletedIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.softDeletedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.softDeletedIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.softDeletedIndex, value);
        }
    }

    /**
     * Lists the nine persisted properties expected in the table; the three booleans of
     * addPersistedProperty are primary key, indexed and required, so tsync_id is the only key and
     * the only indexed column, and each property, the key included, may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 and 0 are capacities: nine persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppModelRelationMapping", 9, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("tsync_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("mc_model_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("app_model_name", RealmFieldType.STRING, false, false, false);
        // The final false lets list elements be null, which is why the list setters and insert
        // methods call addNull.
        builder.addPersistedValueListProperty("related_models", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("related_fields", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("date_created", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("last_updated", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("softDeleted", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called per schema to resolve column indexes; accessors later read them through the instance
     * injected into each proxy.
     */
    public static AppModelRelationMappingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppModelRelationMappingColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AppModelRelationMapping";
    }

    /**
     * Exposes the table-facing class name as a constant, the same string used in the schema and by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppModelRelationMapping";
    }

    /**
     * Creates or updates one object from a JSONObject. With update true, the row whose tsync_id
     * equals the JSON value is looked up and, if found, wrapped; otherwise a new row is created
     * under the JSON key. Each scalar field present in the JSON is then written, a JSON null
     * clearing the column and an absent key leaving the field as it was, and both lists are passed
     * to ProxyUtils.
     */
    public static AppModelRelationMapping createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Sized for the two list fields that may be excluded from construction-time writes.
        final List<String> excludeFields = new ArrayList<String>(2);
        io.realm.com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AppModelRelationMapping.class);
            final AppModelRelationMappingColumnInfo columnInfo = (AppModelRelationMappingColumnInfo) realm.getSchema().getColumnInfo(AppModelRelationMapping.class);
            long pkColumnIndex = columnInfo.tsync_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so JSON
            // without tsync_id searches for a row whose key is null; if none exists, the creation
            // branch below throws.
            if (json.isNull("tsync_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("tsync_id"));
            }
            // An existing row is wrapped by filling the thread-local context, constructing the
            // proxy and clearing the context in finally, so a failing constructor cannot leave a
            // stale context for the next object built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false makes construction-time setter calls no-ops, so the
                    // existing row keeps its values until the JSON fields are applied below.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppModelRelationMapping.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Example: update true, tsync_id "k1" and
        // no row holding "k1", so a new row keyed "k1" is created here.
        if (obj == null) {
            // List keys present in the JSON are excluded from construction-time writes, because
            // ProxyUtils fills those lists from the JSON after the object exists.
            if (json.has("related_models")) {
                excludeFields.add("related_models");
            }
            if (json.has("related_fields")) {
                excludeFields.add("related_fields");
            }
            if (json.has("tsync_id")) {
                if (json.isNull("tsync_id")) {
                    // A JSON null key is passed on as null, creating a row whose primary key is
                    // null.
                    obj = (io.realm.com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy) realm.createObjectInternal(AppModelRelationMapping.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy) realm.createObjectInternal(AppModelRelationMapping.class, json.getString("tsync_id"), true, excludeFields);
                }
            } else {
                // A new row cannot be created without a key value, so JSON lacking tsync_id fails
                // here, whether update was false or the null-key lookup above found nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
            }
        }
        // tsync_id is not written below because the row already carries it; the other scalars
        // follow one rule: key absent leaves the field, JSON null clears it, otherwise the value
        // is written.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                // getLong throws JSONException when the value cannot be read as a long, and the
                // exception leaves this method after the earlier fields were already written.
                obj.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("mc_model_name")) {
            if (json.isNull("mc_model_name")) {
                obj.realmSet$mc_model_name(null);
            } else {
                obj.realmSet$mc_model_name((java.lang.String) json.getString("mc_model_name"));
            }
        }
        if (json.has("app_model_name")) {
            if (json.isNull("app_model_name")) {
                obj.realmSet$app_model_name(null);
            } else {
                obj.realmSet$app_model_name((java.lang.String) json.getString("app_model_name"));
            }
        }
        // The managed list wrappers are passed to ProxyUtils with the JSON and the key name, so
        // list contents are filled there rather than through the list setters.
        ProxyUtils.setRealmListWithJsonObject(obj.realmGet$related_models(), json, "related_models");
        ProxyUtils.setRealmListWithJsonObject(obj.realmGet$related_fields(), json, "related_fields");
        if (json.has("date_created")) {
            if (json.isNull("date_created")) {
                obj.realmSet$date_created(null);
            } else {
                obj.realmSet$date_created((long) json.getLong("date_created"));
            }
        }
        if (json.has("last_updated")) {
            if (json.isNull("last_updated")) {
                obj.realmSet$last_updated(null);
            } else {
                obj.realmSet$last_updated((long) json.getLong("last_updated"));
            }
        }
        if (json.has("softDeleted")) {
            if (json.isNull("softDeleted")) {
                obj.realmSet$softDeleted(null);
            } else {
                obj.realmSet$softDeleted((long) json.getLong("softDeleted"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged AppModelRelationMapping, then hands
     * it to copyToRealm and returns the managed result. Keys are handled in whatever order they
     * arrive, and unknown keys are skipped. Because the object is a plain model instance, the
     * setters called here are the model's own and not this proxy's, so setting tsync_id does not
     * throw.
     */
    @SuppressWarnings("cast")
    public static AppModelRelationMapping createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        AppModelRelationMapping obj = new AppModelRelationMapping();
        final com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface objProxy = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) obj;
        // Records only that the key name appeared, so an explicit null still counts; a stream
        // without the name fails only after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before setting null; otherwise the
                // reader would still sit on the null token when nextName is called for the next
                // key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    // nextLong throws when the token cannot be read as a long, leaving the stream
                    // partly consumed and nothing copied into the Realm.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("tsync_id")) {
                jsonHasPrimaryKey = true;
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tsync_id(null);
                } else {
                    objProxy.realmSet$tsync_id((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mc_model_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mc_model_name(null);
                } else {
                    objProxy.realmSet$mc_model_name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("app_model_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$app_model_name(null);
                } else {
                    objProxy.realmSet$app_model_name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("related_models")) {
                // ProxyUtils reads the whole JSON array for the list, and the resulting list
                // replaces the field's value.
                objProxy.realmSet$related_models(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("related_fields")) {
                objProxy.realmSet$related_fields(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("date_created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date_created(null);
                } else {
                    objProxy.realmSet$date_created((long) reader.nextLong());
                }
            } else if (name.equals("last_updated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_updated(null);
                } else {
                    objProxy.realmSet$last_updated((long) reader.nextLong());
                }
            } else if (name.equals("softDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$softDeleted(null);
                } else {
                    objProxy.realmSet$softDeleted((long) reader.nextLong());
                }
            } else {
                // Unrecognised keys are skipped together with their whole value, nested objects
                // and arrays included.
                reader.skipValue();
            }
        }
        // endObject must follow the loop so the reader ends up positioned after this object for
        // the caller.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
        }
        // Only after the key check passes is the unmanaged object copied in; copyToRealm creates
        // the managed object and returns it.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one, reusing, updating or creating as needed. Checks
     * run in order: an object managed by a Realm on another thread is rejected; one managed by a
     * Realm with the same path is returned unchanged; one already handled in this operation comes
     * from the cache; otherwise, with update true, a row with the same tsync_id is overwritten,
     * else a new row is copied in.
     */
    public static AppModelRelationMapping copyOrUpdate(Realm realm, AppModelRelationMapping object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread fails
                // even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so nothing is copied and
                // no update is applied, even with update true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object made for it within one
        // operation, so a source reached more than once yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppModelRelationMapping) cachedRealmObject;
        }

        io.realm.com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row holds the key, which sends the
        // call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AppModelRelationMapping.class);
            final AppModelRelationMappingColumnInfo columnInfo = (AppModelRelationMappingColumnInfo) realm.getSchema().getColumnInfo(AppModelRelationMapping.class);
            long pkColumnIndex = columnInfo.tsync_idIndex;
            // The key is read through the accessor interface, so this works for both managed and
            // unmanaged sources.
            String value = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$tsync_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps construction-time writes from touching the
                    // existing row; update then overwrites the fields afterwards.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppModelRelationMapping.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy();
                    // The cache entry is made before update runs, so a lookup of this source
                    // during the update finds the managed object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and a row already holds "k1", so update rewrites that row; update
        // true with no such row, or update false, goes to copy, which creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row under the source's tsync_id and copies each other field through the proxy
     * setters, caching the result before the fields are set. The row is created with
     * acceptDefaultValue false, so nothing is written during construction and the copied values
     * are the only ones set.
     */
    @SuppressWarnings("cast")
    public static AppModelRelationMapping copy(Realm realm, AppModelRelationMapping newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppModelRelationMapping) cachedRealmObject;
        } else {
            // The key is handed to createObjectInternal rather than to the setter, which would
            // throw on a finished proxy.
            AppModelRelationMapping realmObject = realm.createObjectInternal(AppModelRelationMapping.class, ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) newObject).realmGet$tsync_id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface realmObjectSource = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) newObject;
            com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface realmObjectCopy = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$mc_model_name(realmObjectSource.realmGet$mc_model_name());
            realmObjectCopy.realmSet$app_model_name(realmObjectSource.realmGet$app_model_name());
            // The list setter empties the new row's list and appends each element of the source
            // list, so the managed list holds its own copies of the strings.
            realmObjectCopy.realmSet$related_models(realmObjectSource.realmGet$related_models());
            realmObjectCopy.realmSet$related_fields(realmObjectSource.realmGet$related_fields());
            realmObjectCopy.realmSet$date_created(realmObjectSource.realmGet$date_created());
            realmObjectCopy.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
            realmObjectCopy.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
            return realmObject;
        }
    }

    /**
     * Inserts one object as a new row and returns its row index, writing through native Table
     * calls without building a proxy. An object already managed by a Realm with the same path is
     * not written again; its current row index is returned instead.
     */
    public static long insert(Realm realm, AppModelRelationMapping object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppModelRelationMapping.class);
        long tableNativePtr = table.getNativePtr();
        AppModelRelationMappingColumnInfo columnInfo = (AppModelRelationMappingColumnInfo) realm.getSchema().getColumnInfo(AppModelRelationMapping.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$tsync_id();
        // A null key searches for a row whose key is null; a string key does an exact string
        // search on the key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a key that no row holds yet is inserted; any match throws a duplicate-key
        // exception, so insert never overwrites an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records source object to row index, which the batch version checks to skip an
        // object met twice.
        cache.put(object, rowIndex);
        Number realmGet$id = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$id();
        // Null fields are not written on insert, leaving whatever the new row holds for that
        // column; insertOrUpdate differs by writing null explicitly.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        }
        java.lang.String realmGet$mc_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$mc_model_name();
        if (realmGet$mc_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mc_model_nameIndex, rowIndex, realmGet$mc_model_name, false);
        }
        java.lang.String realmGet$app_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$app_model_name();
        if (realmGet$app_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_model_nameIndex, rowIndex, realmGet$app_model_name, false);
        }

        RealmList<java.lang.String> realmGet$related_models = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_models();
        // A non-null list is appended element by element to the new row's list; a null list writes
        // nothing.
        if (realmGet$related_models != null) {
            OsList realmGet$related_modelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_modelsIndex);
            for (java.lang.String realmGet$related_modelsItem : realmGet$related_models) {
                if (realmGet$related_modelsItem == null) {
                    realmGet$related_modelsOsList.addNull();
                } else {
                    realmGet$related_modelsOsList.addString(realmGet$related_modelsItem);
                }
            }
        }

        RealmList<java.lang.String> realmGet$related_fields = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_fields();
        if (realmGet$related_fields != null) {
            OsList realmGet$related_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_fieldsIndex);
            for (java.lang.String realmGet$related_fieldsItem : realmGet$related_fields) {
                if (realmGet$related_fieldsItem == null) {
                    realmGet$related_fieldsOsList.addNull();
                } else {
                    realmGet$related_fieldsOsList.addString(realmGet$related_fieldsItem);
                }
            }
        }
        // Number is used only to call longValue on the boxed Long; a null value again means the
        // column is not written.
        Number realmGet$date_created = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
        }
        Number realmGet$last_updated = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$last_updated();
        if (realmGet$last_updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
        }
        Number realmGet$softDeleted = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and key column are resolved once, then each
     * object from the iterator is inserted under the same rules. An object already in the cache is
     * skipped, and an object already managed by a Realm with this path only has its row index
     * cached.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppModelRelationMapping.class);
        long tableNativePtr = table.getNativePtr();
        AppModelRelationMappingColumnInfo columnInfo = (AppModelRelationMappingColumnInfo) realm.getSchema().getColumnInfo(AppModelRelationMapping.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        AppModelRelationMapping object = null;
        while (objects.hasNext()) {
            object = (AppModelRelationMapping) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator produces
            // one row and no duplicate-key error.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$tsync_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Same duplicate-key rule as the single insert: a key already present throws, stopping
            // the loop at that object.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number realmGet$id = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
            }
            java.lang.String realmGet$mc_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$mc_model_name();
            if (realmGet$mc_model_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mc_model_nameIndex, rowIndex, realmGet$mc_model_name, false);
            }
            java.lang.String realmGet$app_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$app_model_name();
            if (realmGet$app_model_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.app_model_nameIndex, rowIndex, realmGet$app_model_name, false);
            }

            RealmList<java.lang.String> realmGet$related_models = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_models();
            if (realmGet$related_models != null) {
                OsList realmGet$related_modelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_modelsIndex);
                for (java.lang.String realmGet$related_modelsItem : realmGet$related_models) {
                    if (realmGet$related_modelsItem == null) {
                        realmGet$related_modelsOsList.addNull();
                    } else {
                        realmGet$related_modelsOsList.addString(realmGet$related_modelsItem);
                    }
                }
            }

            RealmList<java.lang.String> realmGet$related_fields = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_fields();
            if (realmGet$related_fields != null) {
                OsList realmGet$related_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_fieldsIndex);
                for (java.lang.String realmGet$related_fieldsItem : realmGet$related_fields) {
                    if (realmGet$related_fieldsItem == null) {
                        realmGet$related_fieldsOsList.addNull();
                    } else {
                        realmGet$related_fieldsOsList.addString(realmGet$related_fieldsItem);
                    }
                }
            }
            Number realmGet$date_created = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
            }
            Number realmGet$last_updated = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$last_updated();
            if (realmGet$last_updated != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
            }
            Number realmGet$softDeleted = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$softDeleted();
            if (realmGet$softDeleted != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
            }
        }
    }

    /**
     * Inserts or overwrites one object by tsync_id and returns its row index. Unlike insert, a
     * matching row is reused rather than rejected, and each field is written, nulls included, so
     * the row ends up matching the object's values.
     */
    public static long insertOrUpdate(Realm realm, AppModelRelationMapping object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppModelRelationMapping.class);
        long tableNativePtr = table.getNativePtr();
        AppModelRelationMappingColumnInfo columnInfo = (AppModelRelationMappingColumnInfo) realm.getSchema().getColumnInfo(AppModelRelationMapping.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$tsync_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match creates a row with the key; a match is reused as is, so an existing key never
        // gets a second row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$id = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        } else {
            // Writing null explicitly clears a value left over from an earlier write of this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        java.lang.String realmGet$mc_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$mc_model_name();
        if (realmGet$mc_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mc_model_nameIndex, rowIndex, realmGet$mc_model_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mc_model_nameIndex, rowIndex, false);
        }
        java.lang.String realmGet$app_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$app_model_name();
        if (realmGet$app_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_model_nameIndex, rowIndex, realmGet$app_model_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.app_model_nameIndex, rowIndex, false);
        }

        // Lists are cleared before refilling, so old elements never remain. Example: the row holds
        // ["a","b"] and the object ["c"], so the row ends with ["c"]; if the object's list is null
        // the row ends with an empty list.
        OsList realmGet$related_modelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_modelsIndex);
        RealmList<java.lang.String> realmGet$related_models = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_models();
        realmGet$related_modelsOsList.removeAll();
        if (realmGet$related_models != null) {
            for (java.lang.String realmGet$related_modelsItem : realmGet$related_models) {
                if (realmGet$related_modelsItem == null) {
                    realmGet$related_modelsOsList.addNull();
                } else {
                    realmGet$related_modelsOsList.addString(realmGet$related_modelsItem);
                }
            }
        }

        // Same clear-then-refill rule for related_fields.
        OsList realmGet$related_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_fieldsIndex);
        RealmList<java.lang.String> realmGet$related_fields = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_fields();
        realmGet$related_fieldsOsList.removeAll();
        if (realmGet$related_fields != null) {
            for (java.lang.String realmGet$related_fieldsItem : realmGet$related_fields) {
                if (realmGet$related_fieldsItem == null) {
                    realmGet$related_fieldsOsList.addNull();
                } else {
                    realmGet$related_fieldsOsList.addString(realmGet$related_fieldsItem);
                }
            }
        }
        Number realmGet$date_created = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
        }
        Number realmGet$last_updated = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$last_updated();
        if (realmGet$last_updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
        }
        Number realmGet$softDeleted = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules; table handles are resolved once
     * before the loop. Cached objects are skipped, so when one object appears twice only its first
     * occurrence is written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppModelRelationMapping.class);
        long tableNativePtr = table.getNativePtr();
        AppModelRelationMappingColumnInfo columnInfo = (AppModelRelationMappingColumnInfo) realm.getSchema().getColumnInfo(AppModelRelationMapping.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        AppModelRelationMapping object = null;
        while (objects.hasNext()) {
            object = (AppModelRelationMapping) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$tsync_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A missing key creates a row; an existing one is overwritten in place.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number realmGet$id = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }
            java.lang.String realmGet$mc_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$mc_model_name();
            if (realmGet$mc_model_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mc_model_nameIndex, rowIndex, realmGet$mc_model_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mc_model_nameIndex, rowIndex, false);
            }
            java.lang.String realmGet$app_model_name = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$app_model_name();
            if (realmGet$app_model_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.app_model_nameIndex, rowIndex, realmGet$app_model_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.app_model_nameIndex, rowIndex, false);
            }

            // As in the single version, the stored list is emptied before the object's elements
            // are appended.
            OsList realmGet$related_modelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_modelsIndex);
            RealmList<java.lang.String> realmGet$related_models = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_models();
            realmGet$related_modelsOsList.removeAll();
            if (realmGet$related_models != null) {
                for (java.lang.String realmGet$related_modelsItem : realmGet$related_models) {
                    if (realmGet$related_modelsItem == null) {
                        realmGet$related_modelsOsList.addNull();
                    } else {
                        realmGet$related_modelsOsList.addString(realmGet$related_modelsItem);
                    }
                }
            }

            OsList realmGet$related_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.related_fieldsIndex);
            RealmList<java.lang.String> realmGet$related_fields = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$related_fields();
            realmGet$related_fieldsOsList.removeAll();
            if (realmGet$related_fields != null) {
                for (java.lang.String realmGet$related_fieldsItem : realmGet$related_fields) {
                    if (realmGet$related_fieldsItem == null) {
                        realmGet$related_fieldsOsList.addNull();
                    } else {
                        realmGet$related_fieldsOsList.addString(realmGet$related_fieldsItem);
                    }
                }
            }
            Number realmGet$date_created = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
            }
            Number realmGet$last_updated = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$last_updated();
            if (realmGet$last_updated != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
            }
            Number realmGet$softDeleted = ((com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) object).realmGet$softDeleted();
            if (realmGet$softDeleted != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, stopping at maxDepth. The cache maps each
     * source to its copy and the smallest depth it was copied at; a source met again at that depth
     * or deeper returns the existing copy, while one met shallower is refilled and its minDepth
     * lowered. Example: first reached at depth 2, then at depth 1, so the second visit refills the
     * copy and sets minDepth to 1.
     */
    public static AppModelRelationMapping createDetachedCopy(AppModelRelationMapping realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A currentDepth beyond maxDepth, or a null source, yields null instead of a copy.
        // Example: maxDepth 0 with currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppModelRelationMapping unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppModelRelationMapping();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (AppModelRelationMapping) cachedObject.object;
            }
            unmanagedObject = (AppModelRelationMapping) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface unmanagedCopy = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) unmanagedObject;
        com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface realmSource = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Setting the key works here because unmanagedCopy is a plain model instance, so this
        // proxy's throwing key setter is not the one that runs.
        unmanagedCopy.realmSet$tsync_id(realmSource.realmGet$tsync_id());
        unmanagedCopy.realmSet$mc_model_name(realmSource.realmGet$mc_model_name());
        unmanagedCopy.realmSet$app_model_name(realmSource.realmGet$app_model_name());

        // Deep copy of related_models
        unmanagedCopy.realmSet$related_models(new RealmList<java.lang.String>());
        // A fresh unmanaged RealmList receives each element of the managed list, so the copy keeps
        // its values after the Realm is closed.
        unmanagedCopy.realmGet$related_models().addAll(realmSource.realmGet$related_models());

        // Deep copy of related_fields
        unmanagedCopy.realmSet$related_fields(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$related_fields().addAll(realmSource.realmGet$related_fields());
        unmanagedCopy.realmSet$date_created(realmSource.realmGet$date_created());
        unmanagedCopy.realmSet$last_updated(realmSource.realmGet$last_updated());
        unmanagedCopy.realmSet$softDeleted(realmSource.realmGet$softDeleted());
        return unmanagedObject;
    }

    /**
     * Overwrites each field of the managed realmObject with the values of newObject, except
     * tsync_id, whose setter would throw on a finished proxy; the key already matches because the
     * row was found by it. Returns the same managed object.
     */
    static AppModelRelationMapping update(Realm realm, AppModelRelationMapping realmObject, AppModelRelationMapping newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface realmObjectTarget = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) realmObject;
        com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface realmObjectSource = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectTarget.realmSet$mc_model_name(realmObjectSource.realmGet$mc_model_name());
        realmObjectTarget.realmSet$app_model_name(realmObjectSource.realmGet$app_model_name());
        // Lists are replaced whole, not merged: the target list is emptied and refilled from the
        // source.
        realmObjectTarget.realmSet$related_models(realmObjectSource.realmGet$related_models());
        realmObjectTarget.realmSet$related_fields(realmObjectSource.realmGet$related_fields());
        realmObjectTarget.realmSet$date_created(realmObjectSource.realmGet$date_created());
        realmObjectTarget.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
        realmObjectTarget.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        return realmObject;
    }

    /**
     * Renders each field as {name:value} inside "AppModelRelationMapping = proxy[...]"; null
     * scalars print as null and lists print only their size, so a two-element list shows
     * RealmList<String>[2]. An object for which RealmObject.isValid is false prints Invalid object
     * without reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppModelRelationMapping = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tsync_id:");
        stringBuilder.append(realmGet$tsync_id() != null ? realmGet$tsync_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mc_model_name:");
        stringBuilder.append(realmGet$mc_model_name() != null ? realmGet$mc_model_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_model_name:");
        stringBuilder.append(realmGet$app_model_name() != null ? realmGet$app_model_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{related_models:");
        stringBuilder.append("RealmList<String>[").append(realmGet$related_models().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{related_fields:");
        stringBuilder.append("RealmList<String>[").append(realmGet$related_fields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date_created:");
        stringBuilder.append(realmGet$date_created() != null ? realmGet$date_created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_updated:");
        stringBuilder.append(realmGet$last_updated() != null ? realmGet$last_updated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{softDeleted:");
        stringBuilder.append(realmGet$softDeleted() != null ? realmGet$softDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash from the Realm path, table name and row index, the same three values equals
     * compares, so two proxies on one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low words. Example: index 5
        // adds 5; index 4294967297 adds 0, because its high word 1 cancels its low word 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same row: same
     * Realm path, same table name and same row index. A proxy never equals an unmanaged model
     * object, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy aAppModelRelationMapping = (com_dalrovex_base_model_realm_AppModelRelationMappingRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAppModelRelationMapping.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppModelRelationMapping.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAppModelRelationMapping.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
