/*
 * Shows short toasts centred on the screen, from either a string resource or a plain string.
 * createToast returns its toast without showing it, so the caller must call show().
 */
package com.bribeza.aiwalk.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(final Context context, int resId) {
        // Uses the application context, so the toast does not keep the passed Context alive.
        Toast toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * alpha is passed to the background drawable's setAlpha, which takes 0 (clear) to 255
     * (opaque).
     */
    public static Toast createToast(final Context context, int resId, int alpha) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.getView().getBackground().setAlpha(alpha);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static void showToast(Context context, String s) {
        Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastNoop(Context context, String s) {
        // 空实现，不显示任何提示
    }
}
