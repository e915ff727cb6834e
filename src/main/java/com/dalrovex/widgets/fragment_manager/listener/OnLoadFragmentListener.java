/*
 * Callback with a single method, onLoadFragment, that takes no arguments and returns nothing.
 */
package com.dalrovex.widgets.fragment_manager.listener;

public interface OnLoadFragmentListener {
    void onLoadFragment();
}
