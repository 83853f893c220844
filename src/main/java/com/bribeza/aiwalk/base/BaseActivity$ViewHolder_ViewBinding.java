/*
 * Finds the title TextView and the Toolbar in a root view and stores them in a
 * BaseActivity.ViewHolder, then nulls both fields on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, so a view that is missing or has the wrong type fails here, at
 * construction, rather than on later use.
 */
package com.bribeza.aiwalk.base;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class BaseActivity$ViewHolder_ViewBinding implements Unbinder {
  private BaseActivity.ViewHolder target;

  @UiThread
  public BaseActivity$ViewHolder_ViewBinding(BaseActivity.ViewHolder target, View source) {
    this.target = target;

    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.base_tb_title, "field 'mTbTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.base_tb, "field 'mToolBar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseActivity.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbTitle = null;
    target.mToolBar = null;
  }
}
