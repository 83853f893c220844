/*
 * Sets the status bar colour from a colour resource on API 21 and later; older versions are left
 * unchanged.
 */
package com.bribeza.aiwalk.common;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar (Android 5.0 and later).
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The new colour shows only once the translucent flag is cleared and the window draws
            // system bar backgrounds, so both flag changes must come before setStatusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
