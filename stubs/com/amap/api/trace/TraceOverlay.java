// Stand-in for the AMap trace SDK (com.amap.api.trace.TraceOverlay): draws corrected segments as one
// line on the map and keeps a distance.
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private Polyline polyline;
    private int distance;

    public TraceOverlay(AMap map) {
        this.map = map;
    }

    public void add(List<LatLng> segment) {
        points.addAll(segment);
        if (polyline == null) {
            polyline = map.addPolyline(new PolylineOptions().width(40).color(0xff2e7d32).addAll(points));
        } else {
            polyline.setPoints(points);
        }
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
