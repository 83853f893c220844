// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.SPUtils): SharedPreferences named "spUtils".
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        // Wraps a new object on each call; the library reuses one per name.
        return new SPUtils(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * "" when nothing is stored under key.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
