/*
 * Fills the BaseActivity content area with the email layout and sets its title; it keeps no state
 * and handles no clicks.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

/**
 * Shows the contact email address, opened from the about screen.
 */
public class EmailActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_email);
        setTitleRes(R.string.title_email);
    }
}
