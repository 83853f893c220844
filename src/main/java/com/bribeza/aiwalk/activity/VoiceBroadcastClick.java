/*
 * Attached by VoiceBroadcastActivity_ViewBinding; the debouncing base drops a click that arrives
 * too soon after another, so rapid taps store the choice once.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Forwards a click on any bound view to the activity's shared onClick, which tells views apart by
 * the view passed in.
 */
class VoiceBroadcastClick extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastClick(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
