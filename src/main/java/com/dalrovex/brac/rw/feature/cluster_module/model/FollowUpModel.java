/*
 * Plain, unpersisted row model for the follow-up option list. It holds the same data as an Option,
 * plus the owning config's id and an int icon. It implements IGenericModel from the survey adapter
 * package. Most fields are write-only here; only id, name, config, survey and icon have getters.
 */
package com.dalrovex.brac.rw.feature.cluster_module.model;

import com.dalrovex.brac.rw.feature.hh_survey.adapter.IGenericModel;

/**
 * One follow-up option row of the follow-up screen, or the extra history row (name and icon only).
 */
public class FollowUpModel implements IGenericModel {
    private Long id;
    private String tsync_id;
    private String name;
    private String translated_name;
    /**
     * Boxed fields stay null until set.
     */
    private Long follow_up_type;
    /**
     * The owning config's id as a plain value, not a Realm link.
     */
    private Long followUpConfig;
    private Boolean has_app_menu;
    private Long survey;
    /**
     * Primitive, so it is 0 on any row built without an icon.
     */
    private int icon;
    private Long minimum_number_of_images;
    private Long maximum_number_of_images;

    public FollowUpModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTranslated_name(String translated_name) {
        this.translated_name = translated_name;
    }

    public void setFollow_up_type(Long follow_up_type) {
        this.follow_up_type = follow_up_type;
    }

    public Long getFollowUpConfig() {
        return followUpConfig;
    }

    public void setFollowUpConfig(Long followUpConfig) {
        this.followUpConfig = followUpConfig;
    }

    public void setHas_app_menu(Boolean has_app_menu) {
        this.has_app_menu = has_app_menu;
    }

    public Long getSurvey() {
        return survey;
    }

    public void setSurvey(Long survey) {
        this.survey = survey;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMinimum_number_of_images(Long minimum_number_of_images) {
        this.minimum_number_of_images = minimum_number_of_images;
    }

    public void setMaximum_number_of_images(Long maximum_number_of_images) {
        this.maximum_number_of_images = maximum_number_of_images;
    }
}
