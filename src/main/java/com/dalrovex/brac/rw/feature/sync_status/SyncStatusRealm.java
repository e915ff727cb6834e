/*
 * Realm-stored record for one sync status row, keyed by a string id and holding a display name,
 * type, status text, two timestamps, an unsynced-record count and a soft-delete marker. Every
 * public getter and setter goes through a realmGet$ or realmSet$ method. On an unmanaged instance
 * these touch the plain fields, while a Realm-managed proxy subclass overrides them to read and
 * write the database.
 */
package com.dalrovex.brac.rw.feature.sync_status;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SyncStatusRealm extends RealmObject
        implements com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxyInterface {

    /**
     * Field-name constants for Realm queries; each string must match the declared field name
     * exactly, or the query fails at runtime.
     */
    public static final String NAME = "name";
    public static final String STATUS = "status";
    public static final String LASTSYNCTIME = "lastSyncTime";
    public static final String LASTUPDATEDTIME = "lastUpdatedTime";
    public static final String UNSYNCEDDATA = "unSyncedData";
    public static final String SOFT_DELTED = "softDeleted";
    public static final String TYPE = "type";
    public static final String ID = "id";



    /**
     * Primary key, built by the fragment as the model's simple class name plus a type suffix, so
     * each model has at most one row per sync direction.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String status;
    /**
     * Nullable Long, unlike the int and long fields, so the stored value may be null; the fragment
     * writes 0 for new rows.
     */
    private Long lastSyncTime;
    private Long lastUpdatedTime;
    private String type;
    private  int unSyncedData;
    private long softDeleted;


    /**
     * Lets a managed proxy attach its Realm context before setSoftDeleted runs, since on a proxy
     * that call writes through to the database; new unmanaged objects start with softDeleted 0.
     */
    public SyncStatusRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSoftDeleted(0);
    }

    public int getUnSyncedData() {
        return realmGet$unSyncedData();
    }

    public void setUnSyncedData(int unSyncedData) {
        realmSet$unSyncedData(unSyncedData);
    }

    public String getType() {
        return  realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public Long getLastSyncTime() {
        return realmGet$lastSyncTime();
    }

    public void setLastSyncTime(Long lastSyncTime) {
        realmSet$lastSyncTime(lastSyncTime);
    }

    /**
     * Returns 0 instead of null when no update time is stored, so callers never get null from it.
     */
    public Long getLastUpdatedTime() {
        return realmGet$lastUpdatedTime() != null ? realmGet$lastUpdatedTime(): 0;
    }

    public void setLastUpdatedTime(Long lastUpdatedTime) {
        realmSet$lastUpdatedTime(lastUpdatedTime);
    }

    public long getSoftDeleted() {
        return realmGet$softDeleted();
    }

    public void setSoftDeleted(long softDeleted) {
        realmSet$softDeleted(softDeleted);
    }

    /**
     * Storage-level accessors that the public methods delegate to; a managed proxy overrides them
     * to reach the database.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$lastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public Long realmGet$lastUpdatedTime() {
        return lastUpdatedTime;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$softDeleted() {
        return softDeleted;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$unSyncedData() {
        return unSyncedData;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public void realmSet$lastUpdatedTime(Long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$softDeleted(long softDeleted) {
        this.softDeleted = softDeleted;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$unSyncedData(int unSyncedData) {
        this.unSyncedData = unSyncedData;
    }

}
