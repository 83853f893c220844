/*
 * Computes summary values for a recorded track and saves them. saveTrack opens the default Realm
 * and runs a SaveTrackTransaction, which calls back into the package-private calculate and
 * serialize methods; then it closes the Realm. The serialize methods write the ';'-separated,
 * six-field text that LocationConverter parses.
 */
package com.bribeza.aiwalk.location;

import android.annotation.SuppressLint;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TrackCalculator {

    private static TrackCalculator instance = new TrackCalculator();

    public static TrackCalculator getInstance() {
        if (instance == null) {
            instance = new TrackCalculator();
        }
        return instance;
    }

    private TrackCalculator() {
    }

    /**
     * saveTrack hands a SaveTrackTransaction holding this calculator and the record to the Realm
     * instance. All of the computing and writing happens in that transaction's execute callback.
     */
    public void saveTrack(final RecordManager trackRecord) {
        Realm instance = Realm.getDefaultInstance();
        // executeTransaction runs synchronously on this thread, so the record is written before
        // close is reached.
        instance.executeTransaction(new SaveTrackTransaction(this, trackRecord));
        instance.close();
    }

    @SuppressLint("SimpleDateFormat")
    private String formatTime(final long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss ");
        Date date = new Date(time);
        return format.format(date);
    }

    final long calculateDuration(long startTime, long endTime) {
        // Integer division truncates: with millisecond inputs, a 2999 ms gap gives 2. An end
        // before the start gives a negative value.
        return (endTime - startTime) / 1000;
    }

    /**
     * Sums the straight-line distance of each consecutive pair, so n fixes give n-1 segments.
     * Null, empty or single-fix input gives 0.
     */
    float calculateDistance(List<AMapLocation> rawData) {
        float distance = 0;
        if (rawData != null && rawData.size() != 0) {
            for (int i = 0; i < rawData.size() - 1; i++) {
                AMapLocation start = rawData.get(i);
                AMapLocation end = rawData.get(i + 1);
                LatLng a = new LatLng(start.getLatitude(), start.getLongitude());
                LatLng b = new LatLng(end.getLatitude(), end.getLongitude());
                distance += AMapUtils.calculateLineDistance(a, b);
            }
        }
        return distance;
    }

    /**
     * Metres per second over the raw timestamp difference, not the whole seconds from
     * calculateDuration. For example, 1500 over a 600000 gap gives "2.5". Equal times give "0.0".
     */
    final String calculateAverageSpeed(float totalDistance, long startTime, long endTime) {
        return "" + (endTime == startTime ? 0f : totalDistance * 1000 / (endTime - startTime));
    }

    final String serializeLocations(List<AMapLocation> points) {
        String pointsString = "";
        if (points != null && points.size() != 0) {
            // Each entry is followed by ';' and the final one is cut off, so two points "a;b;"
            // become "a;b". Null or empty input gives "".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < points.size(); i++) {
                sb.append(serializeLocation(points.get(i))).append(";");
            }
            String locationStrings = sb.toString();
            // 去掉末尾的分号
            pointsString = locationStrings.substring(0, locationStrings.length() - 1);
        }
        return pointsString;
    }


    /**
     * 序列化为格式：纬度,经度,定位方式,定位时间(时间戳),定位速度, 方向
     */
    String serializeLocation(AMapLocation location) {
        // For LocationConverter to split the entry back into six fields, the provider must contain
        // no ',' or ';'.
        StringBuffer data = new StringBuffer();
        data.append(location.getLatitude()).append(",");
        data.append(location.getLongitude()).append(",");
        data.append(location.getProvider()).append(",");
        data.append(location.getTime()).append(",");
        data.append(location.getSpeed()).append(",");
        data.append(location.getBearing());
        return data.toString();
    }

}
