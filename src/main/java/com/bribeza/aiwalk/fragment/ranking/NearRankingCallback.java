/*
 * Handles the reply to a first-page request: on success onDataLoaded(true, ...) replaces the rows
 * and advances pageNum, and on either outcome load-more is enabled again and the refresh indicator
 * stops.
 */
package com.bribeza.aiwalk.fragment.ranking;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.api.callback.ApiObjectCallback;
import com.bribeza.aiwalk.entity.RankingResponse;

class NearRankingCallback extends ApiObjectCallback<RankingResponse> {

    final NearRankingFragment fragment;

    NearRankingCallback(NearRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<RankingResponse> response) {
        fragment.onDataLoaded(true, response.body().getData());
        fragment.adapter.setEnableLoadMore(true);
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Response<RankingResponse> response) {
        super.onError(response);
        // Without this a failed refresh would leave load-more off, as loadFirstPage set it.
        fragment.adapter.setEnableLoadMore(true);
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
