/*
 * Bar-chart fragment that draws one bar per Sum item, with the department name as its x label and
 * the truncated total as its height. On the first call it builds a data set with a unit-aware
 * value formatter. On later calls it only swaps the entries into the existing first data set. Each
 * call then rebinds the x-axis labels, sets the visible range from the item count, and animates
 * and redraws the chart.
 */
package com.soldeza.shianjianguan.base;

import android.graphics.Color;

import com.soldeza.shianjianguan.bean.Sum;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.WithUnitValueFormatter;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载数据条形图Fragment
 */

public class LoadDataBarChartFragment extends BaseBarChartFragment {

    @Override
    protected void showData(List data) {
        String[] labels = new String[data.size()];
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Every list item must be a Sum, or the cast throws ClassCastException.
            Sum sum = (Sum) data.get(i);
            labels[i] = sum.getDeptName();
            // The float from DecimalUtils.parseFloat is cast to int, which truncates toward zero,
            // so 12.8 becomes a bar of height 12.
            int total = (int) DecimalUtils.parseFloat(sum.getTotal());
            Map<String, String> map = new HashMap<>();
            map.put("deptNo", sum.getDeptNo());
            map.put("deptName", sum.getDeptName());
            // Each entry's x is its list index, matching labels[i], and it carries a map of the
            // department number and name as its data payload.
            values.add(new BarEntry(i, total, map));
        }

        // On later calls the colour, legend label and formatter from the first call are kept, and
        // only the values change.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The legend label comes from the host activity's page title, so the host must be a
            // ChartMapToggleActivity.
            BarDataSet set1 = new BarDataSet(values, ((ChartMapToggleActivity) mActivity).getPageTitle());
            set1.setDrawIcons(false);
            set1.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData barData = new BarData(dataSets);
            barData.setValueFormatter(new WithUnitValueFormatter());
            barData.setValueTextSize(11f);
            barData.setValueTextColor(Color.BLACK);
            barData.setValueTypeface(mTfLight);

            barChart.setData(barData);
        }

        StringAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(labels);
        barChart.getXAxis().setValueFormatter(xAxisFormatter);

        setBarChartVisibleXRange(barChart, data.size());

        // 从底部进入动画
        barChart.animateXY(1500, 1500);

        barChart.invalidate();
    }
}
