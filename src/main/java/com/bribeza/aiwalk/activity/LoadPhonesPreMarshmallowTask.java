package com.bribeza.aiwalk.activity;

class LoadPhonesPreMarshmallowTask implements Runnable {
    final PhoneListActivity activity;

    LoadPhonesPreMarshmallowTask(PhoneListActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the contacts into activity.contacts, then signals handler with message 0.
     */
    @Override
    public void run() {
        activity.contacts = activity.readPhoneContacts(activity);
        activity.handler.sendEmptyMessage(0);
    }
}
