/*
 * Shows a password-change screen with the toolbar, a title and a back button. Its click handler
 * does nothing.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class ModifyPWDActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // titleView belongs to BaseActivity's toolbar, so the title can be set before the content
        // layout is inflated.
        titleView.setText("修改登录密码");
        inflateContent(R.layout.activity_modify_pwd);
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
    public void onClick(View view) {

    }
}
