/*
 * Shows, per department, counts for three business modes (自营, 承包, 配餐) as one stacked bar chart,
 * and their totals across all departments as a pie chart. initView, initData,
 * setSituationAnalysisData and initBarChartSettings override hooks of CommonDataChartActivity.
 * Each item list passed to setSituationAnalysisData fills both charts from the same data. The bar
 * chart's data set is built on the first call and only its values are replaced on later calls. The
 * pie chart's data is rebuilt every time.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.CommonDataChartActivity;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.custom.chart.XYMarkerView;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.WithUnitValueFormatter_multiple;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 经营模式（自营、承包、配餐）
 */
public class BusinessModelActivity extends CommonDataChartActivity
{
    /**
     * Found in initView; initData and the data setters dereference both, so they rely on initView
     * having run first.
     */
    private BarChart     barChart;
    private PieChart     pieChart;




    @Override
    protected int getLayoutRes()
    {
        return R.layout.activity_business_model;
    }
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);
         barChart = (BarChart) findViewById(R.id.barChart);
         pieChart = (PieChart) findViewById(R.id.pieChart);
    }
    @Override
    protected void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_businessModel));
        // Dispatches to the override at the bottom of this class, which applies the base settings
        // and then moves value labels inside the bars.
        initBarChartSettings(barChart);
        initPieChartSettings(pieChart);
    }

    @Override
    protected void setSituationAnalysisData(ArrayList<AnalysisItem> items)
    {
        setBarChartData(items);
        setPieChartData(items);
    }

    /**
     * Adds each mode's totals over all departments, one slice per mode; e.g. two departments with
     * self-run totals "3" and "5" give a 自营 slice of 8.
     */
    private void setPieChartData(ArrayList<AnalysisItem> items)
    {
        int zySum = 0;
        int cbSum = 0;
        int pcSum = 0;
        for (AnalysisItem item : items) {
            zySum += DecimalUtils.parseInt(item.getZyTotal());
            cbSum += DecimalUtils.parseInt(item.getCbTotal());
            pcSum += DecimalUtils.parseInt(item.getPcTotal());
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Slice order sets the colour order from MATERIAL_COLORS, so slices match the bar stack
        // colours 0, 1 and 2 used below.
        entries.add(new PieEntry(zySum,"自营"));
        entries.add(new PieEntry(cbSum,"承包"));
        entries.add(new PieEntry(pcSum,"配餐"));

        PieDataSet dataSet = new PieDataSet(entries, AppUtils.getPageTitle(mActivity, R.string.homePage_businessModel));
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setValueTypeface(mTfLight);
        pieChart.setData(pieData);
        // Clears any highlight left over from earlier data before the new slices are animated in.
        pieChart.highlightValues(null);

        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        pieChart.invalidate();
    }

    /**
     * Builds one stacked BarEntry per department at x index i, with stack order zy, cb, pc to
     * match stackLabels.
     */
    private void setBarChartData(ArrayList<AnalysisItem> items)
    {
        String[] xVals = new String[items.size()];
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem item = items.get(i);
            xVals[i] = item.getDeptName();
            // A null or non-numeric total throws here, which stops the whole update before any
            // chart data is changed.
            float zy = Float.parseFloat(item.getZyTotal());
            float cb = Float.parseFloat(item.getCbTotal());
            float pc = Float.parseFloat(item.getPcTotal());
            // 设置 MarkerView 的自定义数据
            Map<String, Object> customData = new HashMap<>();
            customData.put("deptNo", item.getDeptNo());
            customData.put("deptName", item.getDeptName());
            // 把三个维度数据设置到 BarEntry 里面
            entries.add(new BarEntry(i, new float[]{zy, cb, pc}, customData));
        }
        String[] stackLabels = new String[]{ "自营", "承包", "配餐" };
        // On later calls only the values of the existing first data set are swapped, so colours,
        // labels and formatter from the first build stay in effect.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0)
        {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            // Both notifications are needed: the data recomputes its value ranges, and the chart
            // recomputes its axes from them.
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        }
        else // 初始化数据
        {
            BarDataSet set1 = new BarDataSet(entries, AppUtils.getPageTitle(mActivity, R.string.homePage_businessModel));
            set1.setDrawIcons(false);
            set1.setColors(ColorTemplate.MATERIAL_COLORS[0], ColorTemplate.MATERIAL_COLORS[1], ColorTemplate.MATERIAL_COLORS[2]);
            set1.setStackLabels(stackLabels);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new WithUnitValueFormatter_multiple());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);
            data.setDrawValues(false);
            barChart.setData(data);
        }
        // Rebuilt on every call so that index i on the x axis and in the marker maps to the
        // current department names.
        StringAxisValueFormatter xValueFormatter = new StringAxisValueFormatter(xVals);
        barChart.getXAxis().setValueFormatter(xValueFormatter);
        XYMarkerView xyMarkerView = new XYMarkerView(this, xValueFormatter,stackLabels,false);
        xyMarkerView.setChartView(barChart);
        barChart.setMarker(xyMarkerView);
        // 取第一条数据的部门编号判断是否显示 MarkerView
        String deptNo = items.get(0).getDeptNo();
        barChart.setDrawMarkers(isDistrictLevel(deptNo));

        setBarChartVisibleXRange(barChart, items.size());
        barChart.animateXY(1500, 1500);
        barChart.invalidate();
    }

    @Override
    protected void initBarChartSettings(BarChart barChart) {
        super.initBarChartSettings(barChart);
        // Value labels are placed inside the bars rather than above them.
        barChart.setDrawValueAboveBar(false);
    }
}
