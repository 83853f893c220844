package com.bribeza.aiwalk.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the owning DialogActivity by calling finish. The reported
 * button index does not matter.
 */
class DialogFinishClickListener implements android.content.DialogInterface.OnClickListener {
  final DialogActivity activity;

  DialogFinishClickListener(DialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
