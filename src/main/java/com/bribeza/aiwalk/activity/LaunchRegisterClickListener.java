package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

class LaunchRegisterClickListener implements android.view.View.OnClickListener {
  final com.bribeza.aiwalk.activity.LaunchActivity activity;

  LaunchRegisterClickListener(com.bribeza.aiwalk.activity.LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The launch screen is not finished here, so back from register returns to it.
    Intent intent = new Intent(activity,RegisterActivity.class);
    activity.startActivity(intent);
  }
}
