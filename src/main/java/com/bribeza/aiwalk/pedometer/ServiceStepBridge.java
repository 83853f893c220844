/*
 * Adapts detector steps to the service: each onStep call bumps the shared static count and
 * forwards the new total to any registered StepListener.
 */
package com.bribeza.aiwalk.pedometer;

class ServiceStepBridge implements OnStepListener {
    final StepsDetectService service;

    ServiceStepBridge(StepsDetectService service) {
        this.service = service;
    }

    @Override
    public void onStep() {
        StepsDetectService.stepCount++;
        if (StepsDetectService.stepListener != null) {
            StepsDetectService.stepListener.onStepCount(StepsDetectService.stepCount);
        }
    }
}
