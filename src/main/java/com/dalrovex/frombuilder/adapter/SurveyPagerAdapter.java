/*
 * Supplies a list of fragments to a ViewPager by position; the page count is the list size, and
 * the list given to the constructor is used as is.
 */
package com.dalrovex.frombuilder.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SurveyPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> mFrags = new ArrayList<>();

    public SurveyPagerAdapter(@NonNull FragmentManager fm, List<Fragment> mFrags) {
        super(fm);
        this.mFrags = mFrags;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFrags.get(position);
    }

    /**
     * Returns the list in use, not a copy.
     */
    public List<Fragment> getmFrags() {
        return mFrags;
    }

    @Override
    public int getCount() {
        return mFrags.size();
    }
}
