/*
 * Parses the reply to the photo upload. For status 200 with a non-empty body, it reads the first
 * entry of the filePath array; if that entry's url is non-empty, it becomes the user's logo and
 * the user info is saved. Each failure path shows a differently numbered toast, and a success call
 * with any other status shows nothing.
 */
package com.bribeza.aiwalk.activity;

import cz.msebera.android.httpclient.Header;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhotoUploadResponseHandler extends AsyncHttpResponseHandler {
    final PersonalDataActivity activity;

    PhotoUploadResponseHandler(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (statusCode == 200) {
            // Decoded with the platform default charset.
            String response = new String(responseBody);
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray filePaths = json.optJSONArray("filePath");
                    if (filePaths != null && filePaths.length() > 0) {
                        // Only the first element counts, e.g. a filePath array whose first object
                        // has url "u" sets the logo to "u", while an empty or absent array lands
                        // on toast 3.
                        JSONObject jsonObject = filePaths.getJSONObject(0);
                        String url = jsonObject.optString("url");
                        // optString yields an empty string for a missing key, so a missing url
                        // also ends on toast 4.
                        if (!TextUtils.isEmpty(url)) {
                            activity.user.setLogo(url);
                            activity.saveUserInfo();
                        } else {
                            ToastUtils.showShort("图片上传失败4");
                        }
                    } else {
                        ToastUtils.showShort("图片上传失败3");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片上传失败2");
                }
            } else {
                ToastUtils.showShort("图片上传失败5");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtils.showShort("图片上传失败1");
    }
}
