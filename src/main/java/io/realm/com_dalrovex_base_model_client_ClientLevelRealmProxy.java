/*
 * Binds the ClientLevel model to a Realm table. It is a proxy subclass whose realmGet$ and
 * realmSet$ accessors read and write the columns of one row instead of Java fields, plus static
 * helpers that build, copy, insert and detach ClientLevel objects. ClientLevelColumnInfo maps each
 * of the 18 property names to a column index, and the accessors and helpers look their columns up
 * there. A proxy takes its realm, row, column info and construction flags from the thread-local
 * BaseRealm.objectContext in realm$injectObjectContext, so the code that creates one fills that
 * context first and clears it afterwards. The string column tsync_id is the primary key: the
 * create, copy and insert paths here find or create rows by it, and it cannot be changed on a
 * managed object once construction has finished.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalrovex.base.model.client.ClientLevel;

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
 * Extends the model class so a managed instance can be used wherever a ClientLevel is expected.
 * The static helpers also cast plain ClientLevel objects to the accessor interface, so managed
 * proxies and unmanaged objects are read and written through the same realmGet$ and realmSet$
 * calls.
 */
public class com_dalrovex_base_model_client_ClientLevelRealmProxy extends ClientLevel implements RealmObjectProxy, com_dalrovex_base_model_client_ClientLevelRealmProxyInterface {

    /**
     * Holds the column index of each ClientLevel property for the schema it was built from. The
     * indices are looked up by name rather than fixed, so code must always read them from here and
     * never assume a column's position.
     */
    static final class ClientLevelColumnInfo extends ColumnInfo {
        /**
         * One index per persisted property, in the same order as createExpectedObjectSchemaInfo.
         * Adding a property means adding a field here, an addColumnDetails call in the schema
         * constructor and an assignment in copy, or the new index stays zero in copies.
         */
        long idIndex;
        long tsync_idIndex;
        long nameIndex;
        long assigned_toIndex;
        long weightIndex;
        long parentIndex;
        long date_createdIndex;
        long last_updatedIndex;
        long has_approvalIndex;
        long approved_levelIndex;
        long rejected_levelIndex;
        long suspended_levelIndex;
        long surveyIndex;
        long access_keyIndex;
        long approval_rolesIndex;
        long restrict_app_actionIndex;
        long allowed_app_actionsIndex;
        long softDeletedIndex;

        ClientLevelColumnInfo(OsSchemaInfo schemaInfo) {
            // 18 is the number of columns registered below and must change together with the list
            // of addColumnDetails calls.
            super(18);
            // Looks up the table schema by the internal name "ClientLevel", the same name the
            // schema builder, getSimpleClassName and ClassNameHelper use; if they differ, this
            // lookup targets the wrong table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClientLevel");
            // addColumnDetails takes the Java field name and the stored property name, identical
            // for every property here, and returns the index the schema assigns to that property.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.tsync_idIndex = addColumnDetails("tsync_id", "tsync_id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.assigned_toIndex = addColumnDetails("assigned_to", "assigned_to", objectSchemaInfo);
            this.weightIndex = addColumnDetails("weight", "weight", objectSchemaInfo);
            this.parentIndex = addColumnDetails("parent", "parent", objectSchemaInfo);
            this.date_createdIndex = addColumnDetails("date_created", "date_created", objectSchemaInfo);
            this.last_updatedIndex = addColumnDetails("last_updated", "last_updated", objectSchemaInfo);
            this.has_approvalIndex = addColumnDetails("has_approval", "has_approval", objectSchemaInfo);
            this.approved_levelIndex = addColumnDetails("approved_level", "approved_level", objectSchemaInfo);
            this.rejected_levelIndex = addColumnDetails("rejected_level", "rejected_level", objectSchemaInfo);
            this.suspended_levelIndex = addColumnDetails("suspended_level", "suspended_level", objectSchemaInfo);
            this.surveyIndex = addColumnDetails("survey", "survey", objectSchemaInfo);
            this.access_keyIndex = addColumnDetails("access_key", "access_key", objectSchemaInfo);
            this.approval_rolesIndex = addColumnDetails("approval_roles", "approval_roles", objectSchemaInfo);
            this.restrict_app_actionIndex = addColumnDetails("restrict_app_action", "restrict_app_action", objectSchemaInfo);
            this.allowed_app_actionsIndex = addColumnDetails("allowed_app_actions", "allowed_app_actions", objectSchemaInfo);
            this.softDeletedIndex = addColumnDetails("softDeleted", "softDeleted", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class receives the mutability flag, then
         * copy(src, this) carries over all 18 indices so the new instance points at the same
         * columns.
         */
        ClientLevelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a snapshot of this column info with the requested mutability, built through the
         * copy constructor so every index is duplicated.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ClientLevelColumnInfo(this, mutable);
        }

        /**
         * Overwrites each index in the destination with the source's value. Both arguments must
         * really be ClientLevelColumnInfo instances, or the casts throw ClassCastException before
         * anything is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClientLevelColumnInfo src = (ClientLevelColumnInfo) rawSrc;
            final ClientLevelColumnInfo dst = (ClientLevelColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.tsync_idIndex = src.tsync_idIndex;
            dst.nameIndex = src.nameIndex;
            dst.assigned_toIndex = src.assigned_toIndex;
            dst.weightIndex = src.weightIndex;
            dst.parentIndex = src.parentIndex;
            dst.date_createdIndex = src.date_createdIndex;
            dst.last_updatedIndex = src.last_updatedIndex;
            dst.has_approvalIndex = src.has_approvalIndex;
            dst.approved_levelIndex = src.approved_levelIndex;
            dst.rejected_levelIndex = src.rejected_levelIndex;
            dst.suspended_levelIndex = src.suspended_levelIndex;
            dst.surveyIndex = src.surveyIndex;
            dst.access_keyIndex = src.access_keyIndex;
            dst.approval_rolesIndex = src.approval_rolesIndex;
            dst.restrict_app_actionIndex = src.restrict_app_actionIndex;
            dst.allowed_app_actionsIndex = src.allowed_app_actionsIndex;
            dst.softDeletedIndex = src.softDeletedIndex;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor reads its column index from this
     * object, so it must be set before any getter or setter runs.
     */
    private ClientLevelColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag, default-value flag and excluded field names for
     * this proxy; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<ClientLevel> proxyState;
    /**
     * Cached wrapper around the row's approval_roles list, created on the first read so later
     * reads return the same RealmList instance instead of wrapping the list again.
     */
    private RealmList<Long> approval_rolesRealmList;
    /**
     * Cached wrapper for allowed_app_actions, kept separate from the approval_roles cache so the
     * two list columns never share a wrapper.
     */
    private RealmList<Long> allowed_app_actionsRealmList;

    /**
     * The body dereferences proxyState, so it must already be set when the body runs;
     * realm$injectObjectContext is the only method here that assigns it. Marking construction
     * finished switches every setter from its under-construction branch to its normal write path.
     */
    com_dalrovex_base_model_client_ClientLevelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: the early return keeps a second call from replacing state that
     * is already set. It copies whatever the current thread placed in the object context, so that
     * context must be filled before the call, and the code that fills it clears it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread, so the proxy only sees values its own thread put
        // there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold column info of this class, as createColumnInfo
        // produces; other ColumnInfo types throw ClassCastException here.
        this.columnInfo = (ClientLevelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ClientLevel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded field names matter only while the object is under
        // construction, when the setters consult them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable id column. checkIfValid runs before the row is touched, so an unusable
     * realm fails here rather than inside the row read.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong yields a primitive that cannot carry null, so a null cell is detected first and
        // returned as a Java null.
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Has two paths. While the object is under construction, values come from the model's own
     * initialization and are written only when the context accepts defaults; once construction has
     * finished, each call writes straight to the row after a validity check.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults rejected, as copy arranges, the value set during initialization is
            // dropped and the caller's later writes decide the column.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once and written through its table, with the row's index naming
            // which row to change.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the written value as a default rather than an explicit
                // change.
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            // Returns so the normal write path below is not run a second time during construction.
            return;
        }
        // Outside construction the realm must be valid before any write; null goes to setNull
        // because setLong takes only a primitive.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Strings need no separate null check: getString returns a String reference, which is handed
     * back as read, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$tsync_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tsync_idIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored, since
     * the key was already used to create the row; afterwards it throws on every call, after the
     * validity check. For this reason copy and update never copy tsync_id onto a managed object.
     */
    public void realmSet$tsync_id(String value) {
        // Primary Key
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'tsync_id' cannot be changed after object was created.");
    }

    /**
     * Reads the name string column the same way as tsync_id's getter; unlike the key, this column
     * may be changed by the setter below.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Follows the two-path pattern of realmSet$id, using setString for non-null values and setNull
     * for null.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Nullable integer accessor for assigned_to, with the same null-before-getLong handling as
     * realmGet$id.
     */
    @SuppressWarnings("cast")
    public Long realmGet$assigned_to() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.assigned_toIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.assigned_toIndex);
    }

