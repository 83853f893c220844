// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): asks the platform
// LocationManager for GPS fixes on the main looper and hands each on as an AMapLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AMapLocationListener target = listener;
            if (option.isOnceLocation()) {
                stopLocation();
            }
            if (target != null) {
                target.onLocationChanged(new AMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Without location permission the listener gets one AMapLocation with error code 12.
     */
    public void startLocation() {
        try {
            if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("ACCESS_FINE_LOCATION not granted");
            }
            // Only GPS is requested, whatever the option's mode; the SDK client in high-accuracy
            // mode also uses network positioning.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f,
                    platformListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation failure = new AMapLocation(LocationManager.GPS_PROVIDER);
            failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failure.setErrorInfo(e.getMessage());
            if (listener != null) {
                listener.onLocationChanged(failure);
            }
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
