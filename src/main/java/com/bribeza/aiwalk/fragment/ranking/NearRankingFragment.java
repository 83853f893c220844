/*
 * Shows the nearby ranking as a paged list with pull-to-refresh, column sorting and taps that open
 * UserinfoActivity. onActivityCreated builds the adapter and listeners and calls loadFirstPage,
 * whose NearRankingCallback passes the rows to onDataLoaded. Later pages come from loadNextPage
 * when the adapter asks for more, and NearLoadMoreCallback appends them only if pageNum has not
 * moved since the request.
 */
package com.bribeza.aiwalk.fragment.ranking;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseFragment;
import com.bribeza.aiwalk.common.EventCenter;
import com.bribeza.aiwalk.entity.RankingResponse;

import java.util.List;

public class NearRankingFragment extends BaseFragment implements EventCenter.EventListener {

    public static final String TAG = NearRankingFragment.class.getSimpleName();
    private static final String COLUMN_COUNT_KEY = "column-count";

    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;
    RankingAdapter adapter;

    private int columnCount = 1;
    /**
     * Rows per page; a reply with fewer rows than this ends paging.
     */
    private int pageSize = 20;
    /**
     * Next page to request: loadFirstPage sets it to 1 and each onDataLoaded adds one, so after
     * the first page arrives it is 2.
     */
    int pageNum;

    public NearRankingFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new instance of this fragment for the given column count.
     *
     * @param columnCount the column count stored in the arguments
     */
    public static NearRankingFragment newInstance(int columnCount) {
        NearRankingFragment fragment = new NearRankingFragment();
        Bundle args = new Bundle();
        args.putInt(COLUMN_COUNT_KEY, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the column count from the arguments. Without arguments it stays 1.
        if (getArguments() != null) {
            columnCount = getArguments().getInt(COLUMN_COUNT_KEY);
        }
    }

    public void sortBy(View column) {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.sortItems(column);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        ButterKnife.bind(this, view);
        EventCenter.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initAdapter();
        initSwipeRefresh();

        // setRefreshing(true) does not call the refresh listener, so loadFirstPage is called
        // directly below; NearRankingCallback stops the indicator.
        mSwipeRefreshLayout.setRefreshing(true);
        loadFirstPage();
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new NearRefreshListener(this));
    }

    private void initAdapter() {
        // The friend icon stays enabled here, so each row shows it when the entry's isFriend is 1.
        adapter = new RankingAdapter();
        adapter.setOnLoadMoreListener(new NearLoadMoreListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new NearItemClickListener(this));
    }


    /**
     * Resets pageNum to 1, which turns any load-more reply still pending into a stale one that is
     * dropped, and keeps load-more off until NearRankingCallback answers.
     */
    final void loadFirstPage() {
        pageNum = 1;
        adapter.setEnableLoadMore(false);
        ServerApi.getInstance().getNearbyRanking(pageNum, pageSize, new NearRankingCallback(this));
    }

    /**
     * Does not change pageNum; it only moves in onDataLoaded, so after a failure the same page is
     * asked for again.
     */
    final void loadNextPage() {
        ServerApi.getInstance().getNearbyRanking(pageNum, pageSize, new NearLoadMoreCallback(this));
    }

    /**
     * Applies one page: a refresh replaces all rows, a later page is appended, and pageNum
     * advances either way. With pageSize 20, a page of 20 rows calls loadMoreComplete so more can
     * be requested, while a page of 7 or a null list calls loadMoreEnd.
     */
    void onDataLoaded(boolean isRefresh, List<RankingResponse.DataBean> data) {
        pageNum++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Registered again when onCreateView makes a new view.
        EventCenter.unregister(this);
        super.onDestroyView();
    }

    /**
     * Code 1 reloads from page one only when rows are shown; before initAdapter runs or with an
     * empty list it is ignored.
     */
    @Override
    public void onEvent(int eventCode, Object... params) {
        switch (eventCode) {
            case 1:
                if (adapter != null && adapter.getItemCount() > 0) {
                    loadFirstPage();
                }
                break;
            default:
                break;
        }
    }
}
