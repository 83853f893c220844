package com.bribeza.aiwalk.activity;

/**
 * Forwards the adapter's request for more rows to the activity's next-page loader, so paging stays
 * in the activity.
 */
class AddFriendLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
  final AddFriendActivity activity;

  AddFriendLoadMoreListener(AddFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMoreRequested() {
    activity.loadNextPage();
  }
}
