/*
 * Loads a user's profile for UserinfoActivity. A 200 reply with a non-empty body is parsed by
 * fastjson into a LoginResponse and passed to showLoginInfo. A failed request shows a short toast.
 */
package com.bribeza.aiwalk.activity;

import cz.msebera.android.httpclient.Header;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bribeza.aiwalk.entity.LoginResponse;

class UserinfoResponseHandler extends AsyncHttpResponseHandler {
    final UserinfoActivity activity;

    UserinfoResponseHandler(UserinfoActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (statusCode == 200) {
            String result = new String(responseBody);
            // An empty body at status 200 does nothing: no profile is shown and no failure toast
            // appears.
            if (!TextUtils.isEmpty(result)) {
                this.activity.showLoginInfo(com.alibaba.fastjson.JSON.parseObject(result, LoginResponse.class));
            }
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtils.showShort("个人信息获取失败");
    }
}
