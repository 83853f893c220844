/*
 * Handles the stop button on the tracking map. In INIT it closes the screen. While running or
 * paused it stops the recorder at the current time, keeps the current overlay among the finished
 * ones, sends the recorded points for processed-trace correction with the activity as listener,
 * saves the track, and returns to INIT before refreshing the buttons.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.amap.api.trace.LBSTraceClient;
import com.bribeza.aiwalk.location.LocationConverter;
import com.bribeza.aiwalk.location.TrackCalculator;

class AMapStopClickListener implements View.OnClickListener {
    final AMapActivity activity;

    AMapStopClickListener(AMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.state == AMapActivity.TrackState.INIT) {
            activity.finish();
        } else if (activity.state == AMapActivity.TrackState.PAUSE || activity.state == AMapActivity.TrackState.RUNNING) {
            // The recorder is stopped first; the trace query and the save below both read this
            // recorder afterwards.
            activity.traceRecorder.stop(System.currentTimeMillis());
            activity.finishedOverlays.add(activity.traceOverlay);
            LBSTraceClient client = new LBSTraceClient(activity.getApplicationContext());
            if (client != null) {
                client.queryProcessedTrace(2, LocationConverter.toTraceLocations(activity.traceRecorder.getLocations()),
                        1, activity);
            }
            TrackCalculator calculator = TrackCalculator.getInstance();
            calculator.saveTrack(activity.traceRecorder);
            // Resetting to INIT means the next stop press closes the activity instead of saving
            // again.
            activity.state = AMapActivity.TrackState.INIT;
            activity.updateControlButtons();
        }
    }
}
