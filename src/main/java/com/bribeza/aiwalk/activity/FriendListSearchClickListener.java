/*
 * Opens the friend search screen from the friend list on click. The list is not finished, so back
 * returns to it.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

class FriendListSearchClickListener implements android.view.View.OnClickListener {
  final FriendListActivity activity;

  FriendListSearchClickListener(FriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, SearchFriendActivity.class));
  }
}
