/*
 * Records a walking route on an AMap map. An AMapLocationClient started in setUpMyLocation
 * delivers a fix every 2000 ms. While state is RUNNING, each fix goes to recordManager, extends a
 * grey polyline and is queued as a TraceLocation. When 30 fixes are queued, queryTrace sends them
 * to LBSTraceClient. Its onFinished callback adds the corrected points to traceOverlay and adds
 * the returned distance to a running total shown on a marker at the last point. The start and stop
 * buttons use MapStartClickListener and MapStopClickListener, and updateButtons sets their labels
 * from state.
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
import com.amap.api.maps.SupportMapFragment;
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
import com.bribeza.aiwalk.location.RecordManager;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements AMapLocationListener, TraceListener {
    RecordManager recordManager;
    AMap map;
    long startTime;
    long endTime;
    TraceOverlay traceOverlay;
    /**
     * Created with the activity and placed into map_container by initData.
     */
    private SupportMapFragment mapFragment = SupportMapFragment.newInstance();
    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    /**
     * pathOptions collects every point recorded while RUNNING and is the source of points for
     * polyline.
     */
    private PolylineOptions pathOptions, texturedPathOptions;
    private Polyline polyline;
    private Marker distanceMarker;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds overlays retired by onRequestFailed, so earlier corrected segments stay referenced
     * after a new overlay replaces traceOverlay.
     */
    List<TraceOverlay> traceOverlays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.title_sports_map);
        inflateContent(R.layout.activity_map);
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        // Binding runs after inflateContent so that tv_left and tv_right exist in the window's
        // decor view that MapActivity_ViewBinding searches.
        ButterKnife.bind(this);
        initMap();
        initPathOptions();
    }

    private void initPathOptions() {
        pathOptions = new PolylineOptions();
        pathOptions.width(10);
        pathOptions.color(0xff888888);
        texturedPathOptions = new PolylineOptions();
        texturedPathOptions.width(40);
        texturedPathOptions.setCustomTexture(BitmapDescriptorFactory
                .fromResource(R.drawable.grasp_trace_line));
    }

    private void initMap() {
        // The map is fetched only once, and only then does setUpMyLocation start the location
        // client, so repeated calls do not start another client.
        if (map == null) {
            map = mapFragment.getMap();
            setUpMyLocation();
        }
        tvLeft.setOnClickListener(new MapStartClickListener(this));
        tvRight.setOnClickListener(new MapStopClickListener(this));
        traceOverlay = new TraceOverlay(map);
    }

    /**
     * State starts at INIT. It decides whether onLocationChanged records a fix and which labels
     * updateButtons shows.
     */
    RecordState state = RecordState.INIT;

    /**
     * 更新按钮文字
     */
    final void updateButtons() {
        // RUNNING shows pause and end, PAUSE shows continue and end, and INIT shows start and
        // back. END matches no branch, so the labels keep their previous text.
        if (state == RecordState.RUNNING) {
            tvLeft.setText(R.string.btn_path_record_pause);
            tvRight.setText(R.string.btn_path_record_end);
        } else if (state == RecordState.PAUSE) {
            state = RecordState.PAUSE;
            tvLeft.setText(R.string.btn_path_record_going);
            tvRight.setText(R.string.btn_path_record_end);
        } else if (state == RecordState.INIT) {
            tvLeft.setText(R.string.btn_path_record_start);
            tvRight.setText(R.string.btn_back);
        }
    }

    private void setUpMyLocation() {
        if (map == null) {
            return;
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.BLACK);
        // Alpha 100 out of 255 makes the accuracy circle a translucent blue.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.myLocationType(4);
        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScaleControlsEnabled(true);
        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // Uses the same 2000 ms interval as the location style, so recorded fixes and the on-map
        // dot refresh at the same pace.
        locationOption.setInterval(2000);
        // The listener and option are set before startLocation so that the first fix is delivered
        // with them in place.
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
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
        // The client is nulled afterwards so it is not destroyed twice.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only successful fixes are used. A failed non-null fix is logged with its code and
        // message, and a null fix is ignored.
        if (null != aMapLocation && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (state == RecordState.RUNNING) {
                recordManager.addLocation(aMapLocation);
                pathOptions.add(latLng);
                pendingLocations.add(LocationConverter.toTraceLocation(aMapLocation));
                drawPolyline();
                // Equivalent to size >= 30. Because queryTrace keeps the last point, each later
                // batch is sent after 29 new fixes, and it starts with the previous batch's final
                // point.
                if (pendingLocations.size() > batchSize - 1) {
                    queryTrace();
                }
            }
        } else if (aMapLocation != null) {
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }

    private int batchSize = 30;

    private void drawPolyline() {
        // A line needs at least two points. The polyline is added once, and afterwards it is
        // refreshed with the full point list.
        if (pathOptions.getPoints().size() > 1) {
            if (polyline != null) {
                polyline.setPoints(pathOptions.getPoints());
            } else {
                polyline = map.addPolyline(pathOptions);
            }
        }
    }

    /**
     * Sum in metres of the distances reported for lineID 1 across all batches and overlays. For
     * example, batches of 120 and 95 make 215.
     */
    private int totalDistance = 0;

    private void queryTrace() {
        // The copy keeps the list handed to the trace client unaffected by the clear below.
        List<TraceLocation> traceLocations = new ArrayList<>(pendingLocations);
        LBSTraceClient lbsTraceClient = new LBSTraceClient(getApplicationContext());
        // Line id 1 sends the results to the lineID == 1 branch of onFinished, with this activity
        // as the listener.
        lbsTraceClient.queryProcessedTrace(1, traceLocations, 1, this);
        // The last point is kept as the first point of the next batch, so consecutive corrected
        // segments join up.
        TraceLocation lastLocation = pendingLocations.get(pendingLocations.size() - 1);
        pendingLocations.clear();
        pendingLocations.add(lastLocation);

    }

    private List<TraceLocation> pendingLocations = new ArrayList<>();

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        // On failure the current overlay is retired to traceOverlays, and later results draw on a
        // fresh overlay.
        traceOverlays.add(traceOverlay);
        traceOverlay = new TraceOverlay(map);

    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> list) {

    }


    @Override
    public void onFinished(int lineID, List<LatLng> list, int distance, int waitingTime) {
        if (lineID == 1) {
            if (list != null && list.size() > 0) {
                traceOverlay.add(list);
                totalDistance += distance;
                // The overlay's own distance grows only while that overlay is current, whereas
                // totalDistance spans every overlay.
                traceOverlay.setDistance(traceOverlay.getDistance() + distance);
                // The marker is created on the first result. Later results move it to the newest
                // point, retitle it and also show a toast with the total.
                if (distanceMarker == null) {
                    MarkerOptions options = new MarkerOptions();
                    options.position(list.get(list.size() - 1));
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.point));
                    options.title("距离：" + totalDistance + "米");
                    distanceMarker = map.addMarker(options);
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
                map.addPolyline(new PolylineOptions().color(Color.RED).width(40).addAll(list));
            }
        }
    }

    enum RecordState {
        INIT, RUNNING, PAUSE, END
    }


}
