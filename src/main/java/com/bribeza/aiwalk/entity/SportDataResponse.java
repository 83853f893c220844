/*
 * One chart series. maxData and minData are kept as text, so they must be parsed before they can
 * be used as numbers to scale an axis.
 */
package com.bribeza.aiwalk.entity;

import java.util.List;

/**
 * One series of the analysis chart, with its highest and lowest value (whole numbers as text).
 */
public class SportDataResponse {

    private List<DataBean> data;
    /**
     * Integer.parseInt throws NumberFormatException on a null or empty value, so check the value
     * before parsing it.
     */
    private String maxData;
    private String minData;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMaxData() {
        return maxData;
    }

    public void setMaxData(String maxData) {
        this.maxData = maxData;
    }

    public String getMinData() {
        return minData;
    }

    public void setMinData(String minData) {
        this.minData = minData;
    }

    /**
     * One bar: its value (steps, kcal, metres or seconds), the day it starts (measureDate,
     * yyyy-MM-dd), its label (measureDateSubmit, MM-dd) and, for months, the month label.
     */
    public static class DataBean {

        /**
         * The value as text. Nothing in the bean records which unit applies, so the caller must
         * know which series it asked for.
         */
        private String data;
        private String measureDate;
        private String measureDateSubmit;
        /**
         * Only month series fill this; for other series it stays null.
         */
        private String month;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getMeasureDateSubmit() {
            return measureDateSubmit;
        }

        public void setMeasureDateSubmit(String measureDateSubmit) {
            this.measureDateSubmit = measureDateSubmit;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
