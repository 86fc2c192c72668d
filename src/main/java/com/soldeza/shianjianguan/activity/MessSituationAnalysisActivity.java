/*
 * Shows each department's canteens split by level as a stacked bar chart and the totals over all
 * departments as a pie chart. The base class passes the item list to setSituationAnalysisData,
 * which fills both charts from the same data. The bars use a marker view for their values, and it
 * is enabled only when isDistrictLevel accepts the first item's department number.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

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
import com.github.mikephil.charting.components.Legend;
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
 * desc： 食堂安全情况分析
 *
 */
public class MessSituationAnalysisActivity extends CommonDataChartActivity {


    /**
     * The two legend layouts are bound here; the built-in chart legends are switched off in the
     * init methods.
     */
    private BarChart barChart;
    private LinearLayout llBcLegend;
    private PieChart pieChart;
    private LinearLayout llPcLegend;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        barChart = (BarChart) findViewById(R.id.barChart);
        llBcLegend = (LinearLayout) findViewById(R.id.ll_bcLegend);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        llPcLegend = (LinearLayout) findViewById(R.id.ll_pcLegend);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_situationAnalysis));

        initBarChartSettings(barChart);
        initPieChartSettings(pieChart);
    }


    @Override
    protected void setSituationAnalysisData(ArrayList<AnalysisItem> data) {
        setBarChartData(data);
        setPieChartData(data);
    }

    /**
     * Adds up the A, B, C and unrated counts of all departments to form four pie slices.
     */
    private void setPieChartData(ArrayList<AnalysisItem> data) {
        int a = 0, b = 0, c = 0, w = 0;
        for (AnalysisItem item : data) {
            a += DecimalUtils.parseInt(item.getaLevelTotal());
            b += DecimalUtils.parseInt(item.getbLevelTotal());
            c += DecimalUtils.parseInt(item.getcLevelTotal());
            w += DecimalUtils.parseInt(item.getwLevelTotal());
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(a, "A级"));
        entries.add(new PieEntry(b, "B级"));
        entries.add(new PieEntry(c, "C级"));
        entries.add(new PieEntry(w, "未评定"));

        PieDataSet dataSet = new PieDataSet(entries, "食堂级别");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data_ = new PieData(dataSet);
        data_.setValueFormatter(new PercentFormatter());
        data_.setValueTextSize(11f);
        data_.setValueTextColor(Color.BLACK);
        data_.setValueTypeface(mTfLight);

        pieChart.setData(data_);
        pieChart.highlightValues(null);
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        pieChart.invalidate();
    }


    /**
     * Builds one stacked bar per department; this path parses with Float.parseFloat, so a
     * non-numeric count throws NumberFormatException.
     */
    private void setBarChartData(ArrayList<AnalysisItem> data) {
        String[] stringArray = new String[data.size()];

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        for (int i = 0; i < data.size(); i++) {
            AnalysisItem item = data.get(i);
            stringArray[i] = item.getDeptName();
            float a_level = Float.parseFloat(item.getaLevelTotal());
            float b_level = Float.parseFloat(item.getbLevelTotal());
            float c_level = Float.parseFloat(item.getcLevelTotal());
            float w_level = Float.parseFloat(item.getwLevelTotal());
            Map<String, Object> tag_map = new HashMap<>();
            tag_map.put("deptNo", item.getDeptNo());
            tag_map.put("deptName", item.getDeptName());

            // The stack order A, B, C, unrated must match stackLabels so that colours and marker
            // labels line up.
            BarEntry entry = new BarEntry(i, new float[]{a_level, b_level, c_level, w_level});
            entry.setData(tag_map);

            values.add(entry);

        }

        String[] stackLabels = new String[]{"A级", "B级", "C级", "未评定"};

        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet dataSet = new BarDataSet(values, AppUtils.getPageTitle(mActivity, R.string.homePage_situationAnalysis));
            dataSet.setDrawIcons(false);
            // The full colour list gives each stack segment its own colour.
            dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
            dataSet.setStackLabels(stackLabels);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data_ = new BarData(dataSets);
            data_.setValueFormatter(new WithUnitValueFormatter_multiple());
            data_.setValueTextSize(11f);
            data_.setValueTextColor(Color.BLACK);
            data_.setValueTypeface(mTfLight);
            // Values are not drawn on the bars; the marker shows them instead.
            data_.setDrawValues(false);

            barChart.setData(data_);
        }

        //设置X轴显示的类型文字
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(stringArray);
        barChart.getXAxis().setValueFormatter(formatter);



        XYMarkerView mv = new XYMarkerView(this, formatter, stackLabels, false);
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart

        //查询第一条数据的deptNo，判断是不是区县级（区县以上能显示MarkerView）
        String deptNo = data.get(0).getDeptNo();
        barChart.setDrawMarkers(isDistrictLevel(deptNo));

        setBarChartVisibleXRange(barChart, data.size());

        barChart.animateXY(1500, 1500);
        barChart.invalidate();
    }



    @Override
    protected void initBarChartSettings(BarChart barChart) {
        super.initBarChartSettings(barChart);
        barChart.setExtraBottomOffset(0f);
        // Values are placed inside the bars rather than above them.
        barChart.setDrawValueAboveBar(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
    }

    @Override
    protected void initPieChartSettings(PieChart pieChart) {
        super.initPieChartSettings(pieChart);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }


    @Override
    protected int getLayoutRes() {

        return R.layout.activity_mess_situation_analysis;
    }


}
