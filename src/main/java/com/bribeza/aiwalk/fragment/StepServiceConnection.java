/*
 * When the step service binds, it shows the service's current count and registers a
 * StepCountListener so later counts reach the fragment. A disconnect does nothing.
 */
package com.bribeza.aiwalk.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bribeza.aiwalk.pedometer.StepsDetectService;

class StepServiceConnection implements ServiceConnection {

    final ControlFragment fragment;

    StepServiceConnection(final ControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast only works for a StepsDetectService.StepBinder; any other binder throws
        // ClassCastException.
        StepsDetectService stepService = ((StepsDetectService.StepBinder) service).getService();
        // The count is shown before the listener is set, so the text is filled even before the
        // next step arrives.
        fragment.tvCurrentSteps.setText(String.valueOf(stepService.getStepCount()));
        stepService.setStepListener(new StepCountListener(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
