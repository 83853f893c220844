/*
 * Handles the first-page reply after a refresh on the add-friend screen. It passes the data to the
 * activity with the refresh flag true.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.entity.RankingResponse;

class AddFriendRefreshCallback extends com.bribeza.aiwalk.api.callback.ApiObjectCallback<com.bribeza.aiwalk.entity.RankingResponse> {
  final AddFriendActivity activity;

  AddFriendRefreshCallback(AddFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<RankingResponse> response) {
    activity.onPageLoaded(true, response.body().getData());
    // Load-more is turned back on and the spinner stopped on both the success and error paths, so
    // the list never stays in the refreshing state.
    activity.friendAdapter.setEnableLoadMore(true);
    activity.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<RankingResponse> response) {
    super.onError(response);
    activity.friendAdapter.setEnableLoadMore(true);
    activity.refreshLayout.setRefreshing(false);
  }
}
