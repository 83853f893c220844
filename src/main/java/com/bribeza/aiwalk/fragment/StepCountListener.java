package com.bribeza.aiwalk.fragment;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.common.EventCenter;
import com.bribeza.aiwalk.pedometer.StepsDetectService;

/**
 * On each step change, saves the count, copies it into ApiUrls.stepCount, updates the text and
 * posts R.layout.activity_amap to EventCenter.
 */
class StepCountListener implements StepsDetectService.StepListener {

    final StepServiceConnection connection;

    StepCountListener(StepServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onStepCount(int steps) {
        AppState.saveStepCount(connection.fragment.getContext(), steps);
        ApiUrls.stepCount = steps;
        connection.fragment.tvCurrentSteps.setText(String.valueOf(steps));
        EventCenter.post(R.layout.activity_amap);
    }
}
