// Stand-in for the UMeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA): the share/sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five of the SDK's many platforms.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