    /**
     * Writes assigned_to with the same construction and normal paths as realmSet$id; a null value
     * stores a null cell, not zero.
     */
    public void realmSet$assigned_to(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assigned_toIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.assigned_toIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assigned_toIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.assigned_toIndex, value);
        }
    }

    /**
     * Nullable integer accessor for weight, read through weightIndex with the null check first.
     */
    @SuppressWarnings("cast")
    public Long realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.weightIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.weightIndex);
    }

    /**
     * Writes weight through the shared two-path pattern; during construction the value is dropped
     * unless defaults are accepted.
     */
    public void realmSet$weight(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.weightIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.weightIndex, value);
        }
    }

    /**
     * Nullable integer accessor for parent; the value is a plain number here, not a link to
     * another object.
     */
    @SuppressWarnings("cast")
    public Long realmGet$parent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.parentIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.parentIndex);
    }

    /**
     * Writes parent as a plain integer through the same two paths as the other Long setters.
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
     * Nullable integer accessor for date_created, stored as a Long column.
     */
    @SuppressWarnings("cast")
    public Long realmGet$date_created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.date_createdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.date_createdIndex);
    }

    /**
     * Writes date_created; the setter stores the number as given and does no conversion.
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
     * Nullable integer accessor for last_updated.
     */
    @SuppressWarnings("cast")
    public Long realmGet$last_updated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.last_updatedIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.last_updatedIndex);
    }

    /**
     * Writes last_updated through the same construction and normal paths as realmSet$id.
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
     * Reads the nullable boolean column: getBoolean yields a primitive, so null is checked first
     * and returned as null.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$has_approval() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.has_approvalIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.has_approvalIndex);
    }

    /**
     * Boolean counterpart of realmSet$id; because the column is nullable, null, true and false are
     * three distinct stored states.
     */
    public void realmSet$has_approval(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.has_approvalIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.has_approvalIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.has_approvalIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.has_approvalIndex, value);
        }
    }

    /**
     * Nullable integer accessor for approved_level.
     */
    @SuppressWarnings("cast")
    public Long realmGet$approved_level() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.approved_levelIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.approved_levelIndex);
    }

    /**
     * Writes approved_level through the shared two-path pattern.
     */
    public void realmSet$approved_level(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.approved_levelIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.approved_levelIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.approved_levelIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.approved_levelIndex, value);
        }
    }

    /**
     * Nullable integer accessor for rejected_level.
     */
    @SuppressWarnings("cast")
    public Long realmGet$rejected_level() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rejected_levelIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.rejected_levelIndex);
    }

    /**
     * Writes rejected_level through the shared two-path pattern.
     */
    public void realmSet$rejected_level(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rejected_levelIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rejected_levelIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rejected_levelIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.rejected_levelIndex, value);
        }
    }

    /**
     * Nullable integer accessor for suspended_level.
     */
    @SuppressWarnings("cast")
    public Long realmGet$suspended_level() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.suspended_levelIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.suspended_levelIndex);
    }

    /**
     * Writes suspended_level through the shared two-path pattern.
     */
    public void realmSet$suspended_level(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.suspended_levelIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.suspended_levelIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.suspended_levelIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.suspended_levelIndex, value);
        }
    }

    /**
     * Nullable integer accessor for survey, stored as a plain integer.
     */
    @SuppressWarnings("cast")
    public Long realmGet$survey() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.surveyIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.surveyIndex);
    }

    /**
     * Writes survey through the shared two-path pattern.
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
     * Reads the access_key string as stored, null included, with no separate null check.
     */
    @SuppressWarnings("cast")
    public String realmGet$access_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.access_keyIndex);
    }

    /**
     * Writes access_key with setString or setNull, following the same construction rules as the
     * name setter.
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
     * Requires a valid realm, then returns the cached list or wraps the row's integer list once.
     * The RealmList is backed by the row, so elements added to it are stored in that row, and the
     * cache stays correct because a proxy's row is set once.
     */
    public RealmList<Long> realmGet$approval_roles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (approval_rolesRealmList != null) {
            return approval_rolesRealmList;
        } else {
            // INTEGER_LIST matches the type declared for approval_roles in
            // createExpectedObjectSchemaInfo; the two must agree for the list lookup to work.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.approval_rolesIndex, RealmFieldType.INTEGER_LIST);
            approval_rolesRealmList = new RealmList<Long>(java.lang.Long.class, osList, proxyState.getRealm$realm());
            return approval_rolesRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the given items. During construction it returns early
     * when defaults are rejected, or when approval_roles is in the excluded names, which
     * createOrUpdateUsingJsonObject arranges when the JSON supplies the list itself. Otherwise it
     * falls through to the same write as a normal call.
     */
    public void realmSet$approval_roles(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("approval_roles")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.approval_rolesIndex, RealmFieldType.INTEGER_LIST);
        // Clearing first makes this a replacement, not an append: setting [1, 2] over a stored [7]
        // leaves [1, 2], and a null argument leaves the list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.util.Iterator<Long> it = value.iterator(); it.hasNext();) {
            java.lang.Long linkItem = it.next();
            // Null elements are stored as nulls, which the nullable list property allows; for
            // example, [3, null] is stored as two entries in that order.
            if (linkItem == null) {
                osList.addNull();
            } else {
                osList.addLong(linkItem.longValue());
            }
        }
    }

    /**
     * Nullable integer accessor for restrict_app_action.
     */
    @SuppressWarnings("cast")
    public Long realmGet$restrict_app_action() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.restrict_app_actionIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.restrict_app_actionIndex);
    }

    /**
     * Writes restrict_app_action through the shared two-path pattern.
     */
    public void realmSet$restrict_app_action(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.restrict_app_actionIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.restrict_app_actionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.restrict_app_actionIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.restrict_app_actionIndex, value);
        }
    }

    /**
     * Same lazy caching as realmGet$approval_roles, using its own cached field and column index.
     */
    public RealmList<Long> realmGet$allowed_app_actions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allowed_app_actionsRealmList != null) {
            return allowed_app_actionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.allowed_app_actionsIndex, RealmFieldType.INTEGER_LIST);
            allowed_app_actionsRealmList = new RealmList<Long>(java.lang.Long.class, osList, proxyState.getRealm$realm());
            return allowed_app_actionsRealmList;
        }
    }

    /**
     * Same replacement behaviour and exclusion check as realmSet$approval_roles, keyed by the name
     * allowed_app_actions.
     */
    public void realmSet$allowed_app_actions(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("allowed_app_actions")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.allowed_app_actionsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.util.Iterator<Long> it = value.iterator(); it.hasNext();) {
            java.lang.Long linkItem = it.next();
            if (linkItem == null) {
                osList.addNull();
            } else {
                osList.addLong(linkItem.longValue());
            }
        }
    }

    /**
     * Nullable integer accessor for softDeleted; the getter reports the stored number or null and
     * applies no other meaning.
     */
    @SuppressWarnings("cast")
    public Long realmGet$softDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.softDeletedIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.softDeletedIndex);
    }

    /**
     * Writes softDeleted through the shared two-path pattern; this setter changes only the column
     * and does not remove the row.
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
     * Describes the schema this proxy expects, with one call per property in the same order as the
     * column info fields. The capacity 18 matches the number of calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ClientLevel", 18, 0);
        // The three flags are primary key, indexed and required; all false here describes a plain,
        // nullable integer.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        // tsync_id is the only primary key and is indexed, yet not required, so a null key is
        // allowed; for that reason the key lookups in this class handle null with a separate null
        // search.
        builder.addPersistedProperty("tsync_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assigned_to", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("weight", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("parent", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("date_created", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("last_updated", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("has_approval", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("approved_level", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("rejected_level", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("suspended_level", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("survey", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("access_key", RealmFieldType.STRING, false, false, false);
        // Value-list properties take only the required flag; false lets list elements be null,
        // which the list setters rely on when they call addNull.
        builder.addPersistedValueListProperty("approval_roles", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("restrict_app_action", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedValueListProperty("allowed_app_actions", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("softDeleted", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so callers share one schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the actual column indices from the given schema; each schema needs its own call, since
     * indices are not fixed.
     */
    public static ClientLevelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClientLevelColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to INTERNAL_CLASS_NAME and to the name used by the schema builder and the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "ClientLevel";
    }

    /**
     * Exposes the internal table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ClientLevel";
    }

    /**
     * Writes one JSON object into a managed ClientLevel. With update true it first looks for a row
     * with the JSON's tsync_id and, if one exists, wraps it; otherwise it creates a new object by
     * key. It then sets each scalar field present in the JSON, nulls included, and leaves absent
     * fields untouched. For example, {"tsync_id":"a","name":null} with update true sets name to
     * null on the existing row for "a" and keeps its other columns.
     */
    public static ClientLevel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list properties the JSON will fill itself; there are at most two, which is
        // why the capacity is 2.
        final List<String> excludeFields = new ArrayList<String>(2);
        ClientLevel obj = null;
        if (update) {
            Table table = realm.getTable(ClientLevel.class);
            ClientLevelColumnInfo columnInfo = (ClientLevelColumnInfo) realm.getSchema().getColumnInfo(ClientLevel.class);
            long pkColumnIndex = columnInfo.tsync_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update true and no
            // tsync_id key the lookup searches for a row whose key is null.
            if (json.isNull("tsync_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("tsync_id"));
            }
            // Only a match builds a proxy here; NO_MATCH leaves obj null, and the create branch
            // below runs instead.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled just before the proxy is constructed and cleared in
                    // finally, so the new proxy can read it through realm$injectObjectContext, and
                    // no later construction on this thread sees these values, even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ClientLevel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalrovex_base_model_client_ClientLevelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Marking the JSON's list keys as excluded makes the list setters skip them while the
            // new object is built, so those lists are written once below from the JSON.
            if (json.has("approval_roles")) {
                excludeFields.add("approval_roles");
            }
            if (json.has("allowed_app_actions")) {
                excludeFields.add("allowed_app_actions");
            }
            // A new object needs a key: a JSON null creates it with a null key, and a missing key
            // throws IllegalArgumentException before any row is made. With update true and no key,
            // this throw is reached only when no null-keyed row was found above.
            if (json.has("tsync_id")) {
                if (json.isNull("tsync_id")) {
                    // The true flag accepts the model's default values while the object is built,
                    // unlike copy, which passes false.
                    obj = (io.realm.com_dalrovex_base_model_client_ClientLevelRealmProxy) realm.createObjectInternal(ClientLevel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalrovex_base_model_client_ClientLevelRealmProxy) realm.createObjectInternal(ClientLevel.class, json.getString("tsync_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
            }
        }
        // From here on obj is a managed proxy, whether found or created, so each setter call
        // writes directly to its row.
        final com_dalrovex_base_model_client_ClientLevelRealmProxyInterface objProxy = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) obj;
        // Every scalar field follows the same rule: an absent key is skipped, a JSON null stores
        // null, and any other value goes through getLong, getString or getBoolean, which throw
        // JSONException when the value cannot be converted.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("assigned_to")) {
            if (json.isNull("assigned_to")) {
                objProxy.realmSet$assigned_to(null);
            } else {
                objProxy.realmSet$assigned_to((long) json.getLong("assigned_to"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                objProxy.realmSet$weight(null);
            } else {
                objProxy.realmSet$weight((long) json.getLong("weight"));
            }
        }
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                objProxy.realmSet$parent(null);
            } else {
                objProxy.realmSet$parent((long) json.getLong("parent"));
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
        if (json.has("has_approval")) {
            if (json.isNull("has_approval")) {
                objProxy.realmSet$has_approval(null);
            } else {
                objProxy.realmSet$has_approval((boolean) json.getBoolean("has_approval"));
            }
        }
        if (json.has("approved_level")) {
            if (json.isNull("approved_level")) {
                objProxy.realmSet$approved_level(null);
            } else {
                objProxy.realmSet$approved_level((long) json.getLong("approved_level"));
            }
        }
        if (json.has("rejected_level")) {
            if (json.isNull("rejected_level")) {
                objProxy.realmSet$rejected_level(null);
            } else {
                objProxy.realmSet$rejected_level((long) json.getLong("rejected_level"));
            }
        }
        if (json.has("suspended_level")) {
            if (json.isNull("suspended_level")) {
                objProxy.realmSet$suspended_level(null);
            } else {
                objProxy.realmSet$suspended_level((long) json.getLong("suspended_level"));
            }
        }
        if (json.has("survey")) {
            if (json.isNull("survey")) {
                objProxy.realmSet$survey(null);
            } else {
                objProxy.realmSet$survey((long) json.getLong("survey"));
            }
        }
        if (json.has("access_key")) {
            if (json.isNull("access_key")) {
                objProxy.realmSet$access_key(null);
            } else {
                objProxy.realmSet$access_key((String) json.getString("access_key"));
            }
        }
        // The managed list and the key are handed to ProxyUtils, so the list column is filled from
        // the JSON through the row-backed RealmList.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$approval_roles(), json, "approval_roles");
        if (json.has("restrict_app_action")) {
            if (json.isNull("restrict_app_action")) {
                objProxy.realmSet$restrict_app_action(null);
            } else {
                objProxy.realmSet$restrict_app_action((long) json.getLong("restrict_app_action"));
            }
        }
        // Same handling for allowed_app_actions, placed in schema order between
        // restrict_app_action and softDeleted.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$allowed_app_actions(), json, "allowed_app_actions");
        if (json.has("softDeleted")) {
            if (json.isNull("softDeleted")) {
                objProxy.realmSet$softDeleted(null);
            } else {
                objProxy.realmSet$softDeleted((long) json.getLong("softDeleted"));
            }
        }
        // Returns the managed proxy itself, not a copy; tsync_id is never written here, because it
        // was fixed when the row was found or created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged ClientLevel and then passes it
     * to copyToRealm. A stream cannot be searched ahead for the key the way a JSONObject can, so
     * the key check happens only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static ClientLevel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Built unmanaged so fields can be set in whatever order the stream delivers them,
        // tsync_id included.
        final ClientLevel obj = new ClientLevel();
        final com_dalrovex_base_model_client_ClientLevelRealmProxyInterface objProxy = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // On a JSON null the token must still be consumed with skipValue, or the next
                // nextName call would meet the null instead of a name; nextLong throws when the
                // value cannot be read as a long.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("tsync_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The key is set on the unmanaged object's own accessor, not on the proxy
                    // setter that rejects changes.
                    objProxy.realmSet$tsync_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tsync_id(null);
                }
                // Set for null keys too, so {"tsync_id":null} counts as present and is passed on
                // with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("assigned_to")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assigned_to((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assigned_to(null);
                }
            } else if (name.equals("weight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weight((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weight(null);
                }
            } else if (name.equals("parent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parent((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parent(null);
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
            } else if (name.equals("has_approval")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON true or false token; a quoted string such as
                    // "true" makes it throw.
                    objProxy.realmSet$has_approval((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$has_approval(null);
                }
            } else if (name.equals("approved_level")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$approved_level((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$approved_level(null);
                }
            } else if (name.equals("rejected_level")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rejected_level((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rejected_level(null);
                }
            } else if (name.equals("suspended_level")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$suspended_level((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$suspended_level(null);
                }
            } else if (name.equals("survey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$survey((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$survey(null);
                }
            } else if (name.equals("access_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$access_key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$access_key(null);
                }
            } else if (name.equals("approval_roles")) {
                // ProxyUtils reads the whole array from the reader, and the result replaces the
                // unmanaged list in one call.
                objProxy.realmSet$approval_roles(ProxyUtils.createRealmListWithJsonStream(java.lang.Long.class, reader));
            } else if (name.equals("restrict_app_action")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$restrict_app_action((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$restrict_app_action(null);
                }
            } else if (name.equals("allowed_app_actions")) {
                objProxy.realmSet$allowed_app_actions(ProxyUtils.createRealmListWithJsonStream(java.lang.Long.class, reader));
            } else if (name.equals("softDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$softDeleted((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$softDeleted(null);
                }
            } else {
                // Unknown keys are skipped along with their values, so extra JSON properties are
                // ignored rather than causing a failure.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is past the object even when the key check
        // below throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
        }
        // The object is copied into the realm only once it is complete and has passed the key
        // check.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ClientLevel for the given object. An object already managed by a realm at
     * the same path is returned unchanged, and one from a realm on another thread is rejected.
     * Otherwise, with update true and a row already holding the same tsync_id, that row is
     * overwritten by update; with no such row, or with update false, a new row is created by copy.
     */
    public static ClientLevel copyOrUpdate(Realm realm, ClientLevel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose state has no realm falls through and is copied like an unmanaged
            // object.
            final BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (realm$realm != null) {
                // Checked before the path comparison, so a same-path object from another thread
                // throws rather than being returned.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm file, so no copy is
                // made.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update branch must fill and clear it around constructing
        // the proxy.
        final io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one copy operation, so an object
        // met twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClientLevel) cachedRealmObject;
        } else {
            ClientLevel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ClientLevel.class);
                ClientLevelColumnInfo columnInfo = (ClientLevelColumnInfo) realm.getSchema().getColumnInfo(ClientLevel.class);
                long pkColumnIndex = columnInfo.tsync_idIndex;
                // The key is read through the accessor interface, which works both for a plain
                // ClientLevel and for a proxy of another realm.
                String value = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) object).realmGet$tsync_id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No row with this key means there is nothing to update, so the call falls back to
                // creating a row by copy.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Same fill-construct-clear pattern as in createOrUpdateUsingJsonObject,
                        // with defaults rejected and no excluded fields.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ClientLevel.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_dalrovex_base_model_client_ClientLevelRealmProxy();
                        // Cached before update fills the fields, so any later lookup of the same
                        // source inside this operation finds this object.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update writes only the non-key fields onto the found row; copy creates a new row
            // keyed by the object's tsync_id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the object's tsync_id and copies every other field into
     * it. If this source was already copied in the same operation, the cached result is returned
     * and nothing new is created.
     */
    public static ClientLevel copy(Realm realm, ClientLevel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClientLevel) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            ClientLevel realmObject = realm.createObjectInternal(ClientLevel.class, ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) newObject).realmGet$tsync_id(), false, Collections.<String>emptyList());
            // The cache entry goes in before the fields are copied, so the mapping exists for the
            // rest of the operation.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_dalrovex_base_model_client_ClientLevelRealmProxyInterface realmObjectSource = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) newObject;
            com_dalrovex_base_model_client_ClientLevelRealmProxyInterface realmObjectCopy = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) realmObject;
            // tsync_id is not copied here: createObjectInternal already fixed it, and its setter
            // throws on a finished proxy.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$assigned_to(realmObjectSource.realmGet$assigned_to());
            realmObjectCopy.realmSet$weight(realmObjectSource.realmGet$weight());
            realmObjectCopy.realmSet$parent(realmObjectSource.realmGet$parent());
            realmObjectCopy.realmSet$date_created(realmObjectSource.realmGet$date_created());
            realmObjectCopy.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
            realmObjectCopy.realmSet$has_approval(realmObjectSource.realmGet$has_approval());
            realmObjectCopy.realmSet$approved_level(realmObjectSource.realmGet$approved_level());
            realmObjectCopy.realmSet$rejected_level(realmObjectSource.realmGet$rejected_level());
            realmObjectCopy.realmSet$suspended_level(realmObjectSource.realmGet$suspended_level());
            realmObjectCopy.realmSet$survey(realmObjectSource.realmGet$survey());
            realmObjectCopy.realmSet$access_key(realmObjectSource.realmGet$access_key());
            // The managed list setter clears the new row's list and adds the source's elements one
            // by one, so the row holds its own elements rather than a reference to the source
            // list.
            realmObjectCopy.realmSet$approval_roles(realmObjectSource.realmGet$approval_roles());
            realmObjectCopy.realmSet$restrict_app_action(realmObjectSource.realmGet$restrict_app_action());
            realmObjectCopy.realmSet$allowed_app_actions(realmObjectSource.realmGet$allowed_app_actions());
            realmObjectCopy.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
            return realmObject;
        }
    }

    /**
     * Writes the object into a new row and returns that row's index, without creating a proxy. An
     * object already managed by a realm at the same path is not written again; its row index is
     * returned. A key already present in the table is an error: throwDuplicatePrimaryKeyException
     * is called instead of reusing the row.
     */
    public static long insert(Realm realm, ClientLevel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose realm has the same path is already stored, so its own row index is
            // returned and nothing is written.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ClientLevel.class);
        // The native table pointer lets the field writes below go straight to the table without a
        // Row object for each write.
        long tableNativePtr = table.getNativePtr();
        ClientLevelColumnInfo columnInfo = (ClientLevelColumnInfo) realm.getSchema().getColumnInfo(ClientLevel.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        long rowIndex = Table.NO_MATCH;
        // Held as Object because createRowWithPrimaryKey and throwDuplicatePrimaryKeyException
        // take the key untyped; it is cast to String only for the search.
        Object primaryKeyValue = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) object).realmGet$tsync_id();
        // A null key is looked up with the null search, since a string search cannot match null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set, so tsync_id is not
            // written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only on a match, so insert never overwrites an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached under the source object, which is what the iterator overload
        // checks to skip objects it has already written.
        cache.put(object, rowIndex);
        Long realmGet$id = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$id();
        // Only non-null values are written; a null field leaves the new row's cell as it was
        // created. The final false marks each value as explicit, not a default.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((Long)realmGet$id).longValue(), false);
        }
        String realmGet$name = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Long realmGet$assigned_to = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$assigned_to();
        if (realmGet$assigned_to != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((Long)realmGet$assigned_to).longValue(), false);
        }
        Long realmGet$weight = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, ((Long)realmGet$weight).longValue(), false);
        }
        Long realmGet$parent = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$parent();
        if (realmGet$parent != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, ((Long)realmGet$parent).longValue(), false);
        }
        Long realmGet$date_created = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, ((Long)realmGet$date_created).longValue(), false);
        }
        Long realmGet$last_updated = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$last_updated();
        if (realmGet$last_updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, ((Long)realmGet$last_updated).longValue(), false);
        }
        Boolean realmGet$has_approval = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$has_approval();
        if (realmGet$has_approval != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.has_approvalIndex, rowIndex, ((Boolean)realmGet$has_approval).booleanValue(), false);
        }
        Long realmGet$approved_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approved_level();
        if (realmGet$approved_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.approved_levelIndex, rowIndex, ((Long)realmGet$approved_level).longValue(), false);
        }
        Long realmGet$rejected_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$rejected_level();
        if (realmGet$rejected_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rejected_levelIndex, rowIndex, ((Long)realmGet$rejected_level).longValue(), false);
        }
        Long realmGet$suspended_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$suspended_level();
        if (realmGet$suspended_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.suspended_levelIndex, rowIndex, ((Long)realmGet$suspended_level).longValue(), false);
        }
        Long realmGet$survey = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$survey();
        if (realmGet$survey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, ((Long)realmGet$survey).longValue(), false);
        }
        String realmGet$access_key = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$access_key();
        if (realmGet$access_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
        }
        RealmList<Long> realmGet$approval_roles = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approval_roles();
        // A null list adds nothing; otherwise each element is appended to the row's list, nulls as
        // nulls, so [4, null, 9] is stored as three entries in that order.
        if (realmGet$approval_roles != null) {
            OsList realmGet$approval_rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.approval_rolesIndex);
            for (java.util.Iterator<Long> it = realmGet$approval_roles.iterator(); it.hasNext();) {
                java.lang.Long linkItem = it.next();
                if (linkItem == null) {
                    realmGet$approval_rolesOsList.addNull();
                } else {
                    realmGet$approval_rolesOsList.addLong(linkItem.longValue());
                }
            }
        }
        Long realmGet$restrict_app_action = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$restrict_app_action();
        if (realmGet$restrict_app_action != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.restrict_app_actionIndex, rowIndex, ((Long)realmGet$restrict_app_action).longValue(), false);
        }
        RealmList<Long> realmGet$allowed_app_actions = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$allowed_app_actions();
        if (realmGet$allowed_app_actions != null) {
            OsList realmGet$allowed_app_actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowed_app_actionsIndex);
            for (java.util.Iterator<Long> it = realmGet$allowed_app_actions.iterator(); it.hasNext();) {
                java.lang.Long linkItem = it.next();
                if (linkItem == null) {
                    realmGet$allowed_app_actionsOsList.addNull();
                } else {
                    realmGet$allowed_app_actionsOsList.addLong(linkItem.longValue());
                }
            }
        }
        Long realmGet$softDeleted = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((Long)realmGet$softDeleted).longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are looked up once
     * before the loop and shared by every object. The cache is checked first, so a sequence naming
     * the same ClientLevel twice writes it only once. A key already in the table still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClientLevel.class);
        long tableNativePtr = table.getNativePtr();
        ClientLevelColumnInfo columnInfo = (ClientLevelColumnInfo) realm.getSchema().getColumnInfo(ClientLevel.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        ClientLevel object = null;
        while (objects.hasNext()) {
            object = (ClientLevel) objects.next();
            // Objects already in the cache are skipped; managed objects of this realm are cached
            // with their own row index instead of being rewritten.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recording the managed object's row index keeps the cache complete for
                        // callers that resolve objects through it later.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) object).realmGet$tsync_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Same key rule as the single insert: a missing key creates a row, and an
                    // existing key throws.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists, before its fields are filled, matching the
                // single insert.
                cache.put(object, rowIndex);
                Long realmGet$id = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((Long)realmGet$id).longValue(), false);
                }
                String realmGet$name = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Long realmGet$assigned_to = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$assigned_to();
                if (realmGet$assigned_to != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((Long)realmGet$assigned_to).longValue(), false);
                }
                Long realmGet$weight = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, ((Long)realmGet$weight).longValue(), false);
                }
                Long realmGet$parent = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$parent();
                if (realmGet$parent != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, ((Long)realmGet$parent).longValue(), false);
                }
                Long realmGet$date_created = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$date_created();
                if (realmGet$date_created != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, ((Long)realmGet$date_created).longValue(), false);
                }
                Long realmGet$last_updated = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$last_updated();
                if (realmGet$last_updated != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, ((Long)realmGet$last_updated).longValue(), false);
                }
                Boolean realmGet$has_approval = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$has_approval();
                if (realmGet$has_approval != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.has_approvalIndex, rowIndex, ((Boolean)realmGet$has_approval).booleanValue(), false);
                }
                Long realmGet$approved_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approved_level();
                if (realmGet$approved_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.approved_levelIndex, rowIndex, ((Long)realmGet$approved_level).longValue(), false);
                }
                Long realmGet$rejected_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$rejected_level();
                if (realmGet$rejected_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rejected_levelIndex, rowIndex, ((Long)realmGet$rejected_level).longValue(), false);
                }
                Long realmGet$suspended_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$suspended_level();
                if (realmGet$suspended_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.suspended_levelIndex, rowIndex, ((Long)realmGet$suspended_level).longValue(), false);
                }
                Long realmGet$survey = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$survey();
                if (realmGet$survey != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, ((Long)realmGet$survey).longValue(), false);
                }
                String realmGet$access_key = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$access_key();
                if (realmGet$access_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
                }
                RealmList<Long> realmGet$approval_roles = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approval_roles();
                if (realmGet$approval_roles != null) {
                    OsList realmGet$approval_rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.approval_rolesIndex);
                    for (java.util.Iterator<Long> it = realmGet$approval_roles.iterator(); it.hasNext();) {
                        java.lang.Long linkItem = it.next();
                        if (linkItem == null) {
                            realmGet$approval_rolesOsList.addNull();
                        } else {
                            realmGet$approval_rolesOsList.addLong(linkItem.longValue());
                        }
                    }
                }
                Long realmGet$restrict_app_action = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$restrict_app_action();
                if (realmGet$restrict_app_action != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.restrict_app_actionIndex, rowIndex, ((Long)realmGet$restrict_app_action).longValue(), false);
                }
                RealmList<Long> realmGet$allowed_app_actions = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$allowed_app_actions();
                if (realmGet$allowed_app_actions != null) {
                    OsList realmGet$allowed_app_actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowed_app_actionsIndex);
                    for (java.util.Iterator<Long> it = realmGet$allowed_app_actions.iterator(); it.hasNext();) {
                        java.lang.Long linkItem = it.next();
                        if (linkItem == null) {
                            realmGet$allowed_app_actionsOsList.addNull();
                        } else {
                            realmGet$allowed_app_actionsOsList.addLong(linkItem.longValue());
                        }
                    }
                }
                Long realmGet$softDeleted = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$softDeleted();
                if (realmGet$softDeleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((Long)realmGet$softDeleted).longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same tsync_id is reused and overwritten instead of
     * causing an error. Every field is written, with nulls stored explicitly through
     * nativeSetNull, so the row's columns end up matching the object's values. For example, a
     * stored name "x" with the object's name null ends as null, where insert would have thrown for
     * the existing key.
     */
    public static long insertOrUpdate(Realm realm, ClientLevel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ClientLevel.class);
        long tableNativePtr = table.getNativePtr();
        ClientLevelColumnInfo columnInfo = (ClientLevelColumnInfo) realm.getSchema().getColumnInfo(ClientLevel.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) object).realmGet$tsync_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is kept and its columns are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the fields are written, as in insert.
        cache.put(object, rowIndex);
        Long realmGet$id = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((Long)realmGet$id).longValue(), false);
        } else {
            // Writing null explicitly clears any value the reused row held; skipping it as insert
            // does would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$name = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Long realmGet$assigned_to = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$assigned_to();
        if (realmGet$assigned_to != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((Long)realmGet$assigned_to).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, false);
        }
        Long realmGet$weight = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, ((Long)realmGet$weight).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        Long realmGet$parent = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$parent();
        if (realmGet$parent != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, ((Long)realmGet$parent).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex, false);
        }
        Long realmGet$date_created = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, ((Long)realmGet$date_created).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
        }
        Long realmGet$last_updated = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$last_updated();
        if (realmGet$last_updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, ((Long)realmGet$last_updated).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
        }
        Boolean realmGet$has_approval = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$has_approval();
        if (realmGet$has_approval != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.has_approvalIndex, rowIndex, ((Boolean)realmGet$has_approval).booleanValue(), false);
        } else {
            // A null has_approval is stored as a null cell, not as false, because the column is
            // nullable.
            Table.nativeSetNull(tableNativePtr, columnInfo.has_approvalIndex, rowIndex, false);
        }
        Long realmGet$approved_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approved_level();
        if (realmGet$approved_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.approved_levelIndex, rowIndex, ((Long)realmGet$approved_level).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approved_levelIndex, rowIndex, false);
        }
        Long realmGet$rejected_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$rejected_level();
        if (realmGet$rejected_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rejected_levelIndex, rowIndex, ((Long)realmGet$rejected_level).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rejected_levelIndex, rowIndex, false);
        }
        Long realmGet$suspended_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$suspended_level();
        if (realmGet$suspended_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.suspended_levelIndex, rowIndex, ((Long)realmGet$suspended_level).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suspended_levelIndex, rowIndex, false);
        }
        Long realmGet$survey = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$survey();
        if (realmGet$survey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, ((Long)realmGet$survey).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surveyIndex, rowIndex, false);
        }
        String realmGet$access_key = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$access_key();
        if (realmGet$access_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.access_keyIndex, rowIndex, false);
        }
        // The row's list is cleared before it is refilled, so a reused row loses its old elements,
        // and a null list on the object leaves an empty list.
        OsList realmGet$approval_rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.approval_rolesIndex);
        realmGet$approval_rolesOsList.removeAll();
        RealmList<Long> realmGet$approval_roles = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approval_roles();
        if (realmGet$approval_roles != null) {
            for (java.util.Iterator<Long> it = realmGet$approval_roles.iterator(); it.hasNext();) {
                java.lang.Long linkItem = it.next();
                if (linkItem == null) {
                    realmGet$approval_rolesOsList.addNull();
                } else {
                    realmGet$approval_rolesOsList.addLong(linkItem.longValue());
                }
            }
        }
        Long realmGet$restrict_app_action = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$restrict_app_action();
        if (realmGet$restrict_app_action != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.restrict_app_actionIndex, rowIndex, ((Long)realmGet$restrict_app_action).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.restrict_app_actionIndex, rowIndex, false);
        }
        // Same clear-then-refill for allowed_app_actions, so its old elements never survive an
        // update.
        OsList realmGet$allowed_app_actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowed_app_actionsIndex);
        realmGet$allowed_app_actionsOsList.removeAll();
        RealmList<Long> realmGet$allowed_app_actions = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$allowed_app_actions();
        if (realmGet$allowed_app_actions != null) {
            for (java.util.Iterator<Long> it = realmGet$allowed_app_actions.iterator(); it.hasNext();) {
                java.lang.Long linkItem = it.next();
                if (linkItem == null) {
                    realmGet$allowed_app_actionsOsList.addNull();
                } else {
                    realmGet$allowed_app_actionsOsList.addLong(linkItem.longValue());
                }
            }
        }
        Long realmGet$softDeleted = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((Long)realmGet$softDeleted).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same setup and cache rules as the bulk insert: table,
     * pointer and column info are fetched once, each object is written at most once per call, and
     * managed objects of this realm are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClientLevel.class);
        long tableNativePtr = table.getNativePtr();
        ClientLevelColumnInfo columnInfo = (ClientLevelColumnInfo) realm.getSchema().getColumnInfo(ClientLevel.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        ClientLevel object = null;
        while (objects.hasNext()) {
            object = (ClientLevel) objects.next();
            // Same skip rule as the bulk insert: objects already cached are not written again in
            // this call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) object).realmGet$tsync_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // An existing key is updated in place, never rejected; two different objects with
                // the same key in one call both go to the same row, and the values of the one
                // written later remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$id = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((Long)realmGet$id).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$name = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Long realmGet$assigned_to = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$assigned_to();
                if (realmGet$assigned_to != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((Long)realmGet$assigned_to).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, false);
                }
                Long realmGet$weight = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, ((Long)realmGet$weight).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
                }
                Long realmGet$parent = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$parent();
                if (realmGet$parent != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, ((Long)realmGet$parent).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex, false);
                }
                Long realmGet$date_created = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$date_created();
                if (realmGet$date_created != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, ((Long)realmGet$date_created).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
                }
                Long realmGet$last_updated = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$last_updated();
                if (realmGet$last_updated != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, ((Long)realmGet$last_updated).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
                }
                Boolean realmGet$has_approval = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$has_approval();
                if (realmGet$has_approval != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.has_approvalIndex, rowIndex, ((Boolean)realmGet$has_approval).booleanValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.has_approvalIndex, rowIndex, false);
                }
                Long realmGet$approved_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approved_level();
                if (realmGet$approved_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.approved_levelIndex, rowIndex, ((Long)realmGet$approved_level).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.approved_levelIndex, rowIndex, false);
                }
                Long realmGet$rejected_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$rejected_level();
                if (realmGet$rejected_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rejected_levelIndex, rowIndex, ((Long)realmGet$rejected_level).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rejected_levelIndex, rowIndex, false);
                }
                Long realmGet$suspended_level = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$suspended_level();
                if (realmGet$suspended_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.suspended_levelIndex, rowIndex, ((Long)realmGet$suspended_level).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.suspended_levelIndex, rowIndex, false);
                }
                Long realmGet$survey = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$survey();
                if (realmGet$survey != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surveyIndex, rowIndex, ((Long)realmGet$survey).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.surveyIndex, rowIndex, false);
                }
                String realmGet$access_key = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$access_key();
                if (realmGet$access_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.access_keyIndex, rowIndex, realmGet$access_key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.access_keyIndex, rowIndex, false);
                }
                // The list is cleared for every object written, so a row written twice in one call
                // keeps only the later object's elements.
                OsList realmGet$approval_rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.approval_rolesIndex);
                realmGet$approval_rolesOsList.removeAll();
                RealmList<Long> realmGet$approval_roles = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$approval_roles();
                if (realmGet$approval_roles != null) {
                    for (java.util.Iterator<Long> it = realmGet$approval_roles.iterator(); it.hasNext();) {
                        java.lang.Long linkItem = it.next();
                        if (linkItem == null) {
                            realmGet$approval_rolesOsList.addNull();
                        } else {
                            realmGet$approval_rolesOsList.addLong(linkItem.longValue());
                        }
                    }
                }
                Long realmGet$restrict_app_action = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$restrict_app_action();
                if (realmGet$restrict_app_action != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.restrict_app_actionIndex, rowIndex, ((Long)realmGet$restrict_app_action).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.restrict_app_actionIndex, rowIndex, false);
                }
                OsList realmGet$allowed_app_actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowed_app_actionsIndex);
                realmGet$allowed_app_actionsOsList.removeAll();
                RealmList<Long> realmGet$allowed_app_actions = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$allowed_app_actions();
                if (realmGet$allowed_app_actions != null) {
                    for (java.util.Iterator<Long> it = realmGet$allowed_app_actions.iterator(); it.hasNext();) {
                        java.lang.Long linkItem = it.next();
                        if (linkItem == null) {
                            realmGet$allowed_app_actionsOsList.addNull();
                        } else {
                            realmGet$allowed_app_actionsOsList.addLong(linkItem.longValue());
                        }
                    }
                }
                Long realmGet$softDeleted = ((com_dalrovex_base_model_client_ClientLevelRealmProxyInterface)object).realmGet$softDeleted();
                if (realmGet$softDeleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((Long)realmGet$softDeleted).longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ClientLevel holding the current values of realmObject, for use outside
     * the realm. It returns null when realmObject is null or currentDepth exceeds maxDepth; for
     * example, with maxDepth 0 a call at depth 0 copies and a call at depth 1 returns null. The
     * cache maps each source to its copy and the smallest depth it was copied at, so one source
     * reached twice yields one copy.
     */
    public static ClientLevel createDetachedCopy(ClientLevel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ClientLevel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ClientLevel();
            // The copy is cached before its fields are filled, so any lookup of this source during
            // the fill finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth is reused as it is; if the object is now
            // reached at a smaller depth, say 1 after first being copied at 2, the same instance
            // is filled again and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ClientLevel)cachedObject.object;
            }
            unmanagedObject = (ClientLevel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalrovex_base_model_client_ClientLevelRealmProxyInterface unmanagedCopy = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) unmanagedObject;
        com_dalrovex_base_model_client_ClientLevelRealmProxyInterface realmSource = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // The key is set through the unmanaged object's own setter, not the proxy setter that
        // rejects changes, so the copy carries tsync_id.
        unmanagedCopy.realmSet$tsync_id(realmSource.realmGet$tsync_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$assigned_to(realmSource.realmGet$assigned_to());
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$parent(realmSource.realmGet$parent());
        unmanagedCopy.realmSet$date_created(realmSource.realmGet$date_created());
        unmanagedCopy.realmSet$last_updated(realmSource.realmGet$last_updated());
        unmanagedCopy.realmSet$has_approval(realmSource.realmGet$has_approval());
        unmanagedCopy.realmSet$approved_level(realmSource.realmGet$approved_level());
        unmanagedCopy.realmSet$rejected_level(realmSource.realmGet$rejected_level());
        unmanagedCopy.realmSet$suspended_level(realmSource.realmGet$suspended_level());
        unmanagedCopy.realmSet$survey(realmSource.realmGet$survey());
        unmanagedCopy.realmSet$access_key(realmSource.realmGet$access_key());
        // Each list gets a fresh unmanaged RealmList filled with the source's elements, so later
        // changes to the copy never reach the stored list.
        unmanagedCopy.realmSet$approval_roles(new RealmList<Long>());
        unmanagedCopy.realmGet$approval_roles().addAll(realmSource.realmGet$approval_roles());
        unmanagedCopy.realmSet$restrict_app_action(realmSource.realmGet$restrict_app_action());
        unmanagedCopy.realmSet$allowed_app_actions(new RealmList<Long>());
        unmanagedCopy.realmGet$allowed_app_actions().addAll(realmSource.realmGet$allowed_app_actions());
        unmanagedCopy.realmSet$softDeleted(realmSource.realmGet$softDeleted());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. tsync_id is skipped because it is the key the two already share, and
     * its setter throws on a finished proxy.
     */
    static ClientLevel update(Realm realm, ClientLevel realmObject, ClientLevel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_dalrovex_base_model_client_ClientLevelRealmProxyInterface realmObjectTarget = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) realmObject;
        com_dalrovex_base_model_client_ClientLevelRealmProxyInterface realmObjectSource = (com_dalrovex_base_model_client_ClientLevelRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$assigned_to(realmObjectSource.realmGet$assigned_to());
        realmObjectTarget.realmSet$weight(realmObjectSource.realmGet$weight());
        realmObjectTarget.realmSet$parent(realmObjectSource.realmGet$parent());
        realmObjectTarget.realmSet$date_created(realmObjectSource.realmGet$date_created());
        realmObjectTarget.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
        realmObjectTarget.realmSet$has_approval(realmObjectSource.realmGet$has_approval());
        realmObjectTarget.realmSet$approved_level(realmObjectSource.realmGet$approved_level());
        realmObjectTarget.realmSet$rejected_level(realmObjectSource.realmGet$rejected_level());
        realmObjectTarget.realmSet$suspended_level(realmObjectSource.realmGet$suspended_level());
        realmObjectTarget.realmSet$survey(realmObjectSource.realmGet$survey());
        realmObjectTarget.realmSet$access_key(realmObjectSource.realmGet$access_key());
        // Replacing through the managed setter clears the target list first, so a source list [2]
        // over a stored [1, 3] leaves [2].
        realmObjectTarget.realmSet$approval_roles(realmObjectSource.realmGet$approval_roles());
        realmObjectTarget.realmSet$restrict_app_action(realmObjectSource.realmGet$restrict_app_action());
        realmObjectTarget.realmSet$allowed_app_actions(realmObjectSource.realmGet$allowed_app_actions());
        realmObjectTarget.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy, so no getter runs
     * then. Otherwise it lists each field in schema order as {name:value}, with nulls shown as
     * "null" and lists shown only by size; for example, three approval roles give
     * {approval_roles:RealmList<Long>[3]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClientLevel = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the check and once for the value, and
        // each call repeats the validity check and the row read.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tsync_id:");
        stringBuilder.append(realmGet$tsync_id() != null ? realmGet$tsync_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned_to:");
        stringBuilder.append(realmGet$assigned_to() != null ? realmGet$assigned_to() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(realmGet$parent() != null ? realmGet$parent() : "null");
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
        stringBuilder.append("{has_approval:");
        stringBuilder.append(realmGet$has_approval() != null ? realmGet$has_approval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approved_level:");
        stringBuilder.append(realmGet$approved_level() != null ? realmGet$approved_level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejected_level:");
        stringBuilder.append(realmGet$rejected_level() != null ? realmGet$rejected_level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suspended_level:");
        stringBuilder.append(realmGet$suspended_level() != null ? realmGet$suspended_level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{survey:");
        stringBuilder.append(realmGet$survey() != null ? realmGet$survey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{access_key:");
        stringBuilder.append(realmGet$access_key() != null ? realmGet$access_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approval_roles:");
        // Only the size of each list is read, so a long list costs no element reads here.
        stringBuilder.append("RealmList<Long>[").append(realmGet$approval_roles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrict_app_action:");
        stringBuilder.append(realmGet$restrict_app_action() != null ? realmGet$restrict_app_action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowed_app_actions:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$allowed_app_actions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{softDeleted:");
        stringBuilder.append(realmGet$softDeleted() != null ? realmGet$softDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's realm and row, which copyOrUpdate, insert
     * and insertOrUpdate use to recognise objects that are already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from where the object is stored (realm path, table name and row index) rather than
     * from field values, consistent with equals. For example, with a null path, a null table name
     * and row 5: 17, then 31*17 = 527, then 31*527 = 16337, then 31*16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half; for
        // indices below 2^32 the result is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: same realm
     * path, same table name and same row index. Field values are not compared, and because the
     * classes must match, a plain ClientLevel never equals a proxy, even with identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalrovex_base_model_client_ClientLevelRealmProxy aClientLevel = (com_dalrovex_base_model_client_ClientLevelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aClientLevel.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal; the table names below
        // follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClientLevel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aClientLevel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
