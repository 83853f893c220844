/*
 * Shows the notification settings layout under BaseActivity's toolbar, binding with ButterKnife
 * after inflation so the layout's views exist.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class NotificationSettingsActivity extends BaseActivity{

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_n_set);
        ButterKnife.bind(this);
        titleView.setText("隐私");
    }

}
