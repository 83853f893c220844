/*
 * Binds the three views that FriendListActivity marks with @BindView and releases them again. The
 * one-argument constructor searches the window's decor view, and the other searches the given
 * view. findRequiredViewAsType fails with the quoted field name when a view is missing or has
 * another type. unbind nulls the fields and may be called only once.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class FriendListActivity_ViewBinding implements Unbinder {
    private FriendListActivity activity;

    @UiThread
    public FriendListActivity_ViewBinding(FriendListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FriendListActivity_ViewBinding(FriendListActivity activity, View source) {
        this.activity = activity;
        activity.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
        activity.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        activity.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendListActivity activity = this.activity;
        if (activity == null) {
            // The first unbind cleared activity, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tvAddFriend = null;
        activity.tvShare = null;
        activity.ivMsg = null;
    }
}
