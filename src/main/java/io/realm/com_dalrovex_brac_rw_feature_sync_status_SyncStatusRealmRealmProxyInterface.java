/*
 * Gives Realm a getter and a setter for each field of a sync status record, keyed by a String id
 * rather than a Long. unSyncedData is a primitive int and softDeleted a primitive long, so neither
 * can be null, while lastSyncTime and lastUpdatedTime are boxed and may be.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_sync_status_SyncStatusRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$unSyncedData();
    public void realmSet$unSyncedData(int value);
    public Long realmGet$lastSyncTime();
    public void realmSet$lastSyncTime(Long value);
    public Long realmGet$lastUpdatedTime();
    public void realmSet$lastUpdatedTime(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public long realmGet$softDeleted();
    public void realmSet$softDeleted(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
