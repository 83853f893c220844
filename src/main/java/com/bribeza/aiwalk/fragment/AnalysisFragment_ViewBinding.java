/*
 * ButterKnife view binding for AnalysisFragment. The constructor finds four required views in
 * source by id and stores them, type-checked, in the fragment's fields. unbind clears those fields
 * and may run only once per binding.
 */
package com.bribeza.aiwalk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.view.ValuePanel;

public class AnalysisFragment_ViewBinding implements Unbinder {
    private AnalysisFragment target;

    @UiThread
    public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.tabLayoutTime = Utils.findRequiredViewAsType(source, R.id.tabLayoutTime, "field 'tabLayoutTime'", TabLayout.class);
        target.maxPanel = Utils.findRequiredViewAsType(source, R.id.max_panel, "field 'maxPanel'", ValuePanel.class);
        target.minPanel = Utils.findRequiredViewAsType(source, R.id.min_panel, "field 'minPanel'", ValuePanel.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnalysisFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields are nulled, so any repeated call is
        // caught by the check above.
        this.target = null;

        target.tabLayout = null;
        target.tabLayoutTime = null;
        target.maxPanel = null;
        target.minPanel = null;
    }
}
