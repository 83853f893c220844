/*
 * Receives page-change events from GuideActivity's pager and ignores all three kinds: scrolling,
 * selection and scroll-state changes. It holds the activity but reads nothing from it.
 */
package com.bribeza.aiwalk.activity;

import android.support.v4.view.ViewPager;

/**
 * The guide keeps no per-page state: the start button sits on the last page itself, so a page
 * change needs no handling.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    PageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
