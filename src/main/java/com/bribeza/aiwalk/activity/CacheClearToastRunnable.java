/*
 * Runs on the UI thread after a cache clear. It shows a success toast, posts a CacheClearedEvent
 * on the default EventBus, and resets SettingActivity's cache row to 0.0MB.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.common.ToastUtil;
import com.bribeza.aiwalk.dialog.CacheClearedEvent;

import org.greenrobot.eventbus.EventBus;

class CacheClearToastRunnable implements Runnable {
    final CacheClearListener listener;

    CacheClearToastRunnable(CacheClearListener listener) {
        this.listener = listener;
    }

    public void run() {
        ToastUtil.showToast(this.listener.activity, R.string.clear_cache_toast_success);
        EventBus.getDefault().post(new CacheClearedEvent());
        this.listener.activity.itemCache.setValue("0.0MB");
    }
}
