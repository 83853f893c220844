/*
 * Inflates its layout and sets a title under a toolbar with a back button. onClick is declared for
 * View.OnClickListener, but its body is empty, so clicks routed to it have no effect.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.view.View;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class SuddenlyTimeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_suddenly_time);
        titleView.setText("忽扰时段");
    }

    @Override
    public void onClick(View v) {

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
