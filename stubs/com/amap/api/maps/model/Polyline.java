// Stand-in for the AMap SDK (com.amap.api.maps.model.Polyline): a line kept by the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable onChange;
    private List<LatLng> points;
    private final float width;
    private final int color;

    /**
     * Made by AMap.addPolyline; onChange redraws the map.
     */
    public Polyline(PolylineOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        onChange.run();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
