/*
 * Touch handler that hides the floating area picker if it is showing.
 */
package com.bribeza.aiwalk.activity;

import android.view.MotionEvent;
import android.view.View;

class AreaHideTouchListener implements View.OnTouchListener {
    final PersonalDataActivity activity;

    AreaHideTouchListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both branches return true, so every touch on the view is consumed whether or not the
        // picker was open.
        if (activity.area_float.getVisibility() == View.VISIBLE) {
            activity.area_float.setVisibility(View.GONE);
            return true;
        }
        return true;
    }
}
