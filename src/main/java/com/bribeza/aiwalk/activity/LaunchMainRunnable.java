package com.bribeza.aiwalk.activity;

import android.content.Intent;

/**
 * Runnable that replaces the launch screen with the main screen. It finishes the launch activity
 * right after starting the main one.
 */
class LaunchMainRunnable implements Runnable {
  final LaunchActivity activity;

  LaunchMainRunnable(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent intent = new Intent(activity,MainActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
