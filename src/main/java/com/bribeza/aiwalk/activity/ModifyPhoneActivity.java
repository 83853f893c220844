/*
 * Changes the account's phone number in two server calls. The first sends a verification code to
 * the new number. The second submits the number together with the code. Both buttons share
 * onClick, which validates the input before calling ServerApi. Results return through
 * ModifyPhoneSendCodeCallback and ModifyPhoneCallback, each of which is given this activity.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.StringUtils;

public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    TextView sendCodeView;
    private Button submitButton;

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_modify_phone);
        titleView.setText("修改手机号");
        // Views are looked up after inflateContent so the ids exist in the inflated layout.
        bindViews();
    }

    private void bindViews() {
        phoneInput = findViewById(R.id.modify_phone_et);
        codeInput = findViewById(R.id.modify_code_et);
        sendCodeView = findViewById(R.id.send_code_tv_mo);
        submitButton = findViewById(R.id.modify_submit_bt);
        sendCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A code is requested only for a non-empty number that passes StringUtils.isValidPhone. An empty
        // number and a bad format get separate messages.
        if(view.getId()==R.id.send_code_tv_mo){
            if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                Toast.makeText(ModifyPhoneActivity.this, "手机号为空", Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.isValidPhone(phoneInput.getText().toString())) {
                Toast.makeText(ModifyPhoneActivity.this, "手机号格式错误", Toast.LENGTH_SHORT).show();
            } else {
                ServerApi.getInstance().sendRegisterCode(phoneInput.getText().toString(), new ModifyPhoneSendCodeCallback(this,ModifyPhoneActivity.this));
            }
        }else if(view.getId()==R.id.modify_submit_bt){
            // Submit repeats both phone checks, because the field can change after the code was
            // sent. It then requires a non-empty code, whose format is not checked here.
            if (TextUtils.isEmpty(phoneInput.getText())) {
                showToast("手机号为空");
            } else if (!StringUtils.isValidPhone(phoneInput.getText().toString())) {
                Toast.makeText(ModifyPhoneActivity.this, "手机号格式错误", Toast.LENGTH_SHORT).show();

            } else if (TextUtils.isEmpty(codeInput.getText())) {
                showToast("验证码为空");
            } else {
                ServerApi.getInstance().modifyPhone(phoneInput.getText().toString(), codeInput.getText().toString(), new ModifyPhoneCallback(this,ModifyPhoneActivity.this));
            }
        }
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
}
