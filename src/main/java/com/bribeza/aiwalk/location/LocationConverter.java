/*
 * Converts AMap location fixes into trace-service points and map LatLng points. It also parses the
 * text form written by TrackCalculator.serializeLocation and serializeLocations back into
 * AMapLocation objects. The list conversions return an empty list for null input and keep the
 * input order. In that text, entries are separated by ';' and fields by ','. An entry with a field
 * count other than the two accepted shapes is skipped.
 */
package com.bribeza.aiwalk.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationConverter {

    /**
     * 转成TraceLocation 供轨迹服务使用
     */

    public static List<TraceLocation> toTraceLocations(List<AMapLocation> rawList) {
        List<TraceLocation> traceLocations = new ArrayList<>();
        if (rawList != null) {
            for (int i = 0; i < rawList.size(); i++) {
                // Only bearing, latitude, longitude, speed and time are copied; fields such as the
                // provider are not carried over.
                TraceLocation traceLocation = new TraceLocation();
                AMapLocation loc = rawList.get(i);
                traceLocation.setBearing(loc.getBearing());
                traceLocation.setLatitude(loc.getLatitude());
                traceLocation.setLongitude(loc.getLongitude());
                traceLocation.setSpeed(loc.getSpeed());
                traceLocation.setTime(loc.getTime());
                traceLocations.add(traceLocation);

            }
        }
        return traceLocations;
    }


    /**
     * 转成TraceLocation 供轨迹服务使用
     */

    public static TraceLocation toTraceLocation(AMapLocation loc) {


        // The same field copy as toTraceLocations, for one fix; loc must not be null.
        TraceLocation traceLocation = new TraceLocation();
        traceLocation.setBearing(loc.getBearing());
        traceLocation.setLatitude(loc.getLatitude());
        traceLocation.setLongitude(loc.getLongitude());
        traceLocation.setSpeed(loc.getSpeed());
        traceLocation.setTime(loc.getTime());


        return traceLocation;
    }

    /**
     * 转成 LatLng 供绘图使用
     */

    public static List<LatLng> toLatLngs(List<AMapLocation> mapLocations) {
        List<LatLng> latLngs = new ArrayList<LatLng>();
        if (mapLocations != null) {
            for (int i = 0; i < mapLocations.size(); i++) {
                AMapLocation loc = mapLocations.get(i);
                double lat = loc.getLatitude();
                double lon = loc.getLongitude();

                // Only latitude and longitude are kept.
                LatLng latLng = new LatLng(lat, lon);

                latLngs.add(latLng);
            }
        }
        return latLngs;
    }


    public static AMapLocation parseLocation(String rawString) {
        AMapLocation locationObj = null;
        // Null, "" and "[]" all yield null.
        if (rawString != null && !rawString.equals("") && !rawString.equals("[]")) {

            // Six fields follow serializeLocation's order: latitude, longitude, provider, time,
            // speed and bearing. For example, "30.5,114.3,gps,1000,1.2,90.0" gives provider gps,
            // time 1000, speed 1.2 and bearing 90.
            String[] points = rawString.split(",");
            if (points.length == 6) {
                locationObj = new AMapLocation(points[2]);
                locationObj.setProvider(points[2]);
                locationObj.setLatitude(Double.parseDouble(points[0]));
                locationObj.setLongitude(Double.parseDouble(points[1]));
                locationObj.setTime(Long.parseLong(points[3]));
                locationObj.setSpeed(Float.parseFloat(points[4]));
                locationObj.setBearing(Float.parseFloat(points[5]));
            } else if (points.length == 2) {
                locationObj = new AMapLocation("gps");
                locationObj.setLatitude(Double.parseDouble(points[0]));
                locationObj.setLongitude(Double.parseDouble(points[1]));
            }

        }
        return locationObj;
    }

    public static ArrayList<AMapLocation> parseLocations(String locationsStr) {

        ArrayList<AMapLocation> locations = new ArrayList<AMapLocation>();
        // locationsStr must be non-null, since it is split directly.
        String[] strs = locationsStr.split(";");
        for (int i = 0; i < strs.length; i++) {
            final AMapLocation location = parseLocation(strs[i]);
            // Entries that parseLocation rejects are dropped, so the list can be shorter than the
            // number of entries.
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }
}
