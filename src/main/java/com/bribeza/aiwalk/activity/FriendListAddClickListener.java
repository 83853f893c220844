/*
 * Opens the add-friend screen from the friend list on click. It does not finish the friend list,
 * so back returns to it.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

class FriendListAddClickListener implements android.view.View.OnClickListener {
  final FriendListActivity activity;

  FriendListAddClickListener(FriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, AddFriendActivity.class));
  }
}
