/*
 * Serves a list of fragments to a ViewPager through the support-library FragmentPagerAdapter,
 * which asks getCount for the page count and getItem for the fragment at each index.
 */
package com.bribeza.aiwalk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is stored by reference, so it is the list that getCount and getItem
        // read.
        this.fragments = fragments;
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Defers to PagerAdapter, whose default is POSITION_UNCHANGED, so existing pages are kept
     * rather than recreated when the data set changes.
     */
    @Override public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
