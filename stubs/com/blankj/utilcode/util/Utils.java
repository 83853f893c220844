// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): the Application the utilities work with.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    /**
     * The running Application, read from the framework's ActivityThread.
     */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Application", e);
        }
    }
}
