/*
 * Extends the material drawer builder with an optional load-fragment listener. build creates the
 * drawer first and then calls that listener, so the listener runs once the drawer exists.
 */
package com.dalrovex.menumanager.builder;

import com.dalrovex.widgets.fragment_manager.listener.OnLoadFragmentListener;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

/**
 * DrawerBuilder that, once the drawer is built, asks its listener to load the drawer fragments.
 */
public class NavDrawerBuilder extends DrawerBuilder {

    private OnLoadFragmentListener onLoadFragmentListener;

    public NavDrawerBuilder withLoadFragmentListener(OnLoadFragmentListener onLoadFragmentListener) {
        // Returns this so it can be chained with the other builder calls.
        this.onLoadFragmentListener = onLoadFragmentListener;
        return this;
    }

    @Override
    public Drawer build() {
        Drawer drawer = super.build();
        // Without a listener, build behaves like the base builder.
        if (onLoadFragmentListener != null) {
            onLoadFragmentListener.onLoadFragment();
        }
        return drawer;
    }
}
