/*
 * Countdown that drives the send-code label through the callback's activity view holder. It shows
 * the seconds left and keeps the label disabled until it finishes.
 */
package com.bribeza.aiwalk.activity;

import android.os.CountDownTimer;

class SendCodeCountDownTimer extends CountDownTimer {
  final ForgetPasswordSendCodeCallback callback;

  SendCodeCountDownTimer(ForgetPasswordSendCodeCallback callback, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.callback = callback;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division rounds down, so 59400 ms left shows "59s".
    callback.activity.viewHolder.send_code_tv.setText(millisUntilFinished / 1000 + "s");
    callback.activity.viewHolder.send_code_tv.setEnabled(false);
  }

  @Override
  public void onFinish() {
    // Restores the original prompt text and re-enables the label so a new code can be requested.
    callback.activity.viewHolder.send_code_tv.setText("获取验证码");
    callback.activity.viewHolder.send_code_tv.setEnabled(true);
  }
}
