/*
 * One listener can serve all of UserBodyDataActivity's clickable views, because the activity's
 * onClick tells them apart by id. The debouncing base ignores a click that follows another too
 * closely, so a double tap acts once.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBodyDataDebounceClick extends DebouncingOnClickListener {
    final UserBodyDataActivity activity;
    final UserBodyDataActivity_ViewBinding binding;

    UserBodyDataDebounceClick(UserBodyDataActivity_ViewBinding userBodyDataActivity_ViewBinding, UserBodyDataActivity activity) {
        this.binding = userBodyDataActivity_ViewBinding;
        this.activity = activity;
    }

    /**
     * Passes debounced clicks to UserBodyDataActivity.onClick, which tells the views apart by id.
     */
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
