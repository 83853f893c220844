/*
 * Runs AMapActivity through start, pause, resume and end on simulated GPS fixes, and checks the
 * distance marker, the first polyline and the PathRecord saved to Realm. Fixes go in through the
 * fix, pass and tap helpers of SportMapActivityTest, so each one has been handled on the main
 * looper before the next step. One location is sent while paused, at 40.5, about 67 km north of
 * the walk. Every expected count and distance holds only if the activity leaves that location out.
 */
package com.bribeza.aiwalk.sport;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.activity.AMapActivity;
import com.bribeza.aiwalk.location.LocationConverter;
import com.bribeza.aiwalk.location.LocationHelper;
import com.bribeza.aiwalk.location.PathRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import io.realm.Realm;

import static com.bribeza.aiwalk.sport.SportMapActivityTest.fix;
import static com.bribeza.aiwalk.sport.SportMapActivityTest.pass;
import static com.bribeza.aiwalk.sport.SportMapActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AMapActivityTest {

    /** One fix every 2 s, walking north from 39.9,116.4 by 0.0001 degrees (11.1 m) a fix. */
    static void walk(int from, int to) {
        // i runs from from up to to minus one, so walk(0, 30) sends 30 locations from 39.9 to
        // 39.9029, and walk(30, 59) carries on at 39.903 with no gap.
        for (int i = from; i < to; i++) {
            pass(Duration.ofSeconds(2));
            fix(39.9 + i / 10000d, 116.4);
        }
    }

    @Test
    public void runIsBatchedMeasuredAndSavedOnEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // As in a fresh process, where no earlier screen holds the shared location client.
        LocationHelper.getInstance().stopLocation();
        AMapActivity a = (AMapActivity) AppRunner.launch(new Intent(app, AMapActivity.class));
        AMap map = ((MapView) a.findViewById(R.id.map)).getMap();
        TextView left = a.findViewById(R.id.tv_left);

        long before = System.currentTimeMillis();
        tap(a, R.id.tv_left);
        walk(0, 30);
        // 29 gaps of 11.12 m give 322.45 m, which the marker shows truncated to whole metres.
        assertEquals("距离：322米", map.getMapScreenMarkers().get(0).getTitle());
        tap(a, R.id.tv_left);
        assertEquals("继续", left.getText().toString());
        pass(Duration.ofSeconds(30));
        fix(40.5, 116.4);
        tap(a, R.id.tv_left);
        walk(30, 59);
        // 58 gaps of 11.12 m give 644.9 m, shown as 644. That count includes the step from 39.9029
        // to 39.903 across the pause but not the paused location.
        assertEquals("距离：644米", map.getMapScreenMarkers().get(0).getTitle());
        assertEquals(Color.GRAY, map.getPolylines().get(0).getColor());
        // 59 points are the walked locations only; the paused one at 40.5 is not on the line.
        assertEquals(59, map.getPolylines().get(0).getPoints().size());
        assertEquals(116.4, map.getPolylines().get(0).getPoints().get(58).longitude, 1e-9);
        // The activity has to ignore a null location, because ending afterwards must still save
        // the same 59 points.
        a.onLocationChanged(null);

        tap(a, R.id.tv_right);
        long after = System.currentTimeMillis();
        assertEquals("开始", left.getText().toString());
        List<PathRecord> saved = Realm.getStored(PathRecord.class);
        PathRecord track = saved.get(saved.size() - 1);
        // Start and end are wall-clock times, which Robolectric's idling does not move.
        long millis = track.getEndTime() - track.getStartTime();
        assertTrue(before <= track.getStartTime() && millis >= 0 && track.getEndTime() <= after);
        // The duration is in whole seconds: the millisecond span divided by 1000 and truncated.
        assertEquals(millis / 1000, track.getDuration());
        assertEquals(645, track.getDistance(), 1);
        // Metres per second.
        assertEquals(String.valueOf(millis == 0 ? 0f : track.getDistance() * 1000 / millis), track.getAverage());
        assertEquals(59, track.getPathLine().split(";").length);
        assertEquals(39.9, LocationConverter.parseLocation(track.getStartPoint()).getLatitude(), 1e-9);
        // The end point is the last walked location, i = 58, not the paused one at 40.5.
        assertEquals(39.9058, LocationConverter.parseLocation(track.getEndPoint()).getLatitude(), 1e-9);
    }
}
