/*
 * Shows the result of a friend search in SearchFriendActivity's list. A 200 reply is parsed with
 * fastjson into a single LoginResponse, which replaces the whole list. The failure callback takes
 * no action.
 */
package com.bribeza.aiwalk.activity;

import cz.msebera.android.httpclient.Header;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bribeza.aiwalk.entity.LoginResponse;

class SearchFriendResponseHandler extends AsyncHttpResponseHandler {
    final SearchFriendActivity activity;

    SearchFriendResponseHandler(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A non-200 status or an empty body leaves the previous list unchanged.
        if (statusCode == 200) {
            String result = new String(responseBody);
            if (!TextUtils.isEmpty(result)) {
                // The list is cleared before parsing, so a reply that parses to null leaves the
                // list empty once it is redrawn.
                activity.adapter.getData().clear();
                LoginResponse response = com.alibaba.fastjson.JSON.parseObject(result, LoginResponse.class);
                if (response != null) {
                    activity.adapter.addData(response);
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
