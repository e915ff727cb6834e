/*
 * Declares realmGet$ and realmSet$ accessor pairs for location fields: coordinates as strings,
 * accuracy and battery status as int, two long times, a tracker flag and a soft-delete value.
 */
package io.realm;

public interface com_dalrovex_base_model_LocationRealmRealmProxyInterface {
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$altitude();
    public void realmSet$altitude(String value);
    public int realmGet$accuracy();
    public void realmSet$accuracy(int value);
    public int realmGet$battery_status();
    public void realmSet$battery_status(int value);
    public long realmGet$record_time();
    public void realmSet$record_time(long value);
    public long realmGet$query_time();
    public void realmSet$query_time(long value);
    public boolean realmGet$isTracker();
    public void realmSet$isTracker(boolean value);
    /**
     * Here softDeleted is a primitive long, so it cannot be null.
     */
    public long realmGet$softDeleted();
    public void realmSet$softDeleted(long value);
}
