/*
 * Declares one realmGet$ and one realmSet$ method for each of five fields: tsync_id, key, value,
 * order and softDeleted. order is a nullable Long. softDeleted is a primitive long, so it cannot
 * hold null.
 */
package io.realm;

/**
 * Realm's proxy for AppDetails implements this accessor contract.
 */
public interface com_dalrovex_base_model_realm_AppDetailsRealmProxyInterface {
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public Long realmGet$order();
    public void realmSet$order(Long value);
    public long realmGet$softDeleted();
    public void realmSet$softDeleted(long value);
}
