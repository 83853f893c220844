/*
 * Acts on the storage-permission result for the map screenshot; each of the three callbacks reacts
 * only to request code 3. On grant, it asks SportMapActivity for a screenshot and schedules
 * ScreenshotRunnable on the given view. Denial and rationale both show a toast explaining that
 * storage access is needed.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.bribeza.aiwalk.common.PermissionHelper;
import com.bribeza.aiwalk.common.ToastUtil;

import java.util.List;

class SportMapPermissionListener implements PermissionHelper.PermissionCallback {
    final SportMapActivity activity;
    final View view;

    SportMapPermissionListener(SportMapActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == 3) {
            this.activity.takeScreenshot();
            // ScreenshotRunnable checks screenshotFile once, 500 ms after takeScreenshot returns,
            // so a file stored after that check is not picked up by it.
            this.view.postDelayed(new ScreenshotRunnable(this), 500);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Denial and the rationale before asking again show the same storage-permission message.
        if (requestCode == 3) {
            ToastUtil.showToast(this.activity.getApplicationContext(), "保存截屏需要授权手机储存权限");
        }
    }

    @Override
    public void onPermissionsRationale(int requestCode, List<String> list) {
        if (requestCode == 3) {
            ToastUtil.showToast(this.activity.getApplicationContext(), "保存截屏需要授权手机储存权限");
        }
    }
}
