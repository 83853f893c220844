/*
 * Restarts the friend ranking from page one, through loadFirstPage, when the user pulls the list
 * to refresh.
 */
package com.bribeza.aiwalk.fragment.ranking;

import android.support.v4.widget.SwipeRefreshLayout;

class FriendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FriendRankingFragment fragment;

    FriendRefreshListener(FriendRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFirstPage();
    }
}
