/*
 * Callback for asking a fragment to reload its content.
 */
package com.dalrovex.syncmanager.sync.listener;

public interface FragmentReloadListener {
    void onFragmentReload();
}
