/*
 * Start and pause toggle for the map recording screen. From INIT it clears the map and begins a
 * new RecordManager stamped with the current time. From RUNNING it moves to PAUSE, and from PAUSE
 * back to RUNNING. The buttons are refreshed afterwards in every case.
 */
package com.bribeza.aiwalk.activity;

import android.view.View;

import com.bribeza.aiwalk.location.RecordManager;

class MapStartClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapStartClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.state == MapActivity.RecordState.INIT) {
            // With no map yet, the press is ignored and the state and buttons stay unchanged.
            if (activity.map == null) {
                return;
            }
            activity.state = MapActivity.RecordState.RUNNING;
            activity.map.clear(true);
            if (activity.recordManager != null) {
                activity.recordManager = null;
            }
            //开始一条新的轨迹
            activity.recordManager = new RecordManager();
            //开始记录轨迹的时间
            activity.startTime = System.currentTimeMillis();
            // startTime is stored first, then passed to start the recorder.
            activity.recordManager.start(activity.startTime);
        } else if (activity.state == MapActivity.RecordState.RUNNING) {
            //暂停记录轨迹
            activity.state = MapActivity.RecordState.PAUSE;
        } else if (activity.state == MapActivity.RecordState.PAUSE) {
            activity.state = MapActivity.RecordState.RUNNING;
        }
        activity.updateButtons();
    }
}
