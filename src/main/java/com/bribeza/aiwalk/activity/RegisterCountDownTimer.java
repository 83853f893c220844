/*
 * Countdown for the register screen's send-code label, reached through the owning callback's
 * activity view holder. Each tick shows the whole seconds left and keeps the label disabled;
 * finishing restores the text and enables it.
 */
package com.bribeza.aiwalk.activity;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterSendCodeCallback owner;

    RegisterCountDownTimer(RegisterSendCodeCallback owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.activity.viewHolder.send_code_tv.setText(millisUntilFinished / 1000 + "s");
        owner.activity.viewHolder.send_code_tv.setEnabled(false);
    }

    @Override
    public void onFinish() {
        owner.activity.viewHolder.send_code_tv.setText("获取验证码");
        owner.activity.viewHolder.send_code_tv.setEnabled(true);
    }
}
