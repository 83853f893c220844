package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Same forwarding as the other VoiceBroadcast listeners; the activity's onClick must switch on the
 * view it receives.
 */
class VoiceBroadcastRb2Click extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastRb2Click(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
