/*
 * A Realm transaction body that turns a RecordManager's captured fixes into one PathRecord and
 * writes it. TrackCalculator.saveTrack runs it inside executeTransaction. The insert therefore
 * commits with the transaction, or is rolled back if anything here throws.
 */
package com.bribeza.aiwalk.location;

import com.amap.api.location.AMapLocation;

import io.realm.Realm;

import java.util.List;

class SaveTrackTransaction implements Realm.Transaction {
    final TrackCalculator calculator;
    final RecordManager trackRecord;

    SaveTrackTransaction(TrackCalculator calculator, RecordManager trackRecord) {
        this.calculator = calculator;
        this.trackRecord = trackRecord;
    }

    @Override
    public void execute(Realm realm) {
        List<AMapLocation> autoNaviList = trackRecord.getLocations();


        // With no fixes, nothing is written and the transaction commits empty.
        if (autoNaviList != null && autoNaviList.size() > 0) {
            // Duration and average speed come from the record's own start and end times, while
            // distance comes only from the consecutive fixes.
            long duration = calculator.calculateDuration(trackRecord.getStartTime(), trackRecord.getEndTime());
            float distance = calculator.calculateDistance(autoNaviList);
            String average = calculator.calculateAverageSpeed(distance, trackRecord.getStartTime(), trackRecord
                    .getEndTime());
            String pathline = calculator.serializeLocations(autoNaviList);
            // With a single fix, the start and end points are the same and the distance is 0.
            AMapLocation startPoint = autoNaviList.get(0);
            AMapLocation endPoint = autoNaviList.get(autoNaviList.size() - 1);
            String s_point = calculator.serializeLocation(startPoint);
            String e_point = calculator.serializeLocation(endPoint);

            // Every field is set before the record is handed to realm.insertOrUpdate.
            PathRecord record = new PathRecord();
            record.setDistance(distance);
            record.setDuration(duration);
            record.setAverage(average);
            record.setPathLine(pathline);
            record.setStartPoint(s_point);
            record.setEndPoint(e_point);

            record.setStartTime(trackRecord.getStartTime());
            record.setEndTime(trackRecord.getEndTime());

            // Keyed on startTime, so this replaces any record saved earlier with the same start
            // time.
            realm.insertOrUpdate(record);
        }
    }
}
