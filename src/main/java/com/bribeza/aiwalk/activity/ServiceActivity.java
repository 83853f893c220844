/*
 * Shows the terms-of-service page from an HTML file bundled in the app's assets, inside a WebView
 * under the shared toolbar with title and back button. Because the page comes from the assets,
 * loading it needs no network.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;

public class ServiceActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_service);
        titleView.setText("服务条款");
        webView = findViewById(R.id.web_service);
        webView.loadUrl("file:///android_asset/clause.html");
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
