/*
 * Forwards the adapter's request for more rows to the friend list's next-page loader, so paging
 * stays in the activity.
 */
package com.bribeza.aiwalk.activity;

class FriendListLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
  final FriendListActivity activity;

  FriendListLoadMoreListener(FriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMoreRequested() {
    activity.loadNextPage();
  }
}
