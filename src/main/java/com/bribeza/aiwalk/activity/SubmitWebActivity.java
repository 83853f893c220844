/*
 * Shows a screen with a title, back button and toolbar, an input field, and a submit view whose
 * clicks go to a SubmitWebClickListener that is given this activity.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class SubmitWebActivity extends BaseActivity {
    EditText editText;
    private View submitView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("提交问题");
        inflateContent(R.layout.activity_submit_web);
        // These lookups only succeed after inflateContent has added the layout.
        editText = findViewById(R.id.et);
        submitView = findViewById(R.id.login_out_tv);
        submitView.setOnClickListener(new SubmitWebClickListener(this));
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
