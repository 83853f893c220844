package com.bribeza.aiwalk.activity;

import android.view.View;

/**
 * Routes this view's clicks into the single onClick on the activity, which branches on the view
 * argument.
 */
class VoiceBroadcastRb4Click extends butterknife.internal.DebouncingOnClickListener {
  final VoiceBroadcastActivity_ViewBinding binding;

  final VoiceBroadcastActivity target;

  VoiceBroadcastRb4Click(VoiceBroadcastActivity_ViewBinding binding, VoiceBroadcastActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
