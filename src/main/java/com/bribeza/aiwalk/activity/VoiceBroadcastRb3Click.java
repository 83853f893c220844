package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Debounced by the ButterKnife base, so a rapid second click is dropped before reaching the
 * activity's onClick.
 */
class VoiceBroadcastRb3Click extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastRb3Click(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
