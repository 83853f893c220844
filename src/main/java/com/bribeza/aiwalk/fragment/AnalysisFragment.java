/*
 * Shows a bar chart of sport data, chosen by data type and time span. onViewInflated binds the
 * views, builds both tab rows, and requests steps per day. Clicking a data tab restyles the tabs
 * and calls selectDataType, which stores dataType and calls loadData with the current timeType;
 * the request goes to ServerApi with a SportDataCallback. showDataList turns a list into x labels
 * and y values, and drawChart replaces the chart inside rootLayout. The dataType and timeType
 * fields hold the current selection.
 */
package com.bribeza.aiwalk.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.LazyFragment;
import com.bribeza.aiwalk.common.Constants;
import com.bribeza.aiwalk.entity.DataType;
import com.bribeza.aiwalk.entity.SportDataResponse;
import com.bribeza.aiwalk.entity.TimeType;
import com.bribeza.aiwalk.view.BarChartView;
import com.bribeza.aiwalk.view.ValuePanel;

import java.util.List;

public class AnalysisFragment extends LazyFragment implements View.OnClickListener {

    private static final String TAG = AnalysisFragment.class.getSimpleName();

    /**
     * Container for the chart, found by id rather than bound. drawChart empties and refills it
     * each time.
     */
    LinearLayout rootLayout;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;


    @BindView(R.id.tabLayoutTime)
    TabLayout tabLayoutTime;

    @BindView(R.id.max_panel)
    ValuePanel maxPanel;

    @BindView(R.id.min_panel)
    ValuePanel minPanel;

    TextView tabSteps, tabDistance, tabCalorie, tabTime;
    View lineFirst, lineSecond, lineThird;

