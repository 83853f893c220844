package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Same as the other VoiceBroadcast listeners: the debounced click goes to the activity's onClick,
 * dispatched by view.
 */
class VoiceBroadcastCheckboxClick extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastCheckboxClick(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
