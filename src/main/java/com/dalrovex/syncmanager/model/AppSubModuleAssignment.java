/*
 * A Realm-stored record of one sub-module assignment, filled by Gson from the JSON keys named in
 * each @SerializedName. @Expose marks the fields Gson handles when exposure filtering is on. Every
 * public getter and setter goes through a realmGet$/realmSet$ accessor instead of touching the
 * field. On a plain unmanaged object those accessors read and write the field directly; a managed
 * Realm proxy subclass overrides them to reach the database. The COLUMN_ constants name fields for
 * use in Realm queries.
 */
package com.dalrovex.syncmanager.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AppSubModuleAssignment extends RealmObject
        implements com_dalrovex_syncmanager_model_AppSubModuleAssignmentRealmProxyInterface {

    /**
     * These strings must match the Java field names, because Realm queries address fields by name.
     * For example, MODULE_CATEGORY is "module_category", which is the field name and not only the
     * JSON key.
     */
    public static final String COLUMN_ACCESS = "access";
    public static final String COLUMN_MODULE = "module";
    public static final String COLUMN_WEIGHT = "weight";
    public static final String MODULE_CATEGORY = "module_category";
    public static final String SOFT_DELETED = "softDeleted";
    @Expose
    @SerializedName("id")
    public Long id;
    @Expose
    @SerializedName("label")
    public String label;
    @Expose
    @SerializedName("label_translated")
    public String label_translated;
    @Expose
    @SerializedName("module")
    public String module;
    @Expose
    @SerializedName("access")
    public Long access;
    @Expose
    @SerializedName("weight")
    public Long weight;
    @Expose
    @SerializedName("access_key")
    public String access_key;
    @Expose
    @SerializedName("module_category")
    public String module_category;
    @Expose
    @SerializedName("module_id")
    public Long module_id;


    private long softDeleted = 0;

    public long getSoftDeleted() {
        return realmGet$softDeleted();
    }

    public void setSoftDeleted(long softDeleted) {
        realmSet$softDeleted(softDeleted);
    }

    /**
     * A null id reads as 0, so callers never receive null, and a missing id cannot be told apart
     * from an id of 0.
     */
    public Long getId() {
        return realmGet$id() != null ? realmGet$id() : 0;
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getLabel_translated() {
        return realmGet$label_translated();
    }

    public void setLabel_translated(String label_translated) {
        realmSet$label_translated(label_translated);
    }

    public String getModule() {
        return realmGet$module();
    }

    public void setModule(String module) {
        realmSet$module(module);
    }

    /**
     * Unlike getId and getModule_id, this getter and getWeight pass null through unchanged.
     */
    public Long getAccess() {
        return realmGet$access();
    }

    public void setAccess(Long access) {
        realmSet$access(access);
    }

    public Long getWeight() {
        return realmGet$weight();
    }

    public void setWeight(Long weight) {
        realmSet$weight(weight);
    }

    public String getAccess_key() {
        return realmGet$access_key();
    }

    public void setAccess_key(String access_key) {
        realmSet$access_key(access_key);
    }

    public String getModule_category() {
        return realmGet$module_category();
    }

    public void setModule_category(String module_category) {
        realmSet$module_category(module_category);
    }

    /**
     * As in getId, a null module_id becomes 0.
     */
    public Long getModule_id() {
        return realmGet$module_id() != null ? realmGet$module_id() : 0;
    }

    public void setModule_id(Long module_id) {
        realmSet$module_id(module_id);
    }

    /**
     * When the instance is a RealmObjectProxy, its object context is injected first. That way the
     * realmSet$softDeleted call below runs through the proxy with its context in place.
     */
    public AppSubModuleAssignment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$softDeleted(0);
    }

    /**
     * Each realmGet$/realmSet$ pair here only reads or writes its own field. A managed proxy
     * overrides these methods, which is why the public accessors call them instead of using the
     * fields.
     */
    @Override
    public Long realmGet$access() {
        return access;
    }

    @Override
    public String realmGet$access_key() {
        return this.access_key;
    }

    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$label_translated() {
        return this.label_translated;
    }

    @Override
    public String realmGet$module() {
        return this.module;
    }

    @Override
    public String realmGet$module_category() {
        return this.module_category;
    }

    @Override
    public Long realmGet$module_id() {
        return this.module_id;
    }

    @Override
    public long realmGet$softDeleted() {
        return this.softDeleted;
    }

    @Override
    public Long realmGet$weight() {
        return this.weight;
    }

    @Override
    public void realmSet$access(Long access) {
        this.access = access;
    }

    @Override
    public void realmSet$access_key(String access_key) {
        this.access_key = access_key;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$label_translated(String label_translated) {
        this.label_translated = label_translated;
    }

    @Override
    public void realmSet$module(String module) {
        this.module = module;
    }

    @Override
    public void realmSet$module_category(String module_category) {
        this.module_category = module_category;
    }

    @Override
    public void realmSet$module_id(Long module_id) {
        this.module_id = module_id;
    }

    @Override
    public void realmSet$softDeleted(long softDeleted) {
        this.softDeleted = softDeleted;
    }

    @Override
    public void realmSet$weight(Long weight) {
        this.weight = weight;
    }

}
