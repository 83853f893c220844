/*
 * Opens UserinfoActivity for the tapped search result and then closes the search screen.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bribeza.aiwalk.entity.LoginResponse;

class SearchFriendItemClickListener extends OnItemClickListener {
    final SearchFriendActivity activity;

    SearchFriendItemClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the activity's adapter rather than from the adapter argument, and
        // cast to LoginResponse, the type SearchFriendResponseHandler adds.
        LoginResponse login = (LoginResponse) activity.adapter.getItem(position);
        Intent intent = new Intent(activity, UserinfoActivity.class);
        // The LoginResponse travels as an extra keyed by UserinfoActivity's simple class name.
        intent.putExtra(UserinfoActivity.class.getSimpleName(), login);
        activity.startActivity(intent);
        activity.finish();
    }
}
