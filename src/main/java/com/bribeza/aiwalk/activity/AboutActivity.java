/*
 * Shows the "about us" screen with two image buttons. The email button opens EmailActivity and the
 * service button opens ServiceActivity. The activity registers itself with AliWalkApplication.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.AliWalkApplication;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_about_email)
    ImageButton ib_about_email;

    @BindView(R.id.ib_about_service)
    ImageButton ib_about_service;

    @Override
    protected void initData(Bundle onSavedInstance) {
        titleView.setText("关于我们");
        inflateContent(R.layout.activity_about);
        // Binding has to follow inflateContent, because the two buttons only exist once
        // activity_about is in the layout.
        ButterKnife.bind(this);

        ib_about_email.setOnClickListener(this);
        ib_about_service.setOnClickListener(this);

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
        // Two separate ifs check the clicked view's id; a view has only one id, so at most one
        // navigation happens per click.
        if (v.getId() ==  R.id.ib_about_email){
            navigateTo(EmailActivity.class);
        }

        if (v.getId() ==  R.id.ib_about_service){
            navigateTo(ServiceActivity.class);
        }
    }
}
