package com.bribeza.aiwalk.fragment.ranking;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.api.callback.ApiObjectCallback;
import com.bribeza.aiwalk.entity.RankingResponse;

/**
 * Handles later pages. On error pageNum is unchanged, and loadMoreFail lets the user retry that
 * page.
 */
class NearLoadMoreCallback extends ApiObjectCallback<RankingResponse> {

    final NearRankingFragment fragment;

    NearLoadMoreCallback(NearRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<RankingResponse> response) {
        fragment.onDataLoaded(false, response.body().getData());
    }

    @Override
    public void onError(Response<RankingResponse> response) {
        super.onError(response);
        fragment.adapter.loadMoreFail();
    }
}
