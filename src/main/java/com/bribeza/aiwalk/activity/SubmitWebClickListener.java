/*
 * Holds a SubmitWebActivity reference; a click on its view performs no action.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

class SubmitWebClickListener implements View.OnClickListener {
    final SubmitWebActivity activity;

    SubmitWebClickListener(SubmitWebActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
