/*
 * Handles the sport-data response for the analysis screen. When the response has a data list, it
 * passes that list and the max value to showDataList. It then fills the max and min panels. Each
 * title is a day, week or month prefix plus a label chosen by dataType. TIME and DISTANCE values
 * are unit-converted and return early, while the other types show the raw strings.
 */
package com.bribeza.aiwalk.fragment;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.bribeza.aiwalk.api.callback.ApiObjectCallback;
import com.bribeza.aiwalk.entity.DataType;
import com.bribeza.aiwalk.entity.SportDataResponse;
import com.bribeza.aiwalk.entity.TimeType;

import java.util.List;

class SportDataCallback extends ApiObjectCallback<SportDataResponse> {

    final AnalysisFragment fragment;
    final TimeType timeType;
    final DataType dataType;

    SportDataCallback(final AnalysisFragment fragment, final TimeType timeType, final DataType dataType) {
        this.fragment = fragment;
        this.timeType = timeType;
        this.dataType = dataType;
    }

    @Override
    public void onSuccess(final Response<SportDataResponse> response) {
        final SportDataResponse sportData = response.body();
        List<SportDataResponse.DataBean> data = sportData.getData();
        // A null list skips the chart update, but the panels below are still filled.
        if (data != null) {
            fragment.showDataList(data, sportData.getMaxData());
        }
        // An empty or null max or min is shown as "0", which also keeps the parses below from
        // failing on empty input.
        String maxData = TextUtils.isEmpty(sportData.getMaxData()) ? "0" : sportData.getMaxData();
        String minData = TextUtils.isEmpty(sportData.getMinData()) ? "0" : sportData.getMinData();
        String time = "";
        // A timeType other than DAY, WEEK or MONTH leaves the title prefix empty.
        switch (timeType) {
            case DAY:
                time = "日";
                break;
            case WEEK:
                time = "周";
                break;
            case MONTH:
                time = "月";
                break;
            default:
                break;
        }
        String high = "";
        String low = "";
        switch (dataType) {
            case ALL:
            case STEPS:
                high = "最高步数";
                low = "最低步数";
                break;
            case TIME:
                // 分钟
                final float max = Integer.parseInt(maxData) / 60f;
                final float min = Integer.parseInt(minData) / 60f;
                fragment.maxPanel.setValue(max + "分钟");
                fragment.maxPanel.setTitle(time + "最高移动时间");
                fragment.minPanel.setValue(min + "分钟");
                fragment.minPanel.setTitle(time + "最低移动时间");
                // The return skips the shared panel updates at the end, which would otherwise
                // overwrite these converted values.
                return;
            case DISTANCE:
                // 公里
                final float maxKm = Float.parseFloat(maxData) / 1000;
                final float minKm = Float.parseFloat(minData) / 1000;
                fragment.maxPanel.setValue(maxKm + "公里");
                fragment.maxPanel.setTitle(time + "最高移动距离");
                fragment.minPanel.setValue(minKm + "公里");
                fragment.minPanel.setTitle(time + "最低移动距离");
                return;
            case CALORIE:
                high = "最高卡路里";
                low = "最低卡路里";
                break;
            default:
                break;
        }
        // This is reached only for ALL, STEPS, CALORIE and unmatched types, which show the
        // unconverted strings.
        fragment.maxPanel.setValue(maxData);
        fragment.maxPanel.setTitle(time + high);
        fragment.minPanel.setValue(minData);
        fragment.minPanel.setTitle(time + low);
    }
}
