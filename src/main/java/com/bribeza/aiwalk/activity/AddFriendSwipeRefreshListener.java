/*
 * Starts a reload of the first page of the add-friend list each time the user pulls to refresh.
 */
package com.bribeza.aiwalk.activity;

class AddFriendSwipeRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
  final AddFriendActivity activity;

  AddFriendSwipeRefreshListener(AddFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadFirstPage();
  }
}
