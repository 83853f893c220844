/*
 * Handles the reply to a verification code request. Status 200 starts a 60-second countdown on the
 * send button, ticking every second. Other statuses show the server's desc text, and errors show a
 * request-failed toast after base handling.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.entity.BaseResponse;
import com.bribeza.aiwalk.api.callback.ApiCallback;
import com.bribeza.aiwalk.common.Logger;

class ModifyPhoneSendCodeCallback extends ApiCallback<BaseResponse> {
    final ModifyPhoneActivity activity;

    ModifyPhoneSendCodeCallback(ModifyPhoneActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        Logger.info(ModifyPhoneActivity.TAG,response.code()+"");
        if (response.code() == 200) {
            // A new timer is made on each success, with this callback as owner, so the timer
            // reaches the button through owner.activity.
            ModifyPhoneCountDownTimer mCountDownTimer = new ModifyPhoneCountDownTimer(this, 60000, 1000);
            mCountDownTimer.start();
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
