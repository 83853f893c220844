package com.bribeza.aiwalk.activity;

import a.a.a.a.f_2;

import android.text.TextUtils;

import com.blankj.utilcode.util.bp;
import com.e.a.a.g;
import com.bribeza.aiwalk.entity.LoginResponse;

class UserinfoResponseHandler extends g {
    final UserinfoActivity activity;

    UserinfoResponseHandler(UserinfoActivity activity) {
        this.activity = activity;
    }

    public void a(int statusCode, f_2[] headers, byte[] responseBody) {
        // Only a 200 with a non-empty body updates the screen; other success codes change nothing.
        if (statusCode == 200) {
            String result = new String(responseBody);
            if (!TextUtils.isEmpty(result)) {
                this.activity.showLoginInfo(com.a.a.a_2.a(result, LoginResponse.class));
            }
        }
    }

    /**
     * Every failure shows the same fixed message, whatever the status code.
     */
    public void a(int statusCode, f_2[] headers, byte[] responseBody, Throwable error) {
        bp.b("个人信息获取失败");
    }
}
