// Stand-in for the AMap SDK (com.amap.api.maps.model.Marker): a point with a title kept by the map.
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable onChange;
    private LatLng position;
    private String title;
    private boolean infoWindowShown;

    /**
     * Made by AMap.addMarker; onChange redraws the map.
     */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        onChange.run();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
