/*
 * Maps each share-panel layout id to a SHARE_MEDIA target and calls SportMapActivity.share with
 * the activity's shareTitle and shareImage.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.R;

class SportMapShareClickListener implements View.OnClickListener {
    final SportMapActivity activity;

    SportMapShareClickListener(SportMapActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Because the branch is chosen from the clicked view's id, one instance can serve all five
        // share items.
        switch (v.getId()) {
            case R.id.lay_qq:
                // Title and image are read from the activity at click time rather than when the
                // listener was built, so a later screenshot is picked up.
                this.activity.share(this.activity.shareTitle, this.activity.shareImage, SHARE_MEDIA.QQ);
                return;
            case R.id.lay_qq_zone:
                this.activity.share(this.activity.shareTitle, this.activity.shareImage, SHARE_MEDIA.QZONE);
                return;
            case R.id.lay_chat_friend:
                this.activity.share(this.activity.shareTitle, this.activity.shareImage, SHARE_MEDIA.WEIXIN);
                return;
            case R.id.lay_chat_circle:
                this.activity.share(this.activity.shareTitle, this.activity.shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                return;
            case R.id.lay_sina:
                this.activity.share(this.activity.shareTitle, this.activity.shareImage, SHARE_MEDIA.SINA);
                return;
            // Ids other than these five layouts are ignored.
            default:
                return;
        }
    }
}
