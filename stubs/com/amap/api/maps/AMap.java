// Stand-in for the AMap SDK (com.amap.api.maps.AMap): keeps the lines and markers drawn on it and
// renders them (Web Mercator, centred on what is drawn) onto its MapView or a screenshot Bitmap.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private static final int BACKGROUND = Color.rgb(242, 239, 233);
    private static final int MAX_ZOOM = 19;
    private static final int SHOT_WIDTH = 720;
    private static final int SHOT_HEIGHT = 1280;

    /** The view showing this map; null until a MapView shows it. */
    View view;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    /** Null until moveCamera sets a zoom; then the drawing is fitted to the size instead. */
    private Float zoom;
    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.postInvalidate();
            }
        }
    };

    AMap(View view) {
        this.view = view;
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Not in the SDK: the lines drawn so far, for checks.
     */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * This stub only stores the flag and draws no own-location dot, whereas the SDK shows its
     * location layer when it is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /**
     * Removes every line and marker; there is no own-location overlay to keep.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        polylines.clear();
        markers.clear();
        redraw.run();
    }

    public void moveCamera(CameraUpdate update) {
        zoom = update.zoom;
        redraw.run();
    }

    /**
     * Renders the map at the size of its view (or 720x1280 when it has none) and hands the bitmap
     * to both listener methods on the main looper, status 1 meaning fully drawn.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : SHOT_WIDTH;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : SHOT_HEIGHT;
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap), width, height);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }

    void draw(Canvas canvas, int width, int height) {
        // The background is a flat colour under the lines and markers, where the SDK map renders
        // base-map tiles.
        canvas.drawColor(BACKGROUND);
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        List<LatLng> all = new ArrayList<>();
        for (Polyline polyline : polylines) {
            all.addAll(polyline.getPoints());
        }
        for (Marker marker : markers) {
            all.add(marker.getPosition());
        }
        for (LatLng point : all) {
            minX = Math.min(minX, worldX(point));
            maxX = Math.max(maxX, worldX(point));
            minY = Math.min(minY, worldY(point));
            maxY = Math.max(maxY, worldY(point));
        }
        if (all.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        double scale = Math.pow(2, zoom != null ? zoom : MAX_ZOOM);
        if (zoom == null && maxX > minX) {
            scale = Math.min(scale, width * 0.8 / (maxX - minX));
        }
        if (zoom == null && maxY > minY) {
            scale = Math.min(scale, height * 0.8 / (maxY - minY));
        }
        double offsetX = width / 2d - (minX + maxX) / 2 * scale;
        double offsetY = height / 2d - (minY + maxY) / 2 * scale;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            List<LatLng> points = polyline.getPoints();
            for (int i = 0; i < points.size(); i++) {
                float x = (float) (worldX(points.get(i)) * scale + offsetX);
                float y = (float) (worldY(points.get(i)) * scale + offsetY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(32);
        for (Marker marker : markers) {
            float x = (float) (worldX(marker.getPosition()) * scale + offsetX);
            float y = (float) (worldY(marker.getPosition()) * scale + offsetY);
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, 12, paint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x - paint.measureText(marker.getTitle()) / 2, y - 24, paint);
            }
        }
    }

    /** Web Mercator x of a point at zoom 0, in 256-pixel world units. */
    private static double worldX(LatLng point) {
        return (point.longitude + 180) / 360 * 256;
    }

    private static double worldY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }
}
