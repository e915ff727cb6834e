/*
 * Realm-persisted key/value record with an optional sort order and a soft-delete flag; Gson maps
 * the four exposed fields to and from JSON. Public getters and setters go through the
 * realmGet$/realmSet$ pairs, which Realm's proxy subclass overrides on managed instances so reads
 * and writes reach the database, while unmanaged instances use the plain fields.
 */
package com.dalrovex.base.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrovex_base_model_realm_AppDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AppDetails extends RealmObject implements BaseRealm,
        com_dalrovex_base_model_realm_AppDetailsRealmProxyInterface {


    /**
     * Query field names; each must stay equal to its field's name, so renaming softDeleted or
     * order means changing these too.
     */
    public static final String SOFT_DELETED = "softDeleted";
    public static final String ORDER = "order";

    /**
     * Primary key, so Realm holds at most one record per tsync_id; getUnique_Tsync_id reports this
     * same value.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("order")
    private Long order;

    private long softDeleted;

    public AppDetails() {
        // A managed proxy needs its object context injected before any accessor runs, because the
        // default write below goes through realmSet$.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$softDeleted(0L);
    }

    public long getSoftDeleted() {
        return realmGet$softDeleted();
    }

    public void setSoftDeleted(long softDeleted) {
        realmSet$softDeleted(softDeleted);
    }

    public String getTsync_id() {
        return realmGet$tsync_id();
    }

    public void setTsync_id(String tsync_id) {
        realmSet$tsync_id(tsync_id);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String getUnique_Tsync_id() {
        return getTsync_id();
    }

    /**
     * This type has no server id, so the BaseRealm contract is met with a constant 0.
     */
    @Override
    public long getServer_id() {
        return 0;
    }

    /**
     * A stored null reads as 0, so callers never unbox null; the stored value itself stays null.
     */
    public Long getOrder() {
        return realmGet$order() != null ? realmGet$order() : 0;
    }

    public void setOrder(Long order) {
        realmSet$order(order);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public Long realmGet$order() {
        return order;
    }

    @Override
    public long realmGet$softDeleted() {
        return softDeleted;
    }

    @Override
    public String realmGet$tsync_id() {
        return tsync_id;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$order(Long order) {
        this.order = order;
    }

    @Override
    public void realmSet$softDeleted(long softDeleted) {
        this.softDeleted = softDeleted;
    }

    @Override
    public void realmSet$tsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
