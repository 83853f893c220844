/*
 * Receives the end of a cache clear from SettingActivity and hands the screen updates to the UI
 * thread through CacheClearToastRunnable.
 */
package com.bribeza.aiwalk.activity;

class CacheClearListener implements SettingActivity.VoidCallback {
    final SettingActivity activity;

    CacheClearListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.runOnUiThread(new CacheClearToastRunnable(this));
    }
}
