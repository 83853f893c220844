/*
 * Account and security screen with two item rows. One opens ModifyPhoneActivity and the other
 * opens ModifyPWDActivity. The activity registers itself with AliWalkApplication like the other
 * settings screens.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.AliWalkApplication;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.view.ItemView;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.item_modify_phone)
    ItemView item_modify_phone;

    @BindView(R.id.item_modify_pwd)
    ItemView item_modify_pwd;

    @Override
    protected void initData(Bundle onSavedInstance) {
        inflateContent(R.layout.activity_account_safe);
        // The layout must be inflated before binding, or the two ItemView fields could not be
        // found.
        ButterKnife.bind(this);
        titleView.setText("账户与安全");

        item_modify_phone.setOnClickListener(this);
        item_modify_pwd.setOnClickListener(this);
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
        // Each if compares the clicked view's id with one row; a click matches at most one row and
        // opens its screen.
        if (v.getId() ==  R.id.item_modify_phone){
            navigateTo(ModifyPhoneActivity.class);
        }

        if (v.getId() ==  R.id.item_modify_pwd){
            navigateTo(ModifyPWDActivity.class);
        }
    }
}
