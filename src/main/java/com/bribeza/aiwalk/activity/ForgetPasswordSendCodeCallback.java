/*
 * Handles the send-verification-code reply and logs its status code. On HTTP 200 it starts a
 * countdown that locks the send button. Otherwise it shows the server's description, and network
 * errors show a request-failed toast.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.entity.BaseResponse;
import com.bribeza.aiwalk.common.Logger;

class ForgetPasswordSendCodeCallback extends com.bribeza.aiwalk.api.callback.ApiCallback<com.bribeza.aiwalk.entity.BaseResponse> {
  final ForgetPasswordActivity activity;

  ForgetPasswordSendCodeCallback(ForgetPasswordActivity activity, android.app.Activity target) {
    super(target);
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
    Logger.info(ForgetPasswordActivity.TAG, response.code()+"");
    if(response.code() == 200) {
      // 60000 ms in total with 1000 ms ticks updates the label about once a second for a minute.
      // The timer reaches the button through this callback's activity field.
      new SendCodeCountDownTimer(ForgetPasswordSendCodeCallback.this, 60000, 1000).start();
    } else {
      activity.showToast(response.body().getDesc());
    }
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<BaseResponse> response) {
    super.onError(response);
    activity.showToast("请求失败");
  }
}
