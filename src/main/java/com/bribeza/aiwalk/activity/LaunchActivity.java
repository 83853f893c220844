/*
 * Entry screen that chooses between login and the main flow. initViews reads the serialized login
 * reply cached under "userInfo". Without one it shows the register and login links, each with its
 * own click listener. With one it stores the reply in ApiUrls.cachedUserInfo and posts
 * LaunchMainRunnable after delayMillis (3000 ms); onDestroy drops that pending post through the
 * shared handler.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.entity.LoginResponse;

/**
 * 启动页面.
 */
public class LaunchActivity extends AppCompatActivity {

    /** 注册 */
    private TextView registerText;
    /** 登录 */
    private TextView loginText;

    /** 跳转到主页面需要的handler. */
    private Handler handler;
    /** 欢迎页跳转延迟. */
    private final int delayMillis = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        bindViews();
        initViews();
    }

    /**
     * 实例化视图.
     */
    private void bindViews() {
        registerText = findViewById(R.id.tv_register);
        loginText = findViewById(R.id.tv_login);
    }

    /**
     * 初始化视图.
     */
    private void initViews() {
        // Created before the branch so that onDestroy always has a handler to clear.
        handler = new Handler();
        final LoginResponse loginResponse = (LoginResponse) com.blankj.utilcode.util.CacheUtils.getInstance().getSerializable("userInfo");
        if (loginResponse == null) {
            // 如果没有登录信息.
            loginText.setVisibility(View.VISIBLE);
            registerText.setVisibility(View.VISIBLE);
            registerText.setOnClickListener(new LaunchRegisterClickListener(this));
            loginText.setOnClickListener(new LaunchLoginClickListener(this));
        } else {
            // 如果有登陆信息.
            ApiUrls.cachedUserInfo = loginResponse;
            handler.postDelayed(new LaunchMainRunnable(this), delayMillis);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes all pending callbacks, so the delayed runnable cannot run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
