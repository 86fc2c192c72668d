/*
 * A chart page whose whole view is a BarChart built in code. When the host activity is created,
 * initData loads the light typeface and applies the shared bar style and click handling.
 * updateData shows data at once if the page is ready; otherwise it defers display until
 * onActivityCreated. Bar clicks are routed to the host ChartMapToggleActivity.
 */
package com.soldeza.shianjianguan.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldeza.shianjianguan.interf.UpdateChartData;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

/**
 * 条形图页(ChartMapToggleActivity 的第一页)。点击条形：区县级选中该区县，其他部门新开一页显示
 * 该部门的条形图，与地图页点击标记一致。
 */
public abstract class BaseBarChartFragment extends BaseFragment implements UpdateChartData {

    /**
     * Created in initView, so it is null until onCreateView has run.
     */
    protected BarChart barChart;
    protected Typeface mTfLight;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is the chart alone.
        barChart = new BarChart(mActivity);
        barChart.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return barChart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loaded before initBarChartSettings, because the shared style applies mTfLight to both
        // axes.
        mTfLight = Typeface.createFromAsset(mActivity.getAssets(), "OpenSans-Light.ttf");
        initBarChartSettings(barChart);
    }

    /**
     * data is final so the deferred listener can display it later. Only one pending listener is
     * kept, so if two updates arrive before creation, only the last one is shown.
     */
    @Override
    public void updateData(final List data) {
        // Data that arrives before the chart is set up is shown once it is.
        if (isActivityCreated) {
            showData(data);
        } else {
            setOnActivityCreatedListener(new OnActivityCreatedListener() {
                @Override
                public void onActivityCreated() {
                    showData(data);
                }
            });
        }
    }

    /**
     * 显示数据
     */
    protected abstract void showData(List data);

    /**
     * 条形图设置。宿主必须是 ChartMapToggleActivity。
     */
    protected void initBarChartSettings(BarChart barChart) {
        BaseChartActivity.initBarChartStyle(barChart, mTfLight);
        barChart.setOnChartValueSelectedListener(new BaseChartActivity.DeptBarSelectedListener() {
            @Override
            void onDeptSelected(String deptNo, String deptName) {
                // The cast fails with ClassCastException if the fragment is hosted by any other
                // activity.
                ChartMapToggleActivity activity = (ChartMapToggleActivity) mActivity;
                // A six-character number such as "440103" is district level and is selected in
                // place. A shorter one such as "4401" opens a new page that starts on the chart.
                if (BaseChartActivity.isDistrictLevel(deptNo)) {
                    activity.selBarWhenDistrictLevel(deptNo);
                } else {
                    activity.newActivity(deptName, deptNo, ChartMapToggleActivity.INIT_PAGE_CHART);
                }
            }
        });
    }

    /**
     * Shows at most six bars per screen; for example, 12 bars zoom the x axis twice, starting from
     * the left.
     */
    protected void setBarChartVisibleXRange(BarChart barChart, int count) {
        BaseChartActivity.setBarChartVisibleXRange(barChart, count);
    }
}
