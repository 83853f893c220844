/*
 * Cancels its dialog and then calls UserinfoActivity.sendFriendOp with operation code "2", so the
 * dialog is gone before sendFriendOp runs.
 */
package com.bribeza.aiwalk.activity;

import android.app.Dialog;
import android.view.View;

class UserinfoDialogConfirmListener implements View.OnClickListener {
    final UserinfoActivity activity;
    final Dialog dialog;

    UserinfoDialogConfirmListener(UserinfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.cancel();
        this.activity.sendFriendOp("2");
    }
}
