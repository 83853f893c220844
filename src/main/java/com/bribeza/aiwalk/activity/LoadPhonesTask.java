/*
 * Runnable that reads the phone contacts into the activity, then sends message 0 so the handler
 * shows them.
 */
package com.bribeza.aiwalk.activity;

class LoadPhonesTask implements Runnable {
    final PhoneListActivity activity;

    LoadPhonesTask(PhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contacts = activity.readPhoneContacts(activity);
        activity.handler.sendEmptyMessage(0);
    }
}
