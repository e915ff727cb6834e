/*
 * Realm row for one survey section downloaded from the server, holding its names, parent section
 * id, survey id and order. Only the id and the two names have getters.
 */
package com.dalrovex.survey.survey_module.realm.model.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModuleSectionRealm extends RealmObject {
    /**
     * Primary key, so Realm keeps one row per section id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("name_bn")
    private String name_bn;
    /**
     * Parent section and survey are plain id numbers, not Realm links, so lookups go through
     * queries.
     */
    @Expose
    @SerializedName("parent")
    private Long parent;
    @Expose
    @SerializedName("survey")
    private Long survey;
    @Expose
    @SerializedName("order")
    private Long order;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ModuleSectionRealm() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_bn() {
        return name_bn;
    }
}
