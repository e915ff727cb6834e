/*
 * Navigation drawer entry that shows group information. onCreateView inflates a holder layout,
 * registers its container with the base class and adds a new GroupInfoFragment to it.
 */
package com.dalrovex.brac.rw.navigation_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.group_list.fragment.GroupInfoFragment;
import com.dalrovex.menumanager.models.NavDrawerFragment;

public class GroupsModule extends NavDrawerFragment {
    private String moduleCategory;
    private String module;
    private String accessKey;
    private String label;

    /**
     * Stores four menu strings in the fragment arguments under the same four keys the other drawer
     * modules use. Those keys must stay in step if the modules are built from a common menu
     * definition.
     */
    public static GroupsModule newInstance(String moduleCategory, String module, String accessKey, String label) {
        GroupsModule fragment = new GroupsModule();
        Bundle args = new Bundle();
        args.putString("module_category", moduleCategory);
        args.putString("module_name", module);
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holder, container, false);
        initialize(R.id.container);
        addFragment(new GroupInfoFragment());
        return view;
    }

}
