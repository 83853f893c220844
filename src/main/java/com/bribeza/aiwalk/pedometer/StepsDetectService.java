/*
 * Runs the step counter as an Android service. onCreate builds a StepDetector, registers it for
 * the accelerometer at the fastest rate and then attaches a ServiceStepBridge, which updates the
 * static count and listener. Each start command zeroes the count, and onDestroy clears the
 * listener, unregisters and zeroes the count again.
 */
package com.bribeza.aiwalk.pedometer;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

/**
 * Service that counts accelerometer steps; started, and bound through StepBinder. The count and
 * the listener are static, so callers can also read them without binding.
 */
public class StepsDetectService extends Service {
    private StepDetector stepDetector;
    public static int stepCount = 0;
    public static StepListener stepListener = null;
    private SensorManager sensorManager;
    private Sensor stepSensor;


    @Override
    public void onCreate() {
        stepDetector = new StepDetector();
        //注册传感器
        registerSensor();
        // Attached after registration, so readings delivered before this line find no listener and
        // are not counted.
        stepDetector.setListener(new ServiceStepBridge(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every startService call restarts counting from zero, even when the service is already
        // running.
        stepCount = 0;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 注册传感器
     */
    public void registerSensor() {
        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, stepSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StepBinder();
    }

    @Override
    public void onDestroy() {
        stepListener = null;
        unregisterSensor();
        stepCount = 0;
    }

    public void unregisterSensor() {
        if (stepDetector != null && sensorManager != null) {
            // Detaching the listener before unregistering means a reading still in flight finds no
            // listener and does not bump the count.
            stepDetector.setListener(null);
            sensorManager.unregisterListener(stepDetector);
        }
    }


    public static void setStepListener(StepListener stepListener) {
        StepsDetectService.stepListener = stepListener;
    }

    public interface StepListener {
        void onStepCount(int currentCount);
    }

    public int getStepCount() {
        return stepCount;
    }

    /**
     * Handed to bound clients so they reach this service.
     */
    public class StepBinder extends Binder {
        public StepsDetectService getService() {
            return StepsDetectService.this;
        }
    }
}
