/*
 * Plain value holder for one survey list row, filled by its constructor and read through getters,
 * with nothing that changes it afterwards.
 */
package com.dalrovex.brac.rw.feature.dynamic_survey;

/**
 * One published survey version in the app survey list.
 */
public class ListItemModel {
    private Long id;
    private String name;
    private Long version;
    private Long published_date;

    /**
     * Every field is a boxed Long or a String stored as passed, so each getter can return null.
     */
    public ListItemModel(Long id, String name, Long version, Long published_date) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.published_date = published_date;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getVersion() {
        return version;
    }

    public Long getPublished_date() {
        return published_date;
    }
}
