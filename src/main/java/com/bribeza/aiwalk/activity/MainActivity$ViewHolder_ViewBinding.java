/*
 * Binds the two views of MainActivity.ViewHolder from a source view by resource id, and clears
 * them again on unbind. Each lookup throws if its view is missing or has the wrong type.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.view.JViewPager;
import com.bribeza.aiwalk.view.MenuTabView;

public class MainActivity$ViewHolder_ViewBinding implements Unbinder {
  private MainActivity.ViewHolder target;

  @UiThread
  public MainActivity$ViewHolder_ViewBinding(MainActivity.ViewHolder target, View source) {
    this.target = target;

    target.menuTabView = Utils.findRequiredViewAsType(source, R.id.main_menu_mb, "field 'menuTabView'", MenuTabView.class);
    target.jViewPager = Utils.findRequiredViewAsType(source, R.id.main_content_jp, "field 'jViewPager'", JViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws. The local copy keeps a reference
    // that is still used to clear both fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTabView = null;
    target.jViewPager = null;
  }
}
