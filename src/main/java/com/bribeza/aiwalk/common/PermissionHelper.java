/*
 * Wraps one AndPermission request so the caller sees three callbacks, each tagged with its own
 * request code. request wires a RationaleAction and two ResultAction instances into the library
 * builder, one ResultAction per outcome; the granted flag picks which callback method each
 * forwards to. The rationale step continues the request right after notifying, so the callback
 * cannot cancel it there.
 */
package com.bribeza.aiwalk.common;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Runtime permission requests through AndPermission, reported to a callback with the caller's
 * request code.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);

        /**
         * Called when a permission denied before is about to be asked again; the request goes on
         * afterwards.
         */
        void onPermissionsRationale(int requestCode, List<String> perms);
    }

    /**
     * Each call builds a new request and nothing is cached, so several requests in flight with
     * different codes stay apart.
     */
    public static void request(Activity activity, PermissionCallback callback, int requestCode,
                               String... permissions) {
        AndPermission.with(activity)
                .permission(permissions)
                .rationale(new RationaleAction(callback, requestCode))
                .onGranted(new ResultAction(callback, requestCode, true))
                .onDenied(new ResultAction(callback, requestCode, false))
                .start();
    }

    static class ResultAction implements Action {
        final PermissionCallback callback;
        final int requestCode;
        final boolean granted;

        ResultAction(PermissionCallback callback, int requestCode, boolean granted) {
            this.callback = callback;
            this.requestCode = requestCode;
            this.granted = granted;
        }

        @Override
        public void onAction(List<String> permissions) {
            // granted is fixed at construction, so one instance only ever serves the granted path
            // or only the denied path.
            if (granted) {
                callback.onPermissionsGranted(requestCode, permissions);
            } else {
                callback.onPermissionsDenied(requestCode, permissions);
            }
        }
    }

    static class RationaleAction implements Rationale {
        final PermissionCallback callback;
        final int requestCode;

        RationaleAction(PermissionCallback callback, int requestCode) {
            this.callback = callback;
            this.requestCode = requestCode;
        }

        @Override
        public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
            callback.onPermissionsRationale(requestCode, permissions);
            // execute runs as soon as the callback returns, so the request goes on without waiting
            // for the user to react to anything the callback shows.
            executor.execute();
        }
    }
}
