/*
 * The click listener attached by SportMapActivity_ViewBinding. DebouncingOnClickListener drops a
 * tap that comes too soon after another, and the rest go to the activity's onClick.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportMapDebounceClick extends DebouncingOnClickListener {
    final SportMapActivity activity;
    final SportMapActivity_ViewBinding binding;

    SportMapDebounceClick(SportMapActivity_ViewBinding sportMapActivity_ViewBinding, SportMapActivity activity) {
        this.binding = sportMapActivity_ViewBinding;
        this.activity = activity;
    }

    /**
     * Passes debounced clicks to SportMapActivity.onClick, which tells views apart by id.
     */
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
