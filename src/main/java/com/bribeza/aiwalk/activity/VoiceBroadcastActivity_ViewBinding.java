/*
 * Binds VoiceBroadcastActivity's eight RadioButtons and one CheckBox by resource id and routes
 * their clicks to separate VoiceBroadcastClick listeners. The constructor fills the activity's
 * typed fields and this object's private View fields. unbind clears the activity fields, then
 * detaches and forgets every listener, and it may run only once per binding.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class VoiceBroadcastActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here means the bindings are already
   * cleared.
   */
  private VoiceBroadcastActivity target;

  /**
   * rb1View to rb8View and checkboxView keep the views untyped, so unbind can remove their
   * listeners without going through the activity fields it has already nulled.
   */
  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View rb4View;

  private View rb5View;

  private View rb6View;

  private View rb7View;

  private View rb8View;

  private View checkboxView;

  @UiThread
  public VoiceBroadcastActivity_ViewBinding(VoiceBroadcastActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceBroadcastActivity_ViewBinding(final VoiceBroadcastActivity target, View source) {
    this.target = target;

    View view;
    // Each block follows one pattern: find the view or throw, cast it to the declared type or
    // throw, keep it, and attach a new listener. The quoted strings only feed the error message.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onClick'");
    // rb_1 must be a RadioButton. If the layout changes it to another widget type, the failure
    // happens here when binding, not later on first use.
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onClick'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onClick'");
    target.rb3 = Utils.castView(view, R.id.rb_3, "field 'rb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'rb4' and method 'onClick'");
    target.rb4 = Utils.castView(view, R.id.rb_4, "field 'rb4'", RadioButton.class);
    rb4View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onClick'");
    target.rb5 = Utils.castView(view, R.id.rb_5, "field 'rb5'", RadioButton.class);
    rb5View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_6, "field 'rb6' and method 'onClick'");
    target.rb6 = Utils.castView(view, R.id.rb_6, "field 'rb6'", RadioButton.class);
    rb6View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_7, "field 'rb7' and method 'onClick'");
    target.rb7 = Utils.castView(view, R.id.rb_7, "field 'rb7'", RadioButton.class);
    rb7View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_8, "field 'rb8' and method 'onClick'");
    target.rb8 = Utils.castView(view, R.id.rb_8, "field 'rb8'", RadioButton.class);
    rb8View = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    // The checkbox is bound as a CheckBox and uses the same listener class as the radio buttons,
    // so one onClick must tell them apart by view.
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new VoiceBroadcastClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceBroadcastActivity target = this.target;
    // Copying target to a local and clearing the field first makes a second unbind call fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.checkbox = null;

    // Listeners are removed only after the activity fields are nulled, which works because the
    // private View copies still hold the views.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    rb6View.setOnClickListener(null);
    rb6View = null;
    rb7View.setOnClickListener(null);
    rb7View = null;
    rb8View.setOnClickListener(null);
    rb8View = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
