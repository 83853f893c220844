/*
 * Shows user search results with an avatar and a user name, and shows the iv_friend marker when a
 * result is already a friend or is followed.
 */
package com.bribeza.aiwalk.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.entity.LoginResponse;
import com.bribeza.aiwalk.photopicker.util.ImageLoader;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<LoginResponse, BaseViewHolder> {

    List<LoginResponse> results;

    public FriendSearchAdapter() {
        super(R.layout.fragment_item_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginResponse item) {
        bindSearchItem(helper, item);
    }

    protected void bindSearchItem(BaseViewHolder helper, LoginResponse item) {
        ImageLoader.loadImage(item.getLogo(), helper.getView(R.id.iv_1));
        helper.setText(R.id.tv_1, item.getUserName());
        // The flags are compared as strings, so only exactly "1" counts, and null or any other
        // value hides the marker. Both branches set the visibility, so a recycled row never keeps
        // the previous result's state.
        if (TextUtils.equals(item.getIsFriend(), "1") || TextUtils.equals(item.getIsFollow(), "1")) {
            helper.getView(R.id.iv_friend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_friend).setVisibility(View.GONE);
        }
    }
}
