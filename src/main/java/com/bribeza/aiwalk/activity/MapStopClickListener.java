/*
 * Stop handler for the map recording screen. In INIT it does nothing. While running or paused it
 * records the end time, keeps the current overlay, submits the recorder's points for
 * processed-trace correction with the activity as listener, and returns to INIT.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.amap.api.trace.LBSTraceClient;
import com.bribeza.aiwalk.location.LocationConverter;

class MapStopClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapStopClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.state == MapActivity.RecordState.INIT) {
        } else if (activity.state == MapActivity.RecordState.PAUSE || activity.state == MapActivity.RecordState.RUNNING) {
            //记录结束时间
            activity.endTime = System.currentTimeMillis();
            //停止和绘制轨迹，在地图界面展示
            activity.traceOverlays.add(activity.traceOverlay);
            LBSTraceClient client = new LBSTraceClient(activity.getApplicationContext());
            if (client != null) {
                client.queryProcessedTrace(2, LocationConverter.toTraceLocations(activity.recordManager.getLocations()),
                        1, activity);
            }
            // Returning to INIT lets the next start press create a fresh recorder.
            activity.state = MapActivity.RecordState.INIT;
            activity.updateButtons();
        }
    }
}
