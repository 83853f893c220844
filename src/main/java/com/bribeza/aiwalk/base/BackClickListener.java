/*
 * Closes the given activity on each click; BaseActivity attaches it to the toolbar's navigation
 * icon.
 */
package com.bribeza.aiwalk.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
