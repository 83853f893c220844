/*
 * Binds user entries from a ranking response into rows of the friend-list layout, showing an
 * avatar, a display name and either a signature or an action label. The editMode flag, switched on
 * through setEditMode, picks which of the two text arrangements a row gets.
 */
package com.bribeza.aiwalk.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.photopicker.util.ImageLoader;

public class FriendListAdapter extends BaseQuickAdapter<RankingResponse.DataBean, BaseViewHolder> {

    /**
     * False until setEditMode is called, and no code here sets it back to false.
     */
    private boolean editMode;

    public FriendListAdapter() {
        super(R.layout.fragment_item_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingResponse.DataBean item) {
        bindUserItem(helper, item);
    }

    protected void bindUserItem(BaseViewHolder helper, RankingResponse.DataBean item) {
        ImageLoader.loadImage(item.getLogo(), helper.getView(R.id.iv_1));
        // The alias wins whenever it is non-null, and a null signature falls back to a fixed
        // placeholder text.
        String name = item.getUserAlias() == null ? item.getUserName() : item.getUserAlias();
        String signature = item.getIsignature() == null ? "暂无签名" : item.getIsignature();
        if (editMode) {
            // In edit mode the name and the signature share tv_1 on two lines, which frees tv_2
            // for an action label chosen by status.
            helper.setText(R.id.tv_1, name + "\n" + signature);
            // Statuses 1 to 6 map to labels for add, delete, approve, reject, follow and unfollow.
            // Any other value leaves tv_2 untouched, so a recycled row keeps the previous item's
            // text there.
            switch (item.getStatus()) {
                case 1:
                    helper.setText(R.id.tv_2, "添加");
                    break;
                case 2:
                    helper.setText(R.id.tv_2, "删除");
                    break;
                case 3:
                    helper.setText(R.id.tv_2, "通过");
                    break;
                case 4:
                    helper.setText(R.id.tv_2, "拒绝");
                    break;
                case 5:
                    helper.setText(R.id.tv_2, "添加关注");
                    break;
                case 6:
                    helper.setText(R.id.tv_2, "取消关注");
                    break;
                default:
                    break;
            }
        } else {
            helper.setText(R.id.tv_1, name);
            helper.setText(R.id.tv_2, signature);
        }
    }

    public void setEditMode() {
        this.editMode = true;
    }
}
