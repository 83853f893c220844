/*
 * Shows the sign-up form, checks the phone, code, password and agreement input on click, and
 * passes valid input to ServerApi with callbacks that hold this activity. initData inflates the
 * layout into baseLayout and binds the ViewHolder before any listener is set, because onClick
 * reads the holder's fields. A non-null AppState.pendingRegister puts the screen into a reduced
 * mode: the area_register block is hidden and no password is required. onDestroy clears that flag
 * so it affects only this one screen.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.common.StringUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private View areaRegister;
    /**
     * Holds the bound form views; it is null until initData runs.
     */
    ViewHolder viewHolder;
    private TextView protocolTv;
    /**
     * Tracks the agreement tick box. It starts unticked, so registration is refused until the user
     * taps the agreement row once.
     */
    private boolean protocolChecked = false;
    /**
     * Groups the form views so they are bound against the view passed in rather than the activity
     * window.
     */
    static class ViewHolder {
        @BindView(R.id.register_protocol_tv) TextView register_protocol_tv;
        @BindView(R.id.send_code_tv) TextView send_code_tv;
        @BindView(R.id.register_bt) Button btnRegister;
        @BindView(R.id.register_protocol_iv) ImageView register_protocol_iv;
        @BindView(R.id.register_protocol_rv) RelativeLayout register_protocol_rv;
        @BindView(R.id.register_phone_et) EditText register_phone_et;
        @BindView(R.id.register_code_et) EditText register_code_et;
        @BindView(R.id.register_password_et) EditText register_password_et;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_register);
        // Binding against baseLayout works only after inflateContent has put the form into it.
        viewHolder = new ViewHolder(baseLayout);
        areaRegister=findViewById(R.id.area_register);
        // In pending mode the extra input area is hidden, and onClick also skips the password
        // check.
        if(AppState.pendingRegister!=null){
            areaRegister.setVisibility(View.GONE);
        }
        protocolTv = findViewById(R.id.register_protocol_tv);
        // The agreement text opens its page through this separate listener, not through onClick.
        protocolTv.setOnClickListener(new OpenWebClickListener(this));
        makeLinksClickable(viewHolder.register_protocol_tv);
        titleView.setText("注册");
        viewHolder.btnRegister.setOnClickListener(this);
        viewHolder.send_code_tv.setOnClickListener(this);
        viewHolder.register_protocol_rv.setOnClickListener(this);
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
    public void onClick(View v){
        if (v.getId() == R.id.register_protocol_tv) {
            // the protocol text has its own listener
        }else if (v.getId() == R.id.register_protocol_rv) {
            // Each tap flips the tick: it either shows the checked icon and sets the flag, or
            // hides the icon and clears the flag.
            if (!protocolChecked){
                viewHolder.register_protocol_iv.setVisibility(View.VISIBLE);
                viewHolder.register_protocol_iv.setImageResource(R.drawable.ic_auto_login_pre);
                protocolChecked = true;
            }else{
                viewHolder.register_protocol_iv.setVisibility(View.GONE);
                protocolChecked = false;
            }
        }else if (v.getId() == R.id.send_code_tv){
            // Emptiness is checked before format, so an empty field gets its own message instead
            // of the format error.
            if (TextUtils.isEmpty(viewHolder.register_phone_et.getText().toString())){
                Toast.makeText(this,"手机号为空",Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.isValidPhone(viewHolder.register_phone_et.getText().toString())){
                Toast.makeText(this,"手机号格式错误",Toast.LENGTH_SHORT).show();
            }else{
                // Only a non-empty, well-formed number reaches the server, and the callback
                // reports the result back to this activity.
                ServerApi.getInstance().sendRegisterCode(viewHolder.register_phone_et.getText().toString(),new RegisterSendCodeCallback(this, this));
            }
        }else if (v.getId() == R.id.register_bt){
            if (TextUtils.isEmpty(viewHolder.register_phone_et.getText())){
                showToast("手机号为空");
            } else if (!StringUtils.isValidPhone(viewHolder.register_phone_et.getText().toString())){
                Toast.makeText(this,"手机号格式错误",Toast.LENGTH_SHORT).show();
            }else{
                // Once the phone passes, the checks run in a fixed order (code, then password,
                // then agreement), and only the first failure is shown. For example, an empty code
                // together with an unticked box shows only the empty-code message.
                if (TextUtils.isEmpty(viewHolder.register_code_et.getText())){
                    showToast("验证码为空");
                }else if(AppState.pendingRegister==null && TextUtils.isEmpty(viewHolder.register_password_et.getText())){
                    showToast("密码为空");
                }else if (!protocolChecked){
                    showToast("请认真阅读注册协议并勾选同意");
                }else{
                    // The password text is sent even in pending mode, where it may be empty.
                    ServerApi.getInstance().register(viewHolder.register_phone_et.getText().toString(),viewHolder.register_code_et.getText().toString(),viewHolder.register_password_et.getText().toString(),new RegisterCallback(this, this));
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Cleared before the base teardown so that a later RegisterActivity starts in full mode
        // with the password required.
        AppState.pendingRegister=null;
        super.onDestroy();
    }
}
