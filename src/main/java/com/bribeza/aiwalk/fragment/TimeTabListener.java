/*
 * Maps the selected time tab to a TimeType on the analysis fragment, then reloads data for the
 * fragment's current data type and that time type.
 */
package com.bribeza.aiwalk.fragment;

import android.support.design.widget.TabLayout;

import com.bribeza.aiwalk.entity.TimeType;

class TimeTabListener implements TabLayout.OnTabSelectedListener {

    final AnalysisFragment fragment;

    TimeTabListener(final AnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Only positions 0, 1 and 2 are mapped; any other position keeps the previous timeType.
        switch (tab.getPosition()) {
            case 0:
                fragment.timeType = TimeType.DAY;
                break;
            case 1:
                fragment.timeType = TimeType.WEEK;
                break;
            case 2:
                fragment.timeType = TimeType.MONTH;
                break;
        }
        // The reload runs for every selection, even when timeType did not change.
        fragment.loadData(fragment.dataType, fragment.timeType);
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
