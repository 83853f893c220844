/*
 * After a user-info action returns HTTP 200, shows a toast, posts event code 1 with no arguments
 * through EventCenter, and closes UserinfoActivity. Other status codes do nothing.
 */
package com.bribeza.aiwalk.activity;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.common.EventCenter;
import com.bribeza.aiwalk.common.ToastUtil;
import com.bribeza.aiwalk.api.callback.ApiObjectCallback;

class UserinfoSubmitCallback extends ApiObjectCallback<Object> {
    final UserinfoActivity activity;

    UserinfoSubmitCallback(UserinfoActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Response<Object> response) {
        // The status comes from the raw HTTP response, not from the parsed body.
        if (response.getRawResponse().code() == 200) {
            ToastUtil.showToast(this.activity, com.alibaba.fastjson.JSON.toJSONString("操作成功"));
            EventCenter.post(1, new Object[0]);
            this.activity.finish();
        }
    }
}
