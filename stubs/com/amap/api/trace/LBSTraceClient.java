// Stand-in for the AMap trace SDK (com.amap.api.trace.LBSTraceClient): "corrects" a track by returning
// its points unchanged with their summed great-circle distance.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {
    }

    /**
     * Reports on the main looper: onRequestFailed for an empty list, else onTraceProcessing with all
     * points as one segment, then onFinished with the points and their distance in whole metres.
     * coordinateType 1 (AMap coordinates) is the only one used, so no conversion is made.
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType,
                                    final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        float distance = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (!points.isEmpty()) {
                distance += AMapUtils.calculateLineDistance(points.get(points.size() - 1), point);
            }
            points.add(point);
        }
        final int metres = Math.round(distance);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (points.isEmpty()) {
                    listener.onRequestFailed(lineID, "轨迹点为空");
                    return;
                }
                listener.onTraceProcessing(lineID, 0, points);
                listener.onFinished(lineID, points, metres, 0);
            }
        });
    }
}
