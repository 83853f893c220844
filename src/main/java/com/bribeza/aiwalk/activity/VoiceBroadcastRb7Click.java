package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Forwards a click to the activity's shared onClick; adding a view here needs a matching branch
 * there.
 */
class VoiceBroadcastRb7Click extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastRb7Click(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
