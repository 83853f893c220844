/*
 * Handles the reset-password reply. On HTTP 200 it shows a success toast asking the user to log
 * in, then closes the screen. Otherwise it shows the server's description text.
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.entity.BaseResponse;

class ForgetPasswordResetCallback extends com.bribeza.aiwalk.api.callback.ApiCallback<com.bribeza.aiwalk.entity.BaseResponse> {
  final ForgetPasswordActivity activity;

  /**
   * The target activity goes to the ApiCallback base class; the outer activity is kept for toasts
   * and finish.
   */
  ForgetPasswordResetCallback(ForgetPasswordActivity activity, android.app.Activity target) {
    super(target);
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
    if(response.code() == 200) {
      activity.showToast("找回密码成功,请登录");
      activity.finish();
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
