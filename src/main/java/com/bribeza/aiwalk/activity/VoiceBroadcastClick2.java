package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Same forwarding as the other VoiceBroadcast listeners; the activity's onClick must switch on the
 * view it receives.
 */
class VoiceBroadcastClick2 extends butterknife.internal.DebouncingOnClickListener {
  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding;

  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity target;

  VoiceBroadcastClick2(com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding, com.bribeza.aiwalk.activity.VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
