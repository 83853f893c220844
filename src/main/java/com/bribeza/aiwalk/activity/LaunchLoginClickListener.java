/*
 * Moves from the launch screen to login on click. It finishes the launch screen, so back from
 * login does not return to it.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

class LaunchLoginClickListener implements android.view.View.OnClickListener {
  final LaunchActivity activity;

  LaunchLoginClickListener(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity,LoginActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
