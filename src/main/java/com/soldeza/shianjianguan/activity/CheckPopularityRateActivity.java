/*
 * Plots, for each department, the ratio of checked count to total as a bar chart with
 * percent-formatted values and left axis. It also reports the overall ratio through setSumPercent.
 * The chart view and typeface come from CommonDataChartActivity, and this class overrides only the
 * title, axis setup and data hooks. The bar data set is built on the first call, and later calls
 * replace only its values.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.base.CommonDataChartActivity;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.helper.chart.PercentAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.PercentValueFormatter;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查普及率
 *
 */
@Deprecated
public class CheckPopularityRateActivity extends CommonDataChartActivity
{

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        setTitle("检查普及率");
    }

    @Override
    protected void initBarChartSettings(BarChart barChart) {
        super.initBarChartSettings(barChart);
        // Axis values are ratios from 0 upward, so this formatter labels them as percentages.
        barChart.getAxisLeft().setValueFormatter(new PercentAxisValueFormatter());
    }

    @Override
    protected void setSituationAnalysisData(ArrayList<AnalysisItem> items)
    {
        String[] xVals = new String[items.size()];
        ArrayList<BarEntry> entries = new ArrayList<>();
        float sumCheckTotal = 0f;
        float sumTotal = 0f;
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem item = items.get(i);
            xVals[i] = item.getDeptName();
            float checkTotal = Float.parseFloat(item.getCheckTotal());
            float total = Float.parseFloat(item.getTotal());
            // A zero total yields 0 instead of dividing by zero; e.g. 3 checked of 4 gives 0.75.
            float percent = total == 0 ? total : checkTotal / total;

            // 设置 MarkerView 的自定义数据
            Map<String, Object> customData = new HashMap<>();
            customData.put("deptNo", item.getDeptNo());
            customData.put("deptName", item.getDeptName());
            entries.add(new BarEntry(i, percent,customData));
            // The sums weight the overall rate by department size: departments at 1/1 and 0/3 give
            // 1/4 = 0.25, not the 0.5 average of the bars.
            sumCheckTotal += checkTotal;
            sumTotal += total;
        }

        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0)
        {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        }
        else // 初始化数据
        {
            BarDataSet set1 = new BarDataSet(entries, "检查普及率");
            set1.setDrawIcons(false);
            // A single colour, since each entry holds one value.
            set1.setColors(new int[]{ ColorTemplate.MATERIAL_COLORS[0] });
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new PercentValueFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);
            barChart.setData(data);
        }
        StringAxisValueFormatter valueFormatter = new StringAxisValueFormatter(xVals);
        barChart.getXAxis().setValueFormatter(valueFormatter);

        // 更新大的百分比，这个百分比是原生计算出来的，不是拿图表数据计算的
        setSumPercent(sumTotal != 0 ? sumCheckTotal / sumTotal : 0f);

        // Limits how many departments are visible at once, based on the item count.
        setBarChartVisibleXRange(barChart, items.size());

        barChart.animateXY(1500, 1500);

        barChart.invalidate();
    }
}
