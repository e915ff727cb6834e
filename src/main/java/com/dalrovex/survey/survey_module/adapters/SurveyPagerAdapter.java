/*
 * Supplies a fixed list of fragments to a view pager through FragmentStatePagerAdapter, one page
 * per fragment in list order; the list is kept by reference.
 */
package com.dalrovex.survey.survey_module.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SurveyPagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> mFrags = new ArrayList<>();


    public SurveyPagerAdapter(FragmentManager fm, List<Fragment> frags) {
        super(fm);
        mFrags = frags;
    }

    @Override
    public Fragment getItem(int position) {
        // Wrap the position around the fragment list
        int realPosition = position % mFrags.size();
        // Because getCount is the list size, positions stay below it and the modulo leaves them
        // unchanged; for example, 2 % 5 is 2.
        return mFrags.get(realPosition);
    }


    @Override
    public int getCount() {
        return mFrags.size();
    }

}
