/*
 * Shows the bundled clause.html asset in a WebView under a toolbar whose navigation icon is wired
 * to a WebCloseClickListener.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.bribeza.aiwalk.R;

public class WebActivity extends AppCompatActivity {
    private WebView webView;
    private Toolbar toolbar;
    public static final String TAG = "WebActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_activity);
        webView.loadUrl("file:///android_asset/clause.html");
        toolbar = findViewById(R.id.base_web_tb);
        toolbar.setNavigationOnClickListener(new WebCloseClickListener(this));
    }
}
