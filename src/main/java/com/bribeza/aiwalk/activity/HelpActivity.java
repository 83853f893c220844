/*
 * Feedback screen where the user types a message and submits it, or opens a page of common
 * problems. initData sets pan mode for the keyboard, inflates the layout, binds the views and
 * registers the activity with the application; onClick handles both tappable views.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.AliWalkApplication;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.ToastUtil;

/**
 * 帮助反馈
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_problem)
    RelativeLayout rl_problem;
    @BindView(R.id.bt_submit)
    ImageButton bt_submit;
    @BindView(R.id.et_value)
    EditText etValue;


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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it, so the focused input stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inflateContent(R.layout.activity_help);
        titleView.setText("帮助与反馈");
        ButterKnife.bind(this);
        rl_problem.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        AliWalkApplication.addActivity(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_problem) {
            navigateTo(ProblemWebActivity.class);
        }
        if (v.getId() == R.id.bt_submit) {
            // Empty text only shows a toast and nothing is sent.
            if (TextUtils.isEmpty(etValue.getText().toString())) {
                ToastUtil.showToast(this, "请输入您要反馈的内容");
            } else {
                // The button is disabled before the request and passed to the callback along with
                // the activity, so repeated taps cannot send the same text again while the request
                // is pending.
                v.setEnabled(false);
                ServerApi.getInstance().askQuestion(etValue.getText().toString(), new HelpFeedbackCallback(this, v));
            }
        }
    }
}
