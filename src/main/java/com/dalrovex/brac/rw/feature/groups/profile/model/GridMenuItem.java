/*
 * Value holder for one menu tile, built once by one of two constructors and then read through
 * getters.
 */
package com.dalrovex.brac.rw.feature.groups.profile.model;

/**
 * One tile of a client profile's grid menu. An icon of 0 shows no image.
 */
public class GridMenuItem {
    /**
     * Stored as an int resource id and returned unchanged by getSelectorImageView.
     */
    private int selectorImageView;
    private String title;
    private String module;
    /**
     * The enabled state is fixed at construction, since no setter exists to toggle a tile later.
     */
    private boolean enableStatus;
    private String accessKey;

    /**
     * This form leaves accessKey null, so getAccessKey returns null for tiles built this way.
     */
    public GridMenuItem(int selectorImageView, String title, String module, boolean enableStatus) {
        this(selectorImageView, title, module, enableStatus, null);
    }

    public GridMenuItem(int selectorImageView, String title, String module, boolean enableStatus, String accessKey) {
        this.selectorImageView = selectorImageView;
        this.title = title;
        this.module = module;
        this.enableStatus = enableStatus;
        this.accessKey = accessKey;
    }

    public int getSelectorImageView() {
        return selectorImageView;
    }

    public String getTitle() {
        return title;
    }

    public String getModule() {
        return module;
    }

    public boolean isEnableStatus() {
        return enableStatus;
    }

    public String getAccessKey() {
        return accessKey;
    }
}
