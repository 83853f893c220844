// Stand-in for the UMeng WeChat module (com.umeng.socialize.weixin.view.WXCallbackActivity): the screen
// WeChat returns to; with no WeChat there is nothing to receive, so it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
