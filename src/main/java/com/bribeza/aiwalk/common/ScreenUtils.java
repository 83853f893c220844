/*
 * Caches display metrics in a lazily made singleton and derives pixel sizes from them. Whichever
 * context reaches getInstance first decides which resources are used.
 */
package com.bribeza.aiwalk.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures in pixels.
 */
public class ScreenUtils {

    /**
     * Height of the bottom tab bar in dp.
     */
    private static final int MENU_HEIGHT_DP = 56;

    private static ScreenUtils instance;

    private final DisplayMetrics metrics;

    private ScreenUtils(Context context) {
        // The application context is used so the singleton never holds on to an activity.
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static synchronized ScreenUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtils(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getMenuHeight() {
        // Converts dp to pixels, rounding to the nearest pixel. At density 2.75, 56 × 2.75 =
        // 154.0, plus 0.5, truncates to 154; at density 1.5 the result is 84.
        return (int) (MENU_HEIGHT_DP * metrics.density + 0.5f);
    }
}
