package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Debounced click forwarder; the activity's onClick decides what to do from the view passed in.
 */
class VoiceBroadcastRb8Click extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastRb8Click(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
