/*
 * A primary drawer item that also carries the fragment it opens and a notification flag. Both
 * setters return this, so they chain with the base item's builder calls.
 */
package com.dalrovex.menumanager.models;

import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

/**
 * Drawer entry carrying the fragment it opens.
 */
public class NavDrawerItem extends PrimaryDrawerItem {

    private Fragment fragment;
    private boolean hasNotification;

    public Fragment getFragment() {
        return fragment;
    }

    public NavDrawerItem setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public NavDrawerItem setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
        return this;
    }
}
