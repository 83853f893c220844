package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Clicks pass through the ButterKnife debounce, then go to the activity's shared onClick for
 * dispatch by view.
 */
class VoiceBroadcastRb6Click extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastRb6Click(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
