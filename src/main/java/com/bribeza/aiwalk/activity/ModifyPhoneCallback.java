/*
 * Handles the result of the phone change request. Status 200 shows a fixed message and closes the
 * screen. Other statuses show the server's desc text. Errors show a retry message after the base
 * handling.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.entity.BaseResponse;
import com.bribeza.aiwalk.api.callback.ApiCallback;

class ModifyPhoneCallback extends ApiCallback<BaseResponse> {
    final ModifyPhoneActivity activity;

    ModifyPhoneCallback(ModifyPhoneActivity activity, Activity context) {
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
        // Base onError runs first, then the screen's own toast.
        super.onError(response);
        activity.showToast("修改失败，请重试");
    }
}
