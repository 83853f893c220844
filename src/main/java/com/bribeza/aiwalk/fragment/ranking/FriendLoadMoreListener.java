/*
 * Forwards the adapter's load-more request to FriendRankingFragment.loadNextPage, which asks for
 * the page numbered by the fragment's current pageNum.
 */
package com.bribeza.aiwalk.fragment.ranking;

import com.chad.library.adapter.base.BaseQuickAdapter;

class FriendLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final FriendRankingFragment fragment;

    FriendLoadMoreListener(FriendRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
