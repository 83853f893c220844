/*
 * Handles the profile update reply. When the raw HTTP code is 200, it shows a success toast,
 * copies the date label into the user's birthday, caches the user under userInfo and posts event 1
 * with no arguments. Any other code shows a failure toast.
 */
package com.bribeza.aiwalk.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.api.callback.ApiObjectCallback;
import com.bribeza.aiwalk.common.EventCenter;

class UpdateInfoCallback extends ApiObjectCallback<Object> {
    final PersonalDataActivity activity;

    UpdateInfoCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<Object> response) {
        if (response.getRawResponse().code() == 200) {
            ToastUtils.showShort("信息修改成功");
            activity.user.setBirthday(activity.tv_pData_date.getText().toString());
            CacheUtils.getInstance().put("userInfo", activity.user);
            EventCenter.post(1, new Object[0]);
        } else {
            ToastUtils.showShort("修改失败");
        }
    }
}
