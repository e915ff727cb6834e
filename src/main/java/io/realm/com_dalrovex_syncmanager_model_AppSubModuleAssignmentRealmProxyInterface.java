/*
 * Declares one realmGet$ and one realmSet$ method for each of ten fields. id, module_id, access
 * and weight are nullable Long values, and the other text fields are Strings. softDeleted is the
 * only primitive long, so it always holds a number and never null.
 */
package io.realm;

/**
 * Realm's proxy for AppSubModuleAssignment implements this accessor contract.
 */
public interface com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$module_id();
    public void realmSet$module_id(Long value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$label_translated();
    public void realmSet$label_translated(String value);
    public String realmGet$module();
    public void realmSet$module(String value);
    public String realmGet$module_category();
    public void realmSet$module_category(String value);
    public String realmGet$access_key();
    public void realmSet$access_key(String value);
    public Long realmGet$access();
    public void realmSet$access(Long value);
    public Long realmGet$weight();
    public void realmSet$weight(Long value);
    /**
     * Being primitive, softDeleted is 0 unless set, unlike the Long fields above.
     */
    public long realmGet$softDeleted();
    public void realmSet$softDeleted(long value);
}
