/*
 * Dialog button handler that finishes the phone list screen; which is not checked, so every button
 * does this.
 */
package com.bribeza.aiwalk.activity;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final PhoneListActivity activity;

    FinishActivityClickListener(PhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
