/*
 * Privacy screen whose only action is logging out. Tapping login_out_tv stores an empty string
 * under "userInfo" in CacheUtils, finishes all registered activities and opens LoginActivity.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.bribeza.aiwalk.AliWalkApplication;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class PrivacyActivity extends BaseActivity  implements
        View.OnClickListener {

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_privacy);
        ButterKnife.bind(this);
        titleView.setText("隐私");
        findViewById(R.id.login_out_tv).setOnClickListener(this);
        // Registering the activity lets finishAllActivities close it on logout.
        AliWalkApplication.addActivity(this);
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
        switch (v.getId()) {
            case R.id.login_out_tv:

                // The cached user info is cleared before the activities are finished and the login
                // screen opens.
                com.blankj.utilcode.util.CacheUtils.getInstance().put("userInfo", "");
                AliWalkApplication.finishAllActivities();
                navigateTo(LoginActivity.class);

                break;
        }
    }
}
