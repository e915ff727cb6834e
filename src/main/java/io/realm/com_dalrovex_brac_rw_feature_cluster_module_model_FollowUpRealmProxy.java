/*
 * Maps FollowUp objects onto rows of the Realm table named FollowUp, so a managed instance reads
 * and writes each field straight through a Row, using the column indexes held in
 * FollowUpColumnInfo. Static helpers build the expected schema, create or update rows from a
 * JSONObject or a JsonReader stream, copy or merge unmanaged objects into a Realm, bulk-insert
 * through native Table calls, and make detached unmanaged copies. tsync_id is the primary key:
 * every path that makes a new row creates or finds that row by it, and it cannot change
 * afterwards. Linked LocationRealm and FieldList values go to their own proxy classes, with a
 * cache map carried through the recursion so each source object is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A FollowUp subclass whose instances are bound to one row: every realmGet$/realmSet$ method below
 * goes to that row instead of to ordinary fields, so values are read from and written into the
 * Realm file at the moment of the call. Within this class, instances are built only after the
 * shared object context has been filled with a Realm, a row and column info, and
 * realm$injectObjectContext copies that context into proxyState.
 */
@SuppressWarnings("all")
public class com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy extends FollowUp
    implements RealmObjectProxy, com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface {

    /**
     * Keeps, for each of the 18 persisted FollowUp properties, the column index the Realm schema
     * assigned to it, so the accessors address columns by number instead of looking names up on
     * every read or write. The count given to super has to equal the number of columns registered.
     */
    static final class FollowUpColumnInfo extends ColumnInfo {

        /**
         * Each *Index field holds the column position of the property with the same name. All are
         * filled by the schema constructor and carried over by copy(ColumnInfo, ColumnInfo), so a
         * new column needs an entry in both places, or copies keep the field's default of 0.
         */
        long idIndex;
        long tsync_idIndex;
        long survey_response_tsync_idIndex;
        long survey_responseIndex;
        long client_tsync_idIndex;
        long clientIndex;
        long remarksIndex;
        long infrastructure_unitIndex;
        long on_spot_creation_timeIndex;
        long follow_up_configIndex;
        long follow_up_optionIndex;
        long locationIndex;
        long field_listIndex;
        long date_createdIndex;
        long last_updatedIndex;
        long softDeletedIndex;
        long completeIndex;
        long syncIndex;

        /**
         * Resolves every column by name from the object schema called FollowUp; both name
         * arguments of addColumnDetails are identical for all 18 properties here.
         */
        FollowUpColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FollowUp");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.tsync_idIndex = addColumnDetails("tsync_id", "tsync_id", objectSchemaInfo);
            this.survey_response_tsync_idIndex = addColumnDetails("survey_response_tsync_id", "survey_response_tsync_id", objectSchemaInfo);
            this.survey_responseIndex = addColumnDetails("survey_response", "survey_response", objectSchemaInfo);
            this.client_tsync_idIndex = addColumnDetails("client_tsync_id", "client_tsync_id", objectSchemaInfo);
            this.clientIndex = addColumnDetails("client", "client", objectSchemaInfo);
            this.remarksIndex = addColumnDetails("remarks", "remarks", objectSchemaInfo);
            this.infrastructure_unitIndex = addColumnDetails("infrastructure_unit", "infrastructure_unit", objectSchemaInfo);
            this.on_spot_creation_timeIndex = addColumnDetails("on_spot_creation_time", "on_spot_creation_time", objectSchemaInfo);
            this.follow_up_configIndex = addColumnDetails("follow_up_config", "follow_up_config", objectSchemaInfo);
            this.follow_up_optionIndex = addColumnDetails("follow_up_option", "follow_up_option", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
            this.field_listIndex = addColumnDetails("field_list", "field_list", objectSchemaInfo);
            this.date_createdIndex = addColumnDetails("date_created", "date_created", objectSchemaInfo);
            this.last_updatedIndex = addColumnDetails("last_updated", "last_updated", objectSchemaInfo);
            this.softDeletedIndex = addColumnDetails("softDeleted", "softDeleted", objectSchemaInfo);
            this.completeIndex = addColumnDetails("complete", "complete", objectSchemaInfo);
            this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of another column info. The base constructor receives the mutable
         * flag, and copy(src, this) then transfers every index, so the new object addresses the
         * same columns as src.
         */
        FollowUpColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FollowUpColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FollowUpColumnInfo src = (FollowUpColumnInfo) rawSrc;
            final FollowUpColumnInfo dst = (FollowUpColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.tsync_idIndex = src.tsync_idIndex;
            dst.survey_response_tsync_idIndex = src.survey_response_tsync_idIndex;
            dst.survey_responseIndex = src.survey_responseIndex;
            dst.client_tsync_idIndex = src.client_tsync_idIndex;
            dst.clientIndex = src.clientIndex;
            dst.remarksIndex = src.remarksIndex;
            dst.infrastructure_unitIndex = src.infrastructure_unitIndex;
            dst.on_spot_creation_timeIndex = src.on_spot_creation_timeIndex;
            dst.follow_up_configIndex = src.follow_up_configIndex;
            dst.follow_up_optionIndex = src.follow_up_optionIndex;
            dst.locationIndex = src.locationIndex;
            dst.field_listIndex = src.field_listIndex;
            dst.date_createdIndex = src.date_createdIndex;
            dst.last_updatedIndex = src.last_updatedIndex;
            dst.softDeletedIndex = src.softDeletedIndex;
            dst.completeIndex = src.completeIndex;
            dst.syncIndex = src.syncIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled in by realm$injectObjectContext from the object context. Until then it is null and
     * any accessor would fail.
     */
    private FollowUpColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and records whether it is still under construction. A
     * null value is how realm$injectObjectContext tells that it has not run yet.
     */
    private ProxyState<FollowUp> proxyState;
    /**
     * Lazily built wrapper around the field_list link list. The first realmGet$field_list call
     * creates it, and every later call on this proxy returns it.
     */
    private RealmList<FieldList> field_listRealmList;

    /**
     * The body reads proxyState, so realm$injectObjectContext must already have filled it before
     * this line runs; the callers in this class set the shared object context right before each
     * construction for that reason. Marking construction finished moves the setters out of
     * construction mode, where default values may be written or ignored, into normal writes that
     * check the Realm first.
     */
    com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FollowUpColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FollowUp>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        // The cast only boxes the primitive long into the Long return type.
        return (Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * While the object is still under construction, a value is written only when the context
     * accepts defaults; otherwise it is dropped. That keeps values assigned during FollowUp's own
     * construction from overwriting an existing row that copyOrUpdate or
     * createOrUpdateUsingJsonObject is wrapping. After construction the Realm is checked and the
     * row written directly, with null stored as a column null.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes go through the table with the row index, and the last argument marks the
                // value as a default rather than an explicit assignment.
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, writes go through the Row, which is already bound to this
            // object's table and row index.
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * getString returns null for a null cell, so unlike the Long getters there is no separate
     * isNull test.
     */
    public String realmGet$tsync_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tsync_idIndex);
    }

    /**
     * tsync_id is the primary key. During construction the value is ignored because the row was
     * created with its key already in place; afterwards any call fails. For that reason copy and
     * update never call this setter. Only createDetachedCopy and createUsingJsonStream set it, and
     * they do so on plain unmanaged FollowUp instances.
     */
    public void realmSet$tsync_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so on a closed Realm the caller sees that error rather
        // than the primary key message.
        throw new RealmException("Primary key field 'tsync_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column is null; the schema does not mark this column as required.
     */
    public String realmGet$survey_response_tsync_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.survey_response_tsync_idIndex);
    }

    /**
     * Follows the same two-mode rule as realmSet$id, with a string column. Null is stored as a
     * column null, since the schema does not mark survey_response_tsync_id as required.
     */
    public void realmSet$survey_response_tsync_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.survey_response_tsync_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.survey_response_tsync_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.survey_response_tsync_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.survey_response_tsync_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$survey_response() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.survey_responseIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.survey_responseIndex);
    }

    public void realmSet$survey_response(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.survey_responseIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.survey_responseIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.survey_responseIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.survey_responseIndex, value);
        }
    }

    public String realmGet$client_tsync_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.client_tsync_idIndex);
    }

    public void realmSet$client_tsync_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.client_tsync_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.client_tsync_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.client_tsync_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.client_tsync_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$client() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.clientIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.clientIndex);
    }

    /**
     * client is an integer column kept apart from client_tsync_id. Each is written on its own, and
     * neither setter reads or checks the other.
     */
    public void realmSet$client(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.clientIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.clientIndex, value);
        }
    }

    /**
     * remarks is returned exactly as stored; an empty string and null are kept distinct.
     */
    public String realmGet$remarks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remarksIndex);
    }

    public void realmSet$remarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarksIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.remarksIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarksIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.remarksIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$infrastructure_unit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.infrastructure_unitIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.infrastructure_unitIndex);
    }

    public void realmSet$infrastructure_unit(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.infrastructure_unitIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.infrastructure_unitIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.infrastructure_unitIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.infrastructure_unitIndex, value);
        }
    }

    /**
     * The value is read as a raw long. The code applies no unit or range to it, so whatever number
     * was stored comes back unchanged.
     */
    @SuppressWarnings("cast")
    public Long realmGet$on_spot_creation_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.on_spot_creation_timeIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.on_spot_creation_timeIndex);
    }

    public void realmSet$on_spot_creation_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.on_spot_creation_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.on_spot_creation_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.on_spot_creation_timeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.on_spot_creation_timeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$follow_up_config() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.follow_up_configIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.follow_up_configIndex);
    }

    public void realmSet$follow_up_config(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.follow_up_configIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.follow_up_configIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.follow_up_configIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.follow_up_configIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$follow_up_option() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.follow_up_optionIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.follow_up_optionIndex);
    }

    public void realmSet$follow_up_option(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.follow_up_optionIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.follow_up_optionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.follow_up_optionIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.follow_up_optionIndex, value);
        }
    }

    /**
     * A null link returns null. Otherwise the Realm turns the linked row index into a managed
     * LocationRealm, with defaults refused and no excluded fields, so the result is bound to the
     * linked row. This getter keeps no cache, unlike realmGet$field_list.
     */
    public LocationRealm realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LocationRealm.class, proxyState.getRow$realm().getLink(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the value is skipped when defaults are refused, or when the caller
     * listed location among the excluded fields. createOrUpdateUsingJsonObject lists it when the
     * JSON carries a location, which it sets itself afterwards. An unmanaged value is first copied
     * into this Realm, because a link can only point to a row. After construction no copy is made,
     * and checkValidObject is relied on to reject anything that is not a valid managed object of
     * this Realm.
     */
    public void realmSet$location(LocationRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("location")) {
                return;
            }
            // copyToRealm returns a managed copy; from here on, value refers to that copy, not to
            // the caller's object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the row index of the target object, so the target must already
                // have a row at this point.
                row.getTable().setLink(columnInfo.locationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the link; the LocationRealm row it pointed to is left in place.
            proxyState.getRow$realm().nullifyLink(columnInfo.locationIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.locationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The RealmList is a live view over the row's link list. Caching it in field_listRealmList is
     * therefore enough for later calls to see changes made through any path.
     */
    public RealmList<FieldList> realmGet$field_list() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (field_listRealmList != null) {
            return field_listRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.field_listIndex);
            field_listRealmList = new RealmList<FieldList>(FieldList.class, osList, proxyState.getRealm$realm());
            return field_listRealmList;
        }
    }

    /**
     * During construction, an unmanaged list is rebuilt so that every non-null unmanaged item is
     * replaced by its managed copy, while managed items and nulls are kept as they are. Unlike the
     * other setters, this branch does not return. It falls through to the write below, which then
     * needs the Realm to be valid.
     */
    public void realmSet$field_list(RealmList<FieldList> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("field_list")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FieldList> original = value;
                value = new RealmList<FieldList>();
                for (FieldList item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.field_listIndex);
        // When the new list has the same size as the stored one, each position is overwritten in
        // place; otherwise the stored list is emptied and refilled. For example, 3 stored links
        // and a new list of 3 give three setRow calls, while a new list of 2 gives removeAll
        // followed by two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FieldList linkedObject = value.get(i);
                // Each item has to be a valid managed FieldList of this Realm, since only its row
                // index is stored.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing happens before the null test, so passing null empties the stored list and
            // leaves it empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FieldList linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$date_created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.date_createdIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.date_createdIndex);
    }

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

    @SuppressWarnings("cast")
    public Long realmGet$last_updated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.last_updatedIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.last_updatedIndex);
    }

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
     * softDeleted is stored as a nullable integer, not a boolean, and the getter returns null when
     * the column holds no value.
     */
    @SuppressWarnings("cast")
    public Long realmGet$softDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.softDeletedIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.softDeletedIndex);
    }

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
     * complete is a required boolean column, so there is no null state and no isNull check; the
     * primitive is returned as stored.
     */
    public boolean realmGet$complete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.completeIndex);
    }

    /**
     * A primitive cannot be null, so both modes write the value directly. During construction it
     * is still dropped when defaults are refused.
     */
    public void realmSet$complete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.completeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.completeIndex, value);
    }

    public boolean realmGet$sync() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncIndex);
    }

    public void realmSet$sync(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.syncIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.syncIndex, value);
    }

    /**
     * Describes the table this class expects: 18 persisted properties and no computed ones. The
     * three flags of addPersistedProperty are primary key, indexed and required. Only tsync_id is
     * primary key and indexed, and since it is not required, a null key is allowed. complete and
     * sync are the required columns, which matches their primitive boolean accessors. Property
     * names here must match the names FollowUpColumnInfo resolves.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FollowUp", 18, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("tsync_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("survey_response_tsync_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("survey_response", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("client_tsync_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("client", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("remarks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("infrastructure_unit", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("on_spot_creation_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("follow_up_config", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("follow_up_option", RealmFieldType.INTEGER, false, false, false);
        // location is a single link to a LocationRealm row, and field_list is an ordered list of
        // links to FieldList rows. Link properties are declared by target class name and take none
        // of the flag arguments.
        builder.addPersistedLinkProperty("location", RealmFieldType.OBJECT, "LocationRealm");
        builder.addPersistedLinkProperty("field_list", RealmFieldType.LIST, "FieldList");
        builder.addPersistedProperty("date_created", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("last_updated", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("softDeleted", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("complete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("sync", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info against the given schema; its indexes hold only for a Realm opened with
     * that schema.
     */
    public static FollowUpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FollowUpColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name that FollowUpColumnInfo and createExpectedObjectSchemaInfo use.
     */
    public static String getSimpleClassName() {
        return "FollowUp";
    }

    /**
     * Exposes that table name as a constant for callers that need it without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FollowUp";
    }

    @SuppressWarnings("cast")
    public static FollowUp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds the link fields whose construction-time defaults must be skipped. At most two
        // names, location and field_list, are ever added.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FollowUp.class);
            FollowUpColumnInfo columnInfo = (FollowUpColumnInfo) realm.getSchema().getColumnInfo(FollowUp.class);
            long pkColumnIndex = columnInfo.tsync_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is missing. So with update true and no
            // tsync_id key, the search is for a row with a null key, and if none exists, the code
            // below reaches the missing-key exception.
            if (json.isNull("tsync_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("tsync_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused here, so values assigned while FollowUp is constructed
                    // do not overwrite the existing row. realm$injectObjectContext reads this
                    // context during the new call.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FollowUp.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next object built.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON supplies location or field_list, their construction-time defaults are
            // excluded. That way no default object is created only to be replaced by the JSON
            // value below.
            if (json.has("location")) {
                excludeFields.add("location");
            }
            if (json.has("field_list")) {
                excludeFields.add("field_list");
            }
            if (json.has("tsync_id")) {
                if (json.isNull("tsync_id")) {
                    // A JSON null key creates the row with a null primary key. Defaults are
                    // accepted here, so fields absent from the JSON take FollowUp's
                    // construction-time values.
                    obj = (io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy) realm.createObjectInternal(FollowUp.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy) realm.createObjectInternal(FollowUp.class, json.getString("tsync_id"), true, excludeFields);
                }
            } else {
                // Reached only when a new row is needed; a row found by the update search never
                // needs the key again.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
            }
        }

        // From here on obj is managed and its construction has finished, so every setter below
        // writes straight to the row, and tsync_id is not touched.
        final com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface objProxy = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // json.getLong throws JSONException when the value cannot be read as a number; the
                // result is boxed into the Long parameter.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("survey_response_tsync_id")) {
            if (json.isNull("survey_response_tsync_id")) {
                objProxy.realmSet$survey_response_tsync_id(null);
            } else {
                objProxy.realmSet$survey_response_tsync_id((String) json.getString("survey_response_tsync_id"));
            }
        }
        if (json.has("survey_response")) {
            if (json.isNull("survey_response")) {
                objProxy.realmSet$survey_response(null);
            } else {
                objProxy.realmSet$survey_response((long) json.getLong("survey_response"));
            }
        }
        if (json.has("client_tsync_id")) {
            if (json.isNull("client_tsync_id")) {
                objProxy.realmSet$client_tsync_id(null);
            } else {
                objProxy.realmSet$client_tsync_id((String) json.getString("client_tsync_id"));
            }
        }
        if (json.has("client")) {
            if (json.isNull("client")) {
                objProxy.realmSet$client(null);
            } else {
                objProxy.realmSet$client((long) json.getLong("client"));
            }
        }
        if (json.has("remarks")) {
            if (json.isNull("remarks")) {
                objProxy.realmSet$remarks(null);
            } else {
                objProxy.realmSet$remarks((String) json.getString("remarks"));
            }
        }
        if (json.has("infrastructure_unit")) {
            if (json.isNull("infrastructure_unit")) {
                objProxy.realmSet$infrastructure_unit(null);
            } else {
                objProxy.realmSet$infrastructure_unit((long) json.getLong("infrastructure_unit"));
            }
        }
        if (json.has("on_spot_creation_time")) {
            if (json.isNull("on_spot_creation_time")) {
                objProxy.realmSet$on_spot_creation_time(null);
            } else {
                objProxy.realmSet$on_spot_creation_time((long) json.getLong("on_spot_creation_time"));
            }
        }
        if (json.has("follow_up_config")) {
            if (json.isNull("follow_up_config")) {
                objProxy.realmSet$follow_up_config(null);
            } else {
                objProxy.realmSet$follow_up_config((long) json.getLong("follow_up_config"));
            }
        }
        if (json.has("follow_up_option")) {
            if (json.isNull("follow_up_option")) {
                objProxy.realmSet$follow_up_option(null);
            } else {
                objProxy.realmSet$follow_up_option((long) json.getLong("follow_up_option"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                // The nested object goes through LocationRealm's own JSON handling with the same
                // update flag, and the managed result is then linked.
                LocationRealm locationObj = com_dalrovex_base_model_LocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update);
                objProxy.realmSet$location(locationObj);
            }
        }
        if (json.has("field_list")) {
            if (json.isNull("field_list")) {
                // An explicit null empties the list through the setter, which clears the list
                // before checking for null.
                objProxy.realmSet$field_list(null);
            } else {
                // The stored list is emptied before the array is appended, so the result mirrors
                // the JSON array. For example, a row holding 5 links and an array of 2 objects
                // ends up with exactly those 2, in array order.
                objProxy.realmGet$field_list().clear();
                JSONArray array = json.getJSONArray("field_list");
                for (int i = 0; i < array.length(); i++) {
                    FieldList item = com_dalrovex_base_model_FieldListRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$field_list().add(item);
                }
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
        if (json.has("softDeleted")) {
            if (json.isNull("softDeleted")) {
                objProxy.realmSet$softDeleted(null);
            } else {
                objProxy.realmSet$softDeleted((long) json.getLong("softDeleted"));
            }
        }
        if (json.has("complete")) {
            if (json.isNull("complete")) {
                // complete is a required column, so null is rejected outright. If the key is
                // absent, the current or default value stays.
                throw new IllegalArgumentException("Trying to set non-nullable field 'complete' to null.");
            } else {
                objProxy.realmSet$complete((boolean) json.getBoolean("complete"));
            }
        }
        if (json.has("sync")) {
            if (json.isNull("sync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
            } else {
                objProxy.realmSet$sync((boolean) json.getBoolean("sync"));
            }
        }
        // The returned object is the managed proxy, whether it wraps an existing row or a newly
        // created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static FollowUp createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // objProxy is this same unmanaged object seen through the accessor interface, so the
        // setters below fill the object and not a row.
        final FollowUp obj = new FollowUp();
        final com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface objProxy = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) obj;
        boolean tsync_idFound = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue before the next name can be read;
                // the setter call alone does not advance the reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("tsync_id")) {
                // Recorded whenever the name appears, so an explicit null key still counts as
                // present.
                tsync_idFound = true;
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tsync_id(null);
                } else {
                    objProxy.realmSet$tsync_id((String) reader.nextString());
                }
            } else if (name.equals("survey_response_tsync_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$survey_response_tsync_id(null);
                } else {
                    objProxy.realmSet$survey_response_tsync_id((String) reader.nextString());
                }
            } else if (name.equals("survey_response")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$survey_response(null);
                } else {
                    objProxy.realmSet$survey_response((long) reader.nextLong());
                }
            } else if (name.equals("client_tsync_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$client_tsync_id(null);
                } else {
                    objProxy.realmSet$client_tsync_id((String) reader.nextString());
                }
            } else if (name.equals("client")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$client(null);
                } else {
                    objProxy.realmSet$client((long) reader.nextLong());
                }
            } else if (name.equals("remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remarks(null);
                } else {
                    objProxy.realmSet$remarks((String) reader.nextString());
                }
            } else if (name.equals("infrastructure_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$infrastructure_unit(null);
                } else {
                    objProxy.realmSet$infrastructure_unit((long) reader.nextLong());
                }
            } else if (name.equals("on_spot_creation_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$on_spot_creation_time(null);
                } else {
                    objProxy.realmSet$on_spot_creation_time((long) reader.nextLong());
                }
            } else if (name.equals("follow_up_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$follow_up_config(null);
                } else {
                    objProxy.realmSet$follow_up_config((long) reader.nextLong());
                }
            } else if (name.equals("follow_up_option")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$follow_up_option(null);
                } else {
                    objProxy.realmSet$follow_up_option((long) reader.nextLong());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    // The nested reader call consumes the whole location object and leaves the
                    // reader at the next name.
                    LocationRealm locationObj = com_dalrovex_base_model_LocationRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$location(locationObj);
                }
            } else if (name.equals("field_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$field_list(null);
                } else {
                    // A fresh list is set first and then filled through the getter, so each
                    // FieldList read from the array is appended in order. beginArray and endArray
                    // bracket the elements.
                    objProxy.realmSet$field_list(new RealmList<FieldList>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FieldList item = com_dalrovex_base_model_FieldListRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$field_list().add(item);
                    }
                    reader.endArray();
                }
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
            } else if (name.equals("complete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but reading stops here and no
                    // object is saved.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'complete' to null.");
                } else {
                    objProxy.realmSet$complete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
                } else {
                    objProxy.realmSet$sync((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, because tsync_id may appear anywhere in the object.
        if (!tsync_idFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tsync_id'.");
        }
        // The unmanaged object only gathers values; the caller receives the managed copy that
        // copyToRealm returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed FollowUp for object. An object already managed by a Realm on the same path
     * is returned unchanged, and one from a Realm on another thread is refused. With update true
     * it looks for a row with the same tsync_id and overwrites it through update. Without a match,
     * or with update false, copy creates a new row. The cache maps each source object to its
     * managed result across the whole recursive copy, so shared or cyclic links resolve to one
     * row.
     */
    public static FollowUp copyOrUpdate(Realm realm, FollowUp object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy with no Realm is treated like an unmanaged object and copied below.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so nothing is
                // copied. A proxy from another Realm file on this thread falls through and is
                // copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met earlier in this copy returns its managed result, which stops the recursion
        // when links lead back to it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FollowUp) cachedRealmObject;
        }

        FollowUp realmObject = null;
        // canUpdate starts as the caller's request and is turned off when no matching row exists;
        // it then picks between update and copy below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FollowUp.class);
            FollowUpColumnInfo columnInfo = (FollowUpColumnInfo) realm.getSchema().getColumnInfo(FollowUp.class);
            long pkColumnIndex = columnInfo.tsync_idIndex;
            String value = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$tsync_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Defaults are refused, so the new proxy wraps the found row without
                    // FollowUp's construction-time values being written into it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FollowUp.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy();
                    // Registered before update runs, so nested links back to object resolve to
                    // this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is created instead, and the caller's update
                // flag is still passed on to nested copies.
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
     * Creates a new row keyed by the source's tsync_id and copies every other field into it,
     * recursing into location and field_list with the caller's update flag. The source may be
     * unmanaged or managed by another Realm file. Each of its getters is read once per field.
     */
    public static FollowUp copy(Realm realm, FollowUp newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FollowUp) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        FollowUp realmObject = realm.createObjectInternal(FollowUp.class, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) newObject).realmGet$tsync_id(), false, Collections.<String>emptyList());
        // Cached before any link is followed, so a link chain that returns to newObject reuses
        // realmObject instead of creating a second row with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface realmObjectSource = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) newObject;
        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface realmObjectCopy = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) realmObject;

        // Scalar fields are copied through the new proxy's setters. Since that proxy is past
        // construction, each write checks the Realm and goes straight to its column.
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$survey_response_tsync_id(realmObjectSource.realmGet$survey_response_tsync_id());
        realmObjectCopy.realmSet$survey_response(realmObjectSource.realmGet$survey_response());
        realmObjectCopy.realmSet$client_tsync_id(realmObjectSource.realmGet$client_tsync_id());
        realmObjectCopy.realmSet$client(realmObjectSource.realmGet$client());
        realmObjectCopy.realmSet$remarks(realmObjectSource.realmGet$remarks());
        realmObjectCopy.realmSet$infrastructure_unit(realmObjectSource.realmGet$infrastructure_unit());
        realmObjectCopy.realmSet$on_spot_creation_time(realmObjectSource.realmGet$on_spot_creation_time());
        realmObjectCopy.realmSet$follow_up_config(realmObjectSource.realmGet$follow_up_config());
        realmObjectCopy.realmSet$follow_up_option(realmObjectSource.realmGet$follow_up_option());

        LocationRealm locationObj = realmObjectSource.realmGet$location();
        if (locationObj == null) {
            realmObjectCopy.realmSet$location(null);
        } else {
            // A location already handled in this copy is reused; otherwise LocationRealm's
            // copyOrUpdate produces its managed counterpart.
            LocationRealm cachelocation = (LocationRealm) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectCopy.realmSet$location(cachelocation);
            } else {
                realmObjectCopy.realmSet$location(com_dalrovex_base_model_LocationRealmRealmProxy.copyOrUpdate(realm, locationObj, update, cache));
            }
        }

        RealmList<FieldList> field_listList = realmObjectSource.realmGet$field_list();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and refilled in source order, with each item taken from the cache or copied.
        if (field_listList != null) {
            RealmList<FieldList> field_listRealmList = realmObjectCopy.realmGet$field_list();
            field_listRealmList.clear();
            for (int i = 0; i < field_listList.size(); i++) {
                FieldList item = field_listList.get(i);
                FieldList cachefield_list = (FieldList) cache.get(item);
                if (cachefield_list != null) {
                    field_listRealmList.add(cachefield_list);
                } else {
                    field_listRealmList.add(com_dalrovex_base_model_FieldListRealmProxy.copyOrUpdate(realm, (FieldList) item, update, cache));
                }
            }
        }

        // The remaining scalars are copied after the links; each setter writes only its own
        // column, so this order has no effect on the stored values.
        realmObjectCopy.realmSet$date_created(realmObjectSource.realmGet$date_created());
        realmObjectCopy.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
        realmObjectCopy.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        realmObjectCopy.realmSet$complete(realmObjectSource.realmGet$complete());
        realmObjectCopy.realmSet$sync(realmObjectSource.realmGet$sync());
        return realmObject;
    }

    /**
     * Writes one object into the table with native calls and returns its row index, without
     * creating a proxy. An object already managed by a Realm at the same path just returns its
     * current row index. Otherwise a new row is created for the tsync_id, and an existing row with
     * that key makes the call throw. Only non-null values are written, plus the two booleans.
     * Linked objects are inserted recursively through the shared cache, which maps each object to
     * its row index.
     */
    public static long insert(Realm realm, FollowUp object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FollowUp.class);
        // The native pointer lets the static Table.native* calls write cells by table, column and
        // row index without building a Row for each write.
        long tableNativePtr = table.getNativePtr();
        FollowUpColumnInfo columnInfo = (FollowUpColumnInfo) realm.getSchema().getColumnInfo(FollowUp.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$tsync_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with tsync_id already set, so this path
            // never needs the key's setter.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Throws for a key that already exists. Rows written earlier in the same operation are
            // not removed here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a link that leads back to this object reuses its
        // row index.
        cache.put(object, rowIndex);
        Number realmGet$id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            // The last argument false marks the write as an explicit value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        }
        String realmGet$survey_response_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response_tsync_id();
        if (realmGet$survey_response_tsync_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.survey_response_tsync_idIndex, rowIndex, realmGet$survey_response_tsync_id, false);
        }
        Number realmGet$survey_response = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response();
        if (realmGet$survey_response != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.survey_responseIndex, rowIndex, realmGet$survey_response.longValue(), false);
        }
        String realmGet$client_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client_tsync_id();
        if (realmGet$client_tsync_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_tsync_idIndex, rowIndex, realmGet$client_tsync_id, false);
        }
        Number realmGet$client = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client();
        if (realmGet$client != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientIndex, rowIndex, realmGet$client.longValue(), false);
        }
        String realmGet$remarks = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        }
        Number realmGet$infrastructure_unit = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$infrastructure_unit();
        if (realmGet$infrastructure_unit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.infrastructure_unitIndex, rowIndex, realmGet$infrastructure_unit.longValue(), false);
        }
        Number realmGet$on_spot_creation_time = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$on_spot_creation_time();
        if (realmGet$on_spot_creation_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.on_spot_creation_timeIndex, rowIndex, realmGet$on_spot_creation_time.longValue(), false);
        }
        Number realmGet$follow_up_config = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_config();
        if (realmGet$follow_up_config != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_configIndex, rowIndex, realmGet$follow_up_config.longValue(), false);
        }
        Number realmGet$follow_up_option = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_option();
        if (realmGet$follow_up_option != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_optionIndex, rowIndex, realmGet$follow_up_option.longValue(), false);
        }

        LocationRealm locationObj = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$location();
        if (locationObj != null) {
            // A location inserted earlier in this operation is linked by its cached row index
            // instead of being inserted again.
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                cachelocation = com_dalrovex_base_model_LocationRealmRealmProxy.insert(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
        }

        RealmList<FieldList> field_listList = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$field_list();
        if (field_listList != null) {
            // The list is opened on the newly created row and only appended to, in source order.
            OsList field_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.field_listIndex);
            for (FieldList field_listItem : field_listList) {
                Long cachefield_list = cache.get(field_listItem);
                if (cachefield_list == null) {
                    cachefield_list = com_dalrovex_base_model_FieldListRealmProxy.insert(realm, field_listItem, cache);
                }
                field_listOsList.addRow(cachefield_list);
            }
        }

        Number realmGet$date_created = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
        }
        Number realmGet$last_updated = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$last_updated();
        if (realmGet$last_updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
        }
        Number realmGet$softDeleted = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
        }
        // complete and sync are primitives, so they are written without any null test.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$complete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$sync(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert for a sequence of FollowUp objects. The table, pointer and column info
     * are looked up once for all objects. Objects already in the cache are skipped, and objects
     * already managed at the same path are only recorded with their row index. Every other object
     * follows the same rules as the single insert, including the failure on a duplicate tsync_id.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FollowUp.class);
        long tableNativePtr = table.getNativePtr();
        FollowUpColumnInfo columnInfo = (FollowUpColumnInfo) realm.getSchema().getColumnInfo(FollowUp.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        FollowUp object = null;
        while (objects.hasNext()) {
            object = (FollowUp) objects.next();
            // The cache test makes a repeated instance count once: the same object twice in the
            // iterator is written once. A second, distinct object with the same key still reaches
            // the duplicate-key exception.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$tsync_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
                }
                String realmGet$survey_response_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response_tsync_id();
                if (realmGet$survey_response_tsync_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.survey_response_tsync_idIndex, rowIndex, realmGet$survey_response_tsync_id, false);
                }
                Number realmGet$survey_response = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response();
                if (realmGet$survey_response != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.survey_responseIndex, rowIndex, realmGet$survey_response.longValue(), false);
                }
                String realmGet$client_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client_tsync_id();
                if (realmGet$client_tsync_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.client_tsync_idIndex, rowIndex, realmGet$client_tsync_id, false);
                }
                Number realmGet$client = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client();
                if (realmGet$client != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientIndex, rowIndex, realmGet$client.longValue(), false);
                }
                String realmGet$remarks = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                }
                Number realmGet$infrastructure_unit = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$infrastructure_unit();
                if (realmGet$infrastructure_unit != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.infrastructure_unitIndex, rowIndex, realmGet$infrastructure_unit.longValue(), false);
                }
                Number realmGet$on_spot_creation_time = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$on_spot_creation_time();
                if (realmGet$on_spot_creation_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.on_spot_creation_timeIndex, rowIndex, realmGet$on_spot_creation_time.longValue(), false);
                }
                Number realmGet$follow_up_config = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_config();
                if (realmGet$follow_up_config != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_configIndex, rowIndex, realmGet$follow_up_config.longValue(), false);
                }
                Number realmGet$follow_up_option = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_option();
                if (realmGet$follow_up_option != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_optionIndex, rowIndex, realmGet$follow_up_option.longValue(), false);
                }

                LocationRealm locationObj = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$location();
                if (locationObj != null) {
                    Long cachelocation = cache.get(locationObj);
                    if (cachelocation == null) {
                        cachelocation = com_dalrovex_base_model_LocationRealmRealmProxy.insert(realm, locationObj, cache);
                    }
                    // This form links through the Table wrapper rather than through the native
                    // static call used by the single insert.
                    table.setLink(columnInfo.locationIndex, rowIndex, cachelocation, false);
                }

                RealmList<FieldList> field_listList = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$field_list();
                if (field_listList != null) {
                    OsList field_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.field_listIndex);
                    for (FieldList field_listItem : field_listList) {
                        Long cachefield_list = cache.get(field_listItem);
                        if (cachefield_list == null) {
                            cachefield_list = com_dalrovex_base_model_FieldListRealmProxy.insert(realm, field_listItem, cache);
                        }
                        field_listOsList.addRow(cachefield_list);
                    }
                }

                Number realmGet$date_created = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$date_created();
                if (realmGet$date_created != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
                }
                Number realmGet$last_updated = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$last_updated();
                if (realmGet$last_updated != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
                }
                Number realmGet$softDeleted = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$softDeleted();
                if (realmGet$softDeleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$complete(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$sync(), false);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same tsync_id is reused instead of
     * rejected. Every column is written, with nulls stored explicitly, the location link cleared
     * when absent and the link list replaced, so afterwards the row holds exactly the object's
     * values. Linked objects are written through their own insertOrUpdate with the shared cache.
     */
    public static long insertOrUpdate(Realm realm, FollowUp object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FollowUp.class);
        long tableNativePtr = table.getNativePtr();
        FollowUpColumnInfo columnInfo = (FollowUpColumnInfo) realm.getSchema().getColumnInfo(FollowUp.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$tsync_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        } else {
            // Writing null explicitly clears old data: a reused row whose id was 7 ends with a
            // null id when the object's id is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$survey_response_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response_tsync_id();
        if (realmGet$survey_response_tsync_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.survey_response_tsync_idIndex, rowIndex, realmGet$survey_response_tsync_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.survey_response_tsync_idIndex, rowIndex, false);
        }
        Number realmGet$survey_response = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response();
        if (realmGet$survey_response != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.survey_responseIndex, rowIndex, realmGet$survey_response.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.survey_responseIndex, rowIndex, false);
        }
        String realmGet$client_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client_tsync_id();
        if (realmGet$client_tsync_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_tsync_idIndex, rowIndex, realmGet$client_tsync_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.client_tsync_idIndex, rowIndex, false);
        }
        Number realmGet$client = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client();
        if (realmGet$client != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientIndex, rowIndex, realmGet$client.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientIndex, rowIndex, false);
        }
        String realmGet$remarks = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
        }
        Number realmGet$infrastructure_unit = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$infrastructure_unit();
        if (realmGet$infrastructure_unit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.infrastructure_unitIndex, rowIndex, realmGet$infrastructure_unit.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infrastructure_unitIndex, rowIndex, false);
        }
        Number realmGet$on_spot_creation_time = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$on_spot_creation_time();
        if (realmGet$on_spot_creation_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.on_spot_creation_timeIndex, rowIndex, realmGet$on_spot_creation_time.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.on_spot_creation_timeIndex, rowIndex, false);
        }
        Number realmGet$follow_up_config = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_config();
        if (realmGet$follow_up_config != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_configIndex, rowIndex, realmGet$follow_up_config.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.follow_up_configIndex, rowIndex, false);
        }
        Number realmGet$follow_up_option = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_option();
        if (realmGet$follow_up_option != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_optionIndex, rowIndex, realmGet$follow_up_option.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.follow_up_optionIndex, rowIndex, false);
        }

        LocationRealm locationObj = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$location();
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                cachelocation = com_dalrovex_base_model_LocationRealmRealmProxy.insertOrUpdate(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
        } else {
            // An object without a location removes the link from a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }

        // Built before the null test, so a null list on the object still clears the row's existing
        // links. Equal sizes are updated position by position; for example, 4 stored links and 4
        // items give four setRow calls, while 4 stored links and 1 item give removeAll and one
        // addRow.
        OsList field_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.field_listIndex);
        RealmList<FieldList> field_listList = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$field_list();
        if (field_listList != null && field_listList.size() == field_listOsList.size()) {
            int objectCount = field_listList.size();
            for (int i = 0; i < objectCount; i++) {
                FieldList field_listItem = field_listList.get(i);
                Long cachefield_list = cache.get(field_listItem);
                if (cachefield_list == null) {
                    cachefield_list = com_dalrovex_base_model_FieldListRealmProxy.insertOrUpdate(realm, field_listItem, cache);
                }
                field_listOsList.setRow(i, cachefield_list);
            }
        } else {
            field_listOsList.removeAll();
            if (field_listList != null) {
                for (FieldList field_listItem : field_listList) {
                    Long cachefield_list = cache.get(field_listItem);
                    if (cachefield_list == null) {
                        cachefield_list = com_dalrovex_base_model_FieldListRealmProxy.insertOrUpdate(realm, field_listItem, cache);
                    }
                    field_listOsList.addRow(cachefield_list);
                }
            }
        }

        Number realmGet$date_created = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
        }
        Number realmGet$last_updated = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$last_updated();
        if (realmGet$last_updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
        }
        Number realmGet$softDeleted = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$softDeleted();
        if (realmGet$softDeleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$complete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$sync(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same full column-by-column overwrite for each object.
     * Objects in the cache are skipped, and ones already managed at the same path are recorded
     * with their row index and left unchanged.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FollowUp.class);
        long tableNativePtr = table.getNativePtr();
        FollowUpColumnInfo columnInfo = (FollowUpColumnInfo) realm.getSchema().getColumnInfo(FollowUp.class);
        long pkColumnIndex = columnInfo.tsync_idIndex;
        FollowUp object = null;
        while (objects.hasNext()) {
            object = (FollowUp) objects.next();
            // Repeated instances are written once. Distinct objects that share a key are each
            // written to the same row, so the last one in the iterator determines its values.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$tsync_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$survey_response_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response_tsync_id();
                if (realmGet$survey_response_tsync_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.survey_response_tsync_idIndex, rowIndex, realmGet$survey_response_tsync_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.survey_response_tsync_idIndex, rowIndex, false);
                }
                Number realmGet$survey_response = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$survey_response();
                if (realmGet$survey_response != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.survey_responseIndex, rowIndex, realmGet$survey_response.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.survey_responseIndex, rowIndex, false);
                }
                String realmGet$client_tsync_id = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client_tsync_id();
                if (realmGet$client_tsync_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.client_tsync_idIndex, rowIndex, realmGet$client_tsync_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.client_tsync_idIndex, rowIndex, false);
                }
                Number realmGet$client = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$client();
                if (realmGet$client != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientIndex, rowIndex, realmGet$client.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientIndex, rowIndex, false);
                }
                String realmGet$remarks = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
                }
                Number realmGet$infrastructure_unit = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$infrastructure_unit();
                if (realmGet$infrastructure_unit != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.infrastructure_unitIndex, rowIndex, realmGet$infrastructure_unit.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.infrastructure_unitIndex, rowIndex, false);
                }
                Number realmGet$on_spot_creation_time = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$on_spot_creation_time();
                if (realmGet$on_spot_creation_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.on_spot_creation_timeIndex, rowIndex, realmGet$on_spot_creation_time.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.on_spot_creation_timeIndex, rowIndex, false);
                }
                Number realmGet$follow_up_config = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_config();
                if (realmGet$follow_up_config != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_configIndex, rowIndex, realmGet$follow_up_config.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.follow_up_configIndex, rowIndex, false);
                }
                Number realmGet$follow_up_option = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$follow_up_option();
                if (realmGet$follow_up_option != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.follow_up_optionIndex, rowIndex, realmGet$follow_up_option.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.follow_up_optionIndex, rowIndex, false);
                }

                LocationRealm locationObj = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$location();
                if (locationObj != null) {
                    Long cachelocation = cache.get(locationObj);
                    if (cachelocation == null) {
                        cachelocation = com_dalrovex_base_model_LocationRealmRealmProxy.insertOrUpdate(realm, locationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
                }

                OsList field_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.field_listIndex);
                RealmList<FieldList> field_listList = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$field_list();
                if (field_listList != null && field_listList.size() == field_listOsList.size()) {
                    int objectCount = field_listList.size();
                    for (int i = 0; i < objectCount; i++) {
                        FieldList field_listItem = field_listList.get(i);
                        Long cachefield_list = cache.get(field_listItem);
                        if (cachefield_list == null) {
                            cachefield_list = com_dalrovex_base_model_FieldListRealmProxy.insertOrUpdate(realm, field_listItem, cache);
                        }
                        field_listOsList.setRow(i, cachefield_list);
                    }
                } else {
                    field_listOsList.removeAll();
                    if (field_listList != null) {
                        for (FieldList field_listItem : field_listList) {
                            Long cachefield_list = cache.get(field_listItem);
                            if (cachefield_list == null) {
                                cachefield_list = com_dalrovex_base_model_FieldListRealmProxy.insertOrUpdate(realm, field_listItem, cache);
                            }
                            field_listOsList.addRow(cachefield_list);
                        }
                    }
                }

                Number realmGet$date_created = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$date_created();
                if (realmGet$date_created != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.date_createdIndex, rowIndex, realmGet$date_created.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.date_createdIndex, rowIndex, false);
                }
                Number realmGet$last_updated = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$last_updated();
                if (realmGet$last_updated != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, realmGet$last_updated.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_updatedIndex, rowIndex, false);
                }
                Number realmGet$softDeleted = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$softDeleted();
                if (realmGet$softDeleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, realmGet$softDeleted.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completeIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$complete(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIndex, rowIndex, ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) object).realmGet$sync(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed FollowUp, following links down to maxDepth.
     * currentDepth counts the links followed from the first object, and anything past maxDepth
     * becomes null. The cache remembers each source object with the shallowest depth it was copied
     * at, so a repeated object is reused, or refilled when it is reached again at a shallower
     * depth where more of its links fit. With maxDepth 1, the root at depth 0 gets its location
     * and field_list items copied at depth 1, and their own links, at depth 2, come back null.
     */
    public static FollowUp createDetachedCopy(FollowUp realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FollowUp unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FollowUp();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at this depth or a shallower one, so the earlier copy already holds
                // at least as many levels.
                return (FollowUp) cachedObject.object;
            }
            unmanagedObject = (FollowUp) cachedObject.object;
            // Reached now at a shallower depth. The same instance is refilled below, so references
            // held by other copies still point to it, and the recorded depth is lowered.
            cachedObject.minDepth = currentDepth;
        }
        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface unmanagedCopy = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) unmanagedObject;
        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface realmSource = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Setting tsync_id is allowed here because unmanagedCopy is a plain FollowUp, not a
        // row-bound proxy.
        unmanagedCopy.realmSet$tsync_id(realmSource.realmGet$tsync_id());
        unmanagedCopy.realmSet$survey_response_tsync_id(realmSource.realmGet$survey_response_tsync_id());
        unmanagedCopy.realmSet$survey_response(realmSource.realmGet$survey_response());
        unmanagedCopy.realmSet$client_tsync_id(realmSource.realmGet$client_tsync_id());
        unmanagedCopy.realmSet$client(realmSource.realmGet$client());
        unmanagedCopy.realmSet$remarks(realmSource.realmGet$remarks());
        unmanagedCopy.realmSet$infrastructure_unit(realmSource.realmGet$infrastructure_unit());
        unmanagedCopy.realmSet$on_spot_creation_time(realmSource.realmGet$on_spot_creation_time());
        unmanagedCopy.realmSet$follow_up_config(realmSource.realmGet$follow_up_config());
        unmanagedCopy.realmSet$follow_up_option(realmSource.realmGet$follow_up_option());

        // Deep copy of location
        unmanagedCopy.realmSet$location(com_dalrovex_base_model_LocationRealmRealmProxy.createDetachedCopy(realmSource.realmGet$location(), currentDepth + 1, maxDepth, cache));

            // Deep copy of field_list
            if (currentDepth == maxDepth) {
                // At the depth limit the list is set to null, not to an empty list, so a list that
                // was not followed shows as null in the copy.
                unmanagedCopy.realmSet$field_list(null);
            } else {
                RealmList<FieldList> managedfield_listList = ((com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) realmObject).realmGet$field_list();
                RealmList<FieldList> unmanagedfield_listList = new RealmList<FieldList>();
                unmanagedCopy.realmSet$field_list(unmanagedfield_listList);
                // Items are copied one level deeper; through the cache, an item already met at the
                // same or a shallower depth is shared rather than copied again.
                int nextDepth = currentDepth + 1;
                int size = managedfield_listList.size();
                for (int i = 0; i < size; i++) {
                    FieldList item = com_dalrovex_base_model_FieldListRealmProxy.createDetachedCopy(managedfield_listList.get(i), nextDepth, maxDepth, cache);
                    unmanagedfield_listList.add(item);
                }
            }
        unmanagedCopy.realmSet$date_created(realmSource.realmGet$date_created());
        unmanagedCopy.realmSet$last_updated(realmSource.realmGet$last_updated());
        unmanagedCopy.realmSet$softDeleted(realmSource.realmGet$softDeleted());
        unmanagedCopy.realmSet$complete(realmSource.realmGet$complete());
        unmanagedCopy.realmSet$sync(realmSource.realmGet$sync());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject except its tsync_id with the values of
     * newObject, linking location and list items through copyOrUpdate with update set.
     * copyOrUpdate calls it after caching realmObject, and it returns that same object.
     */
    static FollowUp update(Realm realm, FollowUp realmObject, FollowUp newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface realmObjectTarget = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) realmObject;
        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface realmObjectSource = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectTarget.realmSet$survey_response_tsync_id(realmObjectSource.realmGet$survey_response_tsync_id());
        realmObjectTarget.realmSet$survey_response(realmObjectSource.realmGet$survey_response());
        realmObjectTarget.realmSet$client_tsync_id(realmObjectSource.realmGet$client_tsync_id());
        realmObjectTarget.realmSet$client(realmObjectSource.realmGet$client());
        realmObjectTarget.realmSet$remarks(realmObjectSource.realmGet$remarks());
        realmObjectTarget.realmSet$infrastructure_unit(realmObjectSource.realmGet$infrastructure_unit());
        realmObjectTarget.realmSet$on_spot_creation_time(realmObjectSource.realmGet$on_spot_creation_time());
        realmObjectTarget.realmSet$follow_up_config(realmObjectSource.realmGet$follow_up_config());
        realmObjectTarget.realmSet$follow_up_option(realmObjectSource.realmGet$follow_up_option());
        LocationRealm locationObj = realmObjectSource.realmGet$location();
        if (locationObj == null) {
            realmObjectTarget.realmSet$location(null);
        } else {
            LocationRealm cachelocation = (LocationRealm) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectTarget.realmSet$location(cachelocation);
            } else {
                // Nested objects are handled with update set to true, whatever the caller of
                // copyOrUpdate asked for.
                realmObjectTarget.realmSet$location(com_dalrovex_base_model_LocationRealmRealmProxy.copyOrUpdate(realm, locationObj, true, cache));
            }
        }

        RealmList<FieldList> field_listList = realmObjectSource.realmGet$field_list();
        RealmList<FieldList> field_listRealmList = realmObjectTarget.realmGet$field_list();
        // The target list comes from a managed getter and is not null. A source list of the same
        // size is overwritten in place; any other size, or null, clears the target first.
        if (field_listList != null && field_listList.size() == field_listRealmList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = field_listList.size();
            for (int i = 0; i < objectCount; i++) {
                FieldList field_listItem = field_listList.get(i);
                FieldList cachefield_list = (FieldList) cache.get(field_listItem);
                if (cachefield_list != null) {
                    field_listRealmList.set(i, cachefield_list);
                } else {
                    field_listRealmList.set(i, com_dalrovex_base_model_FieldListRealmProxy.copyOrUpdate(realm, field_listItem, true, cache));
                }
            }
        } else {
            field_listRealmList.clear();
            if (field_listList != null) {
                for (int i = 0; i < field_listList.size(); i++) {
                    FieldList field_listItem = field_listList.get(i);
                    FieldList cachefield_list = (FieldList) cache.get(field_listItem);
                    if (cachefield_list != null) {
                        field_listRealmList.add(cachefield_list);
                    } else {
                        field_listRealmList.add(com_dalrovex_base_model_FieldListRealmProxy.copyOrUpdate(realm, field_listItem, true, cache));
                    }
                }
            }
        }

        // These scalar writes come after the links, so if a nested copyOrUpdate throws, these
        // columns keep their old values.
        realmObjectTarget.realmSet$date_created(realmObjectSource.realmGet$date_created());
        realmObjectTarget.realmSet$last_updated(realmObjectSource.realmGet$last_updated());
        realmObjectTarget.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
        realmObjectTarget.realmSet$complete(realmObjectSource.realmGet$complete());
        realmObjectTarget.realmSet$sync(realmObjectSource.realmGet$sync());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FollowUp = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tsync_id:");
        stringBuilder.append(realmGet$tsync_id() != null ? realmGet$tsync_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{survey_response_tsync_id:");
        stringBuilder.append(realmGet$survey_response_tsync_id() != null ? realmGet$survey_response_tsync_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{survey_response:");
        stringBuilder.append(realmGet$survey_response() != null ? realmGet$survey_response() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{client_tsync_id:");
        stringBuilder.append(realmGet$client_tsync_id() != null ? realmGet$client_tsync_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{client:");
        stringBuilder.append(realmGet$client() != null ? realmGet$client() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remarks:");
        stringBuilder.append(realmGet$remarks() != null ? realmGet$remarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infrastructure_unit:");
        stringBuilder.append(realmGet$infrastructure_unit() != null ? realmGet$infrastructure_unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{on_spot_creation_time:");
        stringBuilder.append(realmGet$on_spot_creation_time() != null ? realmGet$on_spot_creation_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{follow_up_config:");
        stringBuilder.append(realmGet$follow_up_config() != null ? realmGet$follow_up_config() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{follow_up_option:");
        stringBuilder.append(realmGet$follow_up_option() != null ? realmGet$follow_up_option() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? "LocationRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_list:");
        // The managed getter builds the list from the row, so its size can be read without a null
        // test.
        stringBuilder.append("RealmList<FieldList>[").append(realmGet$field_list().size()).append("]");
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
        stringBuilder.append(",");
        stringBuilder.append("{complete:");
        stringBuilder.append(realmGet$complete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy aFollowUp = (com_dalrovex_brac_rw_feature_cluster_module_model_FollowUpRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFollowUp.proxyState.getRealm$realm().getPath();
        // A null path matches only another null path; the table name check below follows the same
        // rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFollowUp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFollowUp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
