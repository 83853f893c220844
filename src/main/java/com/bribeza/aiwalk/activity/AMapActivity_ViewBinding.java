/*
 * Binds AMapActivity's left and right text views and its MapView from a root view into the
 * activity's fields. A missing view or a view of the wrong type makes the lookup throw. unbind
 * clears the fields and can be called only once.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bribeza.aiwalk.R;

public class AMapActivity_ViewBinding implements Unbinder {
  private AMapActivity target;

  @UiThread
  public AMapActivity_ViewBinding(AMapActivity target) {
    // Uses the activity window's decor view as the root, so the content layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapActivity_ViewBinding(AMapActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMapActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.mapView = null;
  }
}
