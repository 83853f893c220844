package com.bribeza.aiwalk.activity;

class LoadPhonesNewlyGrantedTask implements Runnable {
    final PhoneListActivity activity;

    LoadPhonesNewlyGrantedTask(PhoneListActivity activity) {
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
