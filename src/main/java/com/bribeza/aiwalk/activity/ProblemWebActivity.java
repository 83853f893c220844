/*
 * Shows the frequently asked questions page, problem.html from the app's assets, in a WebView
 * under a toolbar title.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class ProblemWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("常见问题");
        // The content is inflated before findViewById, so the WebView exists when it is looked up.
        inflateContent(R.layout.activity_problem_web);
        webView = findViewById(R.id.web_problem_web);
        webView.loadUrl("file:///android_asset/problem.html");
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
