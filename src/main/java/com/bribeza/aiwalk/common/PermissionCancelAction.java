package com.bribeza.aiwalk.common;

import android.content.Context;

import com.yanzhenjie.permission.g;
import com.yanzhenjie.permission.h;

import java.util.List;

/**
 * Its only action is to call b() on the executor it is given.
 */
public final class PermissionCancelAction implements g<List<String>> {
    @Override
    public void a(Context context, List<String> list, h executor) {
        executor.b();
    }
}
