/*
 * Binds ranking entries to rows of R.layout.fragment_item and reorders them on request. Each row
 * shows the logo, rank, steps, calories, move time and distance, plus a friend icon when isFriend
 * is 1 and disableFriendIcon has not been called. sortItems sorts the backing list in place with
 * one of four descending comparators, chosen by the tapped view's id, then redraws all rows.
 */
package com.bribeza.aiwalk.fragment.ranking;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.photopicker.util.ImageLoader;

import java.util.Collections;

public class RankingAdapter extends BaseQuickAdapter {

    private boolean showFriendIcon = true;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RankingResponse.DataBean bean = (RankingResponse.DataBean) item;
        bindItem(helper, bean);
    }

    public RankingAdapter() {
        super(R.layout.fragment_item);
    }

    protected void bindItem(BaseViewHolder helper, RankingResponse.DataBean bean) {
        ImageLoader.loadImage(bean.getLogo(), helper.getView(R.id.iv_1));
        // Rank is the row's position plus one, not a data field, so after sortItems rows are
        // numbered 1, 2, 3 in the new order.
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_steps, String.valueOf(bean.getStep()));
        helper.setText(R.id.tv_calorie, String.valueOf(bean.getCalorie()));
        helper.setText(R.id.tv_time, String.valueOf(bean.getMoveTime()));
        helper.setText(R.id.tv_distance, String.valueOf(bean.getMovedistance()));
        if (showFriendIcon) {
            helper.setVisible(R.id.iv_friend, bean.getIsFriend() == 1);
        } else {
            helper.setVisible(R.id.iv_friend, false);
        }
    }

    public void sortItems(View column) {
        switch (column.getId()) {
            case R.id.tv_bushu:
                Collections.sort(getData(), new StepComparator(this));
                break;
            case R.id.tv_caluli:
                Collections.sort(getData(), new CalorieComparator(this));
                break;
            case R.id.tv_time:
                Collections.sort(getData(), new MoveTimeComparator(this));
                break;
            case R.id.tv_distance:
                Collections.sort(getData(), new DistanceComparator(this));
                break;
        }
        // Also runs when the id matches no case, redrawing rows unchanged.
        notifyDataSetChanged();
    }

    public void disableFriendIcon() {
        showFriendIcon = false;
    }
}
