/*
 * Forwards the adapter's load-more request to NearRankingFragment.loadNextPage, which asks for the
 * page numbered by the fragment's current pageNum.
 */
package com.bribeza.aiwalk.fragment.ranking;

import com.chad.library.adapter.base.BaseQuickAdapter;

class NearLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final NearRankingFragment fragment;

    NearLoadMoreListener(NearRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
