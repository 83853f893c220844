/*
 * Receives the result of a social-platform authorization from the UMeng SDK and turns it into a
 * server login. The platform's user id and access token are copied onto LoginActivity's fields,
 * and the id is sent to ServerApi.thirdPartyLogin. The ThirdPartyLoginCallback passed with it
 * keeps the same id for the registration fallback. An error or a cancel only shows a toast.
 */
package com.bribeza.aiwalk.activity;

import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.common.ToastUtil;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {
    final LoginActivity loginActivity;

    ThirdPartyAuthListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        //授权开始的回调
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        Log.i("Tag", "授权信息data：" + data.toString());
        String openId = null;
        // QQ and WeChat report the id under "openid" and Sina under "uid". WeChat's token key is
        // "access_token", not "accessToken". Any other platform leaves openId null, and the null
        // is still sent to the server.
        switch (platform) {
            case QQ:
                openId = loginActivity.qqOpenId = data.get("openid");
                loginActivity.qqAccessToken = data.get("accessToken");
                break;
            case SINA:
                openId = loginActivity.sinaUid = data.get("uid");
                loginActivity.sinaAccessToken = data.get("accessToken");
                break;
            case WEIXIN:
                openId = loginActivity.weixinOpenId = data.get("openid");
                loginActivity.weixinAccessToken = data.get("access_token");
                break;

        }
        ServerApi.getInstance().thirdPartyLogin(openId, new ThirdPartyLoginCallback(this, loginActivity, openId));
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        //授权失败的回调
        ToastUtil.showToast(loginActivity, "授权失败");
        t.printStackTrace();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        //授权取消的回调
        ToastUtil.showToast(loginActivity, "授权取消");
    }
}
