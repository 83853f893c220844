/*
 * Binds UserBodyDataActivity's five body-measurement ItemViews and its confirm Button by resource
 * id, and gives each view its own UserBodyDataDebounceClick listener. The constructor finds and
 * type-checks every view, then stores it both in the activity and in a private field here. unbind
 * later clears both sets, so it must come after construction and may run only once.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.view.ItemView;

public class UserBodyDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private UserBodyDataActivity target;

  /**
   * The untyped *View fields let unbind detach each listener after it has already nulled the
   * activity's typed fields.
   */
  private View itemHeightView;

  private View itemWeightView;

  private View itemWaistlineView;

  private View itemShoulderView;

  private View itemBustLineView;

  private View btSureView;

  @UiThread
  public UserBodyDataActivity_ViewBinding(UserBodyDataActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBodyDataActivity_ViewBinding(final UserBodyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ItemView. The quoted text only names the field and method in that exception message.
    view = Utils.findRequiredView(source, R.id.item_height, "field 'itemHeight' and method 'onClick'");
    target.itemHeight = Utils.castView(view, R.id.item_height, "field 'itemHeight'", ItemView.class);
    itemHeightView = view;
    // Every view gets a separate listener instance, each holding this binding and the activity.
    view.setOnClickListener(new UserBodyDataDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.item_weight, "field 'itemWeight' and method 'onClick'");
    target.itemWeight = Utils.castView(view, R.id.item_weight, "field 'itemWeight'", ItemView.class);
    itemWeightView = view;
    view.setOnClickListener(new UserBodyDataDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.item_waistline, "field 'itemWaistline' and method 'onClick'");
    target.itemWaistline = Utils.castView(view, R.id.item_waistline, "field 'itemWaistline'", ItemView.class);
    itemWaistlineView = view;
    view.setOnClickListener(new UserBodyDataDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.item_shoulder, "field 'itemShoulder' and method 'onClick'");
    target.itemShoulder = Utils.castView(view, R.id.item_shoulder, "field 'itemShoulder'", ItemView.class);
    itemShoulderView = view;
    view.setOnClickListener(new UserBodyDataDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.item_bust_line, "field 'itemBustLine' and method 'onClick'");
    target.itemBustLine = Utils.castView(view, R.id.item_bust_line, "field 'itemBustLine'", ItemView.class);
    itemBustLineView = view;
    view.setOnClickListener(new UserBodyDataDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new UserBodyDataDebounceClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBodyDataActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeight = null;
    target.itemWeight = null;
    target.itemWaistline = null;
    target.itemShoulder = null;
    target.itemBustLine = null;
    target.btSure = null;

    // Removing the listeners drops the references from the views to the activity.
    itemHeightView.setOnClickListener(null);
    itemHeightView = null;
    itemWeightView.setOnClickListener(null);
    itemWeightView = null;
    itemWaistlineView.setOnClickListener(null);
    itemWaistlineView = null;
    itemShoulderView.setOnClickListener(null);
    itemShoulderView = null;
    itemBustLineView.setOnClickListener(null);
    itemBustLineView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
