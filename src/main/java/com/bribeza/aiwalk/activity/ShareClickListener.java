/*
 * Maps taps on five share buttons to MainActivity.shareWeb. Each passes a fixed label as both of
 * the first two arguments, together with the matching share target. Taps from any other view id
 * fall through and do nothing.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.R;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by the clicked view's id, so one instance can serve all five buttons.
        switch (v.getId()) {
            case R.id.lay_qq:
                activity.shareWeb("QQ好友分享", "QQ好友分享", SHARE_MEDIA.QQ);
                break;
            case R.id.lay_qq_zone:
                activity.shareWeb("QQ空间分享", "QQ空间分享", SHARE_MEDIA.QZONE);
                break;
            case R.id.lay_sina:
                activity.shareWeb("新浪分享", "新浪分享", SHARE_MEDIA.SINA);
                break;
            case R.id.lay_chat_friend:
                activity.shareWeb("微信好友分享", "微信好友分享", SHARE_MEDIA.WEIXIN);
                break;
            case R.id.lay_chat_circle:
                activity.shareWeb("朋友圈分享", "朋友圈分享", SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }
}
