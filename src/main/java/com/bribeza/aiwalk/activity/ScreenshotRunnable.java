/*
 * Runs after the screenshot delay set by SportMapPermissionListener. It opens the share popup
 * through AppState.show when a screenshot file is stored on the activity, and otherwise shows a
 * failure toast.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.common.ToastUtil;

class ScreenshotRunnable implements Runnable {
    final SportMapPermissionListener listener;

    ScreenshotRunnable(SportMapPermissionListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (this.listener.activity.screenshotFile != null) {
            AppState.show(this.listener.activity, this.listener.activity.sharePopup);
        } else {
            ToastUtil.showToast(this.listener.activity.getApplicationContext(), "截屏失败");
        }
    }
}
