/*
 * Handles the reply to a body-data save: a non-null body is logged and a success toast is shown on
 * UserBodyDataActivity.
 */
package com.bribeza.aiwalk.activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.common.Logger;
import com.bribeza.aiwalk.common.ToastUtil;

class BodyDataSaveCallback extends StringCallback {
    final UserBodyDataActivity activity;

    BodyDataSaveCallback(UserBodyDataActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Response<String> response) {
        // A null body produces neither a log line nor a toast.
        if (response.body() != null) {
            Logger.debugUnfiltered(response.body().toString());
            ToastUtil.showToast(this.activity.getApplicationContext(), "修改成功");
        }
    }
}
