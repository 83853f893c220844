/*
 * Fills the body-data items of UserBodyDataActivity from the JSON string returned by an OkGo
 * request. An empty reply or one that cannot be parsed shows a failure toast instead.
 */
package com.bribeza.aiwalk.activity;

import android.text.TextUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BodyDataLoadCallback extends StringCallback {
    final UserBodyDataActivity activity;

    BodyDataLoadCallback(UserBodyDataActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Response<String> response) {
        // An absent or empty body counts as a failed request, and the five items keep the values
        // they already held.
        if (response.body() == null || TextUtils.isEmpty(response.body().toString())) {
            ToastUtil.showToast(this.activity.getApplicationContext(), "接口请求失败");
            return;
        }
        try {
            JSONObject object = new JSONObject(response.body().toString());
            // Each missing key falls back to "0". For example, a reply of {"height":"170"} sets
            // height to 170 and the other four items to 0.
            this.activity.itemHeight.setValue(object.optString("height", "0"));
            this.activity.itemWeight.setValue(object.optString("weight", "0"));
            this.activity.itemWaistline.setValue(object.optString("waist", "0"));
            this.activity.itemShoulder.setValue(object.optString("shoulder", "0"));
            this.activity.itemBustLine.setValue(object.optString("bust", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast(this.activity.getApplicationContext(), "接口请求失败");
        }
    }
}
