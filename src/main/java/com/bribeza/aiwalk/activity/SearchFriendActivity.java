/*
 * Lets the user look up another user by id and lists the result in a RecyclerView. initData sets
 * up the list with a FriendSearchAdapter and attaches search-button and item-touch listeners that
 * hold this activity. searchUser sends the query, and the reply arrives in a response handler that
 * also holds this activity.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.adapter.FriendSearchAdapter;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.Logger;

public class SearchFriendActivity extends BaseActivity{
    private RecyclerView resultList;
    private TextView searchButton;
    EditText searchInput;
    FriendSearchAdapter adapter;
    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("搜索好友");
        inflateContent(R.layout.activity_search_friend);
        searchButton=findViewById(R.id.tv_search);
        searchButton.setOnClickListener(new SearchFriendClickListener(this));
        searchInput=findViewById(R.id.et);
        adapter=new FriendSearchAdapter();
        resultList=findViewById(R.id.rv_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        resultList.addOnItemTouchListener(new SearchFriendItemClickListener(this));
    }
    /**
     * Sends one asynchronous GET per call using a new client. It returns at once, and the reply
     * reaches the screen only through SearchFriendResponseHandler.
     */
    void searchUser(String userId){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = ServerApi.createBaseParamsObject();
        // ApiUrls.cachedUserInfo must be non-null here. The signed-in user's id goes into
        // searchUserId and the id passed in goes into userId.
        params.put("searchUserId", ApiUrls.cachedUserInfo.getUserId());
        params.put("userId", userId);
        // Logs the full request URL with its query string before the request is sent.
        Logger.debug(getClass().getSimpleName(), ApiUrls.url(ApiUrls.USER_INFO) + "?"+params.toString());
        client.get(ApiUrls.url(ApiUrls.USER_INFO), params, new SearchFriendResponseHandler(this));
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
}
