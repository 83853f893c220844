/*
 * Binds AccountActivity's phone and password ItemView rows from a root view into its fields and
 * fails if either is missing. unbind clears both fields once and throws on a repeated call.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.view.ItemView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the activity's decor view as the search root for the two rows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.item_modify_phone = Utils.findRequiredViewAsType(source, R.id.item_modify_phone, "field 'item_modify_phone'", ItemView.class);
    target.item_modify_pwd = Utils.findRequiredViewAsType(source, R.id.item_modify_pwd, "field 'item_modify_pwd'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_modify_phone = null;
    target.item_modify_pwd = null;
  }
}
