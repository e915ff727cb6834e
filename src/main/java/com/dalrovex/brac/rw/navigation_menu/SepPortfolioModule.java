/*
 * Navigation drawer entry that hosts the SEP portfolio information screen. newInstance stores the
 * module category, module, access key and label as fragment arguments, and onCreate restores them
 * into fields. onCreateView inflates a holder layout, registers its container with the base class
 * and adds a SepPortfolioInfo built from those fields.
 */
package com.dalrovex.brac.rw.navigation_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.co_portfolio.fragments.SepPortfolioInfo;
import com.dalrovex.menumanager.models.NavDrawerFragment;

public class SepPortfolioModule extends NavDrawerFragment {
    private String moduleCategory;
    private String module;
    private String accessKey;
    private String label;

    /**
     * The arguments Bundle lets the values be read again after the fragment is recreated. Each key
     * must match the one read in onCreate.
     */
    public static SepPortfolioModule newInstance(String moduleCategory, String module, String accessKey, String label) {
        SepPortfolioModule fragment = new SepPortfolioModule();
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
        // If no arguments were set, every field stays null and SepPortfolioInfo receives nulls.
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
        initialize(R.id.container);
        // The arguments are passed in the same order newInstance takes them: category, module,
        // access key, label.
        addFragment(SepPortfolioInfo.newInstance(moduleCategory, module, accessKey, label));
        return view;
    }

}
