/*
 * Backs the UserRealm model with one row of a Realm table: each realmGet$ and realmSet$ accessor
 * reads or writes that row through proxyState, using the column indexes held in
 * UserRealmColumnInfo. Static helpers move object graphs into and out of the Realm. JSON objects
 * and streams come in, unmanaged objects come in through copy, copyOrUpdate and update, insert and
 * insertOrUpdate write rows directly, and createDetachedCopy copies out. The recursive helpers
 * share one identity map, so each source object yields a single row. The thread's object context
 * must be set before a proxy is constructed, because the constructor already uses proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalrovex.base.model.CalendarSettings;
import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.base.model.realm.HelpDeskRealm;
import com.dalrovex.base.model.realm.LocationTrackInfoRealm;
import com.dalrovex.base.model.realm.UserRealm;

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

public class com_dalrovex_base_model_realm_UserRealmRealmProxy extends UserRealm
    implements RealmObjectProxy, com_dalrovex_base_model_realm_UserRealmRealmProxyInterface {

  /**
   * Resolves the 17 persisted UserRealm properties to their column indexes in the open schema. The
   * indexes are looked up once by name and are afterwards only read, by the accessors and by the
   * static helpers that write rows directly. Copies of this object carry the same indexes, so
   * every proxy of one Realm addresses the same columns.
   */
  static final class UserRealmColumnInfo extends ColumnInfo {
    /**
     * Each index field holds the column index for the property of the same name. A field that is
     * not filled by both the schema constructor and copy() keeps Java's default of 0 and would
     * silently address the first column.
     */
    long user_idIndex;
    long user_typeIndex;
    long role_idIndex;
    long role_nameIndex;
    long nameIndex;
    long user_photoIndex;
    long user_photo_local_pathIndex;
    long usernameIndex;
    long passwordIndex;
    long last_loginIndex;
    long is_first_loginIndex;
    long tokenIndex;
    long helpDeskRealmsIndex;
    long locationTrackInfoRealmIndex;
    long appModuleAssignmentsIndex;
    long calenderSettingsIndex;
    long softDeletedIndex;

    /**
     * Builds the index set from a live schema by asking for the "UserRealm" object schema and
     * registering each property name with addColumnDetails. The name under which a property is
     * registered must match the name passed to the schema builder in
     * createExpectedObjectSchemaInfo, or the lookup cannot find the column.
     */
    UserRealmColumnInfo(OsSchemaInfo schemaInfo) {
      // Reserves room for 17 column entries, the same count passed to the schema builder. Adding
      // or removing a persisted property means changing both numbers together with the field list.
      super(17);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserRealm");
      this.user_idIndex = addColumnDetails("user_id", "user_id", objectSchemaInfo);
      this.user_typeIndex = addColumnDetails("user_type", "user_type", objectSchemaInfo);
      this.role_idIndex = addColumnDetails("role_id", "role_id", objectSchemaInfo);
      this.role_nameIndex = addColumnDetails("role_name", "role_name", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.user_photoIndex = addColumnDetails("user_photo", "user_photo", objectSchemaInfo);
      this.user_photo_local_pathIndex = addColumnDetails("user_photo_local_path", "user_photo_local_path", objectSchemaInfo);
      this.usernameIndex = addColumnDetails("username", "username", objectSchemaInfo);
      this.passwordIndex = addColumnDetails("password", "password", objectSchemaInfo);
      this.last_loginIndex = addColumnDetails("last_login", "last_login", objectSchemaInfo);
      this.is_first_loginIndex = addColumnDetails("is_first_login", "is_first_login", objectSchemaInfo);
      this.tokenIndex = addColumnDetails("token", "token", objectSchemaInfo);
      this.helpDeskRealmsIndex = addColumnDetails("helpDeskRealms", "helpDeskRealms", objectSchemaInfo);
      this.locationTrackInfoRealmIndex = addColumnDetails("locationTrackInfoRealm", "locationTrackInfoRealm", objectSchemaInfo);
      this.appModuleAssignmentsIndex = addColumnDetails("appModuleAssignments", "appModuleAssignments", objectSchemaInfo);
      this.calenderSettingsIndex = addColumnDetails("calenderSettings", "calenderSettings", objectSchemaInfo);
      this.softDeletedIndex = addColumnDetails("softDeleted", "softDeleted", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean). The superclass copies its own bookkeeping with the
     * requested mutability, then copy(src, this) transfers the 17 index fields, which the
     * superclass does not know about.
     */
    UserRealmColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a new column-info object holding the same indexes. The mutable flag is passed
     * straight through to the superclass, which decides whether the copy may later be changed.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new UserRealmColumnInfo(this, mutable);
    }

    /**
     * Copies every index field from one column-info object to another. Both arguments are cast to
     * UserRealmColumnInfo, so passing column info that belongs to another model class fails with a
     * ClassCastException. A field left out of this list would stay 0 in every copy.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final UserRealmColumnInfo src = (UserRealmColumnInfo) rawSrc;
      final UserRealmColumnInfo dst = (UserRealmColumnInfo) rawDst;
      dst.user_idIndex = src.user_idIndex;
      dst.user_typeIndex = src.user_typeIndex;
      dst.role_idIndex = src.role_idIndex;
      dst.role_nameIndex = src.role_nameIndex;
      dst.nameIndex = src.nameIndex;
      dst.user_photoIndex = src.user_photoIndex;
      dst.user_photo_local_pathIndex = src.user_photo_local_pathIndex;
      dst.usernameIndex = src.usernameIndex;
      dst.passwordIndex = src.passwordIndex;
      dst.last_loginIndex = src.last_loginIndex;
      dst.is_first_loginIndex = src.is_first_loginIndex;
      dst.tokenIndex = src.tokenIndex;
      dst.helpDeskRealmsIndex = src.helpDeskRealmsIndex;
      dst.locationTrackInfoRealmIndex = src.locationTrackInfoRealmIndex;
      dst.appModuleAssignmentsIndex = src.appModuleAssignmentsIndex;
      dst.calenderSettingsIndex = src.calenderSettingsIndex;
      dst.softDeletedIndex = src.softDeletedIndex;
    }
  }

  /**
   * Built once when the class is loaded and then handed out unchanged by
   * getExpectedObjectSchemaInfo, so every caller sees the same schema description for UserRealm.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indexes for this proxy's Realm. Set only by realm$injectObjectContext; every accessor
   * reads it, so it must be set before any field is touched.
   */
  private UserRealmColumnInfo columnInfo;
  /**
   * Ties this proxy to its Realm and row. It stays null until realm$injectObjectContext runs, and
   * a non-null value is what makes a repeat injection return early.
   */
  private ProxyState<UserRealm> proxyState;
  /**
   * Lazily built RealmList wrappers, one per to-many link column. After the first realmGet$ call
   * the same list object is returned each time, so callers share one live view of the row's link
   * list.
   */
  private RealmList<HelpDeskRealm> helpDeskRealmsRealmList;
  private RealmList<AppModuleAssignment> appModuleAssignmentsRealmList;
  private RealmList<CalendarSettings> calenderSettingsRealmList;

  /**
   * Marks construction as finished. Until this line runs, setters treat writes as default-value
   * writes, so values assigned during construction follow the acceptDefaultValue and excludeFields
   * rules instead of the normal write path. Dereferencing proxyState here relies on the object
   * context having been injected earlier in construction.
   */
  com_dalrovex_base_model_realm_UserRealmRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the Realm, row, column info, default-value flag and excluded-field list out of the
   * thread-local object context into this proxy. Callers such as createOrUpdateUsingJsonObject and
   * copyOrUpdate set that context just before creating a proxy and clear it in a finally block.
   * The early return keeps a second call from replacing an already bound state.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread, so a proxy picks up whatever values the creating code on the same
    // thread stored just before construction.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (UserRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<UserRealm>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key. The column is required, so a plain long is returned with no null check.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$user_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
  }

  /**
   * The primary key can never be changed through this setter. During construction the call returns
   * quietly because the row was already created with its key by createObjectInternal or
   * OsObject.createRowWithPrimaryKey. Once construction is finished it checks that the Realm is
   * valid and then always throws a RealmException.
   */
  @Override
  public void realmSet$user_id(long value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    }
    // The validity check runs first, so a call on a closed Realm reports that problem rather than
    // the primary-key message.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
  }

  /**
   * Reads user_type straight from the row on every call. Nothing is cached on the proxy, so the
   * result always reflects the current row contents.
   */
  @Override
  public String realmGet$user_type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_typeIndex);
  }

  /**
   * Shows the write pattern every nullable scalar setter here follows. While the proxy is under
   * construction, the value goes through the Table with a trailing true flag that marks it as a
   * default value, and only if the context accepts default values. After construction, the Realm
   * is checked for validity and the value goes through the Row. In both paths a null argument
   * becomes a null cell instead of a string.
   */
  @Override
  public void realmSet$user_type(String value) {
    if (proxyState.isUnderConstruction()) {
      // When copy or an existing-row wrap sets acceptDefaultValue to false, values assigned during
      // construction are dropped. The caller then writes every field explicitly, so no stray
      // defaults overwrite real data.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.user_typeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.user_typeIndex, row.getIndex(), value, true);
      }
      // This return skips the validity check and the Row write below, so a construction-time value
      // is written exactly once.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.user_typeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.user_typeIndex, value);
    }
  }

  /**
   * role_id is a nullable integer column, so isNull is checked before getLong. That way a null
   * cell reaches the caller as a Java null, not as a number.
   */
  @Override
  public Long realmGet$role_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.role_idIndex)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.role_idIndex);
  }

  /**
   * Same two-path write as realmSet$user_type, but using setLong. Auto-unboxing of value happens
   * only after the null branch has been ruled out, so a null argument never causes a
   * NullPointerException.
   */
  @Override
  public void realmSet$role_id(Long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.role_idIndex, row.getIndex(), true);
      } else {
        row.getTable().setLong(columnInfo.role_idIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.role_idIndex);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.role_idIndex, value);
    }
  }

  /**
   * Reads the nullable role_name string column from the current row on each call.
   */
  @Override
  public String realmGet$role_name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.role_nameIndex);
  }

  /**
   * Same construction-aware write as realmSet$user_type, applied to the role_name column.
   */
  @Override
  public void realmSet$role_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.role_nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.role_nameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.role_nameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.role_nameIndex, value);
    }
  }

  /**
   * Reads the nullable name column from the current row on each call.
   */
  @Override
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  /**
   * Same construction-aware write as realmSet$user_type, applied to the name column.
   */
  @Override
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
   * Reads the nullable user_photo string column from the current row.
   */
  @Override
  public String realmGet$user_photo() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_photoIndex);
  }

  /**
   * Same construction-aware write as realmSet$user_type, applied to the user_photo column.
   */
  @Override
  public void realmSet$user_photo(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.user_photoIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.user_photoIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.user_photoIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.user_photoIndex, value);
    }
  }

  /**
   * Reads the nullable user_photo_local_path string column from the current row.
   */
  @Override
  public String realmGet$user_photo_local_path() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_photo_local_pathIndex);
  }

  /**
   * Same construction-aware write as realmSet$user_type, applied to the user_photo_local_path
   * column.
   */
  @Override
  public void realmSet$user_photo_local_path(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.user_photo_local_pathIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.user_photo_local_pathIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.user_photo_local_pathIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.user_photo_local_pathIndex, value);
    }
  }

  /**
   * Reads the nullable username string column from the current row.
   */
  @Override
  public String realmGet$username() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameIndex);
  }

  /**
   * Same construction-aware write as realmSet$user_type, applied to the username column.
   */
  @Override
  public void realmSet$username(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.usernameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.usernameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.usernameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.usernameIndex, value);
    }
  }

  /**
   * Reads the nullable password string column from the current row.
   */
  @Override
  public String realmGet$password() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordIndex);
  }

  /**
   * Same construction-aware write as realmSet$user_type, applied to the password column.
   */
  @Override
  public void realmSet$password(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.passwordIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.passwordIndex, value);
    }
  }

  /**
   * last_login is a nullable integer column, so isNull is checked first and a null cell is
   * returned as a Java null.
   */
  @Override
  public Long realmGet$last_login() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.last_loginIndex)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.last_loginIndex);
  }

  /**
   * Same two-path write as realmSet$role_id, applied to the last_login column.
   */
  @Override
  public void realmSet$last_login(Long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.last_loginIndex, row.getIndex(), true);
      } else {
        row.getTable().setLong(columnInfo.last_loginIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.last_loginIndex);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.last_loginIndex, value);
    }
  }

  /**
   * is_first_login is a nullable boolean column. It can hold three states, null, true and false,
   * and the isNull check keeps null separate from false.
   */
  @Override
  public Boolean realmGet$is_first_login() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.is_first_loginIndex)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_first_loginIndex);
  }

  /**
   * Same two-path write as the other nullable setters, using setBoolean. A null argument becomes a
   * null cell rather than false.
   */
  @Override
  public void realmSet$is_first_login(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.is_first_loginIndex, row.getIndex(), true);
      } else {
        row.getTable().setBoolean(columnInfo.is_first_loginIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_first_loginIndex);
    } else {
      proxyState.getRow$realm().setBoolean(columnInfo.is_first_loginIndex, value);
    }
  }

  /**
   * Reads the nullable token string column from the current row.
   */
  @Override
  public String realmGet$token() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenIndex);
  }

  /**
   * Same construction-aware write as realmSet$user_type, applied to the token column.
   */
  @Override
  public void realmSet$token(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.tokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.tokenIndex, value);
    }
  }

  /**
   * Wraps the row's link list in a RealmList only on the first call, then keeps returning that
   * same wrapper. Because the wrapper sits over the OsList, additions and removals made through it
   * change the stored list directly.
   */
  @Override
  public RealmList<HelpDeskRealm> realmGet$helpDeskRealms() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (helpDeskRealmsRealmList != null) {
      return helpDeskRealmsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.helpDeskRealmsIndex);
      helpDeskRealmsRealmList = new RealmList<HelpDeskRealm>(HelpDeskRealm.class, osList, proxyState.getRealm$realm());
      return helpDeskRealmsRealmList;
    }
  }

  /**
   * Replaces the whole helpDeskRealms link list. During construction the method only prepares the
   * value and then falls through to the shared write below. It does not return after the
   * preparation, unlike the scalar setters.
   */
  @Override
  public void realmSet$helpDeskRealms(RealmList<HelpDeskRealm> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject lists link fields that appear in the JSON. Those fields are
      // left alone during construction, so any default list is not written first and then replaced
      // by the parsed one.
      if (proxyState.getExcludeFields$realm().contains("helpDeskRealms")) {
        return;
      }
      // Only during construction, an unmanaged list is rebuilt so that every unmanaged item is
      // first copied into the Realm with copyToRealm. Null items and items that are already
      // managed are kept as they are. After construction no such conversion happens, so every item
      // must already be a managed object.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<HelpDeskRealm> original = value;
        value = new RealmList<HelpDeskRealm>();
        for (HelpDeskRealm item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // The write path shared by construction and normal calls. The list is always fetched fresh
    // from the row here rather than through the cached wrapper.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.helpDeskRealmsIndex);
    // A null value counts as size 0. Equal sizes overwrite slots in place. For example, a stored
    // list of 3 and a new list of 3 gets setRow at 0, 1 and 2. A new list of 2 instead clears the
    // stored list and appends 2 rows. A null value over an empty list touches nothing. A null
    // value over a non-empty list clears it and returns.
    int objects = (value == null) ? 0 : value.size();
    if (objects == osList.size()) {
      // Update Mode
      RealmModel linkedObject;
      for (int i = 0; i < objects; i++) {
        linkedObject = value.get(i);
        // Each linked object is checked to be a valid managed object of this Realm before its row
        // index is read. The cast to RealmObjectProxy on the next line depends on this.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Clear and update
      osList.removeAll();
      // A null value empties the stored list. The size test above already sent a null value over
      // an empty list to the update branch, which did nothing.
      if (value == null) {
        return;
      }
      RealmModel linkedObject;
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * A to-one link is not cached on the proxy. Each call either returns null for an empty link or
   * asks the Realm for an object over the linked row, so callers get a new object each time.
   */
  @Override
  public LocationTrackInfoRealm realmGet$locationTrackInfoRealm() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.locationTrackInfoRealmIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(LocationTrackInfoRealm.class, proxyState.getRow$realm().getLink(columnInfo.locationTrackInfoRealmIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets or clears the single locationTrackInfoRealm link. During construction an unmanaged value
   * is first copied into the Realm and the link is written as a default value. After construction
   * the value must already be managed.
   */
  @Override
  public void realmSet$locationTrackInfoRealm(LocationTrackInfoRealm value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // As for the list fields, a link named in excludeFields is not touched during construction,
      // because the JSON import sets it explicitly afterwards.
      if (proxyState.getExcludeFields$realm().contains("locationTrackInfoRealm")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.copyToRealm(value);
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.locationTrackInfoRealmIndex);
      } else {
        // The validity check comes before the cast and the row-index read, so an object from
        // another Realm or a deleted object is rejected rather than linked.
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.locationTrackInfoRealmIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Nullifying only empties the link cell. The LocationTrackInfoRealm row it pointed to is not
      // deleted here.
      proxyState.getRow$realm().nullifyLink(columnInfo.locationTrackInfoRealmIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.locationTrackInfoRealmIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Same lazy, cached list view as realmGet$helpDeskRealms, over the appModuleAssignments link
   * column.
   */
  @Override
  public RealmList<AppModuleAssignment> realmGet$appModuleAssignments() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (appModuleAssignmentsRealmList != null) {
      return appModuleAssignmentsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appModuleAssignmentsIndex);
      appModuleAssignmentsRealmList = new RealmList<AppModuleAssignment>(AppModuleAssignment.class, osList, proxyState.getRealm$realm());
      return appModuleAssignmentsRealmList;
    }
  }

  /**
   * Same replacement logic as realmSet$helpDeskRealms. This includes copying unmanaged items
   * during construction and the rule of overwriting slots in place on equal size or else clearing
   * and appending.
   */
  @Override
  public void realmSet$appModuleAssignments(RealmList<AppModuleAssignment> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The field name here must match the string added to excludeFields by
      // createOrUpdateUsingJsonObject, or the JSON import and the default value would both write
      // this list.
      if (proxyState.getExcludeFields$realm().contains("appModuleAssignments")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<AppModuleAssignment> original = value;
        value = new RealmList<AppModuleAssignment>();
        for (AppModuleAssignment item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appModuleAssignmentsIndex);
    // A null value counts as zero items. Equal lengths overwrite slots in place. Otherwise the
    // stored list is cleared, and filled again only when value is not null.
    int objects = (value == null) ? 0 : value.size();
    if (objects == osList.size()) {
      // Update Mode
      RealmModel linkedObject;
      for (int i = 0; i < objects; i++) {
        linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Clear and update
      osList.removeAll();
      if (value == null) {
        return;
      }
      RealmModel linkedObject;
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached list view as realmGet$helpDeskRealms, over the calenderSettings link column,
   * with CalendarSettings as the element type.
   */
  @Override
  public RealmList<CalendarSettings> realmGet$calenderSettings() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (calenderSettingsRealmList != null) {
      return calenderSettingsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.calenderSettingsIndex);
      calenderSettingsRealmList = new RealmList<CalendarSettings>(CalendarSettings.class, osList, proxyState.getRealm$realm());
      return calenderSettingsRealmList;
    }
  }

  /**
   * Same replacement logic as realmSet$helpDeskRealms, applied to the calenderSettings link list.
   */
  @Override
  public void realmSet$calenderSettings(RealmList<CalendarSettings> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("calenderSettings")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<CalendarSettings> original = value;
        value = new RealmList<CalendarSettings>();
        for (CalendarSettings item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.calenderSettingsIndex);
    // Example: the stored list has 0 items and value holds 2. The sizes differ, so removeAll runs
    // on the empty list and then 2 rows are appended in the order value gives them.
    int objects = (value == null) ? 0 : value.size();
    if (objects == osList.size()) {
      // Update Mode
      RealmModel linkedObject;
      for (int i = 0; i < objects; i++) {
        linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Clear and update
      osList.removeAll();
      if (value == null) {
        return;
      }
      RealmModel linkedObject;
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * softDeleted is a required integer column, so a plain long is returned and no null check is
   * needed.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$softDeleted() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.softDeletedIndex);
  }

  /**
   * The value is a primitive long, so this setter has no null branch. Otherwise it follows the
   * same construction-aware pattern as the nullable setters.
   */
  @Override
  public void realmSet$softDeleted(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.softDeletedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.softDeletedIndex, value);
  }

  /**
   * Describes the table this class expects: 17 persisted properties and no computed ones. The
   * three booleans on each persisted property mean primary key, indexed and required. So user_id
   * is the indexed, required primary key, softDeleted is required, and every other scalar column
   * is nullable.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserRealm", 17, 0);
    builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("user_type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("role_id", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("role_name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("user_photo", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("user_photo_local_path", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("username", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("password", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("last_login", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("is_first_login", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("token", RealmFieldType.STRING, false, false, false);
    // Link properties name their target class by its schema name. The three LIST links are to-many
    // and the single OBJECT link is to-one. These names must match the target classes' own schema
    // names.
    builder.addPersistedLinkProperty("helpDeskRealms", RealmFieldType.LIST, "HelpDeskRealm");
    builder.addPersistedLinkProperty("locationTrackInfoRealm", RealmFieldType.OBJECT, "LocationTrackInfoRealm");
    builder.addPersistedLinkProperty("appModuleAssignments", RealmFieldType.LIST, "AppModuleAssignment");
    builder.addPersistedLinkProperty("calenderSettings", RealmFieldType.LIST, "CalendarSettings");
    builder.addPersistedProperty("softDeleted", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Returns the shared description built at class load. It is not rebuilt on each call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column indexes against the schema of an opened Realm. The result is what
   * realm$injectObjectContext later receives from the object context.
   */
  public static UserRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new UserRealmColumnInfo(schemaInfo);
  }

  /**
   * Creates, or with update set finds and refreshes, a managed UserRealm from a JSON object. When
   * update finds an existing row with the same user_id, that row is wrapped. Otherwise a new row
   * is created. Then every key present in the JSON is written, and keys absent from the JSON are
   * left alone. Nested objects go through the matching proxy class with the same update flag.
   */
  public static UserRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 4 covers the four link fields. Each link present in the JSON is excluded from
    // construction-time defaults, because it is written explicitly further down.
    final List<String> excludeFields = new ArrayList<String>(4);
    if (json.has("helpDeskRealms")) {
      excludeFields.add("helpDeskRealms");
    }
    if (json.has("locationTrackInfoRealm")) {
      excludeFields.add("locationTrackInfoRealm");
    }
    if (json.has("appModuleAssignments")) {
      excludeFields.add("appModuleAssignments");
    }
    if (json.has("calenderSettings")) {
      excludeFields.add("calenderSettings");
    }
    UserRealm obj = null;
    // With update false, no lookup happens and a new row is always requested. This holds even if a
    // row with this user_id already exists.
    if (update) {
      Table table = realm.getTable(UserRealm.class);
      UserRealmColumnInfo columnInfo = (UserRealmColumnInfo) realm.getSchema().getColumnInfo(UserRealm.class);
      long pkColumnIndex = columnInfo.user_idIndex;
      long rowIndex = Table.NO_MATCH;
      // A JSON null user_id skips the lookup, so rowIndex stays NO_MATCH and control moves on to
      // the create path.
      if (!json.isNull("user_id")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("user_id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The existing row is wrapped with acceptDefaultValue false, so values assigned during
          // proxy construction cannot overwrite stored data. The finally block clears the
          // thread-local context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserRealm.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_dalrovex_base_model_realm_UserRealmRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached with update false, or when no row had the key. A missing user_id key is rejected. A
    // JSON null is passed to createObjectInternal as a null key. Construction accepts defaults
    // except for the excluded link fields.
    if (obj == null) {
      if (json.has("user_id")) {
        if (json.isNull("user_id")) {
          obj = (io.realm.com_dalrovex_base_model_realm_UserRealmRealmProxy) realm.createObjectInternal(UserRealm.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_dalrovex_base_model_realm_UserRealmRealmProxy) realm.createObjectInternal(UserRealm.class, json.getLong("user_id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
      }
    }
    // Each scalar key follows one rule. An absent key leaves the column as it is, and an explicit
    // JSON null writes a null. For example, {"user_id":5,"name":null} updating row 5 clears name
    // but keeps that row's existing token.
    final com_dalrovex_base_model_realm_UserRealmRealmProxyInterface objProxy = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) obj;
    if (json.has("user_type")) {
      if (json.isNull("user_type")) {
        objProxy.realmSet$user_type(null);
      } else {
        objProxy.realmSet$user_type((String) json.getString("user_type"));
      }
    }
    if (json.has("role_id")) {
      if (json.isNull("role_id")) {
        objProxy.realmSet$role_id(null);
      } else {
        objProxy.realmSet$role_id((long) json.getLong("role_id"));
      }
    }
    if (json.has("role_name")) {
      if (json.isNull("role_name")) {
        objProxy.realmSet$role_name(null);
      } else {
        objProxy.realmSet$role_name((String) json.getString("role_name"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("user_photo")) {
      if (json.isNull("user_photo")) {
        objProxy.realmSet$user_photo(null);
      } else {
        objProxy.realmSet$user_photo((String) json.getString("user_photo"));
      }
    }
    if (json.has("user_photo_local_path")) {
      if (json.isNull("user_photo_local_path")) {
        objProxy.realmSet$user_photo_local_path(null);
      } else {
        objProxy.realmSet$user_photo_local_path((String) json.getString("user_photo_local_path"));
      }
    }
    if (json.has("username")) {
      if (json.isNull("username")) {
        objProxy.realmSet$username(null);
      } else {
        objProxy.realmSet$username((String) json.getString("username"));
      }
    }
    if (json.has("password")) {
      if (json.isNull("password")) {
        objProxy.realmSet$password(null);
      } else {
        objProxy.realmSet$password((String) json.getString("password"));
      }
    }
    if (json.has("last_login")) {
      if (json.isNull("last_login")) {
        objProxy.realmSet$last_login(null);
      } else {
        objProxy.realmSet$last_login((long) json.getLong("last_login"));
      }
    }
    if (json.has("is_first_login")) {
      if (json.isNull("is_first_login")) {
        objProxy.realmSet$is_first_login(null);
      } else {
        objProxy.realmSet$is_first_login((boolean) json.getBoolean("is_first_login"));
      }
    }
    if (json.has("token")) {
      if (json.isNull("token")) {
        objProxy.realmSet$token(null);
      } else {
        objProxy.realmSet$token((String) json.getString("token"));
      }
    }
    // A present, non-null array clears the stored list and appends one nested object per element,
    // in array order. Each element is created or updated by HelpDeskRealm's own JSON importer with
    // the same update flag. An explicit null removes all links.
    if (json.has("helpDeskRealms")) {
      if (json.isNull("helpDeskRealms")) {
        objProxy.realmSet$helpDeskRealms(null);
      } else {
        // realmGet$ returns the cached wrapper, so the clear here and the adds in the loop all act
        // on the same live list.
        objProxy.realmGet$helpDeskRealms().clear();
        JSONArray array = json.getJSONArray("helpDeskRealms");
        for (int i = 0; i < array.length(); i++) {
          HelpDeskRealm item = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$helpDeskRealms().add(item);
        }
      }
    }
    // The nested object is created or updated first, then linked. A JSON null only empties the
    // link and does not delete any LocationTrackInfoRealm row.
    if (json.has("locationTrackInfoRealm")) {
      if (json.isNull("locationTrackInfoRealm")) {
        objProxy.realmSet$locationTrackInfoRealm(null);
      } else {
        LocationTrackInfoRealm locationTrackInfoRealmObj = com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("locationTrackInfoRealm"), update);
        objProxy.realmSet$locationTrackInfoRealm(locationTrackInfoRealmObj);
      }
    }
    // Same clear-then-append import as helpDeskRealms, applied to appModuleAssignments.
    if (json.has("appModuleAssignments")) {
      if (json.isNull("appModuleAssignments")) {
        objProxy.realmSet$appModuleAssignments(null);
      } else {
        objProxy.realmGet$appModuleAssignments().clear();
        JSONArray array = json.getJSONArray("appModuleAssignments");
        for (int i = 0; i < array.length(); i++) {
          AppModuleAssignment item = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$appModuleAssignments().add(item);
        }
      }
    }
    // Same clear-then-append import, using the CalendarSettings JSON importer for each element.
    if (json.has("calenderSettings")) {
      if (json.isNull("calenderSettings")) {
        objProxy.realmSet$calenderSettings(null);
      } else {
        objProxy.realmGet$calenderSettings().clear();
        JSONArray array = json.getJSONArray("calenderSettings");
        for (int i = 0; i < array.length(); i++) {
          CalendarSettings item = com_dalrovex_base_model_CalendarSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$calenderSettings().add(item);
        }
      }
    }
    // softDeleted is a required column, so an explicit JSON null is rejected with an exception.
    // This check runs after the earlier fields of this object have already been written.
    if (json.has("softDeleted")) {
      if (json.isNull("softDeleted")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'softDeleted' to null.");
      } else {
        objProxy.realmSet$softDeleted((long) json.getLong("softDeleted"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from a stream into a plain UserRealm, then copies the finished object
   * into the Realm with copyToRealm. Keys may come in any order, and unknown keys are skipped. The
   * primary key is enforced only after the whole object has been read.
   */
  @SuppressWarnings("cast")
  public static UserRealm createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    // An unmanaged instance, so nothing reaches the Realm while parsing. An exception thrown
    // partway through leaves no partly written UserRealm row.
    final UserRealm obj = new UserRealm();
    final com_dalrovex_base_model_realm_UserRealmRealmProxyInterface objProxy = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("user_id")) {
        // The null token is consumed before throwing, so the reader is not left sitting on an
        // unread value.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
        } else {
          objProxy.realmSet$user_id((long) reader.nextLong());
        }
        // Records that the key was seen. A key that appears anywhere in the object satisfies the
        // check made after endObject.
        jsonHasPrimaryKey = true;
      } else if (name.equals("user_type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$user_type(null);
        } else {
          objProxy.realmSet$user_type((String) reader.nextString());
        }
      } else if (name.equals("role_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$role_id(null);
        } else {
          objProxy.realmSet$role_id((long) reader.nextLong());
        }
      } else if (name.equals("role_name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$role_name(null);
        } else {
          objProxy.realmSet$role_name((String) reader.nextString());
        }
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$name(null);
        } else {
          objProxy.realmSet$name((String) reader.nextString());
        }
      } else if (name.equals("user_photo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$user_photo(null);
        } else {
          objProxy.realmSet$user_photo((String) reader.nextString());
        }
      } else if (name.equals("user_photo_local_path")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$user_photo_local_path(null);
        } else {
          objProxy.realmSet$user_photo_local_path((String) reader.nextString());
        }
      } else if (name.equals("username")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$username(null);
        } else {
          objProxy.realmSet$username((String) reader.nextString());
        }
      } else if (name.equals("password")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$password(null);
        } else {
          objProxy.realmSet$password((String) reader.nextString());
        }
      } else if (name.equals("last_login")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$last_login(null);
        } else {
          objProxy.realmSet$last_login((long) reader.nextLong());
        }
      } else if (name.equals("is_first_login")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$is_first_login(null);
        } else {
          objProxy.realmSet$is_first_login((boolean) reader.nextBoolean());
        }
      } else if (name.equals("token")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$token(null);
        } else {
          objProxy.realmSet$token((String) reader.nextString());
        }
      } else if (name.equals("helpDeskRealms")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$helpDeskRealms(null);
        } else {
          // A fresh empty list is set first so that realmGet$ returns a list to append to. Each
          // loop pass lets the nested stream importer consume exactly one array element.
          objProxy.realmSet$helpDeskRealms(new RealmList<HelpDeskRealm>());
          reader.beginArray();
          while (reader.hasNext()) {
            HelpDeskRealm item = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$helpDeskRealms().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("locationTrackInfoRealm")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$locationTrackInfoRealm(null);
        } else {
          // The nested importer reads the whole nested object from the stream. Its result is then
          // linked to this object.
          LocationTrackInfoRealm locationTrackInfoRealmObj = com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$locationTrackInfoRealm(locationTrackInfoRealmObj);
        }
      } else if (name.equals("appModuleAssignments")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$appModuleAssignments(null);
        } else {
          objProxy.realmSet$appModuleAssignments(new RealmList<AppModuleAssignment>());
          reader.beginArray();
          while (reader.hasNext()) {
            AppModuleAssignment item = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$appModuleAssignments().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("calenderSettings")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$calenderSettings(null);
        } else {
          objProxy.realmSet$calenderSettings(new RealmList<CalendarSettings>());
          reader.beginArray();
          while (reader.hasNext()) {
            CalendarSettings item = com_dalrovex_base_model_CalendarSettingsRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$calenderSettings().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("softDeleted")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'softDeleted' to null.");
        } else {
          objProxy.realmSet$softDeleted((long) reader.nextLong());
        }
      } else {
        // An unrecognised key's value is skipped whole, including any nested object or array, so
        // parsing resumes at the next key.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Thrown only after endObject, so the reader has consumed the whole object even when the key
    // is missing.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
    }
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed UserRealm for object. A managed object from another thread is rejected, and
   * one from the same Realm file is returned unchanged. An object already handled in this
   * operation is taken from cache. With update set and a stored row that has the same user_id,
   * that row is refreshed through update(). In every other case copy() creates a new row.
   */
  public static UserRealm copyOrUpdate(Realm realm, UserRealm object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // A RealmObjectProxy with no Realm is treated like an unmanaged object and falls through to
      // the copy logic below.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread but a different file path means the object is copied into this Realm rather
        // than returned.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the managed proxies produced in this operation, so shared
    // or cyclic references resolve to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserRealm) cachedRealmObject;
    }

    UserRealm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(UserRealm.class);
      UserRealmColumnInfo columnInfo = (UserRealmColumnInfo) realm.getSchema().getColumnInfo(UserRealm.class);
      long pkColumnIndex = columnInfo.user_idIndex;
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id();
      if (primaryKeyValue != null) {
        rowIndex = table.findFirstLong(pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
      }
      // Example: update is true but user_id 42 has no row. canUpdate becomes false and copy()
      // creates row 42.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The found row is wrapped with acceptDefaultValue false, so construction-time values
          // cannot overwrite stored data before update() copies the new values in.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserRealm.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.com_dalrovex_base_model_realm_UserRealmRealmProxy();
          // Cached before update() runs, so a nested reference back to this same source object
          // resolves to this proxy instead of being copied again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by the source's user_id and copies every field across. Links reuse
   * cached managed objects or go recursively through the target class's copyOrUpdate with the same
   * update flag.
   */
  public static UserRealm copy(Realm realm, UserRealm newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (UserRealm) cachedRealmObject;
    }

    // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
    UserRealm realmObject = realm.createObjectInternal(UserRealm.class, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) newObject).realmGet$user_id(), false, Collections.<String>emptyList());
    // Cached right after the row is created and before any links are copied, so a cycle that leads
    // back to newObject finds this managed copy.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    com_dalrovex_base_model_realm_UserRealmRealmProxyInterface realmObjectSource = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) newObject;
    com_dalrovex_base_model_realm_UserRealmRealmProxyInterface realmObjectCopy = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) realmObject;

    // Fields are set after construction has finished, so these go through the normal Row writes.
    realmObjectCopy.realmSet$user_type(realmObjectSource.realmGet$user_type());
    realmObjectCopy.realmSet$role_id(realmObjectSource.realmGet$role_id());
    realmObjectCopy.realmSet$role_name(realmObjectSource.realmGet$role_name());
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$user_photo(realmObjectSource.realmGet$user_photo());
    realmObjectCopy.realmSet$user_photo_local_path(realmObjectSource.realmGet$user_photo_local_path());
    realmObjectCopy.realmSet$username(realmObjectSource.realmGet$username());
    realmObjectCopy.realmSet$password(realmObjectSource.realmGet$password());
    realmObjectCopy.realmSet$last_login(realmObjectSource.realmGet$last_login());
    realmObjectCopy.realmSet$is_first_login(realmObjectSource.realmGet$is_first_login());
    realmObjectCopy.realmSet$token(realmObjectSource.realmGet$token());

    // A null source list leaves the new row's list as construction left it. Otherwise the target
    // list is cleared and refilled in source order, with each item resolved from cache or copied
    // recursively.
    RealmList<HelpDeskRealm> helpDeskRealmsList = realmObjectSource.realmGet$helpDeskRealms();
    if (helpDeskRealmsList != null) {
      RealmList<HelpDeskRealm> helpDeskRealmsRealmList = realmObjectCopy.realmGet$helpDeskRealms();
      helpDeskRealmsRealmList.clear();
      for (int i = 0; i < helpDeskRealmsList.size(); i++) {
        HelpDeskRealm helpDeskRealmsItem = helpDeskRealmsList.get(i);
        HelpDeskRealm cacheitem = (HelpDeskRealm) cache.get(helpDeskRealmsItem);
        if (cacheitem != null) {
          helpDeskRealmsRealmList.add(cacheitem);
        } else {
          helpDeskRealmsRealmList.add(com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.copyOrUpdate(realm, helpDeskRealmsItem, update, cache));
        }
      }
    }

    // A null source link is written as an empty link. Otherwise the cached counterpart or a
    // recursive copy is linked.
    LocationTrackInfoRealm locationTrackInfoRealmObj = realmObjectSource.realmGet$locationTrackInfoRealm();
    if (locationTrackInfoRealmObj == null) {
      realmObjectCopy.realmSet$locationTrackInfoRealm(null);
    } else {
      LocationTrackInfoRealm cachelocationTrackInfoRealm = (LocationTrackInfoRealm) cache.get(locationTrackInfoRealmObj);
      if (cachelocationTrackInfoRealm != null) {
        realmObjectCopy.realmSet$locationTrackInfoRealm(cachelocationTrackInfoRealm);
      } else {
        realmObjectCopy.realmSet$locationTrackInfoRealm(com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.copyOrUpdate(realm, locationTrackInfoRealmObj, update, cache));
      }
    }

    RealmList<AppModuleAssignment> appModuleAssignmentsList = realmObjectSource.realmGet$appModuleAssignments();
    if (appModuleAssignmentsList != null) {
      RealmList<AppModuleAssignment> appModuleAssignmentsRealmList = realmObjectCopy.realmGet$appModuleAssignments();
      appModuleAssignmentsRealmList.clear();
      for (int i = 0; i < appModuleAssignmentsList.size(); i++) {
        AppModuleAssignment appModuleAssignmentsItem = appModuleAssignmentsList.get(i);
        AppModuleAssignment cacheitem = (AppModuleAssignment) cache.get(appModuleAssignmentsItem);
        if (cacheitem != null) {
          appModuleAssignmentsRealmList.add(cacheitem);
        } else {
          appModuleAssignmentsRealmList.add(com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.copyOrUpdate(realm, appModuleAssignmentsItem, update, cache));
        }
      }
    }

    RealmList<CalendarSettings> calenderSettingsList = realmObjectSource.realmGet$calenderSettings();
    if (calenderSettingsList != null) {
      RealmList<CalendarSettings> calenderSettingsRealmList = realmObjectCopy.realmGet$calenderSettings();
      calenderSettingsRealmList.clear();
      for (int i = 0; i < calenderSettingsList.size(); i++) {
        CalendarSettings calenderSettingsItem = calenderSettingsList.get(i);
        CalendarSettings cacheitem = (CalendarSettings) cache.get(calenderSettingsItem);
        if (cacheitem != null) {
          calenderSettingsRealmList.add(cacheitem);
        } else {
          calenderSettingsRealmList.add(com_dalrovex_base_model_CalendarSettingsRealmProxy.copyOrUpdate(realm, calenderSettingsItem, update, cache));
        }
      }
    }

    // Written last, after all links have been set.
    realmObjectCopy.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
    return realmObject;
  }

  /**
   * Writes object straight into the table through native calls without building a proxy, and
   * returns the row index. An object already managed by this Realm file just returns its own
   * index. A stored row with the same user_id is reported as a duplicate primary key, so insert
   * does not overwrite existing data.
   */
  public static long insert(Realm realm, UserRealm object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      // Matching is by file path only. An object from another Realm file is inserted as a new row.
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(UserRealm.class);
    long tableNativePtr = table.getNativePtr();
    UserRealmColumnInfo columnInfo = (UserRealmColumnInfo) realm.getSchema().getColumnInfo(UserRealm.class);
    long pkColumnIndex = columnInfo.user_idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The index is cached before links are written, so an object reached again through a link,
    // including this one, maps to this row.
    cache.put(object, rowIndex);
    String realmGet$user_type = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_type();
    if (realmGet$user_type != null) {
      // Null values are skipped rather than written, which leaves the freshly created row's
      // initial cell in place. The trailing false marks a normal write rather than a default
      // value.
      Table.nativeSetString(tableNativePtr, columnInfo.user_typeIndex, rowIndex, realmGet$user_type, false);
    }
    Long realmGet$role_id = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_id();
    if (realmGet$role_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, realmGet$role_id, false);
    }
    String realmGet$role_name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_name();
    if (realmGet$role_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
    }
    String realmGet$name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    String realmGet$user_photo = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo();
    if (realmGet$user_photo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_photoIndex, rowIndex, realmGet$user_photo, false);
    }
    String realmGet$user_photo_local_path = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo_local_path();
    if (realmGet$user_photo_local_path != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_photo_local_pathIndex, rowIndex, realmGet$user_photo_local_path, false);
    }
    String realmGet$username = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$username();
    if (realmGet$username != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
    }
    String realmGet$password = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$password();
    if (realmGet$password != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
    }
    Long realmGet$last_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$last_login();
    if (realmGet$last_login != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.last_loginIndex, rowIndex, realmGet$last_login, false);
    }
    Boolean realmGet$is_first_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$is_first_login();
    if (realmGet$is_first_login != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.is_first_loginIndex, rowIndex, realmGet$is_first_login, false);
    }
    String realmGet$token = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$token();
    if (realmGet$token != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
    }

    // Each list item is inserted through its own class's insert, which returns a row index. An
    // index already in cache is reused, so an item referenced twice gets one row. Items are
    // appended with addRow in source order.
    RealmList<HelpDeskRealm> helpDeskRealmsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$helpDeskRealms();
    if (helpDeskRealmsList != null) {
      OsList helpDeskRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.helpDeskRealmsIndex);
      for (HelpDeskRealm helpDeskRealmsItem : helpDeskRealmsList) {
        Long cacheItemIndexhelpDeskRealms = cache.get(helpDeskRealmsItem);
        if (cacheItemIndexhelpDeskRealms == null) {
          cacheItemIndexhelpDeskRealms = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.insert(realm, helpDeskRealmsItem, cache);
        }
        helpDeskRealmsOsList.addRow(cacheItemIndexhelpDeskRealms);
      }
    }

    // The linked object is resolved to a row index in the same way, from cache or by recursive
    // insert, and then stored with nativeSetLink. A null link is left unset.
    LocationTrackInfoRealm locationTrackInfoRealmObj = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$locationTrackInfoRealm();
    if (locationTrackInfoRealmObj != null) {
      Long cachelocationTrackInfoRealm = cache.get(locationTrackInfoRealmObj);
      if (cachelocationTrackInfoRealm == null) {
        cachelocationTrackInfoRealm = com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.insert(realm, locationTrackInfoRealmObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.locationTrackInfoRealmIndex, rowIndex, cachelocationTrackInfoRealm, false);
    }

    RealmList<AppModuleAssignment> appModuleAssignmentsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$appModuleAssignments();
    if (appModuleAssignmentsList != null) {
      OsList appModuleAssignmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appModuleAssignmentsIndex);
      for (AppModuleAssignment appModuleAssignmentsItem : appModuleAssignmentsList) {
        Long cacheItemIndexappModuleAssignments = cache.get(appModuleAssignmentsItem);
        if (cacheItemIndexappModuleAssignments == null) {
          cacheItemIndexappModuleAssignments = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.insert(realm, appModuleAssignmentsItem, cache);
        }
        appModuleAssignmentsOsList.addRow(cacheItemIndexappModuleAssignments);
      }
    }

    RealmList<CalendarSettings> calenderSettingsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$calenderSettings();
    if (calenderSettingsList != null) {
      OsList calenderSettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.calenderSettingsIndex);
      for (CalendarSettings calenderSettingsItem : calenderSettingsList) {
        Long cacheItemIndexcalenderSettings = cache.get(calenderSettingsItem);
        if (cacheItemIndexcalenderSettings == null) {
          cacheItemIndexcalenderSettings = com_dalrovex_base_model_CalendarSettingsRealmProxy.insert(realm, calenderSettingsItem, cache);
        }
        calenderSettingsOsList.addRow(cacheItemIndexcalenderSettings);
      }
    }

    // softDeleted is a primitive and required, so it is written unconditionally.
    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$softDeleted(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, pointer and column info are resolved once for all objects.
   * Objects already present in cache are skipped, and objects managed by this Realm file only have
   * their row index recorded. Every other object follows the same steps as the single insert,
   * including the duplicate-key report.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(UserRealm.class);
    long tableNativePtr = table.getNativePtr();
    UserRealmColumnInfo columnInfo = (UserRealmColumnInfo) realm.getSchema().getColumnInfo(UserRealm.class);
    long pkColumnIndex = columnInfo.user_idIndex;
    UserRealm object = null;
    while (objects.hasNext()) {
      object = (UserRealm) objects.next();
      // Skipping cached objects keeps an object that appears both in the iterator and as a link
      // inside an earlier object from being inserted twice.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
        } else {
          // Reports the duplicate key of the current object. Rows already written for earlier
          // objects in this batch have already been written by this point.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$user_type = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_type();
        if (realmGet$user_type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_typeIndex, rowIndex, realmGet$user_type, false);
        }
        Long realmGet$role_id = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_id();
        if (realmGet$role_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, realmGet$role_id, false);
        }
        String realmGet$role_name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_name();
        if (realmGet$role_name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
        }
        String realmGet$name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$user_photo = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo();
        if (realmGet$user_photo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_photoIndex, rowIndex, realmGet$user_photo, false);
        }
        String realmGet$user_photo_local_path = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo_local_path();
        if (realmGet$user_photo_local_path != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_photo_local_pathIndex, rowIndex, realmGet$user_photo_local_path, false);
        }
        String realmGet$username = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        }
        String realmGet$password = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        }
        Long realmGet$last_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$last_login();
        if (realmGet$last_login != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.last_loginIndex, rowIndex, realmGet$last_login, false);
        }
        Boolean realmGet$is_first_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$is_first_login();
        if (realmGet$is_first_login != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.is_first_loginIndex, rowIndex, realmGet$is_first_login, false);
        }
        String realmGet$token = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        }

        RealmList<HelpDeskRealm> helpDeskRealmsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$helpDeskRealms();
        if (helpDeskRealmsList != null) {
          OsList helpDeskRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.helpDeskRealmsIndex);
          for (HelpDeskRealm helpDeskRealmsItem : helpDeskRealmsList) {
            Long cacheItemIndexhelpDeskRealms = cache.get(helpDeskRealmsItem);
            if (cacheItemIndexhelpDeskRealms == null) {
              cacheItemIndexhelpDeskRealms = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.insert(realm, helpDeskRealmsItem, cache);
            }
            helpDeskRealmsOsList.addRow(cacheItemIndexhelpDeskRealms);
          }
        }

        LocationTrackInfoRealm locationTrackInfoRealmObj = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$locationTrackInfoRealm();
        if (locationTrackInfoRealmObj != null) {
          Long cachelocationTrackInfoRealm = cache.get(locationTrackInfoRealmObj);
          if (cachelocationTrackInfoRealm == null) {
            cachelocationTrackInfoRealm = com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.insert(realm, locationTrackInfoRealmObj, cache);
          }
          // Here the link is set through Table.setLink, while the single-object insert uses
          // Table.nativeSetLink. Both pass false as the final argument.
          table.setLink(columnInfo.locationTrackInfoRealmIndex, rowIndex, cachelocationTrackInfoRealm, false);
        }

        RealmList<AppModuleAssignment> appModuleAssignmentsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$appModuleAssignments();
        if (appModuleAssignmentsList != null) {
          OsList appModuleAssignmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appModuleAssignmentsIndex);
          for (AppModuleAssignment appModuleAssignmentsItem : appModuleAssignmentsList) {
            Long cacheItemIndexappModuleAssignments = cache.get(appModuleAssignmentsItem);
            if (cacheItemIndexappModuleAssignments == null) {
              cacheItemIndexappModuleAssignments = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.insert(realm, appModuleAssignmentsItem, cache);
            }
            appModuleAssignmentsOsList.addRow(cacheItemIndexappModuleAssignments);
          }
        }

        RealmList<CalendarSettings> calenderSettingsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$calenderSettings();
        if (calenderSettingsList != null) {
          OsList calenderSettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.calenderSettingsIndex);
          for (CalendarSettings calenderSettingsItem : calenderSettingsList) {
            Long cacheItemIndexcalenderSettings = cache.get(calenderSettingsItem);
            if (cacheItemIndexcalenderSettings == null) {
              cacheItemIndexcalenderSettings = com_dalrovex_base_model_CalendarSettingsRealmProxy.insert(realm, calenderSettingsItem, cache);
            }
            calenderSettingsOsList.addRow(cacheItemIndexcalenderSettings);
          }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$softDeleted(), false);
      }
    }
  }

  /**
   * Like insert, but a stored row with the same user_id is reused and overwritten instead of being
   * reported. Every scalar is written, with null values written as nulls, so stale data in a
   * reused row is cleared. A null link is nullified, and lists are reconciled as in the list
   * setters.
   */
  public static long insertOrUpdate(Realm realm, UserRealm object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(UserRealm.class);
    long tableNativePtr = table.getNativePtr();
    UserRealmColumnInfo columnInfo = (UserRealmColumnInfo) realm.getSchema().getColumnInfo(UserRealm.class);
    long pkColumnIndex = columnInfo.user_idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
    }
    cache.put(object, rowIndex);
    String realmGet$user_type = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_type();
    if (realmGet$user_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_typeIndex, rowIndex, realmGet$user_type, false);
    } else {
      // Explicit null writes matter here: without them a reused row would keep its previous value
      // whenever the new object holds null.
      Table.nativeSetNull(tableNativePtr, columnInfo.user_typeIndex, rowIndex, false);
    }
    Long realmGet$role_id = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_id();
    if (realmGet$role_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, realmGet$role_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.role_idIndex, rowIndex, false);
    }
    String realmGet$role_name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_name();
    if (realmGet$role_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.role_nameIndex, rowIndex, false);
    }
    String realmGet$name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$user_photo = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo();
    if (realmGet$user_photo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_photoIndex, rowIndex, realmGet$user_photo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.user_photoIndex, rowIndex, false);
    }
    String realmGet$user_photo_local_path = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo_local_path();
    if (realmGet$user_photo_local_path != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_photo_local_pathIndex, rowIndex, realmGet$user_photo_local_path, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.user_photo_local_pathIndex, rowIndex, false);
    }
    String realmGet$username = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$username();
    if (realmGet$username != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
    }
    String realmGet$password = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$password();
    if (realmGet$password != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
    }
    Long realmGet$last_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$last_login();
    if (realmGet$last_login != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.last_loginIndex, rowIndex, realmGet$last_login, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.last_loginIndex, rowIndex, false);
    }
    Boolean realmGet$is_first_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$is_first_login();
    if (realmGet$is_first_login != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.is_first_loginIndex, rowIndex, realmGet$is_first_login, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_first_loginIndex, rowIndex, false);
    }
    String realmGet$token = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$token();
    if (realmGet$token != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
    }

    // The OsList is opened before the size comparison. Example: the stored list has 2 rows and the
    // object has 2 items, so setRow overwrites slots 0 and 1. If the object has 3 items, or its
    // list is null, removeAll runs first, and then appends happen only for a non-null list.
    OsList helpDeskRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.helpDeskRealmsIndex);
    RealmList<HelpDeskRealm> helpDeskRealmsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$helpDeskRealms();
    if (helpDeskRealmsList != null && helpDeskRealmsList.size() == helpDeskRealmsOsList.size()) {
      // For lists of equal lengths, each element is set directly
      int objects = helpDeskRealmsList.size();
      for (int i = 0; i < objects; i++) {
        HelpDeskRealm helpDeskRealmsItem = helpDeskRealmsList.get(i);
        Long cacheItemIndexhelpDeskRealms = cache.get(helpDeskRealmsItem);
        if (cacheItemIndexhelpDeskRealms == null) {
          // Nested items go through insertOrUpdate as well, so linked objects with existing keys
          // are updated rather than duplicated.
          cacheItemIndexhelpDeskRealms = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.insertOrUpdate(realm, helpDeskRealmsItem, cache);
        }
        helpDeskRealmsOsList.setRow(i, cacheItemIndexhelpDeskRealms);
      }
    } else {
      helpDeskRealmsOsList.removeAll();
      if (helpDeskRealmsList != null) {
        for (HelpDeskRealm helpDeskRealmsItem : helpDeskRealmsList) {
          Long cacheItemIndexhelpDeskRealms = cache.get(helpDeskRealmsItem);
          if (cacheItemIndexhelpDeskRealms == null) {
            cacheItemIndexhelpDeskRealms = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.insertOrUpdate(realm, helpDeskRealmsItem, cache);
          }
          helpDeskRealmsOsList.addRow(cacheItemIndexhelpDeskRealms);
        }
      }
    }

    LocationTrackInfoRealm locationTrackInfoRealmObj = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$locationTrackInfoRealm();
    if (locationTrackInfoRealmObj != null) {
      Long cachelocationTrackInfoRealm = cache.get(locationTrackInfoRealmObj);
      if (cachelocationTrackInfoRealm == null) {
        cachelocationTrackInfoRealm = com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.insertOrUpdate(realm, locationTrackInfoRealmObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.locationTrackInfoRealmIndex, rowIndex, cachelocationTrackInfoRealm, false);
    } else {
      // A null link empties the cell, so a reused row does not keep pointing at its previous
      // LocationTrackInfoRealm.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.locationTrackInfoRealmIndex, rowIndex);
    }

    OsList appModuleAssignmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appModuleAssignmentsIndex);
    RealmList<AppModuleAssignment> appModuleAssignmentsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$appModuleAssignments();
    if (appModuleAssignmentsList != null && appModuleAssignmentsList.size() == appModuleAssignmentsOsList.size()) {
      // For lists of equal lengths, each element is set directly
      int objects = appModuleAssignmentsList.size();
      for (int i = 0; i < objects; i++) {
        AppModuleAssignment appModuleAssignmentsItem = appModuleAssignmentsList.get(i);
        Long cacheItemIndexappModuleAssignments = cache.get(appModuleAssignmentsItem);
        if (cacheItemIndexappModuleAssignments == null) {
          cacheItemIndexappModuleAssignments = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.insertOrUpdate(realm, appModuleAssignmentsItem, cache);
        }
        appModuleAssignmentsOsList.setRow(i, cacheItemIndexappModuleAssignments);
      }
    } else {
      appModuleAssignmentsOsList.removeAll();
      if (appModuleAssignmentsList != null) {
        for (AppModuleAssignment appModuleAssignmentsItem : appModuleAssignmentsList) {
          Long cacheItemIndexappModuleAssignments = cache.get(appModuleAssignmentsItem);
          if (cacheItemIndexappModuleAssignments == null) {
            cacheItemIndexappModuleAssignments = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.insertOrUpdate(realm, appModuleAssignmentsItem, cache);
          }
          appModuleAssignmentsOsList.addRow(cacheItemIndexappModuleAssignments);
        }
      }
    }

    OsList calenderSettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.calenderSettingsIndex);
    RealmList<CalendarSettings> calenderSettingsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$calenderSettings();
    if (calenderSettingsList != null && calenderSettingsList.size() == calenderSettingsOsList.size()) {
      // For lists of equal lengths, each element is set directly
      int objects = calenderSettingsList.size();
      for (int i = 0; i < objects; i++) {
        CalendarSettings calenderSettingsItem = calenderSettingsList.get(i);
        Long cacheItemIndexcalenderSettings = cache.get(calenderSettingsItem);
        if (cacheItemIndexcalenderSettings == null) {
          cacheItemIndexcalenderSettings = com_dalrovex_base_model_CalendarSettingsRealmProxy.insertOrUpdate(realm, calenderSettingsItem, cache);
        }
        calenderSettingsOsList.setRow(i, cacheItemIndexcalenderSettings);
      }
    } else {
      calenderSettingsOsList.removeAll();
      if (calenderSettingsList != null) {
        for (CalendarSettings calenderSettingsItem : calenderSettingsList) {
          Long cacheItemIndexcalenderSettings = cache.get(calenderSettingsItem);
          if (cacheItemIndexcalenderSettings == null) {
            cacheItemIndexcalenderSettings = com_dalrovex_base_model_CalendarSettingsRealmProxy.insertOrUpdate(realm, calenderSettingsItem, cache);
          }
          calenderSettingsOsList.addRow(cacheItemIndexcalenderSettings);
        }
      }
    }

    // Written last, unconditionally, like the other write helpers do for softDeleted.
    Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$softDeleted(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. Table details are resolved once, objects already in cache are
   * skipped, and objects managed by this Realm file only have their index recorded. Each remaining
   * object is written into a new or reused row with explicit nulls and the same list
   * reconciliation as the single-object version.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(UserRealm.class);
    long tableNativePtr = table.getNativePtr();
    UserRealmColumnInfo columnInfo = (UserRealmColumnInfo) realm.getSchema().getColumnInfo(UserRealm.class);
    long pkColumnIndex = columnInfo.user_idIndex;
    UserRealm object = null;
    while (objects.hasNext()) {
      object = (UserRealm) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_id());
        }
        cache.put(object, rowIndex);
        String realmGet$user_type = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_type();
        if (realmGet$user_type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_typeIndex, rowIndex, realmGet$user_type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.user_typeIndex, rowIndex, false);
        }
        Long realmGet$role_id = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_id();
        if (realmGet$role_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, realmGet$role_id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.role_idIndex, rowIndex, false);
        }
        String realmGet$role_name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$role_name();
        if (realmGet$role_name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.role_nameIndex, rowIndex, false);
        }
        String realmGet$name = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$user_photo = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo();
        if (realmGet$user_photo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_photoIndex, rowIndex, realmGet$user_photo, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.user_photoIndex, rowIndex, false);
        }
        String realmGet$user_photo_local_path = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$user_photo_local_path();
        if (realmGet$user_photo_local_path != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_photo_local_pathIndex, rowIndex, realmGet$user_photo_local_path, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.user_photo_local_pathIndex, rowIndex, false);
        }
        String realmGet$username = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        String realmGet$password = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
        }
        Long realmGet$last_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$last_login();
        if (realmGet$last_login != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.last_loginIndex, rowIndex, realmGet$last_login, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.last_loginIndex, rowIndex, false);
        }
        Boolean realmGet$is_first_login = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$is_first_login();
        if (realmGet$is_first_login != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.is_first_loginIndex, rowIndex, realmGet$is_first_login, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.is_first_loginIndex, rowIndex, false);
        }
        String realmGet$token = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }

        OsList helpDeskRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.helpDeskRealmsIndex);
        RealmList<HelpDeskRealm> helpDeskRealmsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$helpDeskRealms();
        // objectsCount is used instead of objects because objects already names the iterator
        // parameter in this method.
        if (helpDeskRealmsList != null && helpDeskRealmsList.size() == helpDeskRealmsOsList.size()) {
          // For lists of equal lengths, each element is set directly
          int objectsCount = helpDeskRealmsList.size();
          for (int i = 0; i < objectsCount; i++) {
            HelpDeskRealm helpDeskRealmsItem = helpDeskRealmsList.get(i);
            Long cacheItemIndexhelpDeskRealms = cache.get(helpDeskRealmsItem);
            if (cacheItemIndexhelpDeskRealms == null) {
              cacheItemIndexhelpDeskRealms = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.insertOrUpdate(realm, helpDeskRealmsItem, cache);
            }
            helpDeskRealmsOsList.setRow(i, cacheItemIndexhelpDeskRealms);
          }
        } else {
          helpDeskRealmsOsList.removeAll();
          if (helpDeskRealmsList != null) {
            for (HelpDeskRealm helpDeskRealmsItem : helpDeskRealmsList) {
              Long cacheItemIndexhelpDeskRealms = cache.get(helpDeskRealmsItem);
              if (cacheItemIndexhelpDeskRealms == null) {
                cacheItemIndexhelpDeskRealms = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.insertOrUpdate(realm, helpDeskRealmsItem, cache);
              }
              helpDeskRealmsOsList.addRow(cacheItemIndexhelpDeskRealms);
            }
          }
        }

        LocationTrackInfoRealm locationTrackInfoRealmObj = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$locationTrackInfoRealm();
        if (locationTrackInfoRealmObj != null) {
          Long cachelocationTrackInfoRealm = cache.get(locationTrackInfoRealmObj);
          if (cachelocationTrackInfoRealm == null) {
            cachelocationTrackInfoRealm = com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.insertOrUpdate(realm, locationTrackInfoRealmObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.locationTrackInfoRealmIndex, rowIndex, cachelocationTrackInfoRealm, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.locationTrackInfoRealmIndex, rowIndex);
        }

        OsList appModuleAssignmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appModuleAssignmentsIndex);
        RealmList<AppModuleAssignment> appModuleAssignmentsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$appModuleAssignments();
        if (appModuleAssignmentsList != null && appModuleAssignmentsList.size() == appModuleAssignmentsOsList.size()) {
          // For lists of equal lengths, each element is set directly
          int objectsCount = appModuleAssignmentsList.size();
          for (int i = 0; i < objectsCount; i++) {
            AppModuleAssignment appModuleAssignmentsItem = appModuleAssignmentsList.get(i);
            Long cacheItemIndexappModuleAssignments = cache.get(appModuleAssignmentsItem);
            if (cacheItemIndexappModuleAssignments == null) {
              cacheItemIndexappModuleAssignments = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.insertOrUpdate(realm, appModuleAssignmentsItem, cache);
            }
            appModuleAssignmentsOsList.setRow(i, cacheItemIndexappModuleAssignments);
          }
        } else {
          appModuleAssignmentsOsList.removeAll();
          if (appModuleAssignmentsList != null) {
            for (AppModuleAssignment appModuleAssignmentsItem : appModuleAssignmentsList) {
              Long cacheItemIndexappModuleAssignments = cache.get(appModuleAssignmentsItem);
              if (cacheItemIndexappModuleAssignments == null) {
                cacheItemIndexappModuleAssignments = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.insertOrUpdate(realm, appModuleAssignmentsItem, cache);
              }
              appModuleAssignmentsOsList.addRow(cacheItemIndexappModuleAssignments);
            }
          }
        }

        OsList calenderSettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.calenderSettingsIndex);
        RealmList<CalendarSettings> calenderSettingsList = ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$calenderSettings();
        if (calenderSettingsList != null && calenderSettingsList.size() == calenderSettingsOsList.size()) {
          // For lists of equal lengths, each element is set directly
          int objectsCount = calenderSettingsList.size();
          for (int i = 0; i < objectsCount; i++) {
            CalendarSettings calenderSettingsItem = calenderSettingsList.get(i);
            Long cacheItemIndexcalenderSettings = cache.get(calenderSettingsItem);
            if (cacheItemIndexcalenderSettings == null) {
              cacheItemIndexcalenderSettings = com_dalrovex_base_model_CalendarSettingsRealmProxy.insertOrUpdate(realm, calenderSettingsItem, cache);
            }
            calenderSettingsOsList.setRow(i, cacheItemIndexcalenderSettings);
          }
        } else {
          calenderSettingsOsList.removeAll();
          if (calenderSettingsList != null) {
            for (CalendarSettings calenderSettingsItem : calenderSettingsList) {
              Long cacheItemIndexcalenderSettings = cache.get(calenderSettingsItem);
              if (cacheItemIndexcalenderSettings == null) {
                cacheItemIndexcalenderSettings = com_dalrovex_base_model_CalendarSettingsRealmProxy.insertOrUpdate(realm, calenderSettingsItem, cache);
              }
              calenderSettingsOsList.addRow(cacheItemIndexcalenderSettings);
            }
          }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.softDeletedIndex, rowIndex, ((com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) object).realmGet$softDeleted(), false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed UserRealm down to maxDepth levels of links. The root
   * object is depth currentDepth. At maxDepth, list fields become null, and the to-one link is
   * null because its recursive call exceeds the limit. Example: with maxDepth 0, only the scalars
   * and softDeleted are copied.
   */
  public static UserRealm createDetachedCopy(UserRealm realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returning null here is how links beyond the depth limit, and absent links, end up as null in
    // the copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UserRealm unmanagedObject;
    // The cache records the unmanaged copy and the smallest depth at which it was reached. A later
    // visit at the same or a greater depth reuses that copy as it is. A visit at a smaller depth
    // refills the same copy, so links cut off earlier are now copied. Example: first seen at depth
    // 2 with maxDepth 2, so its lists were null. Seen again at depth 1, its lists are filled.
    if (cachedObject == null) {
      unmanagedObject = new UserRealm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (UserRealm)cachedObject.object;
      }
      unmanagedObject = (UserRealm)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_dalrovex_base_model_realm_UserRealmRealmProxyInterface unmanagedCopy = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) unmanagedObject;
    com_dalrovex_base_model_realm_UserRealmRealmProxyInterface realmSource = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) realmObject;
    // The unmanaged copy gets user_id through its own setter. Only proxies reject key changes, so
    // this write is allowed.
    unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
    unmanagedCopy.realmSet$user_type(realmSource.realmGet$user_type());
    unmanagedCopy.realmSet$role_id(realmSource.realmGet$role_id());
    unmanagedCopy.realmSet$role_name(realmSource.realmGet$role_name());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$user_photo(realmSource.realmGet$user_photo());
    unmanagedCopy.realmSet$user_photo_local_path(realmSource.realmGet$user_photo_local_path());
    unmanagedCopy.realmSet$username(realmSource.realmGet$username());
    unmanagedCopy.realmSet$password(realmSource.realmGet$password());
    unmanagedCopy.realmSet$last_login(realmSource.realmGet$last_login());
    unmanagedCopy.realmSet$is_first_login(realmSource.realmGet$is_first_login());
    unmanagedCopy.realmSet$token(realmSource.realmGet$token());

    // Deep copy of helpDeskRealms
    if (currentDepth == maxDepth) {
      // At the depth limit, lists are set to null rather than to empty lists, so a caller can tell
      // a cut-off list from one that is really empty.
      unmanagedCopy.realmSet$helpDeskRealms(null);
    } else {
      RealmList<HelpDeskRealm> managedhelpDeskRealmsList = realmSource.realmGet$helpDeskRealms();
      RealmList<HelpDeskRealm> unmanagedhelpDeskRealmsList = new RealmList<HelpDeskRealm>();
      unmanagedCopy.realmSet$helpDeskRealms(unmanagedhelpDeskRealmsList);
      // Every list item is copied at currentDepth + 1 with the shared cache, so an item that
      // appears in several lists becomes one unmanaged object.
      int nextDepth = currentDepth + 1;
      int size = managedhelpDeskRealmsList.size();
      for (int i = 0; i < size; i++) {
        HelpDeskRealm item = com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.createDetachedCopy(managedhelpDeskRealmsList.get(i), nextDepth, maxDepth, cache);
        unmanagedhelpDeskRealmsList.add(item);
      }
    }

    // Deep copy of locationTrackInfoRealm
    unmanagedCopy.realmSet$locationTrackInfoRealm(com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.createDetachedCopy(realmSource.realmGet$locationTrackInfoRealm(), currentDepth + 1, maxDepth, cache));

    // Deep copy of appModuleAssignments
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$appModuleAssignments(null);
    } else {
      RealmList<AppModuleAssignment> managedappModuleAssignmentsList = realmSource.realmGet$appModuleAssignments();
      RealmList<AppModuleAssignment> unmanagedappModuleAssignmentsList = new RealmList<AppModuleAssignment>();
      unmanagedCopy.realmSet$appModuleAssignments(unmanagedappModuleAssignmentsList);
      int nextDepth = currentDepth + 1;
      int size = managedappModuleAssignmentsList.size();
      for (int i = 0; i < size; i++) {
        AppModuleAssignment item = com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.createDetachedCopy(managedappModuleAssignmentsList.get(i), nextDepth, maxDepth, cache);
        unmanagedappModuleAssignmentsList.add(item);
      }
    }

    // Deep copy of calenderSettings
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$calenderSettings(null);
    } else {
      RealmList<CalendarSettings> managedcalenderSettingsList = realmSource.realmGet$calenderSettings();
      RealmList<CalendarSettings> unmanagedcalenderSettingsList = new RealmList<CalendarSettings>();
      unmanagedCopy.realmSet$calenderSettings(unmanagedcalenderSettingsList);
      int nextDepth = currentDepth + 1;
      int size = managedcalenderSettingsList.size();
      for (int i = 0; i < size; i++) {
        CalendarSettings item = com_dalrovex_base_model_CalendarSettingsRealmProxy.createDetachedCopy(managedcalenderSettingsList.get(i), nextDepth, maxDepth, cache);
        unmanagedcalenderSettingsList.add(item);
      }
    }

    unmanagedCopy.realmSet$softDeleted(realmSource.realmGet$softDeleted());

    return unmanagedObject;
  }

  /**
   * Overwrites a managed row's fields with newObject's values, excluding user_id, whose setter
   * throws after construction. Lists are overwritten slot by slot when both sides have the same
   * size. Otherwise they are cleared and refilled, or only cleared when the source list is null.
   * Nested objects resolve through cache or through copyOrUpdate with update fixed to true.
   */
  static UserRealm update(Realm realm, UserRealm realmObject, UserRealm newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    com_dalrovex_base_model_realm_UserRealmRealmProxyInterface realmObjectTarget = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) realmObject;
    com_dalrovex_base_model_realm_UserRealmRealmProxyInterface realmObjectSource = (com_dalrovex_base_model_realm_UserRealmRealmProxyInterface) newObject;
    realmObjectTarget.realmSet$user_type(realmObjectSource.realmGet$user_type());
    realmObjectTarget.realmSet$role_id(realmObjectSource.realmGet$role_id());
    realmObjectTarget.realmSet$role_name(realmObjectSource.realmGet$role_name());
    realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectTarget.realmSet$user_photo(realmObjectSource.realmGet$user_photo());
    realmObjectTarget.realmSet$user_photo_local_path(realmObjectSource.realmGet$user_photo_local_path());
    realmObjectTarget.realmSet$username(realmObjectSource.realmGet$username());
    realmObjectTarget.realmSet$password(realmObjectSource.realmGet$password());
    realmObjectTarget.realmSet$last_login(realmObjectSource.realmGet$last_login());
    realmObjectTarget.realmSet$is_first_login(realmObjectSource.realmGet$is_first_login());
    realmObjectTarget.realmSet$token(realmObjectSource.realmGet$token());
    RealmList<HelpDeskRealm> helpDeskRealmsList = realmObjectSource.realmGet$helpDeskRealms();
    RealmList<HelpDeskRealm> helpDeskRealmsRealmList = realmObjectTarget.realmGet$helpDeskRealms();
    // Example: the target has 2 items and the source has 2, so set(0) and set(1) replace them in
    // place. A source with 3 items clears the target and adds all 3.
    if (helpDeskRealmsList != null && helpDeskRealmsList.size() == helpDeskRealmsRealmList.size()) {
      int objects = helpDeskRealmsList.size();
      for (int i = 0; i < objects; i++) {
        HelpDeskRealm helpDeskRealmsItem = helpDeskRealmsList.get(i);
        HelpDeskRealm cachehelpDeskRealms = (HelpDeskRealm) cache.get(helpDeskRealmsItem);
        if (cachehelpDeskRealms != null) {
          helpDeskRealmsRealmList.set(i, cachehelpDeskRealms);
        } else {
          // Nested items always use update true here, regardless of the flag the outer call
          // started with, so a linked object with an existing key is refreshed rather than
          // duplicated.
          helpDeskRealmsRealmList.set(i, com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.copyOrUpdate(realm, helpDeskRealmsItem, true, cache));
        }
      }
    } else {
      helpDeskRealmsRealmList.clear();
      if (helpDeskRealmsList != null) {
        for (int i = 0; i < helpDeskRealmsList.size(); i++) {
          HelpDeskRealm helpDeskRealmsItem = helpDeskRealmsList.get(i);
          HelpDeskRealm cachehelpDeskRealms = (HelpDeskRealm) cache.get(helpDeskRealmsItem);
          if (cachehelpDeskRealms != null) {
            helpDeskRealmsRealmList.add(cachehelpDeskRealms);
          } else {
            helpDeskRealmsRealmList.add(com_dalrovex_base_model_realm_HelpDeskRealmRealmProxy.copyOrUpdate(realm, helpDeskRealmsItem, true, cache));
          }
        }
      }
    }

    // A null source link empties the target's link. Otherwise the cached counterpart or a
    // copyOrUpdate result is linked.
    LocationTrackInfoRealm locationTrackInfoRealmObj = realmObjectSource.realmGet$locationTrackInfoRealm();
    if (locationTrackInfoRealmObj == null) {
      realmObjectTarget.realmSet$locationTrackInfoRealm(null);
    } else {
      LocationTrackInfoRealm cachelocationTrackInfoRealm = (LocationTrackInfoRealm) cache.get(locationTrackInfoRealmObj);
      if (cachelocationTrackInfoRealm != null) {
        realmObjectTarget.realmSet$locationTrackInfoRealm(cachelocationTrackInfoRealm);
      } else {
        realmObjectTarget.realmSet$locationTrackInfoRealm(com_dalrovex_base_model_realm_LocationTrackInfoRealmRealmProxy.copyOrUpdate(realm, locationTrackInfoRealmObj, true, cache));
      }
    }

    RealmList<AppModuleAssignment> appModuleAssignmentsList = realmObjectSource.realmGet$appModuleAssignments();
    RealmList<AppModuleAssignment> appModuleAssignmentsRealmList = realmObjectTarget.realmGet$appModuleAssignments();
    if (appModuleAssignmentsList != null && appModuleAssignmentsList.size() == appModuleAssignmentsRealmList.size()) {
      int objects = appModuleAssignmentsList.size();
      for (int i = 0; i < objects; i++) {
        AppModuleAssignment appModuleAssignmentsItem = appModuleAssignmentsList.get(i);
        AppModuleAssignment cacheappModuleAssignments = (AppModuleAssignment) cache.get(appModuleAssignmentsItem);
        if (cacheappModuleAssignments != null) {
          appModuleAssignmentsRealmList.set(i, cacheappModuleAssignments);
        } else {
          appModuleAssignmentsRealmList.set(i, com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.copyOrUpdate(realm, appModuleAssignmentsItem, true, cache));
        }
      }
    } else {
      appModuleAssignmentsRealmList.clear();
      if (appModuleAssignmentsList != null) {
        for (int i = 0; i < appModuleAssignmentsList.size(); i++) {
          AppModuleAssignment appModuleAssignmentsItem = appModuleAssignmentsList.get(i);
          AppModuleAssignment cacheappModuleAssignments = (AppModuleAssignment) cache.get(appModuleAssignmentsItem);
          if (cacheappModuleAssignments != null) {
            appModuleAssignmentsRealmList.add(cacheappModuleAssignments);
          } else {
            appModuleAssignmentsRealmList.add(com_dalrovex_base_model_realm_AppModuleAssignmentRealmProxy.copyOrUpdate(realm, appModuleAssignmentsItem, true, cache));
          }
        }
      }
    }

    RealmList<CalendarSettings> calenderSettingsList = realmObjectSource.realmGet$calenderSettings();
    RealmList<CalendarSettings> calenderSettingsRealmList = realmObjectTarget.realmGet$calenderSettings();
    if (calenderSettingsList != null && calenderSettingsList.size() == calenderSettingsRealmList.size()) {
      int objects = calenderSettingsList.size();
      for (int i = 0; i < objects; i++) {
        CalendarSettings calenderSettingsItem = calenderSettingsList.get(i);
        CalendarSettings cachecalenderSettings = (CalendarSettings) cache.get(calenderSettingsItem);
        if (cachecalenderSettings != null) {
          calenderSettingsRealmList.set(i, cachecalenderSettings);
        } else {
          calenderSettingsRealmList.set(i, com_dalrovex_base_model_CalendarSettingsRealmProxy.copyOrUpdate(realm, calenderSettingsItem, true, cache));
        }
      }
    } else {
      calenderSettingsRealmList.clear();
      if (calenderSettingsList != null) {
        for (int i = 0; i < calenderSettingsList.size(); i++) {
          CalendarSettings calenderSettingsItem = calenderSettingsList.get(i);
          CalendarSettings cachecalenderSettings = (CalendarSettings) cache.get(calenderSettingsItem);
          if (cachecalenderSettings != null) {
            calenderSettingsRealmList.add(cachecalenderSettings);
          } else {
            calenderSettingsRealmList.add(com_dalrovex_base_model_CalendarSettingsRealmProxy.copyOrUpdate(realm, calenderSettingsItem, true, cache));
          }
        }
      }
    }

    // Written last, after all links have been reconciled.
    realmObjectTarget.realmSet$softDeleted(realmObjectSource.realmGet$softDeleted());
    return realmObject;
  }

  /**
   * Returns "Invalid object" when the proxy is no longer valid, so no row access is attempted.
   * Otherwise it lists each field as {name:value}. Lists appear only as their element type and
   * size, and the to-one link only as its class name or "null".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserRealm = proxy[");
    stringBuilder.append("{user_id:");
    stringBuilder.append(realmGet$user_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_type:");
    stringBuilder.append(realmGet$user_type() != null ? realmGet$user_type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{role_id:");
    stringBuilder.append(realmGet$role_id() != null ? realmGet$role_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{role_name:");
    stringBuilder.append(realmGet$role_name() != null ? realmGet$role_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_photo:");
    stringBuilder.append(realmGet$user_photo() != null ? realmGet$user_photo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_photo_local_path:");
    stringBuilder.append(realmGet$user_photo_local_path() != null ? realmGet$user_photo_local_path() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{username:");
    stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{password:");
    stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{last_login:");
    stringBuilder.append(realmGet$last_login() != null ? realmGet$last_login() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_first_login:");
    stringBuilder.append(realmGet$is_first_login() != null ? realmGet$is_first_login() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{token:");
    stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{helpDeskRealms:");
    // Shows only the size, via the cached list wrapper, so printing does not walk into linked
    // objects.
    stringBuilder.append("RealmList<HelpDeskRealm>[").append(realmGet$helpDeskRealms().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{locationTrackInfoRealm:");
    stringBuilder.append(realmGet$locationTrackInfoRealm() != null ? "LocationTrackInfoRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{appModuleAssignments:");
    stringBuilder.append("RealmList<AppModuleAssignment>[").append(realmGet$appModuleAssignments().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{calenderSettings:");
    stringBuilder.append("RealmList<CalendarSettings>[").append(realmGet$calenderSettings().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{softDeleted:");
    stringBuilder.append(realmGet$softDeleted());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the binding to the helpers in this class, which read the Realm and row of other
   * proxies through it.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the row's identity (file path, table name and row index), not its field values. So
   * proxies for the same row hash alike and stay consistent with equals. The row index is folded
   * from 64 to 32 bits; for index 5 the term is 5.
   */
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

  /**
   * Two proxies are equal only if they are of this exact class and point at the same row index of
   * the same table in the same Realm file. Field values are never compared, and an unmanaged
   * UserRealm is never equal to a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_dalrovex_base_model_realm_UserRealmRealmProxy aUserRealm = (com_dalrovex_base_model_realm_UserRealmRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aUserRealm.proxyState.getRealm$realm().getPath();
    // The null-safe comparison treats two null paths as equal and a null path as different from
    // any non-null one. The table-name test below follows the same rule.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aUserRealm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aUserRealm.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Returns the model's schema name, the same name used by the schema builder and the column-info
   * lookup.
   */
  public static String getSimpleClassName() {
    return "UserRealm";
  }

  /**
   * Holds the internal class name as a constant. It must match the name given to the schema
   * builder, "UserRealm".
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "UserRealm";
  }

}
