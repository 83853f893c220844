package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Clicks pass through the ButterKnife debounce, then go to the activity's shared onClick for
 * dispatch by view.
 */
class VoiceBroadcastRb6Click extends butterknife.internal.DebouncingOnClickListener {
  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding;

  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity target;

  VoiceBroadcastRb6Click(com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding, com.bribeza.aiwalk.activity.VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
