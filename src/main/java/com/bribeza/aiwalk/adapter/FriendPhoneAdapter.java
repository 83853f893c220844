/*
 * Lists phone contacts and labels each one as already added or not, by matching its first phone
 * number against a friend list supplied through setFriends. On a match, the friend entry is
 * attached to the contact as its tag so that later code can reach it.
 */
package com.bribeza.aiwalk.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.entity.PhoneModel;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.photopicker.util.ImageLoader;

import java.util.List;

public class FriendPhoneAdapter extends BaseQuickAdapter<PhoneModel, BaseViewHolder> {

    /**
     * Null until the first setFriends call.
     */
    List<RankingResponse.DataBean> friends;

    public FriendPhoneAdapter() {
        super(R.layout.fragment_item_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneModel item) {
        bindPhoneItem(helper, item);
    }

    /**
     * The first call keeps the given list itself, and later calls append to it, so calling twice
     * with the same friends holds each one twice. Every call then redraws all rows.
     */
    public void setFriends(List<RankingResponse.DataBean> friends) {
        if (this.friends == null) {
            this.friends = friends;
        } else {
            this.friends.addAll(friends);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first number of each contact is compared, and getPhone must return a non-empty
     * list. TextUtils.equals treats two nulls as equal, and the first matching friend wins.
     */
    private boolean isFriend(PhoneModel phone) {
        if (friends != null && friends.size() > 0) {
            for (RankingResponse.DataBean friend : friends) {
                if (TextUtils.equals(phone.getPhone().get(0), friend.getPhone())) {
                    phone.setTag(friend);
                    return true;
                }
            }
        }
        return false;
    }

    protected void bindPhoneItem(BaseViewHolder helper, PhoneModel item) {
        // A null URL is passed because contacts carry no avatar here.
        ImageLoader.loadImage(null, helper.getView(R.id.iv_1));
        helper.setText(R.id.tv_1, item.getName());
        if (isFriend(item)) {
            helper.setText(R.id.tv_2, "已添加");
        } else {
            helper.setText(R.id.tv_2, "添加");
        }
    }
}
