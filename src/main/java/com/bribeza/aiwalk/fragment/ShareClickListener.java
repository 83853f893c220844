package com.bribeza.aiwalk.fragment;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.R;

/**
 * One listener for all five share buttons. The view id picks the platform. All five pass the same
 * shareTitle and shareText to share. Clicks on any other id do nothing.
 */
class ShareClickListener implements View.OnClickListener {

    final ControlFragment fragment;

    ShareClickListener(final ControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.lay_qq:
                // qq 分享
                fragment.share(fragment.shareTitle, fragment.shareText, SHARE_MEDIA.QQ);
                break;
            case R.id.lay_qq_zone:
                // qq空间
                fragment.share(fragment.shareTitle, fragment.shareText, SHARE_MEDIA.QZONE);
                break;
            case R.id.lay_chat_friend:
                // 微信好友
                fragment.share(fragment.shareTitle, fragment.shareText, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.lay_chat_circle:
                // 微信朋友圈
                fragment.share(fragment.shareTitle, fragment.shareText, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.lay_sina:
                // 微博
                fragment.share(fragment.shareTitle, fragment.shareText, SHARE_MEDIA.SINA);
                break;
        }
    }
}
