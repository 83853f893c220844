/*
 * Connects SportMapActivity's view fields to the views in its layout and sends clicks on eight of
 * them to the activity. The constructor looks up each id under a root view, casts it to the
 * field's type and stores it on the activity. Each clickable view also gets its own
 * SportMapDebounceClick, built from this binding and the activity, and is kept in a private field.
 * unbind() later nulls the activity's fields and uses those kept views to detach the listeners, so
 * it must run once, after construction.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.view.ValuePanel;

/**
 * Holds the bound activity until unbind() and keeps one reference per clickable view, so listeners
 * can still be removed after the activity's fields are cleared.
 */
public class SportMapActivity_ViewBinding implements Unbinder {
  private SportMapActivity target;
  /**
   * These eight views are the ones given click listeners. They are kept here because unbind()
   * nulls the activity's own fields first and still needs to reach the views.
   */
  private View viewTvLeft;
  private View viewTvRight;
  private View viewRb1;
  private View viewRb2;
  private View viewTvContinue;
  private View viewTvEnd;
  private View viewAreaShare;
  private View viewTvShow;

  /**
   * Uses the window's decor view as the search root, so it only finds the views once the
   * activity's content has been set.
   */
  @UiThread
  public SportMapActivity_ViewBinding(SportMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if the id is missing under source or has the wrong type. The quoted
   * text names the field in that error.
   */
  @UiThread
  public SportMapActivity_ViewBinding(SportMapActivity target, View source) {
    this.target = target;

    View view;
    target.panelSteps = Utils.findRequiredViewAsType(source, R.id.panel_steps, "field 'panelSteps'", ValuePanel.class);
    target.panelDistance = Utils.findRequiredViewAsType(source, R.id.panel_distance, "field 'panelDistance'", ValuePanel.class);
    target.panelCalorie = Utils.findRequiredViewAsType(source, R.id.panel_calorie, "field 'panelCalorie'", ValuePanel.class);
    target.panelTime = Utils.findRequiredViewAsType(source, R.id.panel_time, "field 'panelTime'", ValuePanel.class);
    target.panelStepVelocity = Utils.findRequiredViewAsType(source, R.id.panel_step_velocity, "field 'panelStepVelocity'", ValuePanel.class);
    target.panelVelocity = Utils.findRequiredViewAsType(source, R.id.panel_velocity, "field 'panelVelocity'", ValuePanel.class);
    // A clickable view is found once, cast for the field, remembered for unbind() and given a new
    // listener instance of its own.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.areaTop = Utils.findRequiredViewAsType(source, R.id.area_top, "field 'areaTop'", LinearLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onClick'");
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onClick'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
    target.area1 = Utils.findRequiredViewAsType(source, R.id.area_1, "field 'area1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    viewTvContinue = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
    target.area2 = Utils.findRequiredViewAsType(source, R.id.area_2, "field 'area2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.area_share, "field 'areaShare' and method 'onClick'");
    target.areaShare = Utils.castView(view, R.id.area_share, "field 'areaShare'", LinearLayout.class);
    viewAreaShare = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    // tvShow is stored as a plain View, so no cast is done here.
    target.tvShow = view;
    viewTvShow = view;
    view.setOnClickListener(new SportMapDebounceClick(this, target));
  }

  /**
   * A second call throws, because target is set to null before anything else is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SportMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelSteps = null;
    target.panelDistance = null;
    target.panelCalorie = null;
    target.panelTime = null;
    target.panelStepVelocity = null;
    target.panelVelocity = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.radioGroup = null;
    target.areaTop = null;
    target.map = null;
    target.mapContainer = null;
    target.rb1 = null;
    target.rb2 = null;
    target.area1 = null;
    target.tvContinue = null;
    target.tvEnd = null;
    target.area2 = null;
    target.areaShare = null;
    target.tvShow = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled above.
    // After this the views no longer hold listeners built with the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewAreaShare.setOnClickListener(null);
    viewAreaShare = null;
    viewTvShow.setOnClickListener(null);
    viewTvShow = null;
  }
}
