/*
 * Cancels the dialog it was built with when clicked, without calling anything on UserinfoActivity.
 */
package com.bribeza.aiwalk.activity;

import android.app.Dialog;
import android.view.View;

class UserinfoDialogCancelListener implements View.OnClickListener {
    final UserinfoActivity activity;
    final Dialog dialog;

    UserinfoDialogCancelListener(UserinfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.cancel();
    }
}
