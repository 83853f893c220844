/*
 * Shows the user's friends in a paged, swipe-refreshable list. initData inflates the layout, wires
 * the search and add-friend clicks, sets up the refresh layout and then the adapter, and starts
 * the first request. The swipe, load-more and item-touch listeners and both network callbacks
 * receive this activity. Each reply reaches onDataLoaded, which moves the page counter, replaces
 * or appends rows, shows the message icon when a row has status 1, and tells the adapter whether
 * more pages exist.
 */
package com.bribeza.aiwalk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.adapter.FriendListAdapter;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FriendListActivity extends BaseActivity {

    /**
     * Created in initViews and used by loadFirstPage and onDataLoaded, so initViews must run
     * before either of them.
     */
    FriendListAdapter adapter;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;

    /**
     * Marks the end of the list: a reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 20;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Holds the next page number that loadNextPage requests; it stays 0 until the first reply
     * arrives.
     */
    private int page;
    public RecyclerView recyclerView;

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding runs after the layout is inflated so that the bound views in
        // activity_list_friend can be found.
        inflateContent(R.layout.activity_list_friend);
        ButterKnife.bind(this);
        titleView.setText("我的好友");
        tvShare.setVisibility(View.VISIBLE);
        tvShare.setText("搜索");
        tvShare.setOnClickListener(new FriendListSearchClickListener(this));
        // 监听点击添加好友事件
        findViewById(R.id.area_add_ever).setOnClickListener(new FriendListAddClickListener(this));
        // The recycler must exist before initViews attaches the adapter, and the adapter must
        // exist before loadFirstPage turns its load-more off.
        initRecyclerAndRefresh();
        initViews();
        loadFirstPage();
    }

    private void initViews() {
        adapter = new FriendListAdapter();
        adapter.setOnLoadMoreListener(new FriendListLoadMoreListener(this));
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new FriendListItemClickListener(this));
    }

    /**
     * Asks for page 1 and turns load-more off while it is fetched.
     */
    final void loadFirstPage() {
        adapter.setEnableLoadMore(false);
        ServerApi.getInstance().getFriendList(1, new FriendListRefreshCallback(this));
    }

    final void loadNextPage() {
        ServerApi.getInstance().getFriendList(page, new FriendListLoadMoreCallback(this));
    }

    private void initRecyclerAndRefresh() {
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout = findViewById(R.id.swipeLayout);
        // The spinner is shown at once because the first page is requested at the end of initData.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeColors(new int[]{Color.rgb(47, 223, 189)});
        refreshLayout.setOnRefreshListener(new FriendListSwipeRefreshListener(this));
    }

    /**
     * Page advances on every load, even an empty one. For example, after page 1 arrives page
     * becomes 2, and the next load-more asks for page 2; a refresh that fails leaves it as it was.
     */
    final void onDataLoaded(boolean fromSwipe, List<RankingResponse.DataBean> data) {
        page = fromSwipe ? 2 : page + 1;

        int size = data == null ? 0 : data.size();
        // 如果有消息
        if (fromSwipe) {
            // A refresh hides the message icon first, so it comes back only if the new first page
            // has a row with status 1; a load-more can only turn it on.
            ivMsg.setVisibility(View.GONE);
        }
        if (size > 0) {
            for (RankingResponse.DataBean rankDatebase : data) {
                if (rankDatebase.getStatus() == 1) {
                    ivMsg.setVisibility(View.VISIBLE);
                }
            }
        }
        if (fromSwipe) {
            // A refresh replaces all rows even when the result is empty, while a load-more appends
            // only a non-empty result.
            adapter.setNewData(data);
        } else if (size > 0) {
            adapter.addData(data);
        }

        // For example, a reply of 20 rows calls loadMoreComplete so another page can be fetched,
        // while 7 rows or none call loadMoreEnd, whose gone argument is true on a refresh.
        if (size < pageSize) {
            // 小于 pageSize(20) 条数据 认为加载结束
            adapter.loadMoreEnd(fromSwipe);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
