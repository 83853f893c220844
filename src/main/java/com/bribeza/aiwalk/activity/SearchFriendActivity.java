package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.e.a.a.a_2;
import com.e.a.a.ar;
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
        searchButton=(TextView)findViewById(R.id.tv_search);
        searchButton.setOnClickListener(new SearchFriendClickListener(this));
        searchInput=(EditText)findViewById(R.id.et);
        adapter=new FriendSearchAdapter();
        resultList=(RecyclerView)findViewById(R.id.rv_list);
        resultList.a(new LinearLayoutManager(this));
        resultList.a(adapter);
        resultList.a(new SearchFriendItemClickListener(this));
    }
    private void searchUser(String userId){
        a_2 client = new a_2();
        ar params = ServerApi.createBaseParamsObject();
        params.a("searchUserId", ApiUrls.cachedUserInfo.getUserId());
        params.a("userId", userId);
        Logger.debug(getClass().getSimpleName(), "http://203.0.113.10:8060/iwalk/user/getuserinfo?"+params.toString());
        client.b("http://203.0.113.10:8060/iwalk/user/getuserinfo", params, new SearchFriendResponseHandler(this));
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
