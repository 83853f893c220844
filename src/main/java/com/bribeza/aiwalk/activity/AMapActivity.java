/*
 * Shows a map that follows the user's location and, while the track state is RUNNING, records each
 * successful fix. Each fix goes to the recorder, extends a grey raw polyline and joins a pending
 * batch. When the batch reaches traceBatchSize points, processTraceBatch sends a copy to an
 * LBSTraceClient for correction and keeps the last point as the start of the next batch. Corrected
 * results come back through the TraceListener callbacks: with lineID 1 they are added to
 * traceOverlay, summed into totalDistance and shown on a distance marker. A failed request moves
 * the current overlay to finishedOverlays and starts a new one.
 */
package com.bribeza.aiwalk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.location.LocationConverter;
import com.bribeza.aiwalk.location.LocationHelper;
import com.bribeza.aiwalk.location.RecordManager;
import com.bribeza.aiwalk.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class AMapActivity extends BaseActivity implements AMapLocationListener, TraceListener {

    /**
     * Track phases. updateControlButtons sets labels for INIT, RUNNING and PAUSE; with END no
     * branch matches, so the labels stay as they were.
     */
    enum TrackState {
        INIT, RUNNING, PAUSE, END
    }
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.map)
    MapView mapView;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Created only once two raw points exist. After that it is updated in place through setPoints
     * instead of adding a new polyline.
     */
    private Polyline trackPolyline;
    private PolylineOptions trackLineOptions;
    private PolylineOptions texturedLineOptions;

    AMap aMap;
    RecordManager traceRecorder;
    /**
     * Receives corrected points for lineID 1. After a failed request it is archived in
     * finishedOverlays and replaced, so later results go into a fresh overlay.
     */
    TraceOverlay traceOverlay;
    List<TraceOverlay> finishedOverlays = new ArrayList<>();
    private Marker distanceMarker;

    /**
     * A batch is sent when pendingLocations holds 30 entries, because of the size > traceBatchSize
     * - 1 check.
     */
    private int traceBatchSize = 30;
    /**
     * Sum of every distance reported by onFinished for lineID 1. It is shown in metres in the
     * marker title.
     */
    private int totalDistance = 0;
    private List<TraceLocation> pendingLocations = new ArrayList<>();

    /**
     * Starts at INIT, so fixes are only logged, not recorded, until the state becomes RUNNING.
     */
    TrackState state = TrackState.INIT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle onSavedInstance) {
        setTitleRes(R.string.title_sports_map);
        inflateContent(R.layout.activity_amap);
        // Binding must come before mapView.onCreate because mapView is null until ButterKnife
        // fills it. initListeners also needs the bound text views.
        ButterKnife.bind(this);
        mapView.onCreate(onSavedInstance);
        initPolylineOptions();
        initMap();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to receive each activity lifecycle call (resume, pause, save, destroy) for
        // the map to render and release resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        mapView.onSaveInstanceState(state);
    }

    private void initPolylineOptions() {
        trackLineOptions = new PolylineOptions();
        trackLineOptions.width(10);
        trackLineOptions.color(Color.GRAY);
        texturedLineOptions = new PolylineOptions();
        texturedLineOptions.width(40);
        texturedLineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line));
    }

    private void initMap() {
        // The null check makes a repeated call a no-op, so no second overlay is created and
        // location is not started twice.
        if (aMap == null) {        //地图对象为空，开启定位
            aMap = mapView.getMap();
            setupMyLocationStyle();
            traceOverlay = new TraceOverlay(aMap);
            LocationHelper.getInstance().startLocation(
                    this,
                    this,
                    false);
        }
    }

    private void initListeners() {
        tvLeft.setOnClickListener(new RunToggleListener(this));
        tvRight.setOnClickListener(new AMapStopClickListener(this));
    }

    /**
     * Maps the current state onto the left and right button labels. PAUSE shows "going" on the
     * left, and INIT shows start and back.
     */
    final void updateControlButtons() {
        if (state == TrackState.RUNNING) {
            tvLeft.setText(R.string.btn_path_record_pause);
            tvRight.setText(R.string.btn_path_record_end);
        } else if (state == TrackState.PAUSE){
            state = TrackState.PAUSE;
            tvLeft.setText(R.string.btn_path_record_going);
            tvRight.setText(R.string.btn_path_record_end);
        } else if (state == TrackState.INIT) {
            tvLeft.setText(R.string.btn_path_record_start);
            tvRight.setText(R.string.btn_back);
        }
    }

    private void setupMyLocationStyle() {
        if(aMap != null) {
            MyLocationStyle locationStyle = new MyLocationStyle();
            locationStyle.interval(2000L);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            locationStyle.strokeColor(Color.BLACK);
            locationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
            locationStyle.strokeWidth(1.0f);
            locationStyle.myLocationType(4);
            aMap.setMyLocationStyle(locationStyle);
            // Every user gesture and the zoom and location buttons are turned off, and zoom is
            // fixed at 16 below, so only the location updates move the view. The scale bar stays
            // visible.
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setScaleControlsEnabled(true);
            aMap.getUiSettings().setZoomGesturesEnabled(false);
            aMap.getUiSettings().setScrollGesturesEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.setMyLocationEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops the location updates that initMap started with this activity as the listener.
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only fixes with LOCATION_SUCCESS are used. Failed fixes are logged with their code and
        // info, and a null fix is ignored.
        if (amapLocation != null
                && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LatLng aMapLatLng = new LatLng(
                    amapLocation.getLatitude(),
                    amapLocation.getLongitude());
            Logger.info(TAG, aMapLatLng.toString());

            if (state == TrackState.RUNNING) {
                traceRecorder.addLocation(amapLocation);
                trackLineOptions.add(aMapLatLng);
                // Each running fix is stored in three places: the recorder, the raw line options
                // and the pending correction batch.
                pendingLocations.add(LocationConverter.toTraceLocation(amapLocation));
                drawTrack();

                // Example: the 30th fix makes the size 30 > 29 and sends a batch. Afterwards one
                // point remains, so the next batch goes after 29 more fixes, again with 30 points.
                if (pendingLocations.size() > traceBatchSize - 1) {
                    processTraceBatch();
                }
            }
        } else if (amapLocation != null) {
            Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }

    private   void drawTrack() {
        // A polyline needs at least two points, so the first fix after starting draws nothing.
        if (trackLineOptions.getPoints().size() > 1) {
            if (trackPolyline != null) {
                trackPolyline.setPoints(trackLineOptions.getPoints());
            } else {
                trackPolyline = aMap.addPolyline(trackLineOptions);
            }
        }
    }

    private void processTraceBatch() {
        // A copy is sent because pendingLocations is cleared right after the asynchronous query is
        // started.
        ArrayList tracLocations = new ArrayList(pendingLocations);

        LBSTraceClient mTraceClient = new LBSTraceClient(getApplicationContext());
        // The line id 1 routes the results into the lineID == 1 branch of onFinished.
        mTraceClient.queryProcessedTrace(1, tracLocations, 1, this);
        // The last point is kept as the first point of the next batch so that consecutive
        // corrected segments join up.
        TraceLocation lastLocation = pendingLocations.get(pendingLocations.size()-1);
        pendingLocations.clear();
        pendingLocations.add(lastLocation);
    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        // The overlay is archived and replaced, so later corrected points are not added to the
        // overlay of the failed line.
        finishedOverlays.add(traceOverlay);
        traceOverlay = new TraceOverlay(aMap);
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
    }

    @Override
    public void onFinished(int lineID, List<LatLng> list, int distance, int waitingTime) {
        // For lineID 1, an empty or null result changes nothing; otherwise the points and distance
        // are added to the current overlay.
        if (lineID == 1) {
            if (list != null && list.size() > 0) {
                traceOverlay.add(list);
                totalDistance += distance;
                traceOverlay.setDistance(traceOverlay.getDistance() + distance);
                // The first result creates the marker at the last corrected point. Later results
                // retitle it, move it and also show a toast with the running total.
                if (distanceMarker == null) {
                    distanceMarker = aMap.addMarker(new MarkerOptions()
                            .position(list.get(list.size() - 1))
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.point))
                            .title("距离：" + totalDistance + "米"));
                    distanceMarker.showInfoWindow();
                } else {
                    distanceMarker.setTitle("距离：" + totalDistance + "米");
                    Toast.makeText(this, "距离" + totalDistance, Toast.LENGTH_SHORT).show();
                    distanceMarker.setPosition(list.get(list.size() - 1));
                    distanceMarker.showInfoWindow();
                }
            }
        } else if (lineID == 2) {
            if (list != null && list.size() > 0) {
                aMap.addPolyline(new PolylineOptions()
                        .color(Color.RED).width(40).addAll(list));
            }
        }
    }
}
