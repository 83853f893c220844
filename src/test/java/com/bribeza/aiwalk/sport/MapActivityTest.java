/*
 * Runs MapActivity through start, pause, resume and end on simulated GPS fixes, then checks the
 * distance marker and the trace drawn when the run ends. It reuses walk, fix and tap from the
 * other sport tests, so the locations follow the same 11.1 m steps northward.
 */
package com.bribeza.aiwalk.sport;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polyline;
import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.activity.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.bribeza.aiwalk.sport.AMapActivityTest.walk;
import static com.bribeza.aiwalk.sport.SportMapActivityTest.fix;
import static com.bribeza.aiwalk.sport.SportMapActivityTest.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void runOnTheShownMapEndsWithTheTraceOfItsFixes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapActivity a = (MapActivity) AppRunner.launch(new Intent(app, MapActivity.class));
        // The MapView is taken as the first child of map_container rather than found by id.
        AMap map = ((MapView) ((ViewGroup) a.findViewById(R.id.map_container)).getChildAt(0)).getMap();
        TextView left = a.findViewById(R.id.tv_left);

        tap(a, R.id.tv_left);
        walk(0, 30);
        assertEquals("距离：322米", map.getMapScreenMarkers().get(0).getTitle());
        tap(a, R.id.tv_left);
        assertEquals("继续", left.getText().toString());
        // This location is sent while paused, with no time passed first, and it must not join the
        // trace.
        fix(40.5, 116.4);
        tap(a, R.id.tv_left);
        walk(30, 31);
        tap(a, R.id.tv_right);

        assertEquals("开始", left.getText().toString());
        List<Polyline> lines = map.getPolylines();
        // Only the last polyline is checked, the one present after the run has ended.
        Polyline trace = lines.get(lines.size() - 1);
        assertEquals(Color.RED, trace.getColor());
        // The 31 points are the 30 locations before the pause plus the single one at 39.903 after
        // it.
        assertEquals(31, trace.getPoints().size());
    }
}
