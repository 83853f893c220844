/*
 * Handles the server's reply to a password login. On HTTP 200 the returned user record is kept in
 * the static ApiUrls.cachedUserInfo and in the persistent cache under "userInfo", and then
 * LoginActivity moves to the main screen. On any other status the server's description is shown as
 * a toast.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.CacheUtils;
import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.api.callback.ApiCallback;
import com.bribeza.aiwalk.entity.LoginResponse;

class LoginSuccessCallback extends ApiCallback<LoginResponse> {
    final LoginActivity loginActivity;

    LoginSuccessCallback(LoginActivity loginActivity, Activity activity) {
        super(activity);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(Response<LoginResponse> response) {
        Log.e("wzj","。。。。。。。。。。。： "+response.code());
        // The branch is chosen by the raw HTTP status, not by the value logged above, and the body
        // is read in both branches.
        if (response.getRawResponse().code()==200) {
            ApiUrls.cachedUserInfo = response.body();
            CacheUtils.getInstance().put("userInfo",response.body());
            loginActivity.navigateToMain();
        } else {
            loginActivity.showToast(response.body().getDesc());
        }
    }

    @Override
    public void onError(Response<LoginResponse> response) {
        // The base class handles the error first, and then the user always sees the same generic
        // failure toast.
        super.onError(response);
        Log.e("wzj","登录失败错误信息。。。。。。。。。。。： "+response.code());
            loginActivity.showToast("登录失败");
    }
}
