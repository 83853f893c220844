/*
 * Keeps MainActivity's screen in step with the pager. On each page change the bottom tab follows
 * the pager, the title shows that page's menu string, and the map and share views appear only on
 * page 0.
 */
package com.bribeza.aiwalk.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bribeza.aiwalk.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity mainActivity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mainActivity.viewHolder.menuTabView.selectTab(position);
        // Both views are hidden first and only page 0 shows them again, so leaving page 0 in any
        // direction hides them. For example, selecting page 2 leaves them GONE and sets the title
        // to str_menu3, and an index above 3 changes only the tab and the visibility.
        mainActivity.mapView.setVisibility(View.GONE);
        mainActivity.shareView.setVisibility(View.GONE);
        switch (position) {
            case 0:
                mainActivity.mapView.setVisibility(View.VISIBLE);
                mainActivity.shareView.setVisibility(View.VISIBLE);
                mainActivity.titleView.setText(R.string.str_menu1);
                break;
            case 1:
                mainActivity.titleView.setText(R.string.str_menu2);
                break;
            case 2:
                mainActivity.titleView.setText(R.string.str_menu3);
                break;
            case 3:
                mainActivity.titleView.setText(R.string.str_menu4);
                break;
            default:
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
