/*
 * Opens the user-info screen for a tapped friend-list row. The row's ranking data bean goes along
 * as an extra, keyed by the target class's simple name.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

import com.bribeza.aiwalk.entity.RankingResponse;

class FriendListItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
  final FriendListActivity activity;

  FriendListItemClickListener(FriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    // The cast assumes every adapter item is a RankingResponse.DataBean. Any other item type
    // throws ClassCastException here.
    RankingResponse.DataBean item = (RankingResponse.DataBean) adapter.getItem(position);
    Intent intent = new Intent(activity, UserinfoActivity.class);
    intent.putExtra(UserinfoActivity.class.getSimpleName(), item);
    activity.startActivity(intent);
  }
}
