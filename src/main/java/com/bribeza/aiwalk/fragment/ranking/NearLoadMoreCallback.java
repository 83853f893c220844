package com.bribeza.aiwalk.fragment.ranking;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.api.callback.ApiObjectCallback;
import com.bribeza.aiwalk.entity.RankingResponse;

/**
 * Handles later pages. On error pageNum is unchanged, and loadMoreFail lets the user retry that
 * page. A page answered after a refresh has reset pageNum is dropped.
 */
class NearLoadMoreCallback extends ApiObjectCallback<RankingResponse> {

    final NearRankingFragment fragment;
    final int pageNum;

    NearLoadMoreCallback(NearRankingFragment fragment) {
        this.fragment = fragment;
        pageNum = fragment.pageNum;
    }

    @Override
    public void onSuccess(Response<RankingResponse> response) {
        if (pageNum == fragment.pageNum) {
            fragment.onDataLoaded(false, response.body().getData());
        }
    }

    @Override
    public void onError(Response<RankingResponse> response) {
        super.onError(response);
        fragment.adapter.loadMoreFail();
    }
}
