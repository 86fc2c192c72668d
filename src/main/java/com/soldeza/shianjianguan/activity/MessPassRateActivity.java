/*
 * Shows a bar chart of each department's pass rate, the A plus B level count divided by its total,
 * together with the overall rate across all departments. The base class delivers the items to
 * setSituationAnalysisData, which parses the count strings with Float.parseFloat, so a non-numeric
 * value throws NumberFormatException. The overall rate weights departments by size rather than
 * averaging their rates.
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
 * desc：食堂达标率
 */
@Deprecated
public class MessPassRateActivity extends CommonDataChartActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("食堂达标率");
    }



    @Override
    protected void initBarChartSettings(BarChart barChart) {
        super.initBarChartSettings(barChart);
        // Left axis values are rates between 0 and 1, displayed as percentages.
        barChart.getAxisLeft().setValueFormatter(new PercentAxisValueFormatter());
    }

    @Override
    protected void setSituationAnalysisData(ArrayList<AnalysisItem> data) {
        String[] stringArray = new String[data.size()];

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        float sum_total = 0, sum_a = 0;
        for (int i = 0; i < data.size(); i++) {
            AnalysisItem item = data.get(i);
            stringArray[i] = item.getDeptName();
            float a_level = Float.parseFloat(item.getaLevelTotal());
            float b_level = Float.parseFloat(item.getbLevelTotal());
            float total = Float.parseFloat(item.getTotal());
            Map<String, Object> tag_map = new HashMap<>();
            tag_map.put("deptNo", item.getDeptNo());
            tag_map.put("deptName", item.getDeptName());

            // For example, a=3, b=1 and total=8 give 0.5; a zero total gives 0 rather than NaN.
            BarEntry entry = new BarEntry(i, total == 0 ? 0 : (a_level + b_level) / total);
            // Attaches the department number and name to the bar so that a tap can identify which
            // department it came from.
            entry.setData(tag_map);

            values.add(entry);

            // Summing counts gives a weighted overall rate: departments at 4 of 8 and 1 of 2 yield
            // 5/10 = 0.5.
            sum_a += a_level + b_level;
            sum_total += total;
        }

        // Reuses the existing data set on a reload, keeping its formatter and colours.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet dataSet = new BarDataSet(values, "食堂达标率");
            dataSet.setDrawIcons(false);
            dataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data_ = new BarData(dataSets);
            data_.setValueFormatter(new PercentValueFormatter());
            data_.setValueTextSize(11f);
            data_.setValueTextColor(Color.BLACK);
            data_.setValueTypeface(mTfLight);

            barChart.setData(data_);
        }

        //设置X轴显示的类型文字
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(stringArray);
        // Labels are looked up by x index, so stringArray follows the same order as the entries.
        barChart.getXAxis().setValueFormatter(formatter);

        setSumPercent(sum_total == 0 ? 0 : sum_a / sum_total);
        // Limits how many bars are visible at once, based on the number of departments.
        setBarChartVisibleXRange(barChart, data.size());

        barChart.animateXY(1500, 1500);
        barChart.invalidate();
    }

}
