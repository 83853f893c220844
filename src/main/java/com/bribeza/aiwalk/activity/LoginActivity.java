/*
 * Login screen that signs in with a phone number and password or with a QQ, WeChat or Sina Weibo
 * account. initData inflates the layout, binds it through ViewHolder, sets the listeners, sizes
 * the field icons, skips to the main screen when a login reply is cached, and prepares the Umeng
 * share API. onClick either validates and sends the password login, or passes a third-party
 * platform to shareApi.getPlatformInfo with the shared authListener. Results that come back
 * through onActivityResult are handed to shareApi.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.StringUtils;
import com.bribeza.aiwalk.entity.LoginResponse;

/**
 * 登录页面。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /** 登录需要获取的信息. */
    private String nickname, accessToken;
    /**
     * Holds the per-platform ids and tokens; these are package-visible, like platform, unlike the
     * private fields above.
     */
    String qqOpenId, qqAccessToken, weixinAccessToken, weixinOpenId, sinaUid, sinaAccessToken;

    /** 缓存的用户信息. */
    private LoginResponse userInfo;
    /**
     * Holds the bound views; it is built in initData, so onClick depends on initData having run.
     */
    private ViewHolder viewHolder;
    /** 是否自动登录. */
    private boolean autoLogin = false;

    /** 友盟分享API. */
    private UMShareAPI shareApi = null;
    /** 分享平台. */
    SHARE_MEDIA platform = null;

    /**
     * 授权Listener.
     */
    private UMAuthListener authListener = new ThirdPartyAuthListener(this);

    @Override
    protected boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected boolean shouldShowBack() {
        return false;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    /**
     * 初始化数据.
     *
     * @param savedInstanceState 保存的数据用于重建.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_login);
        // baseLayout is the root given to the holder, so the ids are looked up inside the inflated
        // content.
        viewHolder = new ViewHolder(baseLayout);

        // 设置监听.
        viewHolder.login_bt.setOnClickListener(this);
        viewHolder.login_register_hint_tv.setOnClickListener(this);
        viewHolder.login_auto_rl.setOnClickListener(this);
        viewHolder.login_forget_tv.setOnClickListener(this);

        // 第三方登录设置监听器
        viewHolder.login_qq_bt.setOnClickListener(this);
        viewHolder.login_wechat_imbt.setOnClickListener(this);
        viewHolder.login_xinlang_imbt.setOnClickListener(this);

        // 设置输入框左侧图片的大小
        Drawable drawablephone = viewHolder.login_phone_et.getCompoundDrawables()[0];
        if (drawablephone != null) {  //第0个位置即左侧图片
            // setCompoundDrawables draws with the bounds set here instead of the intrinsic size,
            // so the icon shows at 55 by 55 pixels; the top, right and bottom drawables are passed
            // back unchanged.
            drawablephone.setBounds(0, 0, 55, 55);  //第一个0是距左边距离，第二个0是距上边距离
            viewHolder.login_phone_et.setCompoundDrawables(drawablephone, viewHolder.login_phone_et.getCompoundDrawables()[1],
                    viewHolder.login_phone_et.getCompoundDrawables()[2], viewHolder.login_phone_et.getCompoundDrawables()[3]);
        }
        Drawable drawablepassword = viewHolder.login_pwd_et.getCompoundDrawables()[0];
        if (drawablepassword != null) {  //第0个位置即左侧图片
            drawablepassword.setBounds(0, 0, 55, 55);  //第一个0是距左边距离，第二个0是距上边距离
            viewHolder.login_pwd_et.setCompoundDrawables(drawablepassword, viewHolder.login_pwd_et.getCompoundDrawables()[1],
                    viewHolder.login_pwd_et.getCompoundDrawables()[2], viewHolder.login_pwd_et.getCompoundDrawables()[3]);
        }

        // 如果已有缓存的登录信息，直接跳转到主页面
        userInfo = (LoginResponse) com.blankj.utilcode.util.CacheUtils.getInstance().getSerializable("userInfo");
        // navigateToMain finishes the activity but does not return from this method, so the share
        // setup below still runs.
        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(userInfo)) {
            navigateToMain();
        }

        //配置友盟分享
        UMShareConfig config = new UMShareConfig();
        //需要授权信息时调用
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied before shareApi is stored, so later getPlatformInfo calls ask for
        // authorization along with the user info.
        UMShareAPI.get(this).setShareConfig(config);
        //初始化sdk
        shareApi = UMShareAPI.get(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_bt) {
            Log.i("TAG", "点一下看看-登录按钮");
            // The checks run in order and stop at the first failure: empty phone, then phone
            // format via StringUtils.isValidPhone, then empty password; only when all pass is the
            // login request sent.
            if (TextUtils.isEmpty(viewHolder.login_phone_et.getText().toString())) {
                showToast("手机号为空");
            } else if (!StringUtils.isValidPhone(viewHolder.login_phone_et.getText().toString())) {
                showToast("手机号格式错误");
            } else if (TextUtils.isEmpty(viewHolder.login_pwd_et.getText().toString())) {
                showToast("密码为空");
            } else {
                ServerApi.getInstance().login(viewHolder.login_phone_et.getText().toString(),
                        viewHolder.login_pwd_et.getText().toString(), new LoginSuccessCallback(this, this));
            }
        } else if (view.getId() == R.id.login_register_hint_tv) {
            //跳转到注册页面
            navigateTo(RegisterActivity.class);
        } else if (view.getId() == R.id.login_forget_tv) {
            //跳转到忘记密码页面
            navigateTo(ForgetPasswordActivity.class);
        } else if (view.getId() == R.id.login_auto_rl) {
            // 点击自动登录以后，显示对应图片的变化
            if (!autoLogin) {
                // Each tap flips autoLogin and the check icon together, so the icon is visible
                // exactly when autoLogin is true.
                viewHolder.login_auto_iv.setVisibility(View.VISIBLE);
                viewHolder.login_auto_iv.setImageResource(R.drawable.ic_auto_login_pre);
                autoLogin = true;
            } else {
                viewHolder.login_auto_iv.setVisibility(View.GONE);
                autoLogin = false;
            }
        } else {
            // The three social buttons share this switch; any other id falls to default and does
            // nothing.
            switch (view.getId()) {
                case R.id.login_qq_bt:
                    loginWithQq();
                    break;
                case R.id.login_wechat_imbt:
                    loginWithWechat();
                    break;
                case R.id.login_xinlang_imbt:
                    loginWithSina();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 通过新浪微博登录.
     */
    private void loginWithSina() {
        // platform records the chosen network before the request, and the same authListener serves
        // all three platforms.
        platform = SHARE_MEDIA.SINA;
        shareApi.getPlatformInfo(LoginActivity.this, platform, authListener);
    }

    /**
     * 通过QQ登录.
     */
    private void loginWithQq() {
        platform = SHARE_MEDIA.QQ;
        shareApi.getPlatformInfo(LoginActivity.this, platform, authListener);
    }

    /**
     * 通过微信登录.
     */
    private void loginWithWechat() {
        platform = SHARE_MEDIA.WEIXIN;
        shareApi.getPlatformInfo(LoginActivity.this, platform, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's third-party login reports back through onActivityResult, so the result is
        // forwarded to shareApi.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 跳转到主页面并结束当前页面.
     */
    final void navigateToMain() {
        navigateTo(MainActivity.class);
        // Finishing takes the login screen off the back stack.
        finish();
    }

    private void handleError(String msg) {
    }

    /**
     * Static, so it holds no reference to the activity; ButterKnife.bind(this, view) fills its
     * fields from the given root view.
     */
    static class ViewHolder {
        @BindView(R.id.login_bt)
        Button login_bt;
        @BindView(R.id.login_phone_et)
        EditText login_phone_et;
        @BindView(R.id.login_pwd_et)
        EditText login_pwd_et;
        @BindView(R.id.login_register_hint_tv)
        TextView login_register_hint_tv;
        @BindView(R.id.login_auto_rl)
        RelativeLayout login_auto_rl;
        @BindView(R.id.login_auto_iv)
        ImageView login_auto_iv;
        @BindView(R.id.login_forget_tv)
        TextView login_forget_tv;
        @BindView(R.id.login_wechat_imbt)
        ImageButton login_wechat_imbt;
        @BindView(R.id.login_qq_bt)
        ImageButton login_qq_bt;
        @BindView(R.id.login_xinlang_imbt)
        ImageButton login_xinlang_imbt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
