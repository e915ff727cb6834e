/*
 * Backs ModuleQuestionRealm with a database row: each realmGet$/realmSet$ pair reads or writes one
 * column of the "ModuleQuestionRealm" table through proxyState, using column indices that
 * ModuleQuestionRealmColumnInfo resolves once from the schema. Static entry points bring data in:
 * createOrUpdateUsingJsonObject and createUsingJsonStream parse JSON, copyOrUpdate routes Java
 * objects to copy or update, and insert/insertOrUpdate write straight into the native table with a
 * row-index cache. createDetachedCopy goes the other way, building plain objects down to a depth
 * limit. The integer id column is the primary key; it is fixed when the row is created, and any
 * later attempt to set it through a finished proxy throws. The one link, validation, is handed at
 * every stage to the ValidationModel proxy's matching static method.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ValidationModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

@SuppressWarnings("all")
public class com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy extends ModuleQuestionRealm
    implements RealmObjectProxy, com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface {

    /**
     * Caches the native column index of each persisted field, so accessors address columns by
     * number instead of by name. Its 37 index fields match one-to-one the 37 properties declared
     * in createExpectedObjectSchemaInfo. To add or remove a field, change this field list, the
     * addColumnDetails calls, copy(), and the schema builder together, or an accessor will reach
     * the wrong column.
     */
    static final class ModuleQuestionRealmColumnInfo extends ColumnInfo {
        /**
         * Index of the link column to a ValidationModel row. It is read with isNullLink/getLink
         * and written with setLink/nullifyLink, never with the scalar getters and setters the
         * other columns use.
         */
        long validationIndex;
        long rating_countIndex;
        long dependent_propertyIndex;
        long depends_onIndex;
        long access_keyIndex;
        long calculation_formulaIndex;
        /**
         * Index of the primary key column. The static insert, update and JSON methods read it as
         * pkColumnIndex to find an existing row by id, using a null search for a null id and a
         * long search otherwise.
         */
        long idIndex;
        long question_codeIndex;
        long question_typeIndex;
        long surveyIndex;
        long textIndex;
        long translated_textIndex;
        long sectionIndex;
        long repeat_timeIndex;
        long minimum_image_numberIndex;
        long orderIndex;
        long parentIndex;
        long is_requiredIndex;
        long default_valueIndex;
        long hintIndex;
        long instructionIndex;
        long translated_instructionIndex;
        long dependency_stringIndex;
        long constraint_messageIndex;
        long date_createdIndex;
        long last_updatedIndex;
        long visibility_statusIndex;
        long related_model_nameIndex;
        long filter_attributeIndex;
        long filter_valueIndex;
        long source_data_attributeIndex;
        long data_attributeIndex;
        long data_model_baseIndex;
        long source_data_model_nameIndex;
        long data_model_nameIndex;
        long softDeletedIndex;
        long valueIndex;

        /**
         * Resolves every index by looking up the "ModuleQuestionRealm" object schema by name. The
         * 37 passed to the base constructor equals the number of addColumnDetails calls below. The
         * schema must already contain this class, because every lookup here goes through
         * objectSchemaInfo.
         */
        ModuleQuestionRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(37);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ModuleQuestionRealm");
            // Each call passes the same string twice, once as the Java field name and once as the
            // stored column name, so the two never differ in this class. The returned index is the
            // number every accessor later uses for this column.
            this.validationIndex = addColumnDetails("validation", "validation", objectSchemaInfo);
            this.rating_countIndex = addColumnDetails("rating_count", "rating_count", objectSchemaInfo);
            this.dependent_propertyIndex = addColumnDetails("dependent_property", "dependent_property", objectSchemaInfo);
            this.depends_onIndex = addColumnDetails("depends_on", "depends_on", objectSchemaInfo);
            this.access_keyIndex = addColumnDetails("access_key", "access_key", objectSchemaInfo);
            this.calculation_formulaIndex = addColumnDetails("calculation_formula", "calculation_formula", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.question_codeIndex = addColumnDetails("question_code", "question_code", objectSchemaInfo);
            this.question_typeIndex = addColumnDetails("question_type", "question_type", objectSchemaInfo);
            this.surveyIndex = addColumnDetails("survey", "survey", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.translated_textIndex = addColumnDetails("translated_text", "translated_text", objectSchemaInfo);
            this.sectionIndex = addColumnDetails("section", "section", objectSchemaInfo);
            this.repeat_timeIndex = addColumnDetails("repeat_time", "repeat_time", objectSchemaInfo);
            this.minimum_image_numberIndex = addColumnDetails("minimum_image_number", "minimum_image_number", objectSchemaInfo);
            this.orderIndex = addColumnDetails("order", "order", objectSchemaInfo);
            this.parentIndex = addColumnDetails("parent", "parent", objectSchemaInfo);
            this.is_requiredIndex = addColumnDetails("is_required", "is_required", objectSchemaInfo);
            this.default_valueIndex = addColumnDetails("default_value", "default_value", objectSchemaInfo);
            this.hintIndex = addColumnDetails("hint", "hint", objectSchemaInfo);
            this.instructionIndex = addColumnDetails("instruction", "instruction", objectSchemaInfo);
            this.translated_instructionIndex = addColumnDetails("translated_instruction", "translated_instruction", objectSchemaInfo);
            this.dependency_stringIndex = addColumnDetails("dependency_string", "dependency_string", objectSchemaInfo);
            this.constraint_messageIndex = addColumnDetails("constraint_message", "constraint_message", objectSchemaInfo);
            this.date_createdIndex = addColumnDetails("date_created", "date_created", objectSchemaInfo);
            this.last_updatedIndex = addColumnDetails("last_updated", "last_updated", objectSchemaInfo);
            this.visibility_statusIndex = addColumnDetails("visibility_status", "visibility_status", objectSchemaInfo);
            this.related_model_nameIndex = addColumnDetails("related_model_name", "related_model_name", objectSchemaInfo);
            this.filter_attributeIndex = addColumnDetails("filter_attribute", "filter_attribute", objectSchemaInfo);
            this.filter_valueIndex = addColumnDetails("filter_value", "filter_value", objectSchemaInfo);
            this.source_data_attributeIndex = addColumnDetails("source_data_attribute", "source_data_attribute", objectSchemaInfo);
            this.data_attributeIndex = addColumnDetails("data_attribute", "data_attribute", objectSchemaInfo);
            this.data_model_baseIndex = addColumnDetails("data_model_base", "data_model_base", objectSchemaInfo);
            this.source_data_model_nameIndex = addColumnDetails("source_data_model_name", "source_data_model_name", objectSchemaInfo);
            this.data_model_nameIndex = addColumnDetails("data_model_name", "data_model_name", objectSchemaInfo);
            this.softDeletedIndex = addColumnDetails("softDeleted", "softDeleted", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of an existing column map. The base constructor takes the shared state
         * and the mutability flag, and copy(src, this) then transfers the 37 index fields, which
         * the base class does not know about.
         */
        ModuleQuestionRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the base type when an independent copy of the map is needed. It delegates
         * to the copy constructor, so the subclass index fields are carried over together with the
         * base state.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ModuleQuestionRealmColumnInfo(this, mutable);
        }

        /**
         * Copies one index at a time between two instances of this class. Either cast fails with
         * ClassCastException if the ColumnInfo of another model is passed. A field left out here
         * keeps its Java default of 0 in the destination and then silently addresses column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ModuleQuestionRealmColumnInfo src = (ModuleQuestionRealmColumnInfo) rawSrc;
            final ModuleQuestionRealmColumnInfo dst = (ModuleQuestionRealmColumnInfo) rawDst;
            dst.validationIndex = src.validationIndex;
            dst.rating_countIndex = src.rating_countIndex;
            dst.dependent_propertyIndex = src.dependent_propertyIndex;
            dst.depends_onIndex = src.depends_onIndex;
            dst.access_keyIndex = src.access_keyIndex;
            dst.calculation_formulaIndex = src.calculation_formulaIndex;
            dst.idIndex = src.idIndex;
            dst.question_codeIndex = src.question_codeIndex;
            dst.question_typeIndex = src.question_typeIndex;
            dst.surveyIndex = src.surveyIndex;
            dst.textIndex = src.textIndex;
            dst.translated_textIndex = src.translated_textIndex;
            dst.sectionIndex = src.sectionIndex;
            dst.repeat_timeIndex = src.repeat_timeIndex;
            dst.minimum_image_numberIndex = src.minimum_image_numberIndex;
            dst.orderIndex = src.orderIndex;
            dst.parentIndex = src.parentIndex;
            dst.is_requiredIndex = src.is_requiredIndex;
            dst.default_valueIndex = src.default_valueIndex;
            dst.hintIndex = src.hintIndex;
            dst.instructionIndex = src.instructionIndex;
            dst.translated_instructionIndex = src.translated_instructionIndex;
            dst.dependency_stringIndex = src.dependency_stringIndex;
            dst.constraint_messageIndex = src.constraint_messageIndex;
            dst.date_createdIndex = src.date_createdIndex;
            dst.last_updatedIndex = src.last_updatedIndex;
            dst.visibility_statusIndex = src.visibility_statusIndex;
            dst.related_model_nameIndex = src.related_model_nameIndex;
            dst.filter_attributeIndex = src.filter_attributeIndex;
            dst.filter_valueIndex = src.filter_valueIndex;
            dst.source_data_attributeIndex = src.source_data_attributeIndex;
            dst.data_attributeIndex = src.data_attributeIndex;
            dst.data_model_baseIndex = src.data_model_baseIndex;
            dst.source_data_model_nameIndex = src.source_data_model_nameIndex;
            dst.data_model_nameIndex = src.data_model_nameIndex;
            dst.softDeletedIndex = src.softDeletedIndex;
            dst.valueIndex = src.valueIndex;
        }
    }

    /**
     * Built once when the class initializes and returned unchanged by getExpectedObjectSchemaInfo,
     * so the schema description is not rebuilt on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column index map for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every accessor reads its column number from here, so nothing
     * works until it is set.
     */
    private ModuleQuestionRealmColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, its backing row, the acceptDefaultValue flag and the excluded
     * field names. It stays null until realm$injectObjectContext runs, and almost every method in
     * the class dereferences it.
     */
    private ProxyState<ModuleQuestionRealm> proxyState;

    /**
     * Uses proxyState directly, so realm$injectObjectContext must have filled it by the time this
     * body runs. The creation sites in this file set BaseRealm.objectContext before calling new
     * and clear it in a finally block. After setConstructionFinished, every setter skips its
     * under-construction branch and writes through the normal path, which checks validity first.
     */
    com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes realm, row, column info and construction options from the thread-local
     * BaseRealm.objectContext and stores them in a new ProxyState. The early return makes repeated
     * calls harmless: only the first call takes effect, so a later change to the thread's context
     * cannot rebind an existing proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is read from the current thread, so the caller must set it on this same
        // thread just before creating the proxy. Otherwise the cast and the row below take
        // whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ModuleQuestionRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ModuleQuestionRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The acceptDefaultValue flag and the excluded field list decide what the setters do while
        // isUnderConstruction() is true. copy() creates rows with false,
        // createOrUpdateUsingJsonObject creates them with true, and existing rows are wrapped with
        // false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link column is empty. Otherwise it reads the linked row index and asks
     * the realm for a ValidationModel at that row, passing false and an empty list as the
     * acceptDefaultValue and excluded-fields arguments. The validity check runs first, so a closed
     * realm or a deleted row fails before the link is read.
     */
    @SuppressWarnings("cast")
    public ValidationModel realmGet$validation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.validationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ValidationModel.class, proxyState.getRow$realm().getLink(columnInfo.validationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a ValidationModel row. During construction the value is dropped unless
     * defaults are accepted and "validation" is not excluded, and an unmanaged value is first
     * copied into the realm, because a link can only point at an existing row. After construction,
     * null clears the link and any other value is checked and linked by its row index.
     */
    public void realmSet$validation(ValidationModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "validation" to the excluded list whenever its
            // JSON has that key. A value set during construction therefore cannot create a
            // ValidationModel row that the JSON value would replace right after.
            if (proxyState.getExcludeFields$realm().contains("validation")) {
                return;
            }
            // copyToRealm turns the unmanaged object into a managed one whose row can be linked.
            // The cast to Realm is needed because the proxy keeps only the base realm type.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.validationIndex);
            } else {
                proxyState.checkValidObject(value);
                // The final true writes the link as a default value, in line with the construction
                // phase. The target row index comes from the value's own proxy state, which exists
                // now that the value is managed.
                row.getTable().setLink(columnInfo.validationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction the realm and row are checked first, so a write on a closed realm
        // or a deleted object fails before any column changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.validationIndex);
            return;
        }
        // Unlike the construction branch, nothing is copied into the realm here. The value is cast
        // to RealmObjectProxy to read its row index, so by this point it must be a managed proxy;
        // checkValidObject runs before that cast.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.validationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Narrows the 64-bit integer column to int with a cast. A null column returns null rather than
     * 0, so an unset count stays distinct from zero. For example, a stored 4 comes back as Integer
     * 4.
     */
    public Integer realmGet$rating_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rating_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.rating_countIndex);
    }

    /**
     * Writes the only Integer-typed column. The under-construction branch writes through the table
     * with the default flag set and skips the validity check, because the object is still being
     * created; the later branch checks validity and writes through the row. Null goes to setNull
     * first, because unboxing a null Integer for setLong would throw NullPointerException.
     */
    public void realmSet$rating_count(Integer value) {
        // isUnderConstruction() stays true until the proxy constructor calls
        // setConstructionFinished, so this branch handles only values set while the object is
        // being built.
        if (proxyState.isUnderConstruction()) {
            // When the creator chose not to accept default values, as copy() does, values set
            // during construction are discarded. copy() then sets every field explicitly once the
            // proxy is finished.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once, and its table is addressed by row index so the final true
            // argument can mark the write as a default value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null is written as a default too, so a nullable column set to null during
                // construction follows the same rules as a real value.
                row.getTable().setNull(columnInfo.rating_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rating_countIndex, row.getIndex(), value, true);
            }
            return;
        }

        // From here on the proxy is finished; checkIfValid makes a write on a closed realm or a
        // deleted row fail before anything changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rating_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.rating_countIndex, value);
        }
    }

    /**
     * String columns need no separate null test: a stored null comes back as a Java null, so the
     * value read is returned directly.
     */
    public String realmGet$dependent_property() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dependent_propertyIndex);
    }

    /**
     * Nullable string column. Null is stored as a real null through setNull, not as an empty
     * string, so "" and an absent value stay different. Both branches follow the same construction
     * rules as the other scalar setters.
     */
    public void realmSet$dependent_property(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dependent_propertyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dependent_propertyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dependent_propertyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dependent_propertyIndex, value);
        }
    }

    /**
     * Returns the depends_on text as stored; nothing here parses it or checks it against other
     * columns.
     */
    public String realmGet$depends_on() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.depends_onIndex);
    }

    /**
     * Uses the same two-phase write as the other string setters: during construction only when
     * defaults are accepted, afterwards only after a validity check. JSON input reaches it through
     * getString or nextString.
     */
    public void realmSet$depends_on(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.depends_onIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.depends_onIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.depends_onIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.depends_onIndex, value);
        }
    }

    /**
     * Reads the access_key column. The realm validity check runs on every read, so calling this
     * getter on a closed realm throws instead of reading.
     */
    public String realmGet$access_key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.access_keyIndex);
    }

    /**
     * Writes access_key. No format, length or uniqueness rule is enforced here; only id is
     * declared as primary key and indexed in the schema below, so duplicate values of this column
     * are accepted.
     */
    public void realmSet$access_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.access_keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.access_keyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.access_keyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.access_keyIndex, value);
        }
    }

    /**
     * Returns the calculation_formula text unchanged; it is stored and read as a plain string.
     */
    public String realmGet$calculation_formula() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.calculation_formulaIndex);
    }

    /**
     * Stores calculation_formula as an opaque string; nothing in this class evaluates or validates
     * it.
     */
    public void realmSet$calculation_formula(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.calculation_formulaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.calculation_formulaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.calculation_formulaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.calculation_formulaIndex, value);
        }
    }

    /**
     * Reads the primary key. The schema declares id as not required, so a row created from JSON
     * with "id": null holds a null key and this returns null; otherwise the long value is boxed.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key can be chosen only when the row is created, through createObjectInternal's
     * key argument or OsObject.createRowWithPrimaryKey. During construction any value set here is
     * ignored, and afterwards every call throws, even if the new value equals the old one; that is
     * why copy() and update() never call it.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so on a closed realm or a deleted row the
        // caller sees that error instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key field. This cannot be changed after the object
        // was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns question_code as stored; the string is not trimmed or normalized.
     */
    public String realmGet$question_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.question_codeIndex);
    }

    /**
     * Writes question_code under the shared two-phase rules. Like every string column here, the
     * schema marks it not required, so null is accepted.
     */
    public void realmSet$question_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.question_codeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.question_codeIndex, value);
        }
    }

    /**
     * Returns the question_type text as stored; this class checks it against no list of allowed
     * values.
     */
    public String realmGet$question_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.question_typeIndex);
    }

    /**
     * Writes question_type. Any string, including null, is accepted, because the schema marks the
     * column not required.
     */
    public void realmSet$question_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.question_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.question_typeIndex, value);
        }
    }

    /**
     * Reads survey as a nullable Long. It is a plain integer column, not a link, so no row of
     * another table is looked up.
     */
    @SuppressWarnings("cast")
    public Long realmGet$survey() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.surveyIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.surveyIndex);
    }

    /**
     * Writes survey. The null test must come before setLong, because passing a null Long to a long
     * parameter would unbox it and throw NullPointerException.
     */
    public void realmSet$survey(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.surveyIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.surveyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surveyIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.surveyIndex, value);
        }
    }

    /**
     * Returns the text column as stored.
     */
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textIndex);
    }

    /**
     * Writes text. A JSON null and a Java null both end up in setNull, so the column is cleared
     * rather than set to "".
     */
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textIndex, value);
        }
    }

    /**
     * Returns translated_text, which is stored separately from text; neither column is derived
     * from the other here.
     */
    public String realmGet$translated_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.translated_textIndex);
    }

    /**
     * Writes translated_text on its own; setting it never touches the text column, and the reverse
     * holds as well.
     */
    public void realmSet$translated_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.translated_textIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.translated_textIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translated_textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.translated_textIndex, value);
        }
    }

    /**
     * Reads section as a nullable Long. It is a plain integer column, so nothing checks that a
     * matching section exists.
     */
    @SuppressWarnings("cast")
    public Long realmGet$section() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sectionIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.sectionIndex);
    }

    /**
     * Writes section, testing for null before unboxing, as the other Long setters do.
     */
    public void realmSet$section(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.sectionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.sectionIndex, value);
        }
    }

    /**
     * Reads repeat_time as a nullable Long; the (long) cast only restates getLong's primitive type
     * before boxing.
     */
    @SuppressWarnings("cast")
    public Long realmGet$repeat_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.repeat_timeIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.repeat_timeIndex);
    }

    /**
     * Writes repeat_time. No range check is applied, so zero or negative values are stored as
     * given.
     */
    public void realmSet$repeat_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repeat_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.repeat_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.repeat_timeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.repeat_timeIndex, value);
        }
    }

    /**
     * Reads minimum_image_number; null means the column was never set or was cleared.
     */
    @SuppressWarnings("cast")
    public Long realmGet$minimum_image_number() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.minimum_image_numberIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.minimum_image_numberIndex);
    }

    /**
     * Writes minimum_image_number without enforcing a lower bound; 0 and negative values are
     * stored as given.
     */
    public void realmSet$minimum_image_number(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minimum_image_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.minimum_image_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minimum_image_numberIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.minimum_image_numberIndex, value);
        }
    }

    /**
     * Reads the order column; the stored column name is "order", used unchanged for the lookup.
     */
    @SuppressWarnings("cast")
    public Long realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    /**
     * Writes order. The value is only stored; no other row is renumbered and uniqueness is not
     * checked.
     */
    public void realmSet$order(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
        }
    }

    /**
     * Reads parent as a nullable Long. It is an integer column, not a link, so nothing ensures
     * that a row with that id exists.
     */
    @SuppressWarnings("cast")
    public Long realmGet$parent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.parentIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.parentIndex);
    }

    /**
     * Writes parent. No existence or cycle check against other rows happens here.
     */
    public void realmSet$parent(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.parentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.parentIndex, value);
        }
    }

    /**
     * Three-state read: null, true or false. The isNull test comes first because getBoolean
     * returns a primitive and cannot express absence.
     */
    public Boolean realmGet$is_required() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_requiredIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_requiredIndex);
    }

    /**
     * Writes is_required. Null stays a third state through setNull, and a non-null Boolean is
     * unboxed for setBoolean only after the null test.
     */
    public void realmSet$is_required(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_requiredIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.is_requiredIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_requiredIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.is_requiredIndex, value);
        }
    }

    /**
     * Returns default_value as stored. It is a string column whatever the question_type, so
     * callers convert it themselves.
     */
    public String realmGet$default_value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.default_valueIndex);
    }

    /**
     * Writes default_value without converting it to the question's type.
     */
    public void realmSet$default_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.default_valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.default_valueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.default_valueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.default_valueIndex, value);
        }
    }

    /**
     * Returns hint as stored.
     */
    public String realmGet$hint() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hintIndex);
    }

    /**
     * Writes hint under the common two-phase rules. Setting null leaves the column null rather
     * than empty.
     */
    public void realmSet$hint(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hintIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.hintIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hintIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hintIndex, value);
        }
    }

    /**
     * Returns instruction as stored.
     */
    public String realmGet$instruction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.instructionIndex);
    }

    /**
     * Writes instruction; it is independent of translated_instruction.
     */
    public void realmSet$instruction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.instructionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.instructionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.instructionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.instructionIndex, value);
        }
    }

    /**
     * Returns translated_instruction as stored.
     */
    public String realmGet$translated_instruction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.translated_instructionIndex);
    }

    /**
     * Writes translated_instruction. Like translated_text, it is a separate column, not derived
     * from its untranslated counterpart.
     */
    public void realmSet$translated_instruction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.translated_instructionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.translated_instructionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translated_instructionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.translated_instructionIndex, value);
        }
    }

    /**
     * Returns dependency_string as stored; this class never parses it.
     */
    public String realmGet$dependency_string() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dependency_stringIndex);
    }

    /**
     * Writes dependency_string as an opaque string.
     */
    public void realmSet$dependency_string(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dependency_stringIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dependency_stringIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dependency_stringIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dependency_stringIndex, value);
        }
    }

    /**
     * Returns constraint_message as stored.
     */
    public String realmGet$constraint_message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.constraint_messageIndex);
    }

    /**
     * Writes constraint_message; nothing here keeps it consistent with the linked validation
     * object.
     */
    public void realmSet$constraint_message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.constraint_messageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.constraint_messageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.constraint_messageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.constraint_messageIndex, value);
        }
    }

    /**
     * Reads date_created from an INTEGER column as a raw nullable long; this class does no Date
     * conversion.
     */
    @SuppressWarnings("cast")
    public Long realmGet$date_created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.date_createdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.date_createdIndex);
    }

    /**
     * Writes date_created as a plain long. JSON input is read with getLong or nextLong before it
     * reaches here, so any conversion of the JSON value happens in those readers.
     */
    public void realmSet$date_created(Long value) {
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

    /**
     * Reads last_updated as a raw nullable long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$last_updated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.last_updatedIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.last_updatedIndex);
    }

    /**
     * Writes last_updated. Nothing here compares it with date_created or sets it when other
     * columns change.
     */
    public void realmSet$last_updated(Long value) {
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

    /**
     * Reads visibility_status, which is stored as an integer column rather than as a boolean.
     */
    @SuppressWarnings("cast")
    public Long realmGet$visibility_status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.visibility_statusIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.visibility_statusIndex);
    }

    /**
     * Writes visibility_status; any long value is stored, and no allowed range is checked.
     */
    public void realmSet$visibility_status(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visibility_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.visibility_statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.visibility_statusIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.visibility_statusIndex, value);
        }
    }

    /**
     * Returns related_model_name as stored; this class does not resolve it to another table.
     */
    public String realmGet$related_model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.related_model_nameIndex);
    }

    /**
     * Writes related_model_name as a plain string.
     */
    public void realmSet$related_model_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.related_model_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.related_model_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.related_model_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.related_model_nameIndex, value);
        }
    }

    /**
     * Returns filter_attribute as stored.
     */
    public String realmGet$filter_attribute() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filter_attributeIndex);
    }

    /**
     * Writes filter_attribute. No pairing with filter_value is enforced, so either one can be null
     * on its own.
     */
    public void realmSet$filter_attribute(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filter_attributeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.filter_attributeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filter_attributeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filter_attributeIndex, value);
        }
    }

    /**
     * Returns filter_value as stored, always as a string whatever it describes.
     */
    public String realmGet$filter_value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filter_valueIndex);
    }

    /**
     * Writes filter_value independently of filter_attribute.
     */
    public void realmSet$filter_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filter_valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.filter_valueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filter_valueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filter_valueIndex, value);
        }
    }

    /**
     * Returns source_data_attribute as stored.
     */
    public String realmGet$source_data_attribute() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.source_data_attributeIndex);
    }

    /**
     * Writes source_data_attribute as a plain string.
     */
    public void realmSet$source_data_attribute(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.source_data_attributeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.source_data_attributeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.source_data_attributeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.source_data_attributeIndex, value);
        }
    }

    /**
     * Returns data_attribute as stored.
     */
    public String realmGet$data_attribute() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.data_attributeIndex);
    }

    /**
     * Writes data_attribute; it is independent of source_data_attribute.
     */
    public void realmSet$data_attribute(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.data_attributeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.data_attributeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.data_attributeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.data_attributeIndex, value);
        }
    }

    /**
     * Returns data_model_base as stored.
     */
    public String realmGet$data_model_base() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.data_model_baseIndex);
    }

    /**
     * Writes data_model_base as a plain string.
     */
    public void realmSet$data_model_base(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.data_model_baseIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.data_model_baseIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.data_model_baseIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.data_model_baseIndex, value);
        }
    }

    /**
     * Returns source_data_model_name as stored.
     */
    public String realmGet$source_data_model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.source_data_model_nameIndex);
    }

    /**
     * Writes source_data_model_name; it is not checked against the schema here.
     */
    public void realmSet$source_data_model_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.source_data_model_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.source_data_model_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.source_data_model_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.source_data_model_nameIndex, value);
        }
    }

    /**
     * Returns data_model_name as stored.
     */
    public String realmGet$data_model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.data_model_nameIndex);
    }

    /**
     * Writes data_model_name as a plain string.
     */
    public void realmSet$data_model_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.data_model_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.data_model_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.data_model_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.data_model_nameIndex, value);
        }
    }

    /**
     * Reads softDeleted from an integer column as a nullable Long. Nothing in this class filters
     * rows by it.
     */
    @SuppressWarnings("cast")
    public Long realmGet$softDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.softDeletedIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.softDeletedIndex);
    }

    /**
     * Writes softDeleted. Only the column value changes; this code never removes the row.
     */
    public void realmSet$softDeleted(Long value) {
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
     * Returns the column named value as stored.
     */
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valueIndex);
    }

    /**
     * Writes the column named value. Inside this method the parameter, also named value, is the
     * new content, and the column is always addressed through valueIndex.
     */
    public void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.valueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.valueIndex, value);
        }
    }

    /**
     * Describes the table this code expects: 37 persisted properties and no computed ones. In each
     * addPersistedProperty call the three booleans mean primary key, indexed and required, in that
     * order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ModuleQuestionRealm", 37, 0);
        // The link property names its target class, "ValidationModel", so that class must be part
        // of the same schema.
        builder.addPersistedLinkProperty("validation", RealmFieldType.OBJECT, "ValidationModel");
        // false, false, false means not a key, not indexed and not required, so this integer
        // column accepts null; that is why its accessors use Integer rather than int.
        builder.addPersistedProperty("rating_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("dependent_property", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("depends_on", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("access_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("calculation_formula", RealmFieldType.STRING, false, false, false);
        // true, true, false means id is the primary key and indexed, yet not required, so a null
        // key is allowed; the lookups below use a null search for that case.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("question_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("survey", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translated_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("section", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("repeat_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("minimum_image_number", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("parent", RealmFieldType.INTEGER, false, false, false);
        // The only boolean property. It is not required, so the Boolean accessors can hold null.
        builder.addPersistedProperty("is_required", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("default_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("instruction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("translated_instruction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dependency_string", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("constraint_message", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date_created", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("last_updated", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("visibility_status", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("related_model_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("filter_attribute", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("filter_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("source_data_attribute", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("data_attribute", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("data_model_base", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("source_data_model_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("data_model_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("softDeleted", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built when the class initialized; all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh indices from the given schema on every call, so the result matches that
     * realm's actual columns rather than a fixed layout.
     */
    public static ModuleQuestionRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ModuleQuestionRealmColumnInfo(schemaInfo);
    }

    /**
     * Returns the model name, the same string used as the schema class name and for column lookup.
     */
    public static String getSimpleClassName() {
        return "ModuleQuestionRealm";
    }

    /**
     * Exposes the internal class name as a compile-time constant. It equals the string used in the
     * schema builder and the column lookup, and all three must change together.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ModuleQuestionRealm";
    }

    /**
     * Maps a JSON object onto a row. If update is true and a row already holds the JSON's id, that
     * row is wrapped and overwritten; otherwise a new row is created, which requires an "id" key.
     * Only keys present in the JSON are written, so missing keys leave existing values alone and
     * explicit nulls clear them. Example: {"id": 7, "hint": null} with update true and row 7
     * present sets hint to null and leaves text unchanged.
     */
    @SuppressWarnings("cast")
    public static ModuleQuestionRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Used only when a new row is created; capacity 1 fits its one possible entry,
        // "validation".
        final List<String> excludeFields = new ArrayList<String>(1);
        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy obj = null;
        if (update) {
            // The row is found by primary key value, through the index from this realm's own
            // column map.
            Table table = realm.getTable(ModuleQuestionRealm.class);
            long pkColumnIndex = ((ModuleQuestionRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleQuestionRealm.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit null and for a missing key. In update mode, a
            // JSON object without "id" therefore matches the row whose key is null, if there is
            // one.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getLong throws JSONException if the id value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A match means an existing row. A proxy is built directly on it with
            // acceptDefaultValue false and no excluded fields, without going through
            // createObjectInternal.
            if (rowIndex != Table.NO_MATCH) {
                // The context must be filled before new so realm$injectObjectContext finds this
                // row. The finally clears it even if construction throws, so a later proxy on this
                // thread cannot pick up these values.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ModuleQuestionRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created with default values
        // accepted.
        if (obj == null) {
            // Listing "validation" as excluded stops a value set during construction from creating
            // a linked row; the JSON's own value is applied below instead.
            if (json.has("validation")) {
                excludeFields.add("validation");
            }
            if (json.has("id")) {
                // An explicit null id creates a row with a null primary key, which the schema
                // allows.
                if (json.isNull("id")) {
                    obj = (io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy) realm.createObjectInternal(ModuleQuestionRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy) realm.createObjectInternal(ModuleQuestionRealm.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Without an "id" key no row can be created, because the key is fixed at creation
                // and cannot be set afterwards.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here both paths are treated the same: every field present in the JSON is written
        // through the finished proxy's setters, on a new row or on an existing one.
        final com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface objProxy = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) obj;
        // A nested object is parsed by the ValidationModel proxy, with the same realm and update
        // flag passed on, and the result is then linked through the finished-state setter.
        if (json.has("validation")) {
            if (json.isNull("validation")) {
                objProxy.realmSet$validation(null);
            } else {
                ValidationModel validationObj = com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("validation"), update);
                objProxy.realmSet$validation(validationObj);
            }
        }
        // This pattern repeats for every scalar key: an absent key leaves the column alone, JSON
        // null writes null, and anything else is converted and written.
        if (json.has("rating_count")) {
            if (json.isNull("rating_count")) {
                objProxy.realmSet$rating_count(null);
            } else {
                // rating_count is the only field read with getInt, matching its Integer type;
                // getInt throws JSONException if it cannot convert the value.
                objProxy.realmSet$rating_count((int) json.getInt("rating_count"));
            }
        }
        if (json.has("dependent_property")) {
            if (json.isNull("dependent_property")) {
                objProxy.realmSet$dependent_property(null);
            } else {
                objProxy.realmSet$dependent_property((String) json.getString("dependent_property"));
            }
        }
        if (json.has("depends_on")) {
            if (json.isNull("depends_on")) {
                objProxy.realmSet$depends_on(null);
            } else {
                objProxy.realmSet$depends_on((String) json.getString("depends_on"));
            }
        }
        if (json.has("access_key")) {
            if (json.isNull("access_key")) {
                objProxy.realmSet$access_key(null);
            } else {
                objProxy.realmSet$access_key((String) json.getString("access_key"));
            }
        }
        if (json.has("calculation_formula")) {
            if (json.isNull("calculation_formula")) {
                objProxy.realmSet$calculation_formula(null);
            } else {
                objProxy.realmSet$calculation_formula((String) json.getString("calculation_formula"));
            }
        }
        if (json.has("question_code")) {
            if (json.isNull("question_code")) {
                objProxy.realmSet$question_code(null);
            } else {
                objProxy.realmSet$question_code((String) json.getString("question_code"));
            }
        }
        if (json.has("question_type")) {
            if (json.isNull("question_type")) {
                objProxy.realmSet$question_type(null);
            } else {
                objProxy.realmSet$question_type((String) json.getString("question_type"));
            }
        }
        // Long columns are read with getLong. A value that cannot be converted throws
        // JSONException and stops the import midway; this method does not undo the writes already
        // made.
        if (json.has("survey")) {
            if (json.isNull("survey")) {
                objProxy.realmSet$survey(null);
            } else {
                objProxy.realmSet$survey((long) json.getLong("survey"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("translated_text")) {
            if (json.isNull("translated_text")) {
                objProxy.realmSet$translated_text(null);
            } else {
                objProxy.realmSet$translated_text((String) json.getString("translated_text"));
            }
        }
        if (json.has("section")) {
            if (json.isNull("section")) {
                objProxy.realmSet$section(null);
            } else {
                objProxy.realmSet$section((long) json.getLong("section"));
            }
        }
        if (json.has("repeat_time")) {
            if (json.isNull("repeat_time")) {
                objProxy.realmSet$repeat_time(null);
            } else {
                objProxy.realmSet$repeat_time((long) json.getLong("repeat_time"));
            }
        }
        if (json.has("minimum_image_number")) {
            if (json.isNull("minimum_image_number")) {
                objProxy.realmSet$minimum_image_number(null);
            } else {
                objProxy.realmSet$minimum_image_number((long) json.getLong("minimum_image_number"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                objProxy.realmSet$order(null);
            } else {
                objProxy.realmSet$order((long) json.getLong("order"));
            }
        }
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                objProxy.realmSet$parent(null);
            } else {
                objProxy.realmSet$parent((long) json.getLong("parent"));
            }
        }
        // getBoolean throws JSONException for a value it cannot read as a boolean.
        if (json.has("is_required")) {
            if (json.isNull("is_required")) {
                objProxy.realmSet$is_required(null);
            } else {
                objProxy.realmSet$is_required((boolean) json.getBoolean("is_required"));
            }
        }
        if (json.has("default_value")) {
            if (json.isNull("default_value")) {
                objProxy.realmSet$default_value(null);
            } else {
                objProxy.realmSet$default_value((String) json.getString("default_value"));
            }
        }
        if (json.has("hint")) {
            if (json.isNull("hint")) {
                objProxy.realmSet$hint(null);
            } else {
                objProxy.realmSet$hint((String) json.getString("hint"));
            }
        }
        if (json.has("instruction")) {
            if (json.isNull("instruction")) {
                objProxy.realmSet$instruction(null);
            } else {
                objProxy.realmSet$instruction((String) json.getString("instruction"));
            }
        }
        if (json.has("translated_instruction")) {
            if (json.isNull("translated_instruction")) {
                objProxy.realmSet$translated_instruction(null);
            } else {
                objProxy.realmSet$translated_instruction((String) json.getString("translated_instruction"));
            }
        }
        if (json.has("dependency_string")) {
            if (json.isNull("dependency_string")) {
                objProxy.realmSet$dependency_string(null);
            } else {
                objProxy.realmSet$dependency_string((String) json.getString("dependency_string"));
            }
        }
        if (json.has("constraint_message")) {
            if (json.isNull("constraint_message")) {
                objProxy.realmSet$constraint_message(null);
            } else {
                objProxy.realmSet$constraint_message((String) json.getString("constraint_message"));
            }
        }
        if (json.has("date_created")) {
            if (json.isNull("date_created")) {
                objProxy.realmSet$date_created(null);
            } else {
                objProxy.realmSet$date_created((long) json.getLong("date_created"));
            }
        }
        if (json.has("last_updated")) {
            if (json.isNull("last_updated")) {
                objProxy.realmSet$last_updated(null);
            } else {
                objProxy.realmSet$last_updated((long) json.getLong("last_updated"));
            }
        }
        if (json.has("visibility_status")) {
            if (json.isNull("visibility_status")) {
                objProxy.realmSet$visibility_status(null);
            } else {
                objProxy.realmSet$visibility_status((long) json.getLong("visibility_status"));
            }
        }
        if (json.has("related_model_name")) {
            if (json.isNull("related_model_name")) {
                objProxy.realmSet$related_model_name(null);
            } else {
                objProxy.realmSet$related_model_name((String) json.getString("related_model_name"));
            }
        }
        if (json.has("filter_attribute")) {
            if (json.isNull("filter_attribute")) {
                objProxy.realmSet$filter_attribute(null);
            } else {
                objProxy.realmSet$filter_attribute((String) json.getString("filter_attribute"));
            }
        }
        if (json.has("filter_value")) {
            if (json.isNull("filter_value")) {
                objProxy.realmSet$filter_value(null);
            } else {
                objProxy.realmSet$filter_value((String) json.getString("filter_value"));
            }
        }
        if (json.has("source_data_attribute")) {
            if (json.isNull("source_data_attribute")) {
                objProxy.realmSet$source_data_attribute(null);
            } else {
                objProxy.realmSet$source_data_attribute((String) json.getString("source_data_attribute"));
            }
        }
        if (json.has("data_attribute")) {
            if (json.isNull("data_attribute")) {
                objProxy.realmSet$data_attribute(null);
            } else {
                objProxy.realmSet$data_attribute((String) json.getString("data_attribute"));
            }
        }
        if (json.has("data_model_base")) {
            if (json.isNull("data_model_base")) {
                objProxy.realmSet$data_model_base(null);
            } else {
                objProxy.realmSet$data_model_base((String) json.getString("data_model_base"));
            }
        }
        if (json.has("source_data_model_name")) {
            if (json.isNull("source_data_model_name")) {
                objProxy.realmSet$source_data_model_name(null);
            } else {
                objProxy.realmSet$source_data_model_name((String) json.getString("source_data_model_name"));
            }
        }
        if (json.has("data_model_name")) {
            if (json.isNull("data_model_name")) {
                objProxy.realmSet$data_model_name(null);
            } else {
                objProxy.realmSet$data_model_name((String) json.getString("data_model_name"));
            }
        }
        if (json.has("softDeleted")) {
            if (json.isNull("softDeleted")) {
                objProxy.realmSet$softDeleted(null);
            } else {
                objProxy.realmSet$softDeleted((long) json.getLong("softDeleted"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                objProxy.realmSet$value((String) json.getString("value"));
            }
        }
        // Returns the managed proxy, whether it wraps a new row or an existing one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged ModuleQuestionRealm, then persists it with
     * copyToRealm; it never updates an existing row. Keys may come in any order, unknown keys are
     * skipped, and a missing "id" key throws only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static ModuleQuestionRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the "id" key is seen, even with a null value, because a null key is valid.
        boolean jsonHasPrimaryKey = false;
        // The fields are filled on a plain model object, not on a proxy, so no row of this class
        // exists until copyToRealm at the end.
        final ModuleQuestionRealm obj = new ModuleQuestionRealm();
        final com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface objProxy = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("validation")) {
                // On JSON null the value token is still consumed with skipValue, because
                // JsonReader must move past each value before the next nextName call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$validation(null);
                } else {
                    // The nested object is read from the same stream, so when this returns the
                    // reader is positioned after the validation object.
                    ValidationModel validationObj = com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$validation(validationObj);
                }
            } else if (name.equals("rating_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt matches rating_count's Integer type; the other integer fields use
                    // nextLong.
                    objProxy.realmSet$rating_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rating_count(null);
                }
            } else if (name.equals("dependent_property")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dependent_property((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dependent_property(null);
                }
            } else if (name.equals("depends_on")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$depends_on((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$depends_on(null);
                }
            } else if (name.equals("access_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$access_key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$access_key(null);
                }
            } else if (name.equals("calculation_formula")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$calculation_formula((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$calculation_formula(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain ModuleQuestionRealm, so this call reaches the model's own
                    // implementation, not this proxy's setter that throws. The key reaches the row
                    // through copyToRealm.
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set after either branch, so "id": null still counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("question_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$question_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$question_code(null);
                }
            } else if (name.equals("question_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$question_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$question_type(null);
                }
            } else if (name.equals("survey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$survey((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$survey(null);
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("translated_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$translated_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$translated_text(null);
                }
            } else if (name.equals("section")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$section((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$section(null);
                }
            } else if (name.equals("repeat_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$repeat_time((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$repeat_time(null);
                }
            } else if (name.equals("minimum_image_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$minimum_image_number((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$minimum_image_number(null);
                }
            } else if (name.equals("order")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order(null);
                }
            } else if (name.equals("parent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parent((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parent(null);
                }
            } else if (name.equals("is_required")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_required((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_required(null);
                }
            } else if (name.equals("default_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$default_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$default_value(null);
                }
            } else if (name.equals("hint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hint(null);
                }
            } else if (name.equals("instruction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$instruction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$instruction(null);
                }
            } else if (name.equals("translated_instruction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$translated_instruction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$translated_instruction(null);
                }
            } else if (name.equals("dependency_string")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dependency_string((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dependency_string(null);
                }
            } else if (name.equals("constraint_message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$constraint_message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$constraint_message(null);
                }
            } else if (name.equals("date_created")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date_created((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date_created(null);
                }
            } else if (name.equals("last_updated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_updated((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_updated(null);
                }
            } else if (name.equals("visibility_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$visibility_status((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$visibility_status(null);
                }
            } else if (name.equals("related_model_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$related_model_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$related_model_name(null);
                }
            } else if (name.equals("filter_attribute")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$filter_attribute((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$filter_attribute(null);
                }
            } else if (name.equals("filter_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$filter_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$filter_value(null);
                }
            } else if (name.equals("source_data_attribute")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source_data_attribute((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source_data_attribute(null);
                }
            } else if (name.equals("data_attribute")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$data_attribute((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$data_attribute(null);
                }
            } else if (name.equals("data_model_base")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$data_model_base((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$data_model_base(null);
                }
            } else if (name.equals("source_data_model_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source_data_model_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source_data_model_name(null);
                }
            } else if (name.equals("data_model_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$data_model_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$data_model_name(null);
                }
            } else if (name.equals("softDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$softDeleted((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$softDeleted(null);
                }
            } else if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                }
            } else {
                // Unknown keys are skipped together with their values, so extra fields in the
                // input do not make the parse fail.
                reader.skipValue();
            }
        }
        // Closes the object, leaving the reader positioned for whatever follows in the enclosing
        // stream.
        reader.endObject();
        // Checked only after the loop, so the stream is fully read even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Persists the filled object as a new row. This path has no update flag, so it does not
        // merge into an existing row with the same id.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object. A proxy already in this realm file is returned as
     * is, and one from another thread is rejected. Otherwise, with update true and a row holding
     * the same id, that row is overwritten through update(); in every other case copy() creates a
     * new row. The cache maps source objects to results, so an object reached several times
     * through links is handled once.
     */
    public static ModuleQuestionRealm copyOrUpdate(Realm realm, ModuleQuestionRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed proxies have a realm; an unmanaged instance skips both checks below.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Objects are tied to the thread that opened their realm, so a proxy from another
                // thread cannot be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already belongs to this realm, so no copy is
                // needed. A proxy from a different file on the same thread falls through and is
                // copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already handled earlier in the same operation, for
        // example when reached again through a link, so the earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModuleQuestionRealm) cachedRealmObject;
        }

        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy realmObject = null;
        // canUpdate starts as the caller's choice and drops to false when no row matches, so
        // update() only ever receives a row that exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ModuleQuestionRealm.class);
            long pkColumnIndex = ((ModuleQuestionRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleQuestionRealm.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id();
            // A null id looks up the row whose key is null, matching the schema's nullable primary
            // key.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is filled so the new proxy binds to the matched row with
                    // acceptDefaultValue false; the finally clears it even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ModuleQuestionRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy();
                    // Registered before update() runs, so if the object graph leads back to this
                    // source object, the cache lookup finds this proxy instead of looping.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has that key, so the object is inserted as new through copy(), with
                // update still passed on for nested objects.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies every field onto it. The source may be
     * unmanaged or a proxy from another realm file on the same thread; it is only read.
     */
    public static ModuleQuestionRealm copy(Realm realm, ModuleQuestionRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // copy is public, so it checks the cache itself rather than relying on copyOrUpdate having
        // done so.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ModuleQuestionRealm) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        ModuleQuestionRealm realmObject = realm.createObjectInternal(ModuleQuestionRealm.class, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the link is followed, so a cycle that leads back to newObject resolves to
        // this row instead of creating another one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface realmObjectSource = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) newObject;
        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface realmObjectCopy = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) realmObject;

        // The link is copied first. The cache is checked so that a ValidationModel shared by
        // several questions becomes one row, not one row per question.
        ValidationModel validationObj = realmObjectSource.realmGet$validation();
        if (validationObj == null) {
            realmObjectCopy.realmSet$validation(null);
        } else {
            ValidationModel cachevalidation = (ValidationModel) cache.get(validationObj);
            if (cachevalidation != null) {
                realmObjectCopy.realmSet$validation(cachevalidation);
            } else {
                // A ValidationModel not yet seen in this operation goes to its own proxy's
                // copyOrUpdate, with the same update flag and cache.
                realmObjectCopy.realmSet$validation(com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.copyOrUpdate(realm, validationObj, update, cache));
            }
        }
        // From here each scalar setter runs on a finished proxy, so values are written after
        // validity checks and not as defaults. id is skipped because createObjectInternal already
        // fixed it.
        realmObjectCopy.realmSet$rating_count(realmObjectSource.realmGet$rating_count());
        realmObjectCopy.realmSet$dependent_property(realmObjectSource.realmGet$dependent_property());
        realmObjectCopy.realmSet$depends_on(realmObjectSource.realmGet$depends_on());
        realmObjectCopy.realmSet$access_key(realmObjectSource.realmGet$access_key());
        realmObjectCopy.realmSet$calculation_formula(realmObjectSource.realmGet$calculation_formula());
        realmObjectCopy.realmSet$question_code(realmObjectSource.realmGet$question_code());
        realmObjectCopy.realmSet$question_type(realmObjectSource.realmGet$question_type());
        realmObjectCopy.realmSet$survey(realmObjectSource.realmGet$survey());
        realmObjectCopy.realmSet$text(realmObjectSource.realmGet$text());
        realmObjectCopy.realmSet$translated_text(realmObjectSource.realmGet$translated_text());
        realmObjectCopy.realmSet$section(realmObjectSource.realmGet$section());
        realmObjectCopy.realmSet$repeat_time(realmObjectSource.realmGet$repeat_time());
        realmObjectCopy.realmSet$minimum_image_number(realmObjectSource.realmGet$minimum_image_number());
        realmObjectCopy.realmSet$order(realmObjectSource.realmGet$order());
        realmObjectCopy.realmSet$parent(realmObjectSource.realmGet$parent());
        realmObjectCopy.realmSet$is_required(realmObjectSource.realmGet$is_required());
        realmObjectCopy.realmSet$default_value(realmObjectSource.realmGet$default_value());
        realmObjectCopy.realmSet$hint(realmObjectSource.realmGet$hint());
        realmObjectCopy.realmSet$instruction(realmObjectSource.realmGet$instruction());
        realmObjectCopy.realmSet$translated_instruction(realmObjectSource.realmGet$translated_instruction());
        realmObjectCopy.realmSet$dependency_string(realmObjectSource.realmGet$dependency_string());
        realmObjectCopy.realmSet$constraint_message(realmObjectSource.realmGet$constraint_message());
        realmObjectCopy.realmSet$date_created(realmObjectSource.realmGet$date_created());
        realmObjectCopy.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
        realmObjectCopy.realmSet$visibility_status(realmObjectSource.realmGet$visibility_status());
        realmObjectCopy.realmSet$related_model_name(realmObjectSource.realmGet$related_model_name());
        realmObjectCopy.realmSet$filter_attribute(realmObjectSource.realmGet$filter_attribute());
        realmObjectCopy.realmSet$filter_value(realmObjectSource.realmGet$filter_value());
        realmObjectCopy.realmSet$source_data_attribute(realmObjectSource.realmGet$source_data_attribute());
        realmObjectCopy.realmSet$data_attribute(realmObjectSource.realmGet$data_attribute());
        realmObjectCopy.realmSet$data_model_base(realmObjectSource.realmGet$data_model_base());
        realmObjectCopy.realmSet$source_data_model_name(realmObjectSource.realmGet$source_data_model_name());
        realmObjectCopy.realmSet$data_model_name(realmObjectSource.realmGet$data_model_name());
        realmObjectCopy.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
        // Returns the new managed object, which is already in the cache under newObject.
        return realmObject;
    }

    /**
     * Writes one object into the table without building proxies, and returns its row index. A
     * proxy already in this realm file just returns its existing row. Otherwise a row is created
     * for the id, and an existing row with that id is an error. Only non-null values are written,
     * because the row is new and holds no older values to clear. The cache maps objects to row
     * indices across the whole operation.
     */
    public static long insert(Realm realm, ModuleQuestionRealm object, Map<RealmModel,Long> cache) {
        // Equal paths are the test for "already here"; a proxy from another file falls through and
        // is inserted by value.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ModuleQuestionRealm.class);
        // The raw native pointer lets the static Table.native* calls below write columns directly.
        long tableNativePtr = table.getNativePtr();
        ModuleQuestionRealmColumnInfo columnInfo = (ModuleQuestionRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleQuestionRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id();
        // A null id is searched with nativeFindFirstNull, and any other id with
        // nativeFindFirstInt.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set; in this path that
            // is the only place the key is written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
        } else {
            // insert() does not overwrite: an existing row with the same id is reported through
            // throwDuplicatePrimaryKeyException instead of being filled.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link is followed, so if inserting the ValidationModel reaches this
        // object again, it finds this row index instead of inserting a second time.
        cache.put(object, rowIndex);
        ValidationModel validationObj = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$validation();
        if (validationObj != null) {
            // A ValidationModel already written in this operation is linked by its cached row
            // index; otherwise it is inserted first and its new index is used.
            Long cachevalidation = cache.get(validationObj);
            if (cachevalidation == null) {
                cachevalidation = com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insert(realm, validationObj, cache);
            }
            // The final false marks this as a normal write, not a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.validationIndex, rowIndex, cachevalidation, false);
        }
        // The Integer is unboxed only inside the null test, because nativeSetLong takes a
        // primitive long.
        Integer ratingCountValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$rating_count();
        if (ratingCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rating_countIndex, rowIndex, ratingCountValue, false);
        }
        String realmGet$dependent_property = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependent_property();
        if (realmGet$dependent_property != null) {
            // Null strings are skipped rather than written; on a freshly created row this leaves
            // the value the row was created with.
            Table.nativeSetString(tableNativePtr, columnInfo.dependent_propertyIndex, rowIndex, realmGet$dependent_property, false);
        }
        String realmGet$depends_on = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$depends_on();
        if (realmGet$depends_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.depends_onIndex, rowIndex, realmGet$depends_on, false);
        }
        String realmGet$access_key = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$access_key();
        if (realmGet$access_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
        }
        String realmGet$calculation_formula = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$calculation_formula();
        if (realmGet$calculation_formula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calculation_formulaIndex, rowIndex, realmGet$calculation_formula, false);
        }
        String realmGet$question_code = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_code();
        if (realmGet$question_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question_codeIndex, rowIndex, realmGet$question_code, false);
        }
        String realmGet$question_type = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_type();
        if (realmGet$question_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question_typeIndex, rowIndex, realmGet$question_type, false);
        }
        Long surveyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$survey();
        if (surveyValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, surveyValue, false);
        }
        String realmGet$text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }
        String realmGet$translated_text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_text();
        if (realmGet$translated_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translated_textIndex, rowIndex, realmGet$translated_text, false);
        }
        Long sectionValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$section();
        if (sectionValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndex, rowIndex, sectionValue, false);
        }
        Long repeat_timeValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$repeat_time();
        if (repeat_timeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.repeat_timeIndex, rowIndex, repeat_timeValue, false);
        }
        Long minimum_image_numberValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$minimum_image_number();
        if (minimum_image_numberValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.minimum_image_numberIndex, rowIndex, minimum_image_numberValue, false);
        }
        Long orderValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$order();
        if (orderValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, orderValue, false);
        }
        Long parentValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$parent();
        if (parentValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, parentValue, false);
        }
        Boolean is_requiredValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$is_required();
        if (is_requiredValue != null) {
            // nativeSetBoolean is used only for is_required, the one boolean column.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_requiredIndex, rowIndex, is_requiredValue, false);
        }
        String realmGet$default_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$default_value();
        if (realmGet$default_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.default_valueIndex, rowIndex, realmGet$default_value, false);
        }
        String realmGet$hint = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
        }
        String realmGet$instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$instruction();
        if (realmGet$instruction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
        }
        String realmGet$translated_instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_instruction();
        if (realmGet$translated_instruction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translated_instructionIndex, rowIndex, realmGet$translated_instruction, false);
        }
        String realmGet$dependency_string = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependency_string();
        if (realmGet$dependency_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dependency_stringIndex, rowIndex, realmGet$dependency_string, false);
        }
        String realmGet$constraint_message = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$constraint_message();
        if (realmGet$constraint_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constraint_messageIndex, rowIndex, realmGet$constraint_message, false);
        }
        Long date_createdValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$date_created();
        if (date_createdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, date_createdValue, false);
        }
        Long last_updatedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$last_updated();
        if (last_updatedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, last_updatedValue, false);
        }
        Long visibility_statusValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$visibility_status();
        if (visibility_statusValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.visibility_statusIndex, rowIndex, visibility_statusValue, false);
        }
        String realmGet$related_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$related_model_name();
        if (realmGet$related_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.related_model_nameIndex, rowIndex, realmGet$related_model_name, false);
        }
        String realmGet$filter_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_attribute();
        if (realmGet$filter_attribute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filter_attributeIndex, rowIndex, realmGet$filter_attribute, false);
        }
        String realmGet$filter_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_value();
        if (realmGet$filter_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filter_valueIndex, rowIndex, realmGet$filter_value, false);
        }
        String realmGet$source_data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_attribute();
        if (realmGet$source_data_attribute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.source_data_attributeIndex, rowIndex, realmGet$source_data_attribute, false);
        }
        String realmGet$data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_attribute();
        if (realmGet$data_attribute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_attributeIndex, rowIndex, realmGet$data_attribute, false);
        }
        String realmGet$data_model_base = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_base();
        if (realmGet$data_model_base != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_model_baseIndex, rowIndex, realmGet$data_model_base, false);
        }
        String realmGet$source_data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_model_name();
        if (realmGet$source_data_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.source_data_model_nameIndex, rowIndex, realmGet$source_data_model_name, false);
        }
        String realmGet$data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_name();
        if (realmGet$data_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_model_nameIndex, rowIndex, realmGet$data_model_name, false);
        }
        Long softDeletedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$softDeleted();
        if (softDeletedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, softDeletedValue, false);
        }
        String realmGet$value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        // Returns the row index of the new row, which is also stored in the cache under object.
        return rowIndex;
    }

    /**
     * Batch form of insert for many objects of this class. The table, native pointer and column
     * info are looked up once, then each object is treated like the single-object insert. Objects
     * already in the cache, for example reached earlier through a link, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ModuleQuestionRealm.class);
        long tableNativePtr = table.getNativePtr();
        ModuleQuestionRealmColumnInfo columnInfo = (ModuleQuestionRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleQuestionRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        ModuleQuestionRealm object = null;
        while (objects.hasNext()) {
            object = (ModuleQuestionRealm) objects.next();
            // Skips objects already handled in this batch; without this, an object appearing twice
            // would hit the duplicate-key error.
            if(!cache.containsKey(object)) {
                // A proxy already in this realm file is only recorded with its existing row index,
                // so links to it from later objects resolve without writing anything.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, an existing key is an error here;
                    // overwriting is what insertOrUpdate does instead.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                ValidationModel validationObj = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$validation();
                if (validationObj != null) {
                    Long cachevalidation = cache.get(validationObj);
                    if (cachevalidation == null) {
                        cachevalidation = com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insert(realm, validationObj, cache);
                    }
                    // Writes the link through the Table object's setLink, where the single-object
                    // insert calls Table.nativeSetLink; both write the same link column.
                    table.setLink(columnInfo.validationIndex, rowIndex, cachevalidation, false);
                }
                Integer ratingCountValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$rating_count();
                if (ratingCountValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rating_countIndex, rowIndex, ratingCountValue, false);
                }
                String realmGet$dependent_property = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependent_property();
                if (realmGet$dependent_property != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dependent_propertyIndex, rowIndex, realmGet$dependent_property, false);
                }
                String realmGet$depends_on = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$depends_on();
                if (realmGet$depends_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.depends_onIndex, rowIndex, realmGet$depends_on, false);
                }
                String realmGet$access_key = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$access_key();
                if (realmGet$access_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
                }
                String realmGet$calculation_formula = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$calculation_formula();
                if (realmGet$calculation_formula != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calculation_formulaIndex, rowIndex, realmGet$calculation_formula, false);
                }
                String realmGet$question_code = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_code();
                if (realmGet$question_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question_codeIndex, rowIndex, realmGet$question_code, false);
                }
                String realmGet$question_type = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_type();
                if (realmGet$question_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question_typeIndex, rowIndex, realmGet$question_type, false);
                }
                Long surveyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$survey();
                if (surveyValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, surveyValue, false);
                }
                String realmGet$text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                }
                String realmGet$translated_text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_text();
                if (realmGet$translated_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translated_textIndex, rowIndex, realmGet$translated_text, false);
                }
                Long sectionValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$section();
                if (sectionValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndex, rowIndex, sectionValue, false);
                }
                Long repeat_timeValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$repeat_time();
                if (repeat_timeValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.repeat_timeIndex, rowIndex, repeat_timeValue, false);
                }
                Long minimum_image_numberValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$minimum_image_number();
                if (minimum_image_numberValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.minimum_image_numberIndex, rowIndex, minimum_image_numberValue, false);
                }
                Long orderValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$order();
                if (orderValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, orderValue, false);
                }
                Long parentValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$parent();
                if (parentValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, parentValue, false);
                }
                Boolean is_requiredValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$is_required();
                if (is_requiredValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_requiredIndex, rowIndex, is_requiredValue, false);
                }
                String realmGet$default_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$default_value();
                if (realmGet$default_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.default_valueIndex, rowIndex, realmGet$default_value, false);
                }
                String realmGet$hint = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
                }
                String realmGet$instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$instruction();
                if (realmGet$instruction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
                }
                String realmGet$translated_instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_instruction();
                if (realmGet$translated_instruction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translated_instructionIndex, rowIndex, realmGet$translated_instruction, false);
                }
                String realmGet$dependency_string = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependency_string();
                if (realmGet$dependency_string != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dependency_stringIndex, rowIndex, realmGet$dependency_string, false);
                }
                String realmGet$constraint_message = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$constraint_message();
                if (realmGet$constraint_message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.constraint_messageIndex, rowIndex, realmGet$constraint_message, false);
                }
                Long date_createdValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$date_created();
                if (date_createdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, date_createdValue, false);
                }
                Long last_updatedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$last_updated();
                if (last_updatedValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, last_updatedValue, false);
                }
                Long visibility_statusValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$visibility_status();
                if (visibility_statusValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.visibility_statusIndex, rowIndex, visibility_statusValue, false);
                }
                String realmGet$related_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$related_model_name();
                if (realmGet$related_model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.related_model_nameIndex, rowIndex, realmGet$related_model_name, false);
                }
                String realmGet$filter_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_attribute();
                if (realmGet$filter_attribute != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filter_attributeIndex, rowIndex, realmGet$filter_attribute, false);
                }
                String realmGet$filter_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_value();
                if (realmGet$filter_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filter_valueIndex, rowIndex, realmGet$filter_value, false);
                }
                String realmGet$source_data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_attribute();
                if (realmGet$source_data_attribute != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.source_data_attributeIndex, rowIndex, realmGet$source_data_attribute, false);
                }
                String realmGet$data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_attribute();
                if (realmGet$data_attribute != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.data_attributeIndex, rowIndex, realmGet$data_attribute, false);
                }
                String realmGet$data_model_base = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_base();
                if (realmGet$data_model_base != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.data_model_baseIndex, rowIndex, realmGet$data_model_base, false);
                }
                String realmGet$source_data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_model_name();
                if (realmGet$source_data_model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.source_data_model_nameIndex, rowIndex, realmGet$source_data_model_name, false);
                }
                String realmGet$data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_name();
                if (realmGet$data_model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.data_model_nameIndex, rowIndex, realmGet$data_model_name, false);
                }
                Long softDeletedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$softDeleted();
                if (softDeletedValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, softDeletedValue, false);
                }
                String realmGet$value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected. Because that row may
     * hold older values, every column is written: nulls are written as null and a missing
     * validation clears the link, so the row ends up matching the object exactly. Example: an
     * existing row with hint "old" and an object whose hint is null ends with hint null.
     */
    public static long insertOrUpdate(Realm realm, ModuleQuestionRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ModuleQuestionRealm.class);
        long tableNativePtr = table.getNativePtr();
        ModuleQuestionRealmColumnInfo columnInfo = (ModuleQuestionRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleQuestionRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing row is created; a found row is kept and overwritten below, so its row
        // index stays the same.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the link is followed, so cycles back to this object resolve to its row.
        cache.put(object, rowIndex);
        ValidationModel validationObj = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$validation();
        if (validationObj != null) {
            Long cachevalidation = cache.get(validationObj);
            if (cachevalidation == null) {
                // A ValidationModel not yet seen goes to its proxy's insertOrUpdate rather than
                // insert, with the same cache.
                cachevalidation = com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insertOrUpdate(realm, validationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.validationIndex, rowIndex, cachevalidation, false);
        } else {
            // Clears any link left on a reused row; on a new row this clears nothing.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.validationIndex, rowIndex);
        }
        Integer ratingCountValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$rating_count();
        if (ratingCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rating_countIndex, rowIndex, ratingCountValue, false);
        } else {
            // Writing null explicitly is what sets this apart from insert: without it, an existing
            // row's old value would survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.rating_countIndex, rowIndex, false);
        }
        String realmGet$dependent_property = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependent_property();
        if (realmGet$dependent_property != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dependent_propertyIndex, rowIndex, realmGet$dependent_property, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dependent_propertyIndex, rowIndex, false);
        }
        String realmGet$depends_on = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$depends_on();
        if (realmGet$depends_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.depends_onIndex, rowIndex, realmGet$depends_on, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.depends_onIndex, rowIndex, false);
        }
        String realmGet$access_key = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$access_key();
        if (realmGet$access_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.access_keyIndex, rowIndex, false);
        }
        String realmGet$calculation_formula = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$calculation_formula();
        if (realmGet$calculation_formula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calculation_formulaIndex, rowIndex, realmGet$calculation_formula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calculation_formulaIndex, rowIndex, false);
        }
        String realmGet$question_code = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_code();
        if (realmGet$question_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question_codeIndex, rowIndex, realmGet$question_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question_codeIndex, rowIndex, false);
        }
        String realmGet$question_type = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_type();
        if (realmGet$question_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question_typeIndex, rowIndex, realmGet$question_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question_typeIndex, rowIndex, false);
        }
        Long surveyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$survey();
        if (surveyValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, surveyValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surveyIndex, rowIndex, false);
        }
        String realmGet$text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        String realmGet$translated_text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_text();
        if (realmGet$translated_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translated_textIndex, rowIndex, realmGet$translated_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translated_textIndex, rowIndex, false);
        }
        Long sectionValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$section();
        if (sectionValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndex, rowIndex, sectionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionIndex, rowIndex, false);
        }
        Long repeat_timeValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$repeat_time();
        if (repeat_timeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.repeat_timeIndex, rowIndex, repeat_timeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repeat_timeIndex, rowIndex, false);
        }
        Long minimum_image_numberValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$minimum_image_number();
        if (minimum_image_numberValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.minimum_image_numberIndex, rowIndex, minimum_image_numberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimum_image_numberIndex, rowIndex, false);
        }
        Long orderValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$order();
        if (orderValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, orderValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndex, rowIndex, false);
        }
        Long parentValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$parent();
        if (parentValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, parentValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex, false);
        }
        Boolean is_requiredValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$is_required();
        if (is_requiredValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_requiredIndex, rowIndex, is_requiredValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_requiredIndex, rowIndex, false);
        }
        String realmGet$default_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$default_value();
        if (realmGet$default_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.default_valueIndex, rowIndex, realmGet$default_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.default_valueIndex, rowIndex, false);
        }
        String realmGet$hint = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hintIndex, rowIndex, false);
        }
        String realmGet$instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$instruction();
        if (realmGet$instruction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instructionIndex, rowIndex, false);
        }
        String realmGet$translated_instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_instruction();
        if (realmGet$translated_instruction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translated_instructionIndex, rowIndex, realmGet$translated_instruction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translated_instructionIndex, rowIndex, false);
        }
        String realmGet$dependency_string = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependency_string();
        if (realmGet$dependency_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dependency_stringIndex, rowIndex, realmGet$dependency_string, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dependency_stringIndex, rowIndex, false);
        }
        String realmGet$constraint_message = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$constraint_message();
        if (realmGet$constraint_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constraint_messageIndex, rowIndex, realmGet$constraint_message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.constraint_messageIndex, rowIndex, false);
        }
        Long date_createdValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$date_created();
        if (date_createdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, date_createdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
        }
        Long last_updatedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$last_updated();
        if (last_updatedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, last_updatedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
        }
        Long visibility_statusValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$visibility_status();
        if (visibility_statusValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.visibility_statusIndex, rowIndex, visibility_statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visibility_statusIndex, rowIndex, false);
        }
        String realmGet$related_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$related_model_name();
        if (realmGet$related_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.related_model_nameIndex, rowIndex, realmGet$related_model_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.related_model_nameIndex, rowIndex, false);
        }
        String realmGet$filter_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_attribute();
        if (realmGet$filter_attribute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filter_attributeIndex, rowIndex, realmGet$filter_attribute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filter_attributeIndex, rowIndex, false);
        }
        String realmGet$filter_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_value();
        if (realmGet$filter_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filter_valueIndex, rowIndex, realmGet$filter_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filter_valueIndex, rowIndex, false);
        }
        String realmGet$source_data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_attribute();
        if (realmGet$source_data_attribute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.source_data_attributeIndex, rowIndex, realmGet$source_data_attribute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.source_data_attributeIndex, rowIndex, false);
        }
        String realmGet$data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_attribute();
        if (realmGet$data_attribute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_attributeIndex, rowIndex, realmGet$data_attribute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.data_attributeIndex, rowIndex, false);
        }
        String realmGet$data_model_base = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_base();
        if (realmGet$data_model_base != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_model_baseIndex, rowIndex, realmGet$data_model_base, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.data_model_baseIndex, rowIndex, false);
        }
        String realmGet$source_data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_model_name();
        if (realmGet$source_data_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.source_data_model_nameIndex, rowIndex, realmGet$source_data_model_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.source_data_model_nameIndex, rowIndex, false);
        }
        String realmGet$data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_name();
        if (realmGet$data_model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_model_nameIndex, rowIndex, realmGet$data_model_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.data_model_nameIndex, rowIndex, false);
        }
        Long softDeletedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$softDeleted();
        if (softDeletedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, softDeletedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
        }
        String realmGet$value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        // Returns the row index, new or reused, which is also cached under object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each object follows the same rules as the single-object form,
     * the table and column info are looked up once, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ModuleQuestionRealm.class);
        long tableNativePtr = table.getNativePtr();
        ModuleQuestionRealmColumnInfo columnInfo = (ModuleQuestionRealmColumnInfo) realm.getSchema().getColumnInfo(ModuleQuestionRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        ModuleQuestionRealm object = null;
        while (objects.hasNext()) {
            object = (ModuleQuestionRealm) objects.next();
            // An object that appears twice in the batch is written only once in this call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
                }
                // Existing rows are reused here, unlike the batch insert, which rejects them.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                ValidationModel validationObj = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$validation();
                if (validationObj != null) {
                    Long cachevalidation = cache.get(validationObj);
                    if (cachevalidation == null) {
                        cachevalidation = com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insertOrUpdate(realm, validationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.validationIndex, rowIndex, cachevalidation, false);
                } else {
                    // As in the single-object form, an absent validation clears any link on a
                    // reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.validationIndex, rowIndex);
                }
                Integer ratingCountValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$rating_count();
                if (ratingCountValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rating_countIndex, rowIndex, ratingCountValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rating_countIndex, rowIndex, false);
                }
                String realmGet$dependent_property = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependent_property();
                if (realmGet$dependent_property != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dependent_propertyIndex, rowIndex, realmGet$dependent_property, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dependent_propertyIndex, rowIndex, false);
                }
                String realmGet$depends_on = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$depends_on();
                if (realmGet$depends_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.depends_onIndex, rowIndex, realmGet$depends_on, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.depends_onIndex, rowIndex, false);
                }
                String realmGet$access_key = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$access_key();
                if (realmGet$access_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.access_keyIndex, rowIndex, false);
                }
                String realmGet$calculation_formula = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$calculation_formula();
                if (realmGet$calculation_formula != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calculation_formulaIndex, rowIndex, realmGet$calculation_formula, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.calculation_formulaIndex, rowIndex, false);
                }
                String realmGet$question_code = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_code();
                if (realmGet$question_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question_codeIndex, rowIndex, realmGet$question_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question_codeIndex, rowIndex, false);
                }
                String realmGet$question_type = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$question_type();
                if (realmGet$question_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question_typeIndex, rowIndex, realmGet$question_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question_typeIndex, rowIndex, false);
                }
                Long surveyValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$survey();
                if (surveyValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, surveyValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.surveyIndex, rowIndex, false);
                }
                String realmGet$text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
                }
                String realmGet$translated_text = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_text();
                if (realmGet$translated_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translated_textIndex, rowIndex, realmGet$translated_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translated_textIndex, rowIndex, false);
                }
                Long sectionValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$section();
                if (sectionValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndex, rowIndex, sectionValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionIndex, rowIndex, false);
                }
                Long repeat_timeValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$repeat_time();
                if (repeat_timeValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.repeat_timeIndex, rowIndex, repeat_timeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repeat_timeIndex, rowIndex, false);
                }
                Long minimum_image_numberValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$minimum_image_number();
                if (minimum_image_numberValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.minimum_image_numberIndex, rowIndex, minimum_image_numberValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minimum_image_numberIndex, rowIndex, false);
                }
                Long orderValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$order();
                if (orderValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, orderValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderIndex, rowIndex, false);
                }
                Long parentValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$parent();
                if (parentValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, parentValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex, false);
                }
                Boolean is_requiredValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$is_required();
                if (is_requiredValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_requiredIndex, rowIndex, is_requiredValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_requiredIndex, rowIndex, false);
                }
                String realmGet$default_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$default_value();
                if (realmGet$default_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.default_valueIndex, rowIndex, realmGet$default_value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.default_valueIndex, rowIndex, false);
                }
                String realmGet$hint = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hintIndex, rowIndex, false);
                }
                String realmGet$instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$instruction();
                if (realmGet$instruction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.instructionIndex, rowIndex, false);
                }
                String realmGet$translated_instruction = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$translated_instruction();
                if (realmGet$translated_instruction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translated_instructionIndex, rowIndex, realmGet$translated_instruction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translated_instructionIndex, rowIndex, false);
                }
                String realmGet$dependency_string = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$dependency_string();
                if (realmGet$dependency_string != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dependency_stringIndex, rowIndex, realmGet$dependency_string, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dependency_stringIndex, rowIndex, false);
                }
                String realmGet$constraint_message = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$constraint_message();
                if (realmGet$constraint_message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.constraint_messageIndex, rowIndex, realmGet$constraint_message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.constraint_messageIndex, rowIndex, false);
                }
                Long date_createdValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$date_created();
                if (date_createdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, date_createdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
                }
                Long last_updatedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$last_updated();
                if (last_updatedValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, last_updatedValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
                }
                Long visibility_statusValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$visibility_status();
                if (visibility_statusValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.visibility_statusIndex, rowIndex, visibility_statusValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visibility_statusIndex, rowIndex, false);
                }
                String realmGet$related_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$related_model_name();
                if (realmGet$related_model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.related_model_nameIndex, rowIndex, realmGet$related_model_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.related_model_nameIndex, rowIndex, false);
                }
                String realmGet$filter_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_attribute();
                if (realmGet$filter_attribute != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filter_attributeIndex, rowIndex, realmGet$filter_attribute, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filter_attributeIndex, rowIndex, false);
                }
                String realmGet$filter_value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$filter_value();
                if (realmGet$filter_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filter_valueIndex, rowIndex, realmGet$filter_value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filter_valueIndex, rowIndex, false);
                }
                String realmGet$source_data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_attribute();
                if (realmGet$source_data_attribute != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.source_data_attributeIndex, rowIndex, realmGet$source_data_attribute, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.source_data_attributeIndex, rowIndex, false);
                }
                String realmGet$data_attribute = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_attribute();
                if (realmGet$data_attribute != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.data_attributeIndex, rowIndex, realmGet$data_attribute, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.data_attributeIndex, rowIndex, false);
                }
                String realmGet$data_model_base = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_base();
                if (realmGet$data_model_base != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.data_model_baseIndex, rowIndex, realmGet$data_model_base, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.data_model_baseIndex, rowIndex, false);
                }
                String realmGet$source_data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$source_data_model_name();
                if (realmGet$source_data_model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.source_data_model_nameIndex, rowIndex, realmGet$source_data_model_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.source_data_model_nameIndex, rowIndex, false);
                }
                String realmGet$data_model_name = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$data_model_name();
                if (realmGet$data_model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.data_model_nameIndex, rowIndex, realmGet$data_model_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.data_model_nameIndex, rowIndex, false);
                }
                Long softDeletedValue = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$softDeleted();
                if (softDeletedValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, softDeletedValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
                }
                String realmGet$value = ((com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until the depth passes
     * maxDepth. The cache maps each source to its copy and to the shallowest depth at which it was
     * copied, so shared objects become shared copies and cycles end. Returns null past the depth
     * limit or for a null source.
     */
    public static ModuleQuestionRealm createDetachedCopy(ModuleQuestionRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: called with currentDepth 2 and maxDepth 1 this returns null at once; called
        // with 1 and 1 it copies the fields and passes depth 2 on for validation.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached entry holds the copy and the smallest depth at which it was made.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        ModuleQuestionRealm unmanagedObject;
        // First visit: the empty copy is cached before its fields are filled, so a link cycle that
        // reaches this object again gets this same instance.
        if (cachedObject == null) {
            unmanagedObject = new ModuleQuestionRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (ModuleQuestionRealm) cachedObject.object;
        } else {
            // Seen before, but only at a deeper level, so its links were cut off sooner. The same
            // instance is refilled from here and the lower depth is recorded. Example: first
            // reached at depth 3 and now at depth 1, minDepth becomes 1 and the links are copied
            // two levels further.
            unmanagedObject = (ModuleQuestionRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both objects are used through the proxy interface: reads go to the managed row, writes
        // go to the plain object.
        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface unmanagedCopy = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) unmanagedObject;
        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface realmSource = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) realmObject;

        // Deep copy of validation
        unmanagedCopy.realmSet$validation(com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.createDetachedCopy(realmSource.realmGet$validation(), currentDepth + 1, maxDepth, cache));

        // Standard field copies.
        unmanagedCopy.realmSet$rating_count(realmSource.realmGet$rating_count());
        unmanagedCopy.realmSet$dependent_property(realmSource.realmGet$dependent_property());
        unmanagedCopy.realmSet$depends_on(realmSource.realmGet$depends_on());
        unmanagedCopy.realmSet$access_key(realmSource.realmGet$access_key());
        unmanagedCopy.realmSet$calculation_formula(realmSource.realmGet$calculation_formula());
        // The target is a plain ModuleQuestionRealm, so this call reaches its own implementation
        // and not the proxy's setter that throws.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$question_code(realmSource.realmGet$question_code());
        unmanagedCopy.realmSet$question_type(realmSource.realmGet$question_type());
        unmanagedCopy.realmSet$survey(realmSource.realmGet$survey());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$translated_text(realmSource.realmGet$translated_text());
        unmanagedCopy.realmSet$section(realmSource.realmGet$section());
        unmanagedCopy.realmSet$repeat_time(realmSource.realmGet$repeat_time());
        unmanagedCopy.realmSet$minimum_image_number(realmSource.realmGet$minimum_image_number());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$parent(realmSource.realmGet$parent());
        unmanagedCopy.realmSet$is_required(realmSource.realmGet$is_required());
        unmanagedCopy.realmSet$default_value(realmSource.realmGet$default_value());
        unmanagedCopy.realmSet$hint(realmSource.realmGet$hint());
        unmanagedCopy.realmSet$instruction(realmSource.realmGet$instruction());
        unmanagedCopy.realmSet$translated_instruction(realmSource.realmGet$translated_instruction());
        unmanagedCopy.realmSet$dependency_string(realmSource.realmGet$dependency_string());
        unmanagedCopy.realmSet$constraint_message(realmSource.realmGet$constraint_message());
        unmanagedCopy.realmSet$date_created(realmSource.realmGet$date_created());
        unmanagedCopy.realmSet$last_updated(realmSource.realmGet$last_updated());
        unmanagedCopy.realmSet$visibility_status(realmSource.realmGet$visibility_status());
        unmanagedCopy.realmSet$related_model_name(realmSource.realmGet$related_model_name());
        unmanagedCopy.realmSet$filter_attribute(realmSource.realmGet$filter_attribute());
        unmanagedCopy.realmSet$filter_value(realmSource.realmGet$filter_value());
        unmanagedCopy.realmSet$source_data_attribute(realmSource.realmGet$source_data_attribute());
        unmanagedCopy.realmSet$data_attribute(realmSource.realmGet$data_attribute());
        unmanagedCopy.realmSet$data_model_base(realmSource.realmGet$data_model_base());
        unmanagedCopy.realmSet$source_data_model_name(realmSource.realmGet$source_data_model_name());
        unmanagedCopy.realmSet$data_model_name(realmSource.realmGet$data_model_name());
        unmanagedCopy.realmSet$softDeleted(realmSource.realmGet$softDeleted());
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());

        // The returned instance is a plain ModuleQuestionRealm, not a proxy, and it is also the
        // object cached for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row with the values of newObject, except id,
     * which already matches because copyOrUpdate found this row by that key. Returns the same
     * managed object it received.
     */
    static ModuleQuestionRealm update(Realm realm, ModuleQuestionRealm realmObject, ModuleQuestionRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface realmObjectTarget = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) realmObject;
        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface realmObjectSource = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxyInterface) newObject;
        // The link comes first: null clears it, a cached ValidationModel is reused, and any other
        // goes through that model's copyOrUpdate.
        ValidationModel validationObj = realmObjectSource.realmGet$validation();
        if (validationObj == null) {
            realmObjectTarget.realmSet$validation(null);
        } else {
            ValidationModel cachevalidation = (ValidationModel) cache.get(validationObj);
            if (cachevalidation != null) {
                realmObjectTarget.realmSet$validation(cachevalidation);
            } else {
                // update is passed as true, because this method runs only in update mode.
                realmObjectTarget.realmSet$validation(com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.copyOrUpdate(realm, validationObj, true, cache));
            }
        }
        // Every scalar is copied, null included, so a null in newObject clears the stored value
        // rather than keeping it.
        realmObjectTarget.realmSet$rating_count(realmObjectSource.realmGet$rating_count());
        realmObjectTarget.realmSet$dependent_property(realmObjectSource.realmGet$dependent_property());
        realmObjectTarget.realmSet$depends_on(realmObjectSource.realmGet$depends_on());
        realmObjectTarget.realmSet$access_key(realmObjectSource.realmGet$access_key());
        realmObjectTarget.realmSet$calculation_formula(realmObjectSource.realmGet$calculation_formula());
        realmObjectTarget.realmSet$question_code(realmObjectSource.realmGet$question_code());
        realmObjectTarget.realmSet$question_type(realmObjectSource.realmGet$question_type());
        realmObjectTarget.realmSet$survey(realmObjectSource.realmGet$survey());
        realmObjectTarget.realmSet$text(realmObjectSource.realmGet$text());
        realmObjectTarget.realmSet$translated_text(realmObjectSource.realmGet$translated_text());
        realmObjectTarget.realmSet$section(realmObjectSource.realmGet$section());
        realmObjectTarget.realmSet$repeat_time(realmObjectSource.realmGet$repeat_time());
        realmObjectTarget.realmSet$minimum_image_number(realmObjectSource.realmGet$minimum_image_number());
        realmObjectTarget.realmSet$order(realmObjectSource.realmGet$order());
        realmObjectTarget.realmSet$parent(realmObjectSource.realmGet$parent());
        realmObjectTarget.realmSet$is_required(realmObjectSource.realmGet$is_required());
        realmObjectTarget.realmSet$default_value(realmObjectSource.realmGet$default_value());
        realmObjectTarget.realmSet$hint(realmObjectSource.realmGet$hint());
        realmObjectTarget.realmSet$instruction(realmObjectSource.realmGet$instruction());
        realmObjectTarget.realmSet$translated_instruction(realmObjectSource.realmGet$translated_instruction());
        realmObjectTarget.realmSet$dependency_string(realmObjectSource.realmGet$dependency_string());
        realmObjectTarget.realmSet$constraint_message(realmObjectSource.realmGet$constraint_message());
        realmObjectTarget.realmSet$date_created(realmObjectSource.realmGet$date_created());
        realmObjectTarget.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
        realmObjectTarget.realmSet$visibility_status(realmObjectSource.realmGet$visibility_status());
        realmObjectTarget.realmSet$related_model_name(realmObjectSource.realmGet$related_model_name());
        realmObjectTarget.realmSet$filter_attribute(realmObjectSource.realmGet$filter_attribute());
        realmObjectTarget.realmSet$filter_value(realmObjectSource.realmGet$filter_value());
        realmObjectTarget.realmSet$source_data_attribute(realmObjectSource.realmGet$source_data_attribute());
        realmObjectTarget.realmSet$data_attribute(realmObjectSource.realmGet$data_attribute());
        realmObjectTarget.realmSet$data_model_base(realmObjectSource.realmGet$data_model_base());
        realmObjectTarget.realmSet$source_data_model_name(realmObjectSource.realmGet$source_data_model_name());
        realmObjectTarget.realmSet$data_model_name(realmObjectSource.realmGet$data_model_name());
        realmObjectTarget.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        realmObjectTarget.realmSet$value(realmObjectSource.realmGet$value());
        // Returns realmObject itself, whose row now holds newObject's values.
        return realmObject;
    }

    /**
     * Builds a one-line dump of all 37 columns for debugging. It reads every column through the
     * getters, so each field costs a row access.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed realm would make the getters throw, so that case is reported
        // as text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ModuleQuestionRealm = proxy[");
        stringBuilder.append("{validation:");
        // Shows only whether the link is set, not the linked object's contents, so the output
        // never recurses through links.
        stringBuilder.append(realmGet$validation() != null ? "ValidationModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating_count:");
        // Each getter is called twice, once for the null test and once to append; a null value is
        // printed as the text null.
        stringBuilder.append(realmGet$rating_count() != null ? realmGet$rating_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dependent_property:");
        stringBuilder.append(realmGet$dependent_property() != null ? realmGet$dependent_property() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{depends_on:");
        stringBuilder.append(realmGet$depends_on() != null ? realmGet$depends_on() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{access_key:");
        stringBuilder.append(realmGet$access_key() != null ? realmGet$access_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calculation_formula:");
        stringBuilder.append(realmGet$calculation_formula() != null ? realmGet$calculation_formula() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question_code:");
        stringBuilder.append(realmGet$question_code() != null ? realmGet$question_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question_type:");
        stringBuilder.append(realmGet$question_type() != null ? realmGet$question_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{survey:");
        stringBuilder.append(realmGet$survey() != null ? realmGet$survey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translated_text:");
        stringBuilder.append(realmGet$translated_text() != null ? realmGet$translated_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section:");
        stringBuilder.append(realmGet$section() != null ? realmGet$section() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeat_time:");
        stringBuilder.append(realmGet$repeat_time() != null ? realmGet$repeat_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimum_image_number:");
        stringBuilder.append(realmGet$minimum_image_number() != null ? realmGet$minimum_image_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order() != null ? realmGet$order() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(realmGet$parent() != null ? realmGet$parent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_required:");
        stringBuilder.append(realmGet$is_required() != null ? realmGet$is_required() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{default_value:");
        stringBuilder.append(realmGet$default_value() != null ? realmGet$default_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hint:");
        stringBuilder.append(realmGet$hint() != null ? realmGet$hint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instruction:");
        stringBuilder.append(realmGet$instruction() != null ? realmGet$instruction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translated_instruction:");
        stringBuilder.append(realmGet$translated_instruction() != null ? realmGet$translated_instruction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dependency_string:");
        stringBuilder.append(realmGet$dependency_string() != null ? realmGet$dependency_string() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constraint_message:");
        stringBuilder.append(realmGet$constraint_message() != null ? realmGet$constraint_message() : "null");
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
        stringBuilder.append("{visibility_status:");
        stringBuilder.append(realmGet$visibility_status() != null ? realmGet$visibility_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{related_model_name:");
        stringBuilder.append(realmGet$related_model_name() != null ? realmGet$related_model_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filter_attribute:");
        stringBuilder.append(realmGet$filter_attribute() != null ? realmGet$filter_attribute() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filter_value:");
        stringBuilder.append(realmGet$filter_value() != null ? realmGet$filter_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_data_attribute:");
        stringBuilder.append(realmGet$source_data_attribute() != null ? realmGet$source_data_attribute() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_attribute:");
        stringBuilder.append(realmGet$data_attribute() != null ? realmGet$data_attribute() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_model_base:");
        stringBuilder.append(realmGet$data_model_base() != null ? realmGet$data_model_base() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_data_model_name:");
        stringBuilder.append(realmGet$source_data_model_name() != null ? realmGet$source_data_model_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_model_name:");
        stringBuilder.append(realmGet$data_model_name() != null ? realmGet$data_model_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{softDeleted:");
        stringBuilder.append(realmGet$softDeleted() != null ? realmGet$softDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        // Produces text like ModuleQuestionRealm = proxy[{validation:null},{rating_count:4},...],
        // with fields separated by commas in the same order as the schema builder.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state; the static methods in this file use it to read another proxy's
     * realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: realm path, table name and row index. Two
     * proxies for the same row hash alike even when obtained separately, which matches equals
     * below. Example: if both string hashes were 0 and the row index were 5, the result would be
     * ((17*31)*31)*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its two halves. Example: row index 2^32 +
        // 1 xors to 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file; field values are not compared. A plain ModuleQuestionRealm never equals a proxy,
     * because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly; a subclass or the plain model type returns false.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy aModuleQuestionRealm = (com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aModuleQuestionRealm.proxyState.getRealm$realm().getPath();
        // This null-safe test treats two null paths as equal and a null path against a non-null
        // one as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aModuleQuestionRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; matching all three means the same row.
        if (proxyState.getRow$realm().getIndex() != aModuleQuestionRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
