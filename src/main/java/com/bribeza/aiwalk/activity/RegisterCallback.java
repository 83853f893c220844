/*
 * Handles the registration reply for RegisterActivity. HTTP 200 shows a prompt to log in and
 * closes the screen; any other code shows the description taken from the response body.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.entity.BaseResponse;
import com.bribeza.aiwalk.api.callback.ApiCallback;

class RegisterCallback extends ApiCallback<BaseResponse> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        if (response.code() == 200) {
            activity.showToast("注册成功,请登录");
            activity.finish();
        } else {
            activity.showToast(response.body().getDesc());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        // The superclass error handling runs first, then a generic request-failed toast is shown.
        super.onError(response);
        activity.showToast("请求失败");
    }
}
