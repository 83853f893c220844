package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * One instance per bound view; each delegates to the same activity onClick, keyed by the clicked
 * view.
 */
class VoiceBroadcastClick5 extends butterknife.internal.DebouncingOnClickListener {
  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding;

  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity target;

  VoiceBroadcastClick5(com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding, com.bribeza.aiwalk.activity.VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
