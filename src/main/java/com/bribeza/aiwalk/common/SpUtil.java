/*
 * Reads and writes single keys in the private SharedPreferences file "config". Each call opens the
 * file again, and every write uses commit, so it is stored synchronously before the method
 * returns. getAppInt is the one reader that needs no Context, because it goes through the
 * application's static context.
 */
package com.bribeza.aiwalk.common;

import android.content.Context;

import com.bribeza.aiwalk.AliWalkApplication;

public class SpUtil {
    public static final String PREF_NAME = "config";

    public static void saveString(Context context, String key, String vlaue) {
        // commit writes to disk on the calling thread; its boolean result is dropped.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, vlaue).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int vlaue) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(key, vlaue).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * Needs AliWalkApplication.context to be set already; a missing key yields 0.
     */
    public static int getAppInt(String key) {
        return AliWalkApplication.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void saveBoolean(Context context, String key, Boolean vlaue) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, vlaue).commit();
    }

    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        // The default is unboxed too, so a null default throws even when the key exists.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * clear() empties the whole "config" file; the key argument plays no part.
     */
    public static void clear(Context context, String key) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
