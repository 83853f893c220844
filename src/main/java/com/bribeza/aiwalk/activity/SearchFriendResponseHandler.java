package com.bribeza.aiwalk.activity;

import a.a.a.a.f_2;

import android.text.TextUtils;

import com.e.a.a.g;
import com.bribeza.aiwalk.entity.LoginResponse;

class SearchFriendResponseHandler extends g {
    final SearchFriendActivity activity;

    SearchFriendResponseHandler(SearchFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a 200 with a non-empty body changes the list.
     */
    public void a(int statusCode, f_2[] headers, byte[] responseBody) {
        if (statusCode == 200) {
            String result = new String(responseBody);
            if (!TextUtils.isEmpty(result)) {
                // The list is cleared before parsing, so a body that parses to null leaves it
                // empty rather than showing the old result.
                activity.adapter.getData().clear();
                LoginResponse response = com.a.a.a_2.a(result, LoginResponse.class);
                if (response != null) {
                    activity.adapter.addData(response);
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    public void a(int statusCode, f_2[] headers, byte[] responseBody, Throwable error) {
    }
}
