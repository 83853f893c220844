/*
 * Leaves the splash screen when message code 1000 arrives. The activity's isFirstLaunch result
 * chooses between GuideActivity and LaunchActivity, and then SplashActivity finishes. Other
 * message codes are ignored.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                if (this.activity.isFirstLaunch()) {
                    this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
                } else {
                    this.activity.startActivity(new Intent(this.activity, LaunchActivity.class));
                }
                // Finishing after the launch takes the splash off the back stack, so Back does not
                // return to it.
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
