/*
 * A Realm row, filled from JSON by Gson, for one module assignment: label, module and category, an
 * access flag and key, a weight and a landing model. user_id and softDeleted are local fields with
 * no @Expose. MainActivity.getAccessKey finds a user's assignment by module_category, user_id and
 * access equal to 1, then reads its access_key. The getters and setters read and write the fields
 * directly.
 */
package com.dalrovex.base.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AppModuleAssignment extends RealmObject {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("label_translated")
    private String label_translated;
    @Expose
    @SerializedName("module")
    private String module;
    @Expose
    @SerializedName("module_category")
    private String module_category;
    /**
     * The query in MainActivity.getAccessKey matches only rows where this equals 1, so rows with
     * any other value never give a key.
     */
    @Expose
    @SerializedName("access")
    private int access;
    @Expose
    @SerializedName("access_key")
    private String access_key;
    @Expose
    @SerializedName("weight")
    private Long weight;
    @Expose
    @SerializedName("landing_model")
    private String landing_model;
    @Expose
    @SerializedName("landing_model_level")
    private Long landing_model_level;

    /**
     * Not part of the JSON, so setUser_id must be called before saving; otherwise the row keeps 0
     * and matches only a user id of 0.
     */
    private long user_id;
    /**
     * A primitive long, so it is 0 even before the constructor sets it, unlike the Long
     * softDeleted in AppModelRelationMapping.
     */
    private long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public AppModuleAssignment() {
        softDeleted = 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel_translated() {
        return label_translated;
    }

    public void setLabel_translated(String label_translated) {
        this.label_translated = label_translated;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModule_category() {
        return module_category;
    }

    public void setModule_category(String module_category) {
        this.module_category = module_category;
    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public Long getWeight() {
        return weight;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    public String getLanding_model() {
        return landing_model;
    }

    public void setLanding_model(String landing_model) {
        this.landing_model = landing_model;
    }

    public Long getLanding_model_level() {
        return landing_model_level;
    }

    public void setLanding_model_level(Long landing_model_level) {
        this.landing_model_level = landing_model_level;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
