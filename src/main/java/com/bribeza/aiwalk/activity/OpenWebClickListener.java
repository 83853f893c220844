/*
 * Click handler on the register screen that opens WebActivity with an explicit intent carrying no
 * extras.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

class OpenWebClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    OpenWebClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebActivity.class));
    }
}
