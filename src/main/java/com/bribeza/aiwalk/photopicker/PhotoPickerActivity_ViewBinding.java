/*
 * Binds and releases PhotoPickerActivity's grid for ButterKnife. The one-argument constructor
 * searches the window's decor view, and the lookup by id fails if the view is absent or not a
 * GridView. unbind nulls the field and refuses a second call with IllegalStateException.
 */
package com.bribeza.aiwalk.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  private PhotoPickerActivity target;

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target, View source) {
    this.target = target;

    target.photoPickerGv = Utils.findRequiredViewAsType(source, R.id.photo_picker_gv, "field 'photoPickerGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoPickerGv = null;
  }
}
