/*
 * Restarts the nearby ranking from page one, through loadFirstPage, when the user pulls the list
 * to refresh.
 */
package com.bribeza.aiwalk.fragment.ranking;

import android.support.v4.widget.SwipeRefreshLayout;

class NearRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NearRankingFragment fragment;

    NearRefreshListener(NearRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFirstPage();
    }
}
