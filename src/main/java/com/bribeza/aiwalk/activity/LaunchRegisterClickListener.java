/*
 * Opens registration from the launch screen on click. Unlike the login path it does not finish, so
 * back returns here.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

class LaunchRegisterClickListener implements android.view.View.OnClickListener {
  final LaunchActivity activity;

  LaunchRegisterClickListener(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity,RegisterActivity.class);
    activity.startActivity(intent);
  }
}
