/*
 * Binds AboutActivity's email and service image buttons from a root view into its fields and fails
 * if either is missing. unbind nulls them and refuses a second call.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The single-argument form looks the views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.ib_about_email = Utils.findRequiredViewAsType(source, R.id.ib_about_email, "field 'ib_about_email'", ImageButton.class);
    target.ib_about_service = Utils.findRequiredViewAsType(source, R.id.ib_about_service, "field 'ib_about_service'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_about_email = null;
    target.ib_about_service = null;
  }
}
