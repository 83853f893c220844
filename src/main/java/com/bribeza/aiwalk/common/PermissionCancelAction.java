package com.bribeza.aiwalk.common;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Its only action is to call cancel() on the executor it is given.
 */
public final class PermissionCancelAction implements Rationale {
    @Override
    public void showRationale(Context context, List<String> list, RequestExecutor executor) {
        executor.cancel();
    }
}
