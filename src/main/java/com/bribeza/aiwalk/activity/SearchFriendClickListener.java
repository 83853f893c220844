/*
 * Reads the ID typed into SearchFriendActivity's search box and passes it to searchUser. An empty
 * entry only shows a prompt asking for an ID.
 */
package com.bribeza.aiwalk.activity;

import android.text.TextUtils;
import android.view.View;

import com.bribeza.aiwalk.common.ToastUtil;

class SearchFriendClickListener implements View.OnClickListener {
    final SearchFriendActivity activity;

    SearchFriendClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String key = activity.searchInput.getText().toString();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToast(activity, "请输入您要搜索的ID");
        } else {
            activity.searchUser(key);
        }
    }
}
