/*
 * Fills LoginActivity.ViewHolder with the ten views of the login layout and empties it again. The
 * constructor looks up each id under the given root view. findRequiredViewAsType fails with the
 * quoted field name when an id is absent or its view has another type, so the layout must contain
 * all ten. unbind nulls the holder reference and every field, and it can run only once.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class LoginActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fields; it is null after unbind.
     */
    private LoginActivity.ViewHolder holder;

    @UiThread
    public LoginActivity$ViewHolder_ViewBinding(LoginActivity.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup casts to the declared field type; for example, login_wechat_imbt must be an
        // ImageButton in the layout.
        holder.login_bt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'login_bt'", Button.class);
        holder.login_phone_et = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'login_phone_et'", EditText.class);
        holder.login_pwd_et = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'login_pwd_et'", EditText.class);
        holder.login_register_hint_tv = Utils.findRequiredViewAsType(source, R.id.login_register_hint_tv, "field 'login_register_hint_tv'", TextView.class);
        holder.login_auto_rl = Utils.findRequiredViewAsType(source, R.id.login_auto_rl, "field 'login_auto_rl'", RelativeLayout.class);
        holder.login_auto_iv = Utils.findRequiredViewAsType(source, R.id.login_auto_iv, "field 'login_auto_iv'", ImageView.class);
        holder.login_forget_tv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'login_forget_tv'", TextView.class);
        holder.login_wechat_imbt = Utils.findRequiredViewAsType(source, R.id.login_wechat_imbt, "field 'login_wechat_imbt'", ImageButton.class);
        holder.login_qq_bt = Utils.findRequiredViewAsType(source, R.id.login_qq_bt, "field 'login_qq_bt'", ImageButton.class);
        holder.login_xinlang_imbt = Utils.findRequiredViewAsType(source, R.id.login_xinlang_imbt, "field 'login_xinlang_imbt'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity.ViewHolder holder = this.holder;
        if (holder == null) {
            // Reached on a second unbind, because the first one set holder to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared before the fields, so a repeat call stops at the check
        // above.
        this.holder = null;
        holder.login_bt = null;
        holder.login_phone_et = null;
        holder.login_pwd_et = null;
        holder.login_register_hint_tv = null;
        holder.login_auto_rl = null;
        holder.login_auto_iv = null;
        holder.login_forget_tv = null;
        holder.login_wechat_imbt = null;
        holder.login_qq_bt = null;
        holder.login_xinlang_imbt = null;
    }
}
