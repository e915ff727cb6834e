/*
 * Drawer fragment that inflates a holder layout and adds a SyncStatusFragment, which is created
 * without arguments. newInstance still packs category, module, access key and label into the
 * arguments Bundle under the same keys as the other wrappers, and onCreate reads them back into
 * fields.
 */
package com.dalrovex.brac.rw.navigation_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.sync_status.SyncStatusFragment;
import com.dalrovex.menumanager.models.NavDrawerFragment;

public class SyncStatus extends NavDrawerFragment {

    private String moduleCategory;
    private String module;
    private String accessKey;
    private String label;

    /**
     * Values go through setArguments so Android restores them when it recreates the fragment; the
     * label sits under "level-name".
     */
    public static SyncStatus newInstance(String moduleCategory, String module, String access_key, String label) {
        SyncStatus fragment = new SyncStatus();
        Bundle args = new Bundle();
        args.putString("module_category", moduleCategory);
        args.putString("module_name", module);
        args.putString("access_key", access_key);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four fields simply stay null.
        if (getArguments() != null) {
            moduleCategory = getArguments().getString("module_category");
            module = getArguments().getString("module_name");
            accessKey = getArguments().getString("access_key");
            label = getArguments().getString("level-name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_holder, container, false);
        // The container id from fragment_holder is handed to initialize before the child is added.
        initialize(R.id.container);
        addFragment(SyncStatusFragment.newInstance());
        return rootView;
    }
}
