/*
 * Callback for the ranking request on the phone list. Success appends the returned data as
 * friends. Both success and error re-enable load-more on the friend adapter, so another page can
 * be requested.
 */
package com.bribeza.aiwalk.activity;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.api.callback.ApiObjectCallback;

class PhoneRankingCallback extends ApiObjectCallback<RankingResponse> {
    final PhoneListActivity activity;

    PhoneRankingCallback(PhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<RankingResponse> response) {
        activity.appendFriends(response.body().getData());
        activity.friendAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onError(Response<RankingResponse> response) {
        super.onError(response);
        activity.friendAdapter.setEnableLoadMore(true);
    }
}
