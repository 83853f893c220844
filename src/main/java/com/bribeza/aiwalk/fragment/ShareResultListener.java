/*
 * Shows a toast for the outcome of a Umeng share: success, failure or cancellation. The start
 * callback does nothing.
 */
package com.bribeza.aiwalk.fragment;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.common.ToastUtil;

class ShareResultListener implements UMShareListener {

    final ControlFragment fragment;

    ShareResultListener(final ControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(final SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onResult(final SHARE_MEDIA shareMedia) {
        ToastUtil.showToast(fragment.getActivity(), "分享成功");
    }

    @Override
    public void onError(final SHARE_MEDIA shareMedia, final Throwable throwable) {
        ToastUtil.showToast(fragment.getActivity(), "分享失败");
    }

    @Override
    public void onCancel(final SHARE_MEDIA shareMedia) {
        ToastUtil.showToast(fragment.getActivity(), "分享取消");
    }
}
