/*
 * Exercises the walk flow from MainActivity's ViewPager page 1 into SportMapActivity. Steps come
 * from the static StepsDetectService.stepCount, and GPS fixes are fed through the platform
 * location manager. The step service is bound to a Robolectric-built instance before MainActivity
 * starts. The looper's fake clock is moved with pass, so timers and elapsed time advance without
 * real waiting. The fix, pass, tap and panel helpers are shared with AMapActivityTest and
 * MapActivityTest.
 */
package com.bribeza.aiwalk.sport;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.activity.SportMapActivity;
import com.bribeza.aiwalk.pedometer.StepsDetectService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportMapActivityTest {
    /** The main screen's own requests go to the server stand-in. */
    @Rule
    public TestServer server = new TestServer();

    /** Feeds one GPS fix through the platform location manager. */
    static void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // This is wall-clock time, which idling the looper does not move; the elapsed-realtime
        // stamp below follows the looper's fake clock instead.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(l);
        // Idling runs the listeners registered on the main looper, so the location has been
        // handled when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pass(Duration d) {
        // Moves the fake clock forward by d and runs every message and timer that falls due along
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted, such as starting an activity or changing a view, before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String panel(Activity a, int id) {
        // The value view is looked up inside the given panel, so several panels can hold a view
        // with the id tv_panel_value.
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_panel_value)).getText().toString();
    }

    @Test
    public void walkFromTheControlTabIsTimedMeasuredAndShared() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent service = new Intent(RuntimeEnvironment.getApplication(), StepsDetectService.class);
        // bindService for the step service then returns the binder of the service built here,
        // instead of one started by the system.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service.getComponent(),
                Robolectric.buildService(StepsDetectService.class).create().get().onBind(service));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_content_jp)).setCurrentItem(1);
        tap(main, R.id.tv_start);
        Activity a = AppRunner.follow(main, Duration.ZERO);
        assertTrue(a instanceof SportMapActivity);
        tap(a, R.id.tv_left);
        fix(39.9, 116.4);
        pass(Duration.ofMinutes(9));
        // Steps are fed in by raising the service's static counter, which every test in the
        // process shares.
        StepsDetectService.stepCount += 1080;
        // This point is 0.009 degrees north of the first, about 1000.8 m.
        fix(39.909, 116.4);
        pass(Duration.ofMinutes(1));
        StepsDetectService.stepCount += 120;
        tap(a, R.id.tv_left);
        assertEquals(View.VISIBLE, a.findViewById(R.id.area_2).getVisibility());
        assertEquals("1200", panel(a, R.id.panel_steps));
        // Ten minutes of fake clock have passed since the start, read at the pause.
        assertEquals("10:00", panel(a, R.id.panel_time));
        // The five paused minutes, these 50 steps and the location at 40.0 all fall inside the
        // pause and must not count.
        pass(Duration.ofMinutes(5));
        StepsDetectService.stepCount += 50;
        fix(40.0, 116.4);
        tap(a, R.id.tv_continue);
        pass(Duration.ofMinutes(2));
        StepsDetectService.stepCount += 240;
        tap(a, R.id.tv_end);

        // 1200 + 240 = 1440; the 50 steps taken while paused are left out.
        assertEquals("1440", panel(a, R.id.panel_steps));
        // The 1000.8 m leg, in kilometres; the paused location, about 10 km further on, is not
        // counted.
        assertEquals("1.00", panel(a, R.id.panel_distance));
        assertEquals("62.2", panel(a, R.id.panel_calorie));
        // 10 + 2 minutes of moving time; the 5 paused minutes are left out.
        assertEquals("12:00", panel(a, R.id.panel_time));
        // 1440 steps over 12 minutes gives 120 per minute.
        assertEquals("120", panel(a, R.id.panel_step_velocity));
        // 1.00 km over 12 minutes, which is 0.2 h, gives 5.00 km/h.
        assertEquals("5.00", panel(a, R.id.panel_velocity));
        tap(a, R.id.rb_2);
        // The map is hidden as INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.map).getVisibility());
        tap(a, R.id.rb_1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.map).getVisibility());

        tap(a, R.id.area_share);
        // The map hands over its screenshot in a posted runnable, and this lets that runnable run
        // before the popup and the file are checked.
        pass(Duration.ofSeconds(1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The file is written to external storage, which is why the storage permission is granted
        // above.
        File[] shots = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.startsWith("aiwalk_"));
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
        List<Integer> targets = Arrays.asList(R.id.lay_qq, R.id.lay_qq_zone, R.id.lay_chat_friend, R.id.lay_chat_circle, R.id.lay_sina);
        for (int id : targets) {
            popup.getContentView().findViewById(id).performClick();
        }
        List<ShareAction> shares = ShareAction.getSharedActions();
        // Only the last five actions, made by the five clicks above, are kept, because the list
        // can also hold earlier ones.
        shares = shares.subList(shares.size() - targets.size(), shares.size());
        assertEquals(Arrays.asList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA),
                shares.stream().map(ShareAction::getPlatform).collect(Collectors.toList()));
        Bitmap image = ((UMImage) shares.get(0).getMedia()).asBitmap();
        for (ShareAction share : shares) {
            // Every platform is given the same image object.
            assertSame(shares.get(0).getMedia(), share.getMedia());
        }
        assertEquals(a.findViewById(R.id.map_container).getHeight(), image.getHeight());
        // White is not the map's background colour, so the top-left corner of the shared image is
        // not bare map.
        assertEquals(Color.WHITE, image.getPixel(1, 1));
    }
}
