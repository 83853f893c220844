/*
 * Binds the problem row, submit button and text field of HelpActivity and releases them again. The
 * one-argument constructor uses the window's decor view as the root. Each findRequiredViewAsType
 * lookup fails with the quoted field name when an id is missing or has another type. unbind clears
 * every field and the activity reference.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity activity;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity activity, View source) {
        this.activity = activity;
        activity.rl_problem = Utils.findRequiredViewAsType(source, R.id.rl_problem, "field 'rl_problem'", RelativeLayout.class);
        activity.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", ImageButton.class);
        activity.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity activity = this.activity;
        // Clearing this.activity makes a second unbind throw here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.rl_problem = null;
        activity.bt_submit = null;
        activity.etValue = null;
    }
}
