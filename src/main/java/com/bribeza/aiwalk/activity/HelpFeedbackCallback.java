/*
 * Reports the result of a feedback submission. On either outcome it re-enables the given view,
 * then shows a success toast or a retry-prompt toast.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.bribeza.aiwalk.common.ToastUtil;

class HelpFeedbackCallback extends com.lzy.okgo.callback.StringCallback {
  final HelpActivity activity;

  /**
   * Re-enabled on both success and error, so the user can always submit again after a reply.
   */
  final View view;

  HelpFeedbackCallback(HelpActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<String> response) {
    view.setEnabled(true);
    ToastUtil.showToast(activity,"反馈成功");
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<String> response) {
    super.onError(response);
    view.setEnabled(true);
    ToastUtil.showToast(activity,"反馈失败，请重试");
  }
}
