/*
 * Share listener for the main screen that shows a toast on success, failure and cancel. It ignores
 * the start event, the share target passed to each call and the throwable given on error.
 */
package com.bribeza.aiwalk.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.common.ToastUtil;

class ShareResultListener implements UMShareListener {
    final MainActivity activity;

    ShareResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast(activity,"分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        ToastUtil.showToast(activity,"分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(activity,"分享取消");
    }
}
