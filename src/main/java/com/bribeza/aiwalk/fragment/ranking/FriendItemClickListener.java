/*
 * Opens UserinfoActivity when a row of the friend ranking is tapped, passing that row's
 * RankingResponse.DataBean, fetched from the adapter by position, as an Intent extra keyed by
 * UserinfoActivity's simple class name.
 */
package com.bribeza.aiwalk.fragment.ranking;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bribeza.aiwalk.activity.UserinfoActivity;
import com.bribeza.aiwalk.entity.RankingResponse;

class FriendItemClickListener extends OnItemClickListener {

    final FriendRankingFragment fragment;

    FriendItemClickListener(FriendRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        RankingResponse.DataBean item = (RankingResponse.DataBean) adapter.getItem(position);
        Intent userIntent = new Intent(fragment.getActivity(), UserinfoActivity.class);
        // UserinfoActivity has to read the item back under this same key.
        userIntent.putExtra(UserinfoActivity.class.getSimpleName(), item);
        fragment.startActivity(userIntent);
    }
}
