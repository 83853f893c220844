/*
 * Closes the web screen by finishing its activity when the bound view is clicked.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

class WebCloseClickListener implements android.view.View.OnClickListener {
  final WebActivity activity;

  WebCloseClickListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
