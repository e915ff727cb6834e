/*
 * One choice of a follow-up config, stored in Realm as an element of FollowUpConfig's options
 * list. It has no primary key, so Realm does not keep rows unique by tsync_id or id. The class has
 * only getters, and each @Expose field maps to the JSON key in its @SerializedName.
 */
package com.dalrovex.brac.rw.feature.cluster_module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Option extends RealmObject {
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("translated_name")
    private String translated_name;
    /**
     * Id of the survey this option links to; it may be null.
     */
    @Expose
    @SerializedName("survey")
    private Long survey;
    /**
     * Boxed, so callers must handle null as well as true and false.
     */
    @Expose
    @SerializedName("has_app_menu")
    private Boolean has_app_menu;
    @Expose
    @SerializedName("follow_up_type")
    private Long follow_up_type;
    /**
     * Both image-count bounds are boxed and may be null.
     */
    @Expose
    @SerializedName("minimum_number_of_images")
    private Long minimum_number_of_images;
    @Expose
    @SerializedName("maximum_number_of_images")
    private Long maximum_number_of_images;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public Option() {
        softDeleted = 0L;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTranslated_name() {
        return translated_name;
    }

    public Long getSurvey() {
        return survey;
    }

    public Boolean getHas_app_menu() {
        return has_app_menu;
    }

    public Long getFollow_up_type() {
        return follow_up_type;
    }

    public Long getMinimum_number_of_images() {
        return minimum_number_of_images;
    }

    public Long getMaximum_number_of_images() {
        return maximum_number_of_images;
    }
}
