/*
 * Password-reset screen. The send-code control checks that the phone number is present and valid,
 * then asks the server for a reset code. The submit button checks phone, code and password, then
 * calls forgotPassword. The form views are reached through a ViewHolder bound to the base layout.
 * Server replies are handled by callback objects that get this activity.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.StringUtils;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    ViewHolder viewHolder;

    @Override
    protected void initData(Bundle onSavedInstance) {
        inflateContent(R.layout.activity_forget_pass);
        // The holder is built after inflateContent so that baseLayout already contains the form
        // views it binds.
        viewHolder = new ViewHolder(baseLayout);
        titleView.setText("找回密码");
        viewHolder.btnforgot.setOnClickListener(this);
        viewHolder.send_code_tv.setOnClickListener(this);
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_code_tv) // 发送验证码
        {
            if (TextUtils.isEmpty(viewHolder.forgot_phone_et.getText().toString())) {
                Toast.makeText(this, "手机号为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Format is checked only after the empty check, so an empty field shows its own
            // message and not "format error".
            if (!StringUtils.isValidPhone(viewHolder.forgot_phone_et.getText().toString())) {
                Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                return;
            }
            ServerApi.getInstance().sendResetCode(viewHolder.forgot_phone_et.getText().toString(), new ForgetPasswordSendCodeCallback(this, this));
        } else if (v.getId() == R.id.forgot_bt)
        {
            if (TextUtils.isEmpty(viewHolder.forgot_phone_et.getText())) {
                showToast("手机号为空");
                return;
            }
            if (!StringUtils.isValidPhone(viewHolder.forgot_phone_et.getText().toString())) {
                Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(viewHolder.forgot_code_et.getText())) {
                showToast("验证码为空");
                return;
            }
            // The password is only checked for being non-empty; no length or format rule is
            // applied here.
            if (TextUtils.isEmpty(viewHolder.forgot_password_et.getText())) {
                showToast("密码为空");
                return;
            }
            // Arguments are passed as phone, new password, code, which is not the order the form
            // checks them in.
            ServerApi.getInstance().forgotPassword(viewHolder.forgot_phone_et.getText().toString(), viewHolder.forgot_password_et.getText().toString(), viewHolder.forgot_code_et.getText().toString(),
                    new ForgetPasswordResetCallback(this, this));
        }
    }

    /**
     * Holds the form views. Its constructor binds them from the given root through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.send_code_tv)
        TextView send_code_tv;
        @BindView(R.id.forgot_bt)
        Button btnforgot;

        @BindView(R.id.forgot_phone_et)
        EditText forgot_phone_et;

        @BindView(R.id.forgot_code_et)
        EditText forgot_code_et;

        @BindView(R.id.forgot_password_et)
        EditText forgot_password_et;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
