/*
 * Permission callback for the personal data screen that reacts only to request code 101. If
 * granted, it opens the avatar dialog. If denied, it shows a toast pointing to settings for
 * storage and camera access. Rationale does nothing.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.common.PermissionHelper;

import java.util.List;

class PermissionResultListener implements PermissionHelper.PermissionCallback {
    final PersonalDataActivity activity;

    PermissionResultListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 101) activity.showAvatarDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 101) {
            activity.showToast("请在设置中开启授权存储和相机权限");
        }
    }

    @Override
    public void onPermissionsRationale(int requestCode, List<String> perms) {

    }
}
