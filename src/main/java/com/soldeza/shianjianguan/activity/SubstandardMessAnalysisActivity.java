/*
 * Draws one bar per department for the count returned by getcLevelTotal, with the department name
 * as the x-axis label, and shows the total with the unit "家". The parent class supplies the chart,
 * the data and the formatting helpers, and this class fills that chart in
 * setSituationAnalysisData. For example, items A with "3" and B with "5" give bars at x=0 and x=1
 * with heights 3 and 5, and a total of 8.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.base.CommonDataChartActivity;
import com.soldeza.shianjianguan.bean.AnalysisItem;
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
import java.util.Map;

/**
 * 不达标食堂分析
 * <p>
 * 已废弃
 */
@Deprecated
public class SubstandardMessAnalysisActivity extends CommonDataChartActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("不达标食堂分析");
    }

    @Override
    protected void setSituationAnalysisData(ArrayList<AnalysisItem> items) {
        // The labels array is indexed the same way as the x values below, so labels[i] names the
        // bar at x=i.
        String[] labels = new String[items.size()];
        ArrayList<BarEntry> values = new ArrayList<>();

        int sum = 0;
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem item = items.get(i);
            labels[i] = item.getDeptName();
            int val = DecimalUtils.parseInt(item.getcLevelTotal());
            // Each entry keeps its department number and name as its data object, so code reading
            // an entry can tell which department the bar belongs to.
            Map<String, String> extra = new HashMap<>();
            extra.put("deptNo", item.getDeptNo());
            extra.put("deptName", item.getDeptName());
            values.add(new BarEntry(i, val, extra));
            sum += val;
        }

        // When the chart already has a data set, only its values are swapped and both notify calls
        // make the chart recompute; the styling below is applied only when the set is first built.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "不达标食堂分析");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new WithUnitValueFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);

            barChart.setData(data);
        }

        // The axis formatter is replaced on every call because the labels change with the item
        // list.
        barChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(labels));
        //合计
        setSum(sum, "家");

        // The visible x range is chosen from the number of bars, so a long department list can
        // scroll instead of squeezing all the bars together.
        setBarChartVisibleXRange(barChart, items.size());
        barChart.animateXY(1500, 1500);
        barChart.invalidate();
    }

}
