/*
 * Stores the summary of one recorded walk in Realm, keyed by its start time. SaveTrackTransaction
 * fills every field from TrackCalculator results: totals, an average-speed string, and the points
 * as text. The realmGet$/realmSet$ overrides here read and write the plain Java fields, which is
 * what an unmanaged instance uses. A Realm proxy subclass replaces them so that the same public
 * accessors reach the database.
 */
package com.bribeza.aiwalk.location;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_bribeza_aiwalk_location_PathRecordRealmProxyInterface;

@RealmClass
public class PathRecord implements RealmModel, com_bribeza_aiwalk_location_PathRecordRealmProxyInterface {
    // 总路程
    private float distance;
    // 总时长
    private long duration;
    // 平均速度
    private String average;
    // 运动轨迹
    private String pathLine;
    // 起点
    private String startPoint;
    // 终点
    private String endPoint;
    /**
     * startTime is the primary key, so insertOrUpdate with an equal start time overwrites the
     * earlier record instead of adding a second one.
     */
    @PrimaryKey
    private long startTime;
    /**
     * Paired with startTime; duration and average were derived from this pair when the record was
     * saved.
     */
    private long endTime;

    /**
     * Only a proxy subclass takes this branch and gets its Realm context injected. A plain new
     * PathRecord() skips it and stays unmanaged until it is inserted.
     */
    public PathRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public getters and setters go through the realmGet$/realmSet$ accessors below rather
     * than the fields, and so does toString.
     */
    public float getDistance() {
        // Metres, summed by TrackCalculator.calculateDistance over consecutive fixes.
        return realmGet$distance();
    }

    public void setDistance(float distance) {
        realmSet$distance(distance);
    }

    public long getDuration() {
        // Whole seconds, truncated from the time difference by calculateDuration.
        return realmGet$duration();
    }

    public void setDuration(long duration) {
        realmSet$duration(duration);
    }

    public String getAverage() {
        // A decimal string rather than a number, such as "2.5", written by calculateAverageSpeed.
        return realmGet$average();
    }

    public void setAverage(String average) {
        realmSet$average(average);
    }

    public String getPathLine() {
        // All points joined with ';', each in the six-field comma form;
        // LocationConverter.parseLocations reads it back.
        return realmGet$pathLine();
    }

    public void setPathLine(String pathline) {
        realmSet$pathLine(pathline);
    }

    public String getStartPoint() {
        // The first fix of the track, in the same six-field comma form; endPoint holds the last
        // one.
        return realmGet$startPoint();
    }

    public void setStartPoint(String startPoint) {
        realmSet$startPoint(startPoint);
    }

    public String getEndPoint() {
        return realmGet$endPoint();
    }

    public void setEndPoint(String endPoint) {
        realmSet$endPoint(endPoint);
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long time) {
        realmSet$startTime(time);
    }

    public long getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    @Override
    public String toString() {
        return "PathRecordRealmObject{" +
                "distance=" + realmGet$distance() +
                ", duration=" + realmGet$duration() +
                ", average='" + realmGet$average() + '\'' +
                ", pathlineSring='" + realmGet$pathLine() + '\'' +
                ", startpoint='" + realmGet$startPoint() + '\'' +
                ", endpoint='" + realmGet$endPoint() + '\'' +
                ", time=" + realmGet$startTime() +
                ", endTime=" + realmGet$endTime() +
                '}';
    }

    /**
     * These overrides only assign the field; no Realm write happens unless a proxy supplies its
     * own version.
     */
    @Override
    public void realmSet$distance(float distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$startTime(long time) {
        this.startTime = time;
    }

    @Override
    public void realmSet$average(String average) {
        this.average = average;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$pathLine(String pathline) {
        this.pathLine = pathline;
    }

    @Override
    public void realmSet$startPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    @Override
    public void realmSet$endPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public float realmGet$distance() {
        return distance;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$average() {
        return average;
    }

    @Override
    public String realmGet$pathLine() {
        return pathLine;
    }

    @Override
    public String realmGet$startPoint() {
        return startPoint;
    }

    @Override
    public String realmGet$endPoint() {
        return endPoint;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }
}
