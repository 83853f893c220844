// Stand-in for the AMap SDK (com.amap.api.maps.MapView): a view that draws its AMap.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context) {
        this(context, null, 0);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new AMap(this);
        setWillNotDraw(false);
    }

    /**
     * Shows a map made elsewhere (SupportMapFragment).
     */
    MapView(Context context, AMap map) {
        super(context);
        this.map = map;
        map.view = this;
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The lifecycle calls have nothing to start, keep or release: the map is drawn in onDraw.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas, getWidth(), getHeight());
    }
}
