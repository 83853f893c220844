// Stand-in for the AMap SDK (com.amap.api.maps.CameraUpdate): a camera change for AMap.moveCamera.
package com.amap.api.maps;

public final class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
