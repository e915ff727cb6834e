/*
 * Pages a list of fragments like a plain state pager adapter, adding optional tab titles kept in a
 * parallel list by position.
 */
package com.dalrovex.frombuilder.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SurveyPagerAdapterForTab extends FragmentStatePagerAdapter {
    List<Fragment> mFrags = new ArrayList<>();
    List<String> title = new ArrayList<>();
    /**
     * Without titles, the empty default list makes every tab fall back to "No Title".
     */
    public SurveyPagerAdapterForTab(@NonNull FragmentManager fm, List<Fragment> mFrags) {
        super(fm);
        this.mFrags = mFrags;
    }

    public SurveyPagerAdapterForTab(@NonNull FragmentManager fm, List<Fragment> mFrags, List<String> title) {
        super(fm);
        this.mFrags = mFrags;
        this.title = title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFrags.get(position);
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A title is used only when the list is non-null and has an entry at this position; with
        // three fragments and two titles, the third tab shows "No Title".
        if(title != null && title.size() > position)
            return title.get(position);
        return "No Title";
    }

    public List<Fragment> getmFrags() {
        return mFrags;
    }

    @Override
    public int getCount() {
        return mFrags.size();
    }
}
