/*
 * Handles the register screen's verification code request. Status 200 starts a 60000 ms countdown
 * with 1000 ms ticks. Other statuses show the server's desc text, and errors show a failure toast
 * after the base handling.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.entity.BaseResponse;
import com.bribeza.aiwalk.api.callback.ApiCallback;
import com.bribeza.aiwalk.common.Logger;

class RegisterSendCodeCallback extends ApiCallback<BaseResponse> {
    final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        // The status code is logged before branching, for both 200 and other replies.
        Logger.info(RegisterActivity.TAG, response.code() + "");
        if (response.code() == 200) {
            RegisterCountDownTimer timer = new RegisterCountDownTimer(this, 60000, 1000);
            timer.start();
        } else {
            activity.showToast(response.body().getDesc());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        activity.showToast("请求失败");
    }
}
