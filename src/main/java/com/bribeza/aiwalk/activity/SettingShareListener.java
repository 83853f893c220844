/*
 * Reports the outcome of a share started from SettingActivity with a toast for success, error or
 * cancel. The start callback does nothing.
 */
package com.bribeza.aiwalk.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.common.ToastUtil;

class SettingShareListener implements UMShareListener {
    final SettingActivity activity;

    SettingShareListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onStart(SHARE_MEDIA share_media) {
    }

    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this.activity, "分享成功");
    }

    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The Throwable is neither shown nor logged; every error produces the same fixed message.
        ToastUtil.showToast(this.activity, "分享失败");
    }

    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this.activity, "分享取消");
    }
}