    /**
     * Current selection. The defaults match the first request made in onViewInflated.
     */
    DataType dataType = DataType.STEPS;
    TimeType timeType = TimeType.DAY;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_analysis;
    }

    @Override
    protected void onViewInflated() {
        // Binding must come first, because initTabs uses tabLayoutTime, which ButterKnife fills.
        ButterKnife.bind(this, rootView);
        initTabs();
        loadData(DataType.STEPS, TimeType.DAY);
        // rootLayout is looked up after the first request has been sent; drawChart is the only
        // method that uses it.
        rootLayout = rootView.findViewById(R.id.root);
    }


    /**
     * Each call builds a new BarChartView with one data series and replaces the previous chart.
     */
    private void drawChart(String[] xLabels, String[] yValues, String max) {
        rootLayout.removeAllViews();
        BarChartView barChart = new BarChartView(getActivity());
        barChart.setShowPoints(false);
        String[][] data = new String[][]{yValues};
        // Default y-axis labels, kept whenever max is null or empty.
        String[] label = new String[]{"2000", "4000", "6000", "8000", "10000", "12000", "14000"};
        // With a max, it is raised to at least BASE_SCALE and scaled by 1.5, and the labels run
        // from 10% to 100% of that in 15% steps. max "8000" gives realMax 12000 and labels 1200,
        // 3000, 4800, 6600, 8400, 10200, 12000; "500" is raised to 1000, giving 150 up to 1500. A
        // non-numeric max throws NumberFormatException.
        if (!TextUtils.isEmpty(max)) {
            int iMax = Integer.parseInt(max);
            if (iMax < Constants.BASE_SCALE) {
                iMax = Constants.BASE_SCALE;
            }
            int realMax = (int) (iMax * 1.5);
            for (int i = 0; i < label.length; i++) {
                label[i] = String.valueOf((int) (realMax - (label.length - i - 1) * 0.15 * realMax));
            }
        }
        barChart.setData(label, xLabels, data);
        rootLayout.addView(barChart);
    }

    /**
     * The callback gets this fragment and both types, so it can handle the result for this
     * request.
     */
    void loadData(DataType dataType, TimeType timeType) {
        ServerApi.getInstance().getSportList(dataType, timeType, new SportDataCallback(this, timeType, dataType));
    }

    /**
     * Finds the four data tabs and three divider lines, and routes tab clicks to onClick. It then
     * adds one time tab per entry of tab_title_time_type and attaches a TimeTabListener.
     */
    private void initTabs() {
        tabSteps = rootView.findViewById(R.id.tv_1);
        tabDistance = rootView.findViewById(R.id.tv_2);
        tabCalorie = rootView.findViewById(R.id.tv_3);
        tabTime = rootView.findViewById(R.id.tv_4);

        lineFirst = rootView.findViewById(R.id.line_1);
        lineSecond = rootView.findViewById(R.id.line_2);
        lineThird = rootView.findViewById(R.id.line_3);

        tabSteps.setOnClickListener(this);
        tabDistance.setOnClickListener(this);
        tabCalorie.setOnClickListener(this);
        tabTime.setOnClickListener(this);

        String[] timeArray = getResources().getStringArray(R.array.tab_title_time_type);
        getResources().getStringArray(R.array.min_steps);

        for (String title : timeArray) {
            tabLayoutTime.addTab(tabLayoutTime.newTab().setText(title));
        }
        tabLayoutTime.addOnTabSelectedListener(new TimeTabListener(this));
    }


    void showDataList(List<SportDataResponse.DataBean> data, String max) {
        // X labels start with an empty entry, so xLabels has one more slot than yValues and entry
        // i+1 labels bar i. An empty list draws only that blank label.
        String[] xLabels = new String[data.size() + 1];
        xLabels[0] = "";
        String[] yValues = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // A MONTH span labels bars with getMonth; a day or week span uses
            // getMeasureDateSubmit.
            if (timeType == TimeType.MONTH) {
                xLabels[i + 1] = data.get(i).getMonth();
            } else {
                xLabels[i + 1] = data.get(i).getMeasureDateSubmit();
            }
            yValues[i] = data.get(i).getData();
        }
        drawChart(xLabels, yValues, max);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Each case first calls resetTabs, then styles the chosen tab and shows some of the
        // dividers. The number passed to selectDataType is the DataType ordinal: tv_1→STEPS,
        // tv_2→DISTANCE, tv_3→CALORIE, tv_4→TIME.
        switch (v.getId()) {
            case R.id.tv_1:
                resetTabs();
                tabSteps.setTextColor(getResources().getColor(R.color.colorWhite));
                tabSteps.setTextSize(16);
                tabSteps.setBackground(getResources().getDrawable(R.drawable.rb_left_tab));
                lineSecond.setVisibility(View.VISIBLE);
                lineThird.setVisibility(View.VISIBLE);
                selectDataType(1);
                break;
            case R.id.tv_2:
                resetTabs();
                lineThird.setVisibility(View.VISIBLE);
                tabDistance.setTextColor(getResources().getColor(R.color.colorWhite));
                tabDistance.setTextSize(16);
                tabDistance.setBackgroundColor(getResources().getColor(R.color.colorTheme));
                selectDataType(3);
                break;
            case R.id.tv_3:
                resetTabs();
                lineFirst.setVisibility(View.VISIBLE);
                tabCalorie.setTextColor(getResources().getColor(R.color.colorWhite));
                tabCalorie.setTextSize(16);
                tabCalorie.setBackgroundColor(getResources().getColor(R.color.colorTheme));
                selectDataType(2);
                break;
            case R.id.tv_4:
                resetTabs();
                lineSecond.setVisibility(View.VISIBLE);
                lineFirst.setVisibility(View.VISIBLE);
                tabTime.setTextColor(getResources().getColor(R.color.colorWhite));
                tabTime.setTextSize(16);
                tabTime.setBackground(getResources().getDrawable(R.drawable.rb_right_tab));
                selectDataType(4);
                break;
        }
    }

    /**
     * Relies on DataType indexes equal to ordinals; an index above 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void selectDataType(int index) {
        dataType = DataType.values()[index];
        loadData(dataType, timeType);
    }


    /**
     * Puts all four tabs back to normal colour, no background and size 14, and hides all three
     * dividers. onClick then overrides this for the chosen tab only.
     */
    private void resetTabs() {
        tabSteps.setTextColor(getResources().getColor(R.color.colorTvNormal));
        tabDistance.setTextColor(getResources().getColor(R.color.colorTvNormal));
        tabCalorie.setTextColor(getResources().getColor(R.color.colorTvNormal));
        tabTime.setTextColor(getResources().getColor(R.color.colorTvNormal));

        tabSteps.setBackground(null);
        tabDistance.setBackground(null);
        tabCalorie.setBackground(null);
        tabTime.setBackground(null);

        lineFirst.setVisibility(View.INVISIBLE);
        lineSecond.setVisibility(View.INVISIBLE);
        lineThird.setVisibility(View.INVISIBLE);

        tabSteps.setTextSize(14);
        tabDistance.setTextSize(14);
        tabCalorie.setTextSize(14);
        tabTime.setTextSize(14);
    }


}
