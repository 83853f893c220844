// Stand-in for the AMap SDK (com.amap.api.maps.model.BitmapDescriptor): names the image of a marker or line texture.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
