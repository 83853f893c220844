/*
 * Maps a click on one of four tab layouts to tab index 0 to 3 and passes it to the tab view's
 * listener when one is set. Other ids are ignored, and the tab view is invalidated after every
 * click either way.
 */
package com.bribeza.aiwalk.view;

import android.view.View;

import com.bribeza.aiwalk.R;

class MenuTabClickListener implements View.OnClickListener {
    final MenuTabView tabView;

    MenuTabClickListener(MenuTabView menuTabView) {
        tabView = menuTabView;
    }

    @Override
    public void onClick(View view) {
        if (tabView.tabListener != null) {
            switch (view.getId()) {
                case R.id.tab_layout1:
                    tabView.tabListener.onTabSelected(0);
                    break;
                case R.id.tab_layout2:
                    tabView.tabListener.onTabSelected(1);
                    break;
                case R.id.tab_layout3:
                    tabView.tabListener.onTabSelected(2);
                    break;
                case R.id.tab_layout4:
                    tabView.tabListener.onTabSelected(3);
                    break;
            }
        }
        tabView.invalidate();
    }
}
