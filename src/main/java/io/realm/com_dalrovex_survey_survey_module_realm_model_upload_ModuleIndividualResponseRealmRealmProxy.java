/*
 * Binds the ModuleIndividualResponseRealm model to a thirteen-column Realm table whose nullable
 * string column tsync_id is the primary key. It moves data between that table, JSON input and
 * plain unmanaged objects. A managed instance holds a ProxyState (realm plus row) and a table of
 * column keys, both taken from the thread-local BaseRealm.objectContext when it is built, and
 * every realmGet$/realmSet$ accessor reads or writes that one row through those keys. The static
 * methods are the entry points: two JSON readers, copyOrUpdate with its helpers copy and update,
 * the native-pointer insert and insertOrUpdate routines, and createDetachedCopy for turning rows
 * back into plain objects. Where a static method wraps an existing row, it fills objectContext
 * before calling the constructor and clears it in a finally block, and the cache maps passed in
 * let an object already handled in the same call be reused instead of written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of ModuleIndividualResponseRealm. It overrides every realmGet$/realmSet$
 * accessor so that field access goes to the database row held in proxyState, and it implements
 * RealmObjectProxy so Realm can reach that state.
 */
@SuppressWarnings("all")
public class com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy extends ModuleIndividualResponseRealm
    implements RealmObjectProxy, com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface {

    /**
     * Column keys for the thirteen persisted fields, looked up by name in the schema so the
     * accessors do not depend on the physical column order. Each long field holds one key, and
     * both copy methods must move all thirteen.
     */
    static final class ModuleIndividualResponseRealmColumnInfo extends ColumnInfo {
        /**
         * Key of the nullable integer column behind realmGet$object_id. Like every key field here,
         * it is only meaningful for the schema it was read from.
         */
        long object_idIndex;
        long parent_tsync_idIndex;
        long tsync_idIndex;
        long questionIndex;
        long answerIndex;
        long indexIndex;
        long question_textIndex;
        long answer_textIndex;
        long completeIndex;
        long syncIndex;
        long softDeletedIndex;
        long visibleIndex;
        long validityIndex;

        /**
         * Reads the keys from the live schema. The 13 passed to super is the column count, which
         * must match the number of addColumnDetails calls below and the property count given to
         * the builder in createExpectedObjectSchemaInfo.
         */
        ModuleIndividualResponseRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            // Finds the class by its internal table name, the same string returned by
            // getSimpleClassName and held in ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ModuleIndividualResponseRealm");
            // Each call passes the Java field name and then the stored column name. The two are
            // identical for every field in this class, so no column is stored under a different
            // name.
            this.object_idIndex = addColumnDetails("object_id", "object_id", objectSchemaInfo);
            this.parent_tsync_idIndex = addColumnDetails("parent_tsync_id", "parent_tsync_id", objectSchemaInfo);
            this.tsync_idIndex = addColumnDetails("tsync_id", "tsync_id", objectSchemaInfo);
            this.questionIndex = addColumnDetails("question", "question", objectSchemaInfo);
            this.answerIndex = addColumnDetails("answer", "answer", objectSchemaInfo);
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.question_textIndex = addColumnDetails("question_text", "question_text", objectSchemaInfo);
            this.answer_textIndex = addColumnDetails("answer_text", "answer_text", objectSchemaInfo);
            this.completeIndex = addColumnDetails("complete", "complete", objectSchemaInfo);
            this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.softDeletedIndex = addColumnDetails("softDeleted", "softDeleted", objectSchemaInfo);
            this.visibleIndex = addColumnDetails("visible", "visible", objectSchemaInfo);
            this.validityIndex = addColumnDetails("validity", "validity", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutable flag, and
         * copy(src, this) then moves the thirteen keys, because the base constructor knows nothing
         * of the subclass fields.
         */
        ModuleIndividualResponseRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a snapshot of this key table with the requested mutability, built through the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ModuleIndividualResponseRealmColumnInfo(this, mutable);
        }

        /**
         * Copies each key field from rawSrc to rawDst. Both must be
         * ModuleIndividualResponseRealmColumnInfo, or the casts throw ClassCastException, and a
         * key field added to the class must also be added to this list, or the copy keeps 0 for
         * it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ModuleIndividualResponseRealmColumnInfo src = (ModuleIndividualResponseRealmColumnInfo) rawSrc;
            final ModuleIndividualResponseRealmColumnInfo dst = (ModuleIndividualResponseRealmColumnInfo) rawDst;
            dst.object_idIndex = src.object_idIndex;
            dst.parent_tsync_idIndex = src.parent_tsync_idIndex;
            dst.tsync_idIndex = src.tsync_idIndex;
            dst.questionIndex = src.questionIndex;
            dst.answerIndex = src.answerIndex;
            dst.indexIndex = src.indexIndex;
            dst.question_textIndex = src.question_textIndex;
            dst.answer_textIndex = src.answer_textIndex;
            dst.completeIndex = src.completeIndex;
            dst.syncIndex = src.syncIndex;
            dst.softDeletedIndex = src.softDeletedIndex;
            dst.visibleIndex = src.visibleIndex;
            dst.validityIndex = src.validityIndex;
        }
    }

    /**
     * Expected schema, built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Key table of the realm this proxy belongs to, set by realm$injectObjectContext. Every
     * accessor uses it to turn a field into a column key.
     */
    private ModuleIndividualResponseRealmColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this managed object, null until
     * realm$injectObjectContext runs. It has no initializer, so Java does not reset it after the
     * superclass constructor returns; the constructor below relies on it already being set.
     */
    private ProxyState<ModuleIndividualResponseRealm> proxyState;

    /**
     * Both places in this class that construct the proxy fill objectContext first. When this body
     * runs, proxyState must already hold the injected state, or setConstructionFinished throws
     * NullPointerException. After this call the setters stop taking their under-construction
     * branch and use the checked Row path.
     */
    com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, key table and flags that the current thread placed in
     * BaseRealm.objectContext. It must have run before the constructor body or any accessor
     * touches proxyState or columnInfo.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so state bound once is never replaced by whatever
        // objectContext holds later, for example after the caller has cleared it.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so these values are the ones set on this thread just before
        // construction, as createOrUpdateUsingJsonObject and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ModuleIndividualResponseRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ModuleIndividualResponseRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether a setter called during construction writes its value
        // or drops it; the excluded fields are kept with the rest of the context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for a null cell, otherwise the stored integer boxed as Long. checkIfValid runs
     * first and rejects reads from a closed realm or from another thread.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$object_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test has to come first because getLong returns a primitive long and so could
        // only report a number, never the absence of one.
        if (proxyState.getRow$realm().isNull(columnInfo.object_idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.object_idIndex);
    }

    /**
     * Writes object_id in one of two modes. During construction the value is written only if
     * acceptDefaultValue is set, straight into the row's Table with no validity check. After
     * construction the realm is checked and the value goes through the Row, with null mapped to
     * setNull.
     */
    @Override
    public void realmSet$object_id(Long value) {
        // True until the constructor has called setConstructionFinished, so this branch handles
        // calls made while the proxy is still being built.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false the value is dropped. That is the mode copy asks for
            // when it passes false to createObjectInternal, so the row keeps what was stored at
            // creation until the explicit copies run.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the row's Table with a trailing true, marking this as a default-value
            // write, unlike the Row calls after construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.object_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.object_idIndex, row.getIndex(), value, true);
            return;
        }

        // Every write after construction first confirms that the realm is open and on this thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.object_idIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.object_idIndex, value);
    }

    /**
     * Returns the stored string, or null for a null cell. A single getString call does both,
     * without the isNull test the Long getters make.
     */
    @Override
    public String realmGet$parent_tsync_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent_tsync_idIndex);
    }

    /**
     * Same two-mode write as realmSet$object_id, for the nullable string column parent_tsync_id.
     * Null is written as a null cell, not as an empty string.
     */
    @Override
    public void realmSet$parent_tsync_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent_tsync_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.parent_tsync_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent_tsync_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parent_tsync_idIndex, value);
    }

    /**
     * Reads the primary key, which can be null because the schema declares tsync_id as a nullable
     * string.
     */
    @Override
    public String realmGet$tsync_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tsync_idIndex);
    }

    /**
     * Never writes anything. The key is stored only when a row is created, through
     * createObjectInternal or createRowWithPrimaryKey. A value offered during construction is
     * silently dropped, and any later call throws.
     */
    @Override
    public void realmSet$tsync_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check still comes before the throw, so a closed realm or wrong thread
        // reports that error instead of the primary-key one.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they are set.
        throw new RealmException("Primary key field 'tsync_id' cannot be changed after object was created.");
    }

    /**
     * Same null-aware read as realmGet$object_id, for the question column.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$question() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.questionIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.questionIndex);
    }

    /**
     * Same two-mode write as realmSet$object_id, for the nullable integer column question.
     */
    @Override
    public void realmSet$question(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.questionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.questionIndex, value);
    }

    /**
     * Same null-aware read as realmGet$object_id, for the answer column.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$answer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.answerIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.answerIndex);
    }

    /**
     * Same two-mode write as realmSet$object_id, for the nullable integer column answer.
     */
    @Override
    public void realmSet$answer(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.answerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.answerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.answerIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.answerIndex, value);
    }

    /**
     * The index column is a 64-bit integer column read back as Integer; a null cell gives null
     * rather than 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.indexIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits, so a stored 4294967297 would read back as 1. Values
        // written through realmSet$index come from an Integer and always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * The Integer is widened to long for storage, and null is stored as a null cell. Otherwise it
     * follows the same two modes as realmSet$object_id.
     */
    @Override
    public void realmSet$index(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.indexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.indexIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    /**
     * Same single getString read as realmGet$parent_tsync_id, for question_text.
     */
    @Override
    public String realmGet$question_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.question_textIndex);
    }

    /**
     * Same two-mode nullable string write as realmSet$parent_tsync_id, for question_text.
     */
    @Override
    public void realmSet$question_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question_textIndex, value);
    }

    /**
     * Same single getString read as realmGet$parent_tsync_id, for answer_text.
     */
    @Override
    public String realmGet$answer_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.answer_textIndex);
    }

    /**
     * Same two-mode nullable string write as realmSet$parent_tsync_id, for answer_text.
     */
    @Override
    public void realmSet$answer_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.answer_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.answer_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.answer_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.answer_textIndex, value);
    }

    /**
     * complete is a required boolean column, so the value is returned as a primitive and can never
     * be null.
     */
    @Override
    public boolean realmGet$complete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.completeIndex);
    }

    /**
     * The parameter is primitive, so there is no null branch. Otherwise this is the same two-mode
     * write as realmSet$object_id, including dropping the value during construction when defaults
     * are not accepted.
     */
    @Override
    public void realmSet$complete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.completeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.completeIndex, value);
    }

    /**
     * Required boolean like complete, read as a primitive after the validity check.
     */
    @Override
    public boolean realmGet$sync() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncIndex);
    }

    /**
     * Same primitive boolean write as realmSet$complete, for the sync column.
     */
    @Override
    public void realmSet$sync(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.syncIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.syncIndex, value);
    }

    /**
     * softDeleted is a nullable integer column, so a null cell is returned as null, not 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$softDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.softDeletedIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.softDeletedIndex);
    }

    /**
     * Same two-mode nullable Long write as realmSet$object_id, for softDeleted.
     */
    @Override
    public void realmSet$softDeleted(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.softDeletedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.softDeletedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.softDeletedIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.softDeletedIndex, value);
    }

    /**
     * Required boolean like complete, read as a primitive.
     */
    @Override
    public boolean realmGet$visible() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.visibleIndex);
    }

    /**
     * Same primitive boolean write as realmSet$complete, for the visible column.
     */
    @Override
    public void realmSet$visible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.visibleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.visibleIndex, value);
    }

    /**
     * Required boolean like complete, read as a primitive.
     */
    @Override
    public boolean realmGet$validity() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.validityIndex);
    }

    /**
     * Same primitive boolean write as realmSet$complete, for the validity column.
     */
    @Override
    public void realmSet$validity(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.validityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.validityIndex, value);
    }

    /**
     * Describes the schema this class expects. Each addPersistedProperty call gives the name and
     * type, then the primary-key, indexed and required flags, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 13 persisted properties and 0 computed ones; the first number must equal the
        // number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ModuleIndividualResponseRealm", 13, 0);
        builder.addPersistedProperty("object_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("parent_tsync_id", RealmFieldType.STRING, false, false, false);
        // tsync_id is the only primary key and is indexed, but not required, so at most one row
        // may hold a null key. That is why every key lookup in this class falls back to
        // findFirstNull when the key is null.
        builder.addPersistedProperty("tsync_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("question", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("answer", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("question_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("answer_text", RealmFieldType.STRING, false, false, false);
        // The four boolean columns are the only required ones. That is why their accessors use
        // primitives and the JSON readers throw when one of them is null.
        builder.addPersistedProperty("complete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("sync", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("softDeleted", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("visible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("validity", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; every call gives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key table from the given live schema; this is the type the accessors and
     * static writers cast the schema's ColumnInfo to.
     */
    public static ModuleIndividualResponseRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ModuleIndividualResponseRealmColumnInfo(schemaInfo);
    }

    /**
     * Table name of this model, the same string used for the schema lookup in the ColumnInfo
     * constructor and the builder.
     */
    public static String getSimpleClassName() {
        return "ModuleIndividualResponseRealm";
    }

    /**
     * Holds the table name as a compile-time constant, which makes it usable in constant
     * expressions where a method call is not allowed.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ModuleIndividualResponseRealm";
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true it first looks for a
     * row with the JSON's tsync_id and wraps it; otherwise, or when no row matches, it creates a
     * row with that key and accepts default values. Only keys present in the JSON are then
     * written. A null on a boolean field throws IllegalArgumentException, possibly after earlier
     * fields of the same object were already written.
     */
    public static ModuleIndividualResponseRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ModuleIndividualResponseRealm obj = null;
        if (update) {
            Table table = realm.getTable(ModuleIndividualResponseRealm.class);
            ModuleIndividualResponseRealmColumnInfo columnInfo = (ModuleIndividualResponseRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class);
            long pkColumnIndex = columnInfo.tsync_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key. So with update true and no
            // tsync_id in the JSON, this looks up the row whose key is null; if one exists, it is
            // updated and the missing-key check below is never reached.
            if (json.isNull("tsync_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("tsync_id"));
            }
            // On Table.NO_MATCH obj stays null, and the create path below runs even though update
            // was requested.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the thread-local context so the proxy constructor binds to this realm,
                    // row and key table. acceptDefaultValue is false, so the found row's stored
                    // values are not overwritten while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor cannot leave this row bound for
                    // the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row had the key.
        if (obj == null) {
            // The key must be present, even as null, because createObjectInternal needs the key
            // value when the row is created.
            if (!json.has("tsync_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
            }
            // A JSON null key creates the row with a null primary key. The true argument accepts
            // default values during construction, unlike copy, which passes false.
            if (json.isNull("tsync_id")) {
                obj = (io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy) realm.createObjectInternal(ModuleIndividualResponseRealm.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy) realm.createObjectInternal(ModuleIndividualResponseRealm.class, json.getString("tsync_id"), true, excludeFields);
            }
        }
        // Writes go through the proxy interface, so each setter on this finished managed object
        // uses the checked Row path. tsync_id is not written again because it was fixed when the
        // row was created or found.
        final com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface objProxy = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) obj;
        // has separates an absent key, which leaves the field alone, from one that is present but
        // null, which stores null. For example, {"object_id":null} clears the column, while
        // omitting object_id keeps the current value on update.
        if (json.has("object_id")) {
            if (json.isNull("object_id")) {
                objProxy.realmSet$object_id(null);
            } else {
                objProxy.realmSet$object_id((long) json.getLong("object_id"));
            }
        }
        if (json.has("parent_tsync_id")) {
            if (json.isNull("parent_tsync_id")) {
                objProxy.realmSet$parent_tsync_id(null);
            } else {
                objProxy.realmSet$parent_tsync_id((String) json.getString("parent_tsync_id"));
            }
        }
        if (json.has("question")) {
            if (json.isNull("question")) {
                objProxy.realmSet$question(null);
            } else {
                objProxy.realmSet$question((long) json.getLong("question"));
            }
        }
        if (json.has("answer")) {
            if (json.isNull("answer")) {
                objProxy.realmSet$answer(null);
            } else {
                objProxy.realmSet$answer((long) json.getLong("answer"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                objProxy.realmSet$index(null);
            } else {
                objProxy.realmSet$index((int) json.getInt("index"));
            }
        }
        if (json.has("question_text")) {
            if (json.isNull("question_text")) {
                objProxy.realmSet$question_text(null);
            } else {
                objProxy.realmSet$question_text((String) json.getString("question_text"));
            }
        }
        if (json.has("answer_text")) {
            if (json.isNull("answer_text")) {
                objProxy.realmSet$answer_text(null);
            } else {
                objProxy.realmSet$answer_text((String) json.getString("answer_text"));
            }
        }
        // complete is required, so a JSON null is rejected instead of being turned into false.
        if (json.has("complete")) {
            if (json.isNull("complete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'complete' to null.");
            } else {
                objProxy.realmSet$complete((boolean) json.getBoolean("complete"));
            }
        }
        // Same rejection of null as for complete, since sync is also required.
        if (json.has("sync")) {
            if (json.isNull("sync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
            } else {
                objProxy.realmSet$sync((boolean) json.getBoolean("sync"));
            }
        }
        if (json.has("softDeleted")) {
            if (json.isNull("softDeleted")) {
                objProxy.realmSet$softDeleted(null);
            } else {
                objProxy.realmSet$softDeleted((long) json.getLong("softDeleted"));
            }
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
            } else {
                objProxy.realmSet$visible((boolean) json.getBoolean("visible"));
            }
        }
        if (json.has("validity")) {
            if (json.isNull("validity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'validity' to null.");
            } else {
                objProxy.realmSet$validity((boolean) json.getBoolean("validity"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged ModuleIndividualResponseRealm, then
     * hands it to realm.copyToRealm rather than an update call. Fields are taken in the order they
     * appear and unknown names are skipped. A null on one of the four boolean fields throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static ModuleIndividualResponseRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain instance, not a proxy, so the realmSet$ calls below run the model's own
        // setters. That is why realmSet$tsync_id can be called here even though the proxy's
        // version throws.
        final ModuleIndividualResponseRealm obj = new ModuleIndividualResponseRealm();
        final com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface objProxy = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) obj;
        reader.beginObject();
        boolean tsync_idFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("object_id")) {
                // peek inspects the next token without consuming it, so a null can be told apart
                // from a number before nextLong is called.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$object_id((long) reader.nextLong());
                } else {
                    // skipValue consumes the null token, so the reader stays positioned before the
                    // next name.
                    reader.skipValue();
                    objProxy.realmSet$object_id(null);
                }
            } else if (name.equals("parent_tsync_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parent_tsync_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parent_tsync_id(null);
                }
            } else if (name.equals("tsync_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tsync_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tsync_id(null);
                }
                // Set even for a null key, since only a missing key is an error.
                tsync_idFound = true;
            } else if (name.equals("question")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$question((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$question(null);
                }
            } else if (name.equals("answer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$answer((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$answer(null);
                }
            } else if (name.equals("index")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$index((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$index(null);
                }
            } else if (name.equals("question_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$question_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$question_text(null);
                }
            } else if (name.equals("answer_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$answer_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$answer_text(null);
                }
            } else if (name.equals("complete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$complete((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed first, but the exception still ends parsing before
                    // endObject, leaving the reader inside the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'complete' to null.");
                }
            } else if (name.equals("sync")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sync((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
                }
            } else if (name.equals("softDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$softDeleted((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$softDeleted(null);
                }
            } else if (name.equals("visible")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$visible((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
                }
            } else if (name.equals("validity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$validity((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'validity' to null.");
                }
            } else {
                // A name this model does not know is skipped together with its whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left after it for any caller reading further.
        reader.endObject();
        // Checked only after the whole object is read, so a missing key is reported even when
        // every other field parsed.
        if (!tsync_idFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
        }
        // Nothing touches the realm until this call, so any earlier exception leaves the realm
        // unchanged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart of the given object in this realm. An object already managed
     * by this realm comes back unchanged, and one belonging to another thread's realm is refused.
     * With update true and a row with the same tsync_id, that row is wrapped and overwritten by
     * update; otherwise copy creates a new row.
     */
    public static ModuleIndividualResponseRealm copyOrUpdate(Realm realm, ModuleIndividualResponseRealm object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy can already be managed; a plain ModuleIndividualResponseRealm goes straight
        // to the cache check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Realm instances are confined to their thread, so an object from another thread's
                // realm cannot be read here and is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same realm, so no copy is made. An object from a
                // different realm file on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps sources already handled in this operation to their managed targets, so an
        // object reached twice yields one target and one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModuleIndividualResponseRealm) cachedRealmObject;
        }
        ModuleIndividualResponseRealm realmObject = null;
        // Starts as the caller's flag and is turned off when no row has the key, which sends the
        // call to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ModuleIndividualResponseRealm.class);
            ModuleIndividualResponseRealmColumnInfo columnInfo = (ModuleIndividualResponseRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class);
            long pkColumnIndex = columnInfo.tsync_idIndex;
            String value = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) object).realmGet$tsync_id();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up as a null cell, matching the nullable primary key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same context setup as in createOrUpdateUsingJsonObject: the proxy wraps the
                    // found row, and its stored values are kept while it is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy();
                    // Cached before update runs, so any later reference to the same source
                    // resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy receives the caller's original update flag, not canUpdate.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's tsync_id and copies every other field into it. A
     * source already in the cache returns its earlier copy without creating another row.
     */
    public static ModuleIndividualResponseRealm copy(Realm realm, ModuleIndividualResponseRealm newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy can also be reached without copyOrUpdate's own cache
        // test.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ModuleIndividualResponseRealm) cachedRealmObject;
        }

        // Default values are rejected when creating the managed object.
        ModuleIndividualResponseRealm realmObject = realm.createObjectInternal(ModuleIndividualResponseRealm.class, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) newObject).realmGet$tsync_id(), false, Collections.<String>emptyList());
        // The cache entry is added before the field copies, so it is present even if a later
        // setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface realmObjectSource = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) newObject;
        com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface realmObjectCopy = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) realmObject;

        // The target is a finished proxy, so these setters use the checked Row path. tsync_id is
        // left out because it was set at creation and its setter would throw.
        realmObjectCopy.realmSet$object_id(realmObjectSource.realmGet$object_id());
        realmObjectCopy.realmSet$parent_tsync_id(realmObjectSource.realmGet$parent_tsync_id());
        realmObjectCopy.realmSet$question(realmObjectSource.realmGet$question());
        realmObjectCopy.realmSet$answer(realmObjectSource.realmGet$answer());
        realmObjectCopy.realmSet$index(realmObjectSource.realmGet$index());
        realmObjectCopy.realmSet$question_text(realmObjectSource.realmGet$question_text());
        realmObjectCopy.realmSet$answer_text(realmObjectSource.realmGet$answer_text());
        realmObjectCopy.realmSet$complete(realmObjectSource.realmGet$complete());
        realmObjectCopy.realmSet$sync(realmObjectSource.realmGet$sync());
        realmObjectCopy.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        realmObjectCopy.realmSet$visible(realmObjectSource.realmGet$visible());
        realmObjectCopy.realmSet$validity(realmObjectSource.realmGet$validity());
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls and returns its row index, without
     * building a proxy. An object already managed by this realm is not written again; its own row
     * index is returned. Otherwise a new row is made for its tsync_id, and a key already present
     * is rejected through Table.throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, ModuleIndividualResponseRealm object, Map<RealmModel, Long> cache) {
        // The null check on the realm separates a proxy that is still bound from one with no
        // realm; only a bound proxy at the same path counts as already stored.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ModuleIndividualResponseRealm.class);
        long tableNativePtr = table.getNativePtr();
        ModuleIndividualResponseRealmColumnInfo columnInfo = (ModuleIndividualResponseRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class);
        // Lookup and row creation both use the native pointer and the key column fetched just
        // above.
        long pkColumnIndex = columnInfo.tsync_idIndex;
        String primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) object).realmGet$tsync_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // createRowWithPrimaryKey adds the row with the key already stored, so tsync_id needs no
        // separate write below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row index in the caller's map before the fields are written.
        cache.put(object, rowIndex);
        // Nullable fields are written only when non-null, so a null leaves the new row's cell as
        // created. insertOrUpdate differs here and writes the null explicitly. The trailing false
        // marks each write as an ordinary value, not a default.
        Long realmGet$object_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$object_id();
        if (realmGet$object_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.object_idIndex, rowIndex, realmGet$object_id, false);
        }
        String realmGet$parent_tsync_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$parent_tsync_id();
        if (realmGet$parent_tsync_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_tsync_idIndex, rowIndex, realmGet$parent_tsync_id, false);
        }
        Long realmGet$question = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question();
        if (realmGet$question != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.questionIndex, rowIndex, realmGet$question, false);
        }
        Long realmGet$answer = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer();
        if (realmGet$answer != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.answerIndex, rowIndex, realmGet$answer, false);
        }
        Integer realmGet$index = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index, false);
        }
        String realmGet$question_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question_text();
        if (realmGet$question_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question_textIndex, rowIndex, realmGet$question_text, false);
        }
        String realmGet$answer_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer_text();
        if (realmGet$answer_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answer_textIndex, rowIndex, realmGet$answer_text, false);
        }
        // Required booleans have no null case and are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$complete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$sync(), false);
        Long realmGet$softDeleted = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$visible(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.validityIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$validity(), false);
        // Returns the index of the row just created.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and key table are fetched once for all
     * objects. Objects already in the cache are skipped, objects managed by this realm only have
     * their row index recorded, and the rest are written exactly as the single-object insert
     * writes them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ModuleIndividualResponseRealm.class);
        long tableNativePtr = table.getNativePtr();
        ModuleIndividualResponseRealmColumnInfo columnInfo = (ModuleIndividualResponseRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        ModuleIndividualResponseRealm object = null;
        while (objects.hasNext()) {
            object = (ModuleIndividualResponseRealm) objects.next();
            // Makes an object that appears twice in the iterator, or was handled by an earlier
            // call sharing this cache, be written only once.
            if(!cache.containsKey(object)) {
                // A proxy of this realm is not rewritten; only its row index is recorded, and the
                // loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on, each object is looked up and written with the same steps as the
                // single-object insert.
                String primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) object).realmGet$tsync_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key stops the batch at this object, and objects earlier in the
                    // iterator stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$object_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$object_id();
                if (realmGet$object_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.object_idIndex, rowIndex, realmGet$object_id, false);
                }
                String realmGet$parent_tsync_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$parent_tsync_id();
                if (realmGet$parent_tsync_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_tsync_idIndex, rowIndex, realmGet$parent_tsync_id, false);
                }
                Long realmGet$question = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question();
                if (realmGet$question != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.questionIndex, rowIndex, realmGet$question, false);
                }
                Long realmGet$answer = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer();
                if (realmGet$answer != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.answerIndex, rowIndex, realmGet$answer, false);
                }
                Integer realmGet$index = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$index();
                if (realmGet$index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index, false);
                }
                String realmGet$question_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question_text();
                if (realmGet$question_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question_textIndex, rowIndex, realmGet$question_text, false);
                }
                String realmGet$answer_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer_text();
                if (realmGet$answer_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answer_textIndex, rowIndex, realmGet$answer_text, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$complete(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$sync(), false);
                Long realmGet$softDeleted = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$softDeleted();
                if (realmGet$softDeleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$visible(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.validityIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$validity(), false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the same tsync_id is reused and overwritten instead
     * of rejected, and null fields are stored as null. For example, a stored row with answer 7 and
     * an object whose answer is null ends up with answer null.
     */
    public static long insertOrUpdate(Realm realm, ModuleIndividualResponseRealm object, Map<RealmModel, Long> cache) {
        // Same already-managed test as insert: a proxy of this realm returns its own row index and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ModuleIndividualResponseRealm.class);
        long tableNativePtr = table.getNativePtr();
        ModuleIndividualResponseRealmColumnInfo columnInfo = (ModuleIndividualResponseRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        String primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) object).realmGet$tsync_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check here; a found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Long realmGet$object_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$object_id();
        if (realmGet$object_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.object_idIndex, rowIndex, realmGet$object_id, false);
        } else {
            // The explicit null clears any value left in a reused row; insert can skip this
            // because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.object_idIndex, rowIndex, false);
        }
        String realmGet$parent_tsync_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$parent_tsync_id();
        if (realmGet$parent_tsync_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_tsync_idIndex, rowIndex, realmGet$parent_tsync_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent_tsync_idIndex, rowIndex, false);
        }
        Long realmGet$question = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question();
        if (realmGet$question != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.questionIndex, rowIndex, realmGet$question, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionIndex, rowIndex, false);
        }
        Long realmGet$answer = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer();
        if (realmGet$answer != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.answerIndex, rowIndex, realmGet$answer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answerIndex, rowIndex, false);
        }
        Integer realmGet$index = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.indexIndex, rowIndex, false);
        }
        String realmGet$question_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question_text();
        if (realmGet$question_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question_textIndex, rowIndex, realmGet$question_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question_textIndex, rowIndex, false);
        }
        String realmGet$answer_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer_text();
        if (realmGet$answer_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answer_textIndex, rowIndex, realmGet$answer_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answer_textIndex, rowIndex, false);
        }
        // Booleans are written unconditionally, which overwrites them on a reused row as well.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$complete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$sync(), false);
        Long realmGet$softDeleted = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$visible(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.validityIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$validity(), false);
        // Returns the index of the row that was either found or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and already-managed skips as the batch
     * insert. An existing key updates its row instead of failing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ModuleIndividualResponseRealm.class);
        long tableNativePtr = table.getNativePtr();
        ModuleIndividualResponseRealmColumnInfo columnInfo = (ModuleIndividualResponseRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleIndividualResponseRealm.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        ModuleIndividualResponseRealm object = null;
        while (objects.hasNext()) {
            object = (ModuleIndividualResponseRealm) objects.next();
            // Each object is written at most once per cache, even if the iterator repeats it.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) object).realmGet$tsync_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused as is; only a missing key creates a new row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Nullable fields are written or explicitly nulled, so the row matches the object
                // afterwards, as in the single-object insertOrUpdate.
                Long realmGet$object_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$object_id();
                if (realmGet$object_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.object_idIndex, rowIndex, realmGet$object_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.object_idIndex, rowIndex, false);
                }
                String realmGet$parent_tsync_id = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$parent_tsync_id();
                if (realmGet$parent_tsync_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_tsync_idIndex, rowIndex, realmGet$parent_tsync_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parent_tsync_idIndex, rowIndex, false);
                }
                Long realmGet$question = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question();
                if (realmGet$question != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.questionIndex, rowIndex, realmGet$question, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionIndex, rowIndex, false);
                }
                Long realmGet$answer = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer();
                if (realmGet$answer != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.answerIndex, rowIndex, realmGet$answer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.answerIndex, rowIndex, false);
                }
                Integer realmGet$index = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$index();
                if (realmGet$index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.indexIndex, rowIndex, false);
                }
                String realmGet$question_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$question_text();
                if (realmGet$question_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question_textIndex, rowIndex, realmGet$question_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question_textIndex, rowIndex, false);
                }
                String realmGet$answer_text = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$answer_text();
                if (realmGet$answer_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answer_textIndex, rowIndex, realmGet$answer_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.answer_textIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$complete(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$sync(), false);
                Long realmGet$softDeleted = ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$softDeleted();
                if (realmGet$softDeleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$visible(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.validityIndex, rowIndex, ((com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface)object).realmGet$validity(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ModuleIndividualResponseRealm holding the values of a managed one.
     * currentDepth and maxDepth bound the depth of copying, and the cache keeps one unmanaged copy
     * per source across a whole detach operation.
     */
    public static ModuleIndividualResponseRealm createDetachedCopy(ModuleIndividualResponseRealm realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or with no source, it returns null. For example, with maxDepth 0 a
        // call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the shallowest depth at which this source has been copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ModuleIndividualResponseRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ModuleIndividualResponseRealm();
            // A new copy is cached before its fields are filled, with its depth as the first
            // minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before, the existing copy is
                // returned unchanged. For example, cached at depth 2 and reached at depth 3, it is
                // returned as is.
                return (ModuleIndividualResponseRealm)cachedObject.object;
            }
            // Reached at a shallower depth, the cached copy is refilled in place and minDepth is
            // lowered. For example, cached at depth 2 and reached at depth 1, minDepth becomes 1,
            // and everything already holding that copy sees the new values.
            unmanagedObject = (ModuleIndividualResponseRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface unmanagedCopy = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) unmanagedObject;
        com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface realmSource = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$object_id(realmSource.realmGet$object_id());
        unmanagedCopy.realmSet$parent_tsync_id(realmSource.realmGet$parent_tsync_id());
        // tsync_id is copied here, unlike in copy and update, because the target is a plain object
        // whose own setter accepts it.
        unmanagedCopy.realmSet$tsync_id(realmSource.realmGet$tsync_id());
        unmanagedCopy.realmSet$question(realmSource.realmGet$question());
        unmanagedCopy.realmSet$answer(realmSource.realmGet$answer());
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$question_text(realmSource.realmGet$question_text());
        unmanagedCopy.realmSet$answer_text(realmSource.realmGet$answer_text());
        unmanagedCopy.realmSet$complete(realmSource.realmGet$complete());
        unmanagedCopy.realmSet$sync(realmSource.realmGet$sync());
        unmanagedCopy.realmSet$softDeleted(realmSource.realmGet$softDeleted());
        unmanagedCopy.realmSet$visible(realmSource.realmGet$visible());
        unmanagedCopy.realmSet$validity(realmSource.realmGet$validity());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of realmObject except tsync_id with the values from newObject and
     * returns realmObject. The key is skipped because both already share it and the proxy's setter
     * would throw; nulls in nullable fields are copied as nulls.
     */
    static ModuleIndividualResponseRealm update(Realm realm, ModuleIndividualResponseRealm realmObject,
            ModuleIndividualResponseRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface realmObjectTarget = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) realmObject;
        com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface realmObjectSource = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxyInterface) newObject;
        // realmObject is a finished proxy, so each setter here runs the checked Row path and needs
        // the realm to be open on this thread.
        realmObjectTarget.realmSet$object_id(realmObjectSource.realmGet$object_id());
        realmObjectTarget.realmSet$parent_tsync_id(realmObjectSource.realmGet$parent_tsync_id());
        realmObjectTarget.realmSet$question(realmObjectSource.realmGet$question());
        realmObjectTarget.realmSet$answer(realmObjectSource.realmGet$answer());
        realmObjectTarget.realmSet$index(realmObjectSource.realmGet$index());
        realmObjectTarget.realmSet$question_text(realmObjectSource.realmGet$question_text());
        realmObjectTarget.realmSet$answer_text(realmObjectSource.realmGet$answer_text());
        realmObjectTarget.realmSet$complete(realmObjectSource.realmGet$complete());
        realmObjectTarget.realmSet$sync(realmObjectSource.realmGet$sync());
        realmObjectTarget.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        realmObjectTarget.realmSet$visible(realmObjectSource.realmGet$visible());
        realmObjectTarget.realmSet$validity(realmObjectSource.realmGet$validity());
        return realmObject;
    }

    /**
     * Produces a readable dump of all thirteen fields in schema order. It returns "Invalid object"
     * when the object is deleted or its realm is closed, where reading the fields would fail.
     */
    @Override
    public String toString() {
        // Checked first so the getters below are only called on a live row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: ModuleIndividualResponseRealm =
        // proxy[{object_id:5},{parent_tsync_id:null},...,{validity:false}], each field in braces
        // and joined by commas, with null printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("ModuleIndividualResponseRealm = proxy[");
        stringBuilder.append("{object_id:");
        stringBuilder.append(realmGet$object_id() != null ? realmGet$object_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_tsync_id:");
        stringBuilder.append(realmGet$parent_tsync_id() != null ? realmGet$parent_tsync_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tsync_id:");
        stringBuilder.append(realmGet$tsync_id() != null ? realmGet$tsync_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question:");
        stringBuilder.append(realmGet$question() != null ? realmGet$question() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answer:");
        stringBuilder.append(realmGet$answer() != null ? realmGet$answer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index() != null ? realmGet$index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question_text:");
        stringBuilder.append(realmGet$question_text() != null ? realmGet$question_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answer_text:");
        stringBuilder.append(realmGet$answer_text() != null ? realmGet$answer_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{complete:");
        stringBuilder.append(realmGet$complete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{softDeleted:");
        stringBuilder.append(realmGet$softDeleted() != null ? realmGet$softDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(realmGet$visible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validity:");
        stringBuilder.append(realmGet$validity());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm access to this object's realm and row through RealmObjectProxy; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the hash from realm path, table name and row index, the same three values equals
     * compares, so equal proxies hash alike. Field values play no part, so the hash stays the same
     * while the row's contents change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination, with a null path or table name contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its halves. For example, index 5
        // contributes 5, while 4294967297 gives 4294967297 XOR 1 = 4294967296, whose low 32 bits
        // are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class, in realms at the same path, in tables
     * with the same name, and on the same row index; field values are not compared. A plain
     * ModuleIndividualResponseRealm is never equal to a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof keeps equality symmetric with the
        // unmanaged model class.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy aModuleIndividualResponseRealm = (com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aModuleIndividualResponseRealm.proxyState.getRealm$realm().getPath();
        // Null-safe comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aModuleIndividualResponseRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last: rows at the same path, in the same table and at the same index are the
        // same stored object.
        if (proxyState.getRow$realm().getIndex() != aModuleIndividualResponseRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
