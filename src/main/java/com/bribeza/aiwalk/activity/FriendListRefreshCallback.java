/*
 * Handles the first-page reply after a friend-list refresh. It passes the data to the activity
 * with the refresh flag true.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.entity.RankingResponse;

class FriendListRefreshCallback extends com.bribeza.aiwalk.api.callback.ApiObjectCallback<com.bribeza.aiwalk.entity.RankingResponse> {
  final FriendListActivity activity;

  FriendListRefreshCallback(FriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<RankingResponse> response) {
    activity.onDataLoaded(true, response.body().getData());
    // Both success and error re-enable load-more and stop the spinner, so a failed refresh does
    // not leave the list stuck.
    activity.adapter.setEnableLoadMore(true);
    activity.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<RankingResponse> response) {
    super.onError(response);
    activity.adapter.setEnableLoadMore(true);
    activity.refreshLayout.setRefreshing(false);
  }
}
