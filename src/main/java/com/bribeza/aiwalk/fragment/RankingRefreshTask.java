/*
 * Re-sorts both the friend and the near ranking fragments by the share fragment's last clicked
 * view. RankingTabListener posts it with a delay after a tab switch.
 */
package com.bribeza.aiwalk.fragment;

class RankingRefreshTask implements Runnable {

    final RankingTabListener parent;

    RankingRefreshTask(final RankingTabListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.shareFragment.friendRankingFragment.sortBy(parent.shareFragment.lastClickedView);
        parent.shareFragment.nearRankingFragment.sortBy(parent.shareFragment.lastClickedView);
    }
}
