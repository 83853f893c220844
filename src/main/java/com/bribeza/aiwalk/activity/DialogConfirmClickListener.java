package com.bribeza.aiwalk.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that calls reset on the owning DialogActivity when pressed. The dialog and
 * button index are ignored.
 */
class DialogConfirmClickListener implements android.content.DialogInterface.OnClickListener {
  final DialogActivity activity;

  DialogConfirmClickListener(DialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.reset();
  }
}
