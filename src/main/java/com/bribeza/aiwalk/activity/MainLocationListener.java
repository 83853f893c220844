/*
 * Receives location fixes from the AMap location client. Each successful fix is written to
 * SharedPreferences as latitude and longitude strings, and ServerApi.uploadLocation is called
 * right after both values are stored.
 */
package com.bribeza.aiwalk.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.common.Logger;

class MainLocationListener implements AMapLocationListener {
    MainLocationListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    final MainActivity mainActivity;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored without any message, while a non-null location with an error
        // code shows a toast asking the user to turn on location permission.
        if (null != aMapLocation && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS){
            //可在其中解析amapLocation获取相应内容。
            double lat = aMapLocation.getLatitude();//获取纬度
            double lng = aMapLocation.getLongitude();//获取经度
            Logger.debug("Common",lat+"_"+lng);
            SPUtils.getInstance().put("latitude",String.valueOf(lat));
            SPUtils.getInstance().put("longitude",String.valueOf(lng));
            ServerApi.getInstance().uploadLocation();
        }else if (aMapLocation != null){
            ToastUtils.showShort("请开启定位权限");
        }
    }
}
