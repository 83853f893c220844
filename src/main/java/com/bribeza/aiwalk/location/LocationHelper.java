/*
 * Manages one shared AMap location client behind a singleton. startLocation creates, configures
 * and starts a client only when none exists. stopLocation stops and destroys the client and clears
 * the field, so the next start builds a new client.
 */
package com.bribeza.aiwalk.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption clientOption = null;

    private static LocationHelper instance = new LocationHelper();

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationHelper() {
    }


    public void startLocation(Context context, AMapLocationListener locationListener, boolean isOnce) {
        //初始化定位
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            //设置定位参数
            clientOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // isOnce asks for a single fix; otherwise fixes repeat every 2000 ms.
            if (isOnce) {
                clientOption.setOnceLocation(true);
            } else {
                clientOption.setInterval(2000);
            }
            // 设置定位参数
            locationClient.setLocationOption(clientOption);
            // 启动定位
            locationClient.startLocation();
        }

    }


    public void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // The field is cleared outside the check as well. A stop with no client therefore does
        // nothing, and a later start rebuilds the client from scratch.
        locationClient = null;

    }
}
