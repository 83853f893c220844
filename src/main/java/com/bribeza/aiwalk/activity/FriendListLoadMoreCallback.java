/*
 * Handles the reply to a friend-list next-page request. On success it passes the data to the
 * activity with the refresh flag false. On error it tells the adapter the load-more failed.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.entity.RankingResponse;

class FriendListLoadMoreCallback extends com.bribeza.aiwalk.api.callback.ApiObjectCallback<com.bribeza.aiwalk.entity.RankingResponse> {
  final FriendListActivity activity;

  FriendListLoadMoreCallback(FriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<RankingResponse> response) {
    activity.onDataLoaded(false, response.body().getData());
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<RankingResponse> response) {
    super.onError(response);
    activity.adapter.loadMoreFail();
  }
}
