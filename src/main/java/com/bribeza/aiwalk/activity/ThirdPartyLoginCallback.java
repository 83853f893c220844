/*
 * Handles the server's answer to a third-party login. A 200 reply is cached exactly as in a
 * password login and opens the main screen. A failed request instead stores the platform id in
 * AppState.pendingRegister and opens RegisterActivity.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.CacheUtils;
import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.api.callback.ApiCallback;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.entity.LoginResponse;

class ThirdPartyLoginCallback extends ApiCallback<LoginResponse> {
    final ThirdPartyAuthListener authListener;
    final String openId;

    ThirdPartyLoginCallback(ThirdPartyAuthListener authListener, Activity activity, String openId) {
        super(activity);
        this.authListener = authListener;
        this.openId = openId;
    }

    @Override
    public void onSuccess(Response<LoginResponse> response) {
        // The same status rule as the password login applies: only a raw HTTP 200 counts as
        // success, and otherwise the body's desc text is toasted.
        if (response.getRawResponse().code()==200) {
            ApiUrls.cachedUserInfo = response.body();
            CacheUtils.getInstance().put("userInfo",response.body());
            authListener.loginActivity.navigateToMain();
        } else {
            authListener.loginActivity.showToast(response.body().getDesc());
        }
    }

    @Override
    public void onError(Response<LoginResponse> response) {
        super.onError(response);
        // A request error is treated as an unknown account to register, not as a login failure.
        // The id goes into a static field because the Intent below carries no extras.
        AppState.pendingRegister = openId;
        authListener.loginActivity.startActivity(new Intent(authListener.loginActivity, RegisterActivity.class));
    }
}
