package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * One instance per bound view; each delegates to the same activity onClick, keyed by the clicked
 * view.
 */
class VoiceBroadcastRb5Click extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastRb5Click(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
