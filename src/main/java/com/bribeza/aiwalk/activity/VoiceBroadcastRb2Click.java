package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Same forwarding as the other VoiceBroadcast listeners; the activity's onClick must switch on the
 * view it receives.
 */
class VoiceBroadcastRb2Click extends butterknife.internal.DebouncingOnClickListener {
  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding;

  final com.bribeza.aiwalk.activity.VoiceBroadcastActivity target;

  VoiceBroadcastRb2Click(com.bribeza.aiwalk.activity.VoiceBroadcastActivity_ViewBinding binding, com.bribeza.aiwalk.activity.VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
