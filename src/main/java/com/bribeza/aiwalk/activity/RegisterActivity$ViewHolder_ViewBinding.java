/*
 * Binds the eight register-form views of a RegisterActivity.ViewHolder to views found under a
 * given root view, and releases them again. The constructor fills each holder field by resource
 * id, so the holder can use them as soon as ButterKnife.bind returns. unbind nulls those fields
 * and may be called only once.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class RegisterActivity$ViewHolder_ViewBinding implements Unbinder {
  private RegisterActivity.ViewHolder holder;

  @android.support.annotation.UiThread
  public RegisterActivity$ViewHolder_ViewBinding(RegisterActivity.ViewHolder holder, View view) {
    // Kept so unbind knows which holder to clear. It also marks whether unbinding has already
    // happened.
    this.holder = holder;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type. A layout lacking any of these ids therefore fails here, at bind time, rather
    // than later on use.
    holder.register_protocol_tv = Utils.findRequiredViewAsType(view, R.id.register_protocol_tv, "field 'register_protocol_tv'", TextView.class);
    holder.send_code_tv = Utils.findRequiredViewAsType(view, R.id.send_code_tv, "field 'send_code_tv'", TextView.class);
    holder.btnRegister = Utils.findRequiredViewAsType(view, R.id.register_bt, "field 'btnRegister'", Button.class);
    holder.register_protocol_iv = Utils.findRequiredViewAsType(view, R.id.register_protocol_iv, "field 'register_protocol_iv'", ImageView.class);
    holder.register_protocol_rv = Utils.findRequiredViewAsType(view, R.id.register_protocol_rv, "field 'register_protocol_rv'", RelativeLayout.class);
    holder.register_phone_et = Utils.findRequiredViewAsType(view, R.id.register_phone_et, "field 'register_phone_et'", EditText.class);
    holder.register_code_et = Utils.findRequiredViewAsType(view, R.id.register_code_et, "field 'register_code_et'", EditText.class);
    holder.register_password_et = Utils.findRequiredViewAsType(view, R.id.register_password_et, "field 'register_password_et'", EditText.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    RegisterActivity.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are, so a second unbind call reaches the exception above.
    this.holder = null;

    holder.register_protocol_tv = null;
    holder.send_code_tv = null;
    holder.btnRegister = null;
    holder.register_protocol_iv = null;
    holder.register_protocol_rv = null;
    holder.register_phone_et = null;
    holder.register_code_et = null;
    holder.register_password_et = null;
  }
}
