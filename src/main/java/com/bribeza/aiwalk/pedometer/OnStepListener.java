/*
 * Callback that StepDetector fires once for each accepted step.
 */
package com.bribeza.aiwalk.pedometer;

//监听步数计算接口
public interface OnStepListener {
    void onStep();
}
