/*
 * Navigation drawer fragment that only hosts another fragment. newInstance packs four strings into
 * its arguments and onCreate reads them back. onCreateView then inflates fragment_holder and adds
 * a ClusterClientFragment, passing on just the access key and the label.
 */
package com.dalrovex.brac.rw.navigation_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientFragment;
import com.dalrovex.menumanager.models.NavDrawerFragment;

/**
 * Drawer entry that shows the SEP clusters and their clients inside fragment_holder.
 */
public class ClusterModule extends NavDrawerFragment {
    private String moduleCategory;
    private String module;
    private String accessKey;
    private String label;

    /**
     * The values travel in the arguments Bundle because Android restores a fragment's arguments
     * when it re-creates the fragment, while plain fields would be lost.
     */
    public static ClusterModule newInstance(String moduleCategory, String module, String accessKey, String label) {
        ClusterModule fragment = new ClusterModule();
        Bundle args = new Bundle();
        args.putString("module_category", moduleCategory);
        args.putString("module_name", module);
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent if the fragment is built without newInstance. The fields then stay
        // null.
        if (getArguments() != null) {
            moduleCategory = getArguments().getString("module_category");
            module = getArguments().getString("module_name");
            accessKey = getArguments().getString("access_key");
            label = getArguments().getString("level-name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holder, container, false);
        // Sets the container id that addFragment on the next line uses. A child is added every
        // time the view is created.
        initialize(R.id.container);
        addFragment(ClusterClientFragment.newInstance(accessKey, label));
        return view;
    }

}
