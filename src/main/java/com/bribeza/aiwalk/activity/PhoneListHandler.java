/*
 * Handler that, whatever the message, replaces the friend adapter's data with the activity's
 * current contacts list.
 */
package com.bribeza.aiwalk.activity;

import android.os.Handler;
import android.os.Message;

class PhoneListHandler extends Handler {
    final PhoneListActivity activity;

    PhoneListHandler(PhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.friendAdapter.setNewData(activity.contacts);
    }
}
