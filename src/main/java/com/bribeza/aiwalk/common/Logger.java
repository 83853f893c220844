/*
 * Wraps android.util.Log behind one process-wide switch. Every method except debugUnfiltered logs
 * only while enabled is true, so a single setEnabled call silences them all for every caller;
 * debugCommon and debugUnfiltered always use the tag "Common".
 */
package com.bribeza.aiwalk.common;

import android.util.Log;

public class Logger {

    /**
     * Starts true, so logging is on until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void debugCommon(String message) {
        if (enabled) Log.d("Common", message);
    }

    /**
     * Ignores the switch, so this still logs after setEnabled(false).
     */
    public static void debugUnfiltered(String message) {
        Log.d("Common", message);

    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.e(tag, msg, e);
        }
    }
}
