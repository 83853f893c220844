/*
 * Turns a tab tap into a pager page change with the same index, so the tab order must match the
 * page order.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.view.MenuTabView;

class MenuTabSwitchListener implements MenuTabView.OnTabSelectedListener {
    final MainActivity mainActivity;

    MenuTabSwitchListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onTabSelected(int which) {
        mainActivity.viewHolder.jViewPager.setCurrentItem(which);
    }
}
