/*
 * Click handler for the map screen's run button. It moves AMapActivity from INIT to RUNNING, then
 * toggles between RUNNING and PAUSE, and refreshes the control buttons after each step.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.bribeza.aiwalk.location.RecordManager;

class RunToggleListener implements View.OnClickListener {
    final AMapActivity mapActivity;

    RunToggleListener(AMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onClick(View v) {
        // Only the first start from INIT clears the map overlays and creates a new RecordManager
        // started at the current time. Resuming from PAUSE keeps the existing recorder and what it
        // has collected.
        if (mapActivity.state == AMapActivity.TrackState.INIT) {
            mapActivity.state = AMapActivity.TrackState.RUNNING;
            if (mapActivity.aMap == null) {
                return;
            }
            mapActivity.aMap.clear(true);
            if (mapActivity.traceRecorder != null) {
                mapActivity.traceRecorder = null;
            }

            mapActivity.traceRecorder = new RecordManager();
            long startTime = System.currentTimeMillis();
            mapActivity.traceRecorder.start(startTime);
            //开始采集

        } else if (mapActivity.state == AMapActivity.TrackState.RUNNING) {
            mapActivity.state = AMapActivity.TrackState.PAUSE;

        } else if (mapActivity.state == AMapActivity.TrackState.PAUSE) {
            mapActivity.state = AMapActivity.TrackState.RUNNING;

        }
        mapActivity.updateControlButtons();
    }
}
