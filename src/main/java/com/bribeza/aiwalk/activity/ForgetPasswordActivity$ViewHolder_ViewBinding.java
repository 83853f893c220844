/*
 * Binds the five views of the password-reset form into ForgetPasswordActivity.ViewHolder: the
 * send-code text, the submit button and the phone, code and password fields. The root view is
 * passed in explicitly. A missing view or a view of the wrong type throws during lookup. unbind
 * nulls all five fields and can run only once.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class ForgetPasswordActivity$ViewHolder_ViewBinding implements Unbinder {
  private ForgetPasswordActivity.ViewHolder target;

  @UiThread
  public ForgetPasswordActivity$ViewHolder_ViewBinding(ForgetPasswordActivity.ViewHolder target, View source) {
    this.target = target;

    target.send_code_tv = Utils.findRequiredViewAsType(source, R.id.send_code_tv, "field 'send_code_tv'", TextView.class);
    // The field btnforgot is bound from the id forgot_bt, so the field name and the id differ.
    target.btnforgot = Utils.findRequiredViewAsType(source, R.id.forgot_bt, "field 'btnforgot'", Button.class);
    target.forgot_phone_et = Utils.findRequiredViewAsType(source, R.id.forgot_phone_et, "field 'forgot_phone_et'", EditText.class);
    target.forgot_code_et = Utils.findRequiredViewAsType(source, R.id.forgot_code_et, "field 'forgot_code_et'", EditText.class);
    target.forgot_password_et = Utils.findRequiredViewAsType(source, R.id.forgot_password_et, "field 'forgot_password_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity.ViewHolder target = this.target;
    // After the first unbind target is null, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_code_tv = null;
    target.btnforgot = null;
    target.forgot_phone_et = null;
    target.forgot_code_et = null;
    target.forgot_password_et = null;
  }
}
