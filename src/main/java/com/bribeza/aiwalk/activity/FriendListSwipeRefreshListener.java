/*
 * Starts a reload of the friend list's first page each time the user pulls to refresh.
 */
package com.bribeza.aiwalk.activity;

class FriendListSwipeRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
  final FriendListActivity activity;

  FriendListSwipeRefreshListener(FriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadFirstPage();
  }
}
