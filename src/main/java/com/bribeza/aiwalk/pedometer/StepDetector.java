/*
 * Turns raw accelerometer readings into step callbacks. Each event's three axes are scaled and
 * averaged into one value. Points where that value changes direction are kept as crests and
 * troughs. The swing between the latest of each counts as a step when it beats the threshold and
 * is comparable to the previous swing.
 */
package com.bribeza.aiwalk.pedometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StepDetector implements SensorEventListener {
    private float threshold = 10;
    private float[] smoothedValues = new float[6]; //上一次的数据
    private float[] calibration = new float[2]; // 校准参数
    private float[] lastSign = new float[6];
    private float[][] peakHistory = new float[2][6];// 峰值历史记录
    private float[] amplitudes = new float[6];//振幅数组
    private int lastPeakIndex = -1;
    private float baseline = 0.5f * 480;
    private OnStepListener listener;


    public StepDetector() {
        this.calibration[0] = -0.5f * 480 * 0.05098581f;
        this.calibration[1] = -0.5f * 480 * 0.016666668f;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    // 设置监听步数的监听器
    public void setListener(OnStepListener listener) {
        this.listener = listener;
    }

    //当数据变化时触发方法
    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        synchronized (this) {
            // 不处理方向传感器
            if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
                return;
            }
            float sum = 0;
            boolean isAccelerometer = sensor.getType() == Sensor.TYPE_ACCELEROMETER;// 是否是加速度传感器
            if (isAccelerometer) {
                //校准上的x,y,z
                for (int i = 0; i < 3; i++) {
                    // Each axis contributes baseline + value × calibration[1], roughly 240 - 4 ×
                    // value; for readings (0, 0, 9.8) the sum is about 680.8 and the average about
                    // 226.9.
                    sum += baseline + event.values[i] * calibration[isAccelerometer?1:0];
                }
                //取平均值
                float average = sum / 3.0f;
                //判断趋势「上升,下降」
                float trend = average - smoothedValues[0]; //与上个值做差
                float sign;
                if (trend > 0) {
                    sign = 1;
                } else if (trend < 0) {
                    sign = -1;
                } else {
                    sign = 0;
                }
                //趋势反转
                if (sign == -lastSign[0]) {
                    int index = (sign > 0) ? 0 : 1;
                    float peak = smoothedValues[0];
                    peakHistory[index][0] = peak;//记录变化点上一次的值
                    float peakAmplitude = Math.abs(peakHistory[index][0] - peakHistory[1 - index][0]);//振幅公式
                    //超过阈值
                    if (Math.abs(peakAmplitude) > threshold ) {
                        //大于上次振幅的2/3
                        boolean isAmplitude = Math.abs(peakAmplitude) > 2.0f * amplitudes[0]/3;
                        //上次振幅大于本次振幅的1/3
                        boolean isMax = Math.abs(amplitudes[0]) > peakAmplitude/3.0f;
                        // Rejects a turning point right after an accepted one of the opposite
                        // kind, so a trough and its following crest are not both counted.
                        boolean isNotContinued = lastPeakIndex != 1- index;
                        // With threshold 10, previous swing 12 and current 15 give 15 > 8 and 12 >
                        // 5, so a step fires; the first swing never counts, since amplitudes[0]
                        // starts at 0.
                        if (isAmplitude && isMax && isNotContinued) {
                            //回调结果
                            if (listener != null) {
                                listener.onStep();
                            }
                            lastPeakIndex = index;
                        } else {
                            lastPeakIndex = -1;
                        }
                    }
                    // Updated at every reversal, even below threshold.
                    amplitudes[0] = peakAmplitude;//记录上一次的振幅
                }

                lastSign[0] = sign;//记录趋势
                smoothedValues[0] = average;
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
