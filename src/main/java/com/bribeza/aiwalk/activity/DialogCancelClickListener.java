/*
 * Click handler that only cancels the dialog it was built with, closing it with no further action.
 */
package com.bribeza.aiwalk.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final PersonalDataActivity activity;
    final Dialog dialog;

    DialogCancelClickListener(PersonalDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
