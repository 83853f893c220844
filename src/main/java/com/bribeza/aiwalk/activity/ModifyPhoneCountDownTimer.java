/*
 * Countdown for the send-code button on the phone change screen. Each tick shows the whole seconds
 * left and keeps the button disabled; finishing restores the label and enables it.
 */
package com.bribeza.aiwalk.activity;

import android.os.CountDownTimer;

class ModifyPhoneCountDownTimer extends CountDownTimer {
    final ModifyPhoneSendCodeCallback owner;

    ModifyPhoneCountDownTimer(ModifyPhoneSendCodeCallback owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, e.g. 59400 ms shows as 59s.
        owner.activity.sendCodeView.setText(millisUntilFinished / 1000 + "s");
        owner.activity.sendCodeView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        owner.activity.sendCodeView.setText("获取验证码");
        owner.activity.sendCodeView.setEnabled(true);
    }
}
