/*
 * Responds to ranking tab selection by swapping the share fragment to the matching ranking
 * fragment from its fragments map. If a sort view was clicked earlier, it then schedules a re-sort
 * of both rankings.
 */
package com.bribeza.aiwalk.fragment;

import android.support.design.widget.TabLayout;

import com.bribeza.aiwalk.fragment.ranking.FriendRankingFragment;
import com.bribeza.aiwalk.fragment.ranking.NearRankingFragment;

class RankingTabListener implements TabLayout.OnTabSelectedListener {
    final ShareFragment shareFragment;

    RankingTabListener(final ShareFragment shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Position 0 maps to the near ranking and every other position maps to the friend ranking.
        String key = tab.getPosition() == 0 ? NearRankingFragment.TAG : FriendRankingFragment.TAG;
        shareFragment.switchFragment(shareFragment.fragments.get(key));
        // With no view clicked yet there is no sort key, so no re-sort is scheduled; otherwise the
        // sort runs 500 ms after the switch.
        if (shareFragment.lastClickedView != null) {
            shareFragment.lastClickedView.postDelayed(new RankingRefreshTask(this), 500);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
