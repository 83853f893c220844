/*
 * Accumulates location fixes for one track in arrival order, with start and stop times set by the
 * caller. Nothing here ever clears the list, so one instance holds a single recording.
 */
package com.bribeza.aiwalk.location;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one track being recorded, with its start and end times in milliseconds.
 */
public class RecordManager {

    private final List<AMapLocation> locations = new ArrayList<>();
    private long startTime;
    /**
     * Stays 0 until stop is called, so endTime - startTime is a duration only after both start and
     * stop have run.
     */
    private long endTime;

    public void start(long startTime) {
        this.startTime = startTime;
    }

    public void stop(long endTime) {
        this.endTime = endTime;
    }

    public void addLocation(AMapLocation location) {
        locations.add(location);
    }

    /**
     * Returns the list itself, not a copy, so holders of it also see fixes added later.
     */
    public List<AMapLocation> getLocations() {
        return locations;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
