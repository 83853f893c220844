/*
 * Binds the twelve SettingActivity fields (seven setting rows, the logout text and four invite
 * buttons) to views found by resource id, and releases them in unbind. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor searches any
 * root it is given, so that root must already hold the settings layout. unbind is allowed only
 * once.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.view.ItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @android.support.annotation.UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, so the settings content must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field, so all twelve
    // views are required.
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", ItemView.class);
    target.itemSecret = Utils.findRequiredViewAsType(source, R.id.item_secret, "field 'itemSecret'", ItemView.class);
    target.itemMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'itemMessage'", ItemView.class);
    target.itemCache = Utils.findRequiredViewAsType(source, R.id.item_cache, "field 'itemCache'", ItemView.class);
    target.itemAboutUs = Utils.findRequiredViewAsType(source, R.id.item_about_us, "field 'itemAboutUs'", ItemView.class);
    target.itemInvite = Utils.findRequiredViewAsType(source, R.id.item_invite, "field 'itemInvite'", ItemView.class);
    target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'itemFeedback'", ItemView.class);
    target.login_out_tv = Utils.findRequiredViewAsType(source, R.id.login_out_tv, "field 'login_out_tv'", TextView.class);
    target.iv_invite_wechat = Utils.findRequiredViewAsType(source, R.id.iv_invite_wechat, "field 'iv_invite_wechat'", ImageButton.class);
    target.iv_invite_friend = Utils.findRequiredViewAsType(source, R.id.iv_invite_friend, "field 'iv_invite_friend'", ImageButton.class);
    target.iv_invite_qq = Utils.findRequiredViewAsType(source, R.id.iv_invite_qq, "field 'iv_invite_qq'", ImageButton.class);
    target.iv_invite_space = Utils.findRequiredViewAsType(source, R.id.iv_invite_space, "field 'iv_invite_space'", ImageButton.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so that a second unbind throws instead of clearing twice.
    this.target = null;

    // Dropping these references lets the views be garbage-collected even while the activity object
    // still exists.
    target.itemAccount = null;
    target.itemSecret = null;
    target.itemMessage = null;
    target.itemCache = null;
    target.itemAboutUs = null;
    target.itemInvite = null;
    target.itemFeedback = null;
    target.login_out_tv = null;
    target.iv_invite_wechat = null;
    target.iv_invite_friend = null;
    target.iv_invite_qq = null;
    target.iv_invite_space = null;
  }
}
