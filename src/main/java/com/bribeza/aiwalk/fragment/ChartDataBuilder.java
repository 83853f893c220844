/*
 * Builds hellocharts column-chart data in which every column holds a single subcolumn, all drawn
 * in one fixed colour. The constructor fills seven random values, which createDefaultData turns
 * into a placeholder chart with x labels 1 to 7. createData instead makes one column per DataBean,
 * labelling the x axis from each measure date. The flags showAxes and showAxisLabels decide
 * whether axes are attached and named. createData first stores the list size in pointCount, and
 * createLineData then reads it as its loop bound.
 */
package com.bribeza.aiwalk.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import com.bribeza.aiwalk.entity.SportDataResponse;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class ChartDataBuilder {
    /**
     * Holds the placeholder heights that createDefaultLineData reads by index 0 to 6, so its
     * length of 7 must match that loop.
     */
    float[] values;

    private boolean showAxes;
    private boolean showAxisLabels;
    private boolean cubic;
    private boolean filled;

    /**
     * Starts at 7 for the placeholder chart, then is overwritten with the list size by each
     * createData call.
     */
    private int pointCount;

    public ChartDataBuilder() {
        pointCount = 7;
        values = new float[pointCount];
        showAxes = true;
        showAxisLabels = false;
        cubic = false;
        filled = false;
        // generate some random values.
        for (int i = 0; i < pointCount; i++) {
            // Math.random() is in [0, 1), so each height falls in [5, 55); a draw of 0.5 gives 30.
            values[i] = (float) Math.random() * 50f + 5;
        }


    }

    public ColumnChartData createDefaultData() {
        // The columns come from createDefaultLineData; the code below only adds label styling and
        // axes.
        ColumnChartData mData = new ColumnChartData(createDefaultLineData());
        mData.setValueLabelsTextColor(Color.BLACK);
        mData.setValueLabelTextSize(15);
        mData.setValueLabelTypeface(Typeface.MONOSPACE);

        if (showAxes) {
            Axis axisX = new Axis();
            List<AxisValue> mAxisXValues = new ArrayList<>();
            // Uses a literal 7 rather than pointCount, so the labels stay 1 to 7 even after
            // createData has changed pointCount.
            for (int i = 0; i < 7; ++i) {
                mAxisXValues.add(new AxisValue(i).setLabel("" + (i + 1)));
            }
            axisX.setValues(mAxisXValues);
            Axis axisY = new Axis().setHasLines(true);

            if (showAxisLabels) {
                axisX.setName("Axis X");
                axisY.setName("Axis Y");
            }
            mData.setAxisXBottom(axisX);
            mData.setAxisYLeft(axisY);
        } else {
            // Setting null here leaves the chart with no bottom or left axis.
            mData.setAxisXBottom(null);
            mData.setAxisYLeft(null);
        }
        return mData;

    }

    /**
     * 设置数据
     */
    public ColumnChartData createData(List<SportDataResponse.DataBean> dataList) {
        // This must run before createLineData, whose column loop is bounded by pointCount; an
        // empty list gives a chart with no columns.
        pointCount = dataList.size();
        ColumnChartData mData = new ColumnChartData(createLineData(dataList));
        if (showAxes) {
            Axis axisX = new Axis();
            axisX.setMaxLabelChars(6);
            List<AxisValue> mAxisXValues = new ArrayList<>();
            for (int i = 0; i < dataList.size(); ++i) {
                String date = dataList.get(i).getMeasureDate();
                // substring(5) drops the first five characters, so a year-month-day string keeps
                // only month-day. A date shorter than five characters throws
                // StringIndexOutOfBoundsException.
                mAxisXValues.add(new AxisValue(i).setLabel(date.substring(5)));
            }
            axisX.setValues(mAxisXValues);
            axisX.setHasTiltedLabels(true);
            Axis axisY = new Axis();
            axisY.setHasLines(false);
            axisY.setMaxLabelChars(5);

            if (showAxisLabels) {
                axisX.setName("Axis X");
                axisY.setName("Axis Y");
            }
            mData.setAxisXBottom(axisX);
            mData.setAxisYLeft(axisY);
        } else {
            mData.setAxisXBottom(null);
            mData.setAxisYLeft(null);
        }
        return mData;
    }


    private ColumnChartData createLineData(List<SportDataResponse.DataBean> dataList) {
        int color = Color.parseColor("#FAC234");
        List<Column> lineList = new ArrayList<>();
        for (int i = 0; i < pointCount; ++i) {
            List<SubcolumnValue> pointList = new ArrayList<>();
            // This loop runs exactly once, so each column gets one bar whose height is the entry's
            // data value converted with Float.valueOf.
            for (int j = 0; j < 1; ++j) {
                pointList.add(new SubcolumnValue((Float.valueOf(dataList.get(i).getData())), color));
            }
            lineList.add(new Column(pointList));
        }
        return new ColumnChartData(lineList);

    }

    private ColumnChartData createDefaultLineData() {
        int color = Color.parseColor("#FAC234");
        List<Column> lineList = new ArrayList<>();
        for (int i = 0; i < 7; ++i) {
            List<SubcolumnValue> pointList = new ArrayList<>();
            for (int j = 0; j < 1; ++j) {
                pointList.add(new SubcolumnValue(values[i], color));
            }
            lineList.add(new Column(pointList));
        }
        return new ColumnChartData(lineList);

    }

}
