/*
 * Lists the user's friend history in a RecyclerView with pull-to-refresh and load-more paging.
 * loadFirstPage asks the server for page 1 and loadNextPage for currentPage; the username comes
 * from the cached "userInfo" login. onPageLoaded applies a loaded page: it replaces or appends the
 * adapter data and tells the adapter whether more pages may follow. Swipe, load-more, row-touch
 * and phone-area actions are handled by separate listener classes that receive this activity.
 */
package com.bribeza.aiwalk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.adapter.FriendListAdapter;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.entity.LoginResponse;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener {
    LoginResponse loginResponse;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    FriendListAdapter friendAdapter;
    /**
     * The next page number for loadNextPage. onPageLoaded sets it.
     */
    private int currentPage;

    /**
     * A page smaller than 20 items is taken as the last page.
     */
    private int pageSize = 20;

    @Override
    protected void initData(Bundle onSavedInstance) {
        titleView.setText("新的朋友");
        // Both loaders call getUserName on this, so the cache has to hold a LoginResponse under
        // "userInfo" before this screen opens.
        loginResponse = (LoginResponse) com.blankj.utilcode.util.CacheUtils.getInstance().getSerializable("userInfo");
        inflateContent(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        // Order matters: the RecyclerView must exist before initViews sets its adapter, and
        // friendAdapter must exist before loadFirstPage uses it.
        initRecyclerView();
        initViews();
        loadFirstPage();
        findViewById(R.id.area_phone).setOnClickListener(new AddFriendClickListener(this));
    }

    private void initViews() {
        friendAdapter = new FriendListAdapter();
        friendAdapter.setOnLoadMoreListener(new AddFriendLoadMoreListener(this));
        friendAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        friendAdapter.setEditMode();
        recyclerView.setAdapter(friendAdapter);
        recyclerView.addOnItemTouchListener(new AddFriendItemClickListener(this));
    }
    final void loadFirstPage() {
        // Load-more is turned off while page 1 is requested, so a load-more request cannot start
        // during the refresh.
        friendAdapter.setEnableLoadMore(false);
        ServerApi.getInstance().getFriendHistory(1, loginResponse.getUserName(), new AddFriendRefreshCallback(this));
    }

    final void loadNextPage() {
        ServerApi.getInstance().getFriendHistory(currentPage, loginResponse.getUserName(), new AddFriendLoadMoreCallback(this));
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.swipeLayout);
        // The spinner starts at once because initData starts loading the first page.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeColors(new int[]{Color.rgb(47, 223, 189)});
        refreshLayout.setOnRefreshListener(new AddFriendSwipeRefreshListener(this));

    }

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
    public void onClick(View v) {

    }

    /**
     * currentPage advances on every loaded page. After a refresh of page 1, the next loadNextPage
     * asks for page 2; a refresh that fails leaves it where it was.
     */
    final void onPageLoaded(boolean isRefresh, List<RankingResponse.DataBean> data) {
        currentPage = isRefresh ? 2 : currentPage + 1;

        // A null page counts as zero items. On refresh, setNewData still receives it as it is.
        int count = data == null ? 0 : data.size();
        if (isRefresh) {
            friendAdapter.setNewData(data);
        } else {
            // An empty load-more page leaves the current items unchanged.
            if (count > 0) {
                friendAdapter.addData(data);
            }
        }
        // Example with pageSize 20: 20 items call loadMoreComplete so paging continues, while 7
        // items call loadMoreEnd with isRefresh as its argument.
        if (count < pageSize) {
            friendAdapter.loadMoreEnd(isRefresh);
        } else {
            friendAdapter.loadMoreComplete();
        }
    }
}
