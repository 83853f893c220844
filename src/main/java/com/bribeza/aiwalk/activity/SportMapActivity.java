/*
 * Drives one walk through INIT, RUNNING, PAUSE and END. start creates a RecordManager and a
 * location client that polls every 2 s. Each fix taken while running is recorded, added to the
 * distance and drawn on a green polyline, and steps are counted as the growth of
 * StepsDetectService.stepCount since the last sample. Running time is the finished stretches in
 * activeMillis plus the live stretch since resumedAt. Every click goes through onClick, which then
 * calls updateButtons, so the visible buttons always match the state. After the walk ends, sharing
 * asks for storage permission, and listener classes compose the map with the data views and post
 * the image.
 */
package com.bribeza.aiwalk.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.common.PermissionHelper;
import com.bribeza.aiwalk.location.RecordManager;
import com.bribeza.aiwalk.location.TrackCalculator;
import com.bribeza.aiwalk.pedometer.StepsDetectService;
import com.bribeza.aiwalk.view.ValuePanel;

import java.io.File;

/**
 * Records one walk on the map and shows its steps, distance, calorie, time, step rate and speed.
 * Once ended, the map with the data area over it can be shared as one image.
 */
public class SportMapActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Body weight assumed for the calorie estimate, in kg.
     */
    private static final double WEIGHT_KG = 60;

    /**
     * The order is INIT, then RUNNING, then PAUSE and RUNNING any number of times, then END;
     * onClick picks each transition from the current state and the button pressed.
     */
    enum State {
        INIT, RUNNING, PAUSE, END
    }

    /**
     * These views are filled in by ButterKnife.bind in initData and stay null until then.
     */
    ValuePanel panelSteps;
    ValuePanel panelDistance;
    ValuePanel panelCalorie;
    ValuePanel panelTime;
    ValuePanel panelStepVelocity;
    ValuePanel panelVelocity;
    TextView tvLeft;
    TextView tvRight;
    RadioGroup radioGroup;
    LinearLayout areaTop;
    MapView map;
    RelativeLayout mapContainer;
    RadioButton rb1;
    RadioButton rb2;
    LinearLayout area1;
    TextView tvContinue;
    TextView tvEnd;
    LinearLayout area2;
    LinearLayout areaShare;
    View tvShow;

    /**
     * Share state read by the listener classes: the popup is built once in initData and the title
     * comes from resources.
     */
    File screenshotFile;
    PopupWindow sharePopup;
    String shareTitle;
    /**
     * The saved screenshot, set with screenshotFile.
     */
    UMImage shareImage;

    private AMap aMap;
    private AMapLocationClient locationClient;
    private RecordManager recordManager;
    /**
     * One PolylineOptions collects every recorded point of the whole walk and is never reset on
     * pause; the polyline is redrawn from its point list.
     */
    private PolylineOptions pathOptions = new PolylineOptions().width(10).color(Color.GREEN);
    private Polyline polyline;
    private State state = State.INIT;
    /**
     * The last accepted fix. It survives a pause, so the first fix after resume adds the
     * straight-line gap from where the pause began.
     */
    private LatLng lastPoint;
    /**
     * In metres, since showData divides by 1000 to get km.
     */
    private float distance;
    private int steps;
    /**
     * The step service's count when steps were last added, so only steps taken while running count.
     */
    private int lastStepCount;
    /**
     * Running time of the finished stretches, and the start of the current one, on the
     * elapsed-realtime clock.
     */
    private long activeMillis;
    private long resumedAt;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.title_sports_map);
        inflateContent(R.layout.activity_sport_map);
        // The layout must be inflated before ButterKnife.bind can find the views, and
        // MapView.onCreate must run before getMap and before the lifecycle calls forwarded in
        // onResume, onPause and onDestroy.
        ButterKnife.bind(this);
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        // Zoom level 16 is set once here; later fixes do not move the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setMyLocationEnabled(true);
        shareTitle = getString(R.string.sport_share_title);
        // Built once here and shown later; the listener receives the tapped platform view.
        sharePopup = AppState.createSharePopup(this, new SportMapShareClickListener(this));
        // At INIT this shows the start and back buttons and all-zero values; the zero-seconds
        // guards in showData keep the rate and speed at 0.
        updateButtons();
        showData();
    }

    /**
     * The shared handler for every bound view; updateButtons runs after any branch, so a state
     * change made here shows at once.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // tv_left starts the walk from INIT and pauses it otherwise; it is only visible in
            // INIT and RUNNING.
            case R.id.tv_left:
                if (state == State.INIT) {
                    start();
                } else {
                    pause();
                }
                break;
            // In INIT, tv_right just closes the screen with nothing recorded; in other states it
            // ends the walk.
            case R.id.tv_right:
                if (state == State.INIT) {
                    finish();
                } else {
                    end();
                }
                break;
            case R.id.tv_continue:
                resume();
                break;
            case R.id.tv_end:
                end();
                break;
            // The radio buttons only hide or show the map; INVISIBLE keeps the map's size and
            // place in the layout.
            case R.id.rb_1:
                map.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_2:
                map.setVisibility(View.INVISIBLE);
                break;
            case R.id.area_share:
                // Sharing starts with a storage permission request under request code 3;
                // SportMapPermissionListener receives the tapped view to carry on from there.
                PermissionHelper.request(this, new SportMapPermissionListener(this, view), 3,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_show:
                // Toggles the data area between shown and gone.
                areaTop.setVisibility(areaTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
        updateButtons();
    }

    private void start() {
        recordManager = new RecordManager();
        recordManager.start(System.currentTimeMillis());
        // The clock origin and step baseline are set before location starts, so the first fix
        // already measures from the start of the walk.
        resumedAt = SystemClock.elapsedRealtime();
        lastStepCount = StepsDetectService.stepCount;
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // A fix is requested every 2000 ms, so the distance, path and steps refresh about every 2
        // s.
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        // This activity is the listener, so fixes arrive in onLocationChanged.
        locationClient.setLocationListener(this);
        locationClient.startLocation();
        state = State.RUNNING;
    }

    private void pause() {
        // Closes the running stretch: resumed at 10000 ms and paused at 70000 ms adds 60000 ms to
        // activeMillis. Steps are sampled before the state changes, so the ones taken so far still
        // count.
        activeMillis += SystemClock.elapsedRealtime() - resumedAt;
        addSteps();
        // The location client keeps running while paused; onLocationChanged discards those fixes
        // because the state is no longer RUNNING.
        state = State.PAUSE;
        showData();
    }

    private void resume() {
        // Only a new clock origin and step baseline are set. Steps the service counted during the
        // pause are skipped because the baseline jumps past them.
        resumedAt = SystemClock.elapsedRealtime();
        lastStepCount = StepsDetectService.stepCount;
        state = State.RUNNING;
    }

    /**
     * Stops recording and saves the track, as the other map screens do.
     */
    private void end() {
        // Only a running stretch is still open. From PAUSE, the time and steps were already closed
        // by pause, and adding them again would count the pause as walking.
        if (state == State.RUNNING) {
            activeMillis += SystemClock.elapsedRealtime() - resumedAt;
            addSteps();
        }
        state = State.END;
        // end needs start to have run first, since locationClient and recordManager are created
        // there.
        locationClient.stopLocation();
        recordManager.stop(System.currentTimeMillis());
        // The finished record goes to the shared TrackCalculator instance for saving.
        TrackCalculator.getInstance().saveTrack(recordManager);
        showData();
    }

    /**
     * Area 1 holds start/pause and back/end, area 2 continue and end while paused, and the share
     * area appears once the walk has ended.
     */
    private void updateButtons() {
        area1.setVisibility(state == State.INIT || state == State.RUNNING ? View.VISIBLE : View.GONE);
        area2.setVisibility(state == State.PAUSE ? View.VISIBLE : View.GONE);
        areaShare.setVisibility(state == State.END ? View.VISIBLE : View.GONE);
        // In PAUSE area1 is hidden, so these labels only matter in INIT and RUNNING.
        tvLeft.setText(state == State.RUNNING ? R.string.btn_path_record_pause : R.string.btn_path_record_start);
        tvRight.setText(state == State.RUNNING ? R.string.btn_path_record_end : R.string.btn_back);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes count only while recording, and a fix whose error code is not LOCATION_SUCCESS is
        // dropped from both the record and the distance.
        if (state != State.RUNNING || location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        recordManager.addLocation(location);
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        // The first fix only sets lastPoint, so distance counts from the second fix on; two fixes
        // 50 m apart add 50, shown as 0.05 km.
        if (lastPoint != null) {
            distance += AMapUtils.calculateLineDistance(lastPoint, point);
        }
        lastPoint = point;
        pathOptions.add(point);
        // The polyline is added to the map once and afterwards only gets the full point list
        // again, so the map holds a single line for the walk.
        if (polyline == null) {
            polyline = aMap.addPolyline(pathOptions);
        } else {
            polyline.setPoints(pathOptions.getPoints());
        }
        // Steps are sampled on each fix, so the step panel refreshes at the location interval.
        addSteps();
        showData();
    }

    private void addSteps() {
        // Adds the service's growth since the last sample: a count of 1200 with a baseline of 1150
        // adds 50 steps and moves the baseline to 1200.
        steps += StepsDetectService.stepCount - lastStepCount;
        lastStepCount = StepsDetectService.stepCount;
    }

    private void showData() {
        // While running, the live stretch since resumedAt is added to activeMillis; in other
        // states the total stays fixed. Integer division drops the partial second.
        long seconds = (activeMillis + (state == State.RUNNING ? SystemClock.elapsedRealtime() - resumedAt : 0)) / 1000;
        double km = distance / 1000;
        panelSteps.setValue(String.valueOf(steps));
        panelDistance.setValue(String.format("%.2f", km));
        // The calorie estimate is weight × km × 1.036, so 2 km gives 60 × 2 × 1.036 = 124.3.
        panelCalorie.setValue(String.format("%.1f", WEIGHT_KG * km * 1.036));
        panelTime.setValue(DateUtils.formatElapsedTime(seconds));
        // Steps per minute in whole numbers by long division: 1000 steps over 600 s gives 100. The
        // zero check avoids dividing by zero before a full second has passed.
        panelStepVelocity.setValue(String.valueOf(seconds == 0 ? 0 : steps * 60 / seconds));
        // Speed in km/h: 2 km in 1800 s gives 2 × 3600 / 1800 = 4.00.
        panelVelocity.setValue(String.format("%.2f", seconds == 0 ? 0 : km * 3600 / seconds));
    }

    /**
     * The result arrives in MapScreenShotListener, which saves the composed image to screenshotFile.
     */
    void takeScreenshot() {
        aMap.getMapScreenShot(new MapScreenShotListener(this));
    }

    void share(String title, UMImage image, SHARE_MEDIA shareMedia) {
        // The text and image go to the chosen platform, and SportMapShareListener receives the
        // outcome.
        new ShareAction(this).withText(title).withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(new SportMapShareListener(this)).share();
    }

    /**
     * Draws the map shot where the map view sits in the container, then each view over it at its
     * own place. The views must be children of the container.
     */
    static Bitmap composeScreenshot(Bitmap mapShot, ViewGroup container, View mapView, View[] views) {
        // The bitmap has the container's size, and a new ARGB_8888 bitmap starts transparent, so
        // any area covered by neither the map shot nor a view stays clear.
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(mapShot, mapView.getLeft(), mapView.getTop(), null);
        for (View view : views) {
            // View.draw paints at the canvas origin, so the origin is moved to each view's place
            // in the container and restored before the next view.
            canvas.save();
            canvas.translate(view.getLeft(), view.getTop());
            view.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only after start, hence the null check; it is stopped and
        // destroyed so no more fixes reach this activity.
        map.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from a platform's screen are passed on to UMShareAPI so it can finish the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
