/*
 * Opens PhoneListActivity when the add-friend view is clicked, building the Intent from the
 * activity's Application context.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

class AddFriendClickListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The Intent is built from the Application, but the launch still goes through the
        // activity's own startActivity.
        this.activity.startActivity(new Intent(this.activity.getApplication(), PhoneListActivity.class));
    }
}
