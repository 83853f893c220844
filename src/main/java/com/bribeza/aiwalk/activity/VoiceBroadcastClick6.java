package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Clicks pass through the ButterKnife debounce, then go to the activity's shared onClick for
 * dispatch by view.
 */
class VoiceBroadcastClick6 extends butterknife.internal.DebouncingOnClickListener {
  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding;

  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity target;

  VoiceBroadcastClick6(com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding, com.bribeza.aiwalk.activity.VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
