/*
 * Handles the reply to a next-page request on the add-friend screen. On success it hands the
 * page's data to the activity with the refresh flag false. On error it reports a failed load-more
 * to the adapter.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.entity.RankingResponse;

class AddFriendLoadMoreCallback extends com.bribeza.aiwalk.api.callback.ApiObjectCallback<com.bribeza.aiwalk.entity.RankingResponse> {
  final AddFriendActivity activity;

  AddFriendLoadMoreCallback(AddFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<RankingResponse> response) {
    activity.onPageLoaded(false, response.body().getData());
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<RankingResponse> response) {
    super.onError(response);
    activity.friendAdapter.loadMoreFail();
  }
}
