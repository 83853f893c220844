/*
 * Pages a list of fragments in a ViewPager and gives each page a tab title taken from a parallel
 * list of strings at the same index.
 */
package com.bribeza.aiwalk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FragmentTitleAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTitleAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Arrays.asList wraps the array as a fixed-size list backed by it, and the list
        // constructor stores that list.
        this(fm, fragments, Arrays.asList(titles));
    }

    public FragmentTitleAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        // An empty title list gives an empty title for every page; a non-empty one must have an
        // entry at every position below getCount.
        if (titles.isEmpty()) {
            return "";
        } else {
            return titles.get(position);
        }
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
