/*
 * Deprecated bar chart of the rectification completion rate per grid, built on
 * CommonDataChartActivity. setSituationAnalysisData turns each analysis item into one bar whose
 * height is finished divided by total corrections. It labels the X axis with department names and
 * reports the overall rate through setSumPercent. Bar labels and the Y axis are formatted as
 * percentages, so values are kept as fractions here.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 整改完成率汇总柱状图图表（已弃用）
 *
 */
@Deprecated
public class AdjustFinishRateActivity extends CommonDataChartActivity {

    @Override
    protected void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setTitle("整改完成率");
    }

    @Override
    protected void initBarChartSettings(BarChart chart) {
        super.initBarChartSettings(chart);
        // Bar values are fractions such as 0.75, so the left axis needs the same percent
        // formatting that setSituationAnalysisData gives the bar labels.
        chart.getAxisLeft().setValueFormatter(new PercentAxisValueFormatter()); // 当使用百分比的数据时，Y轴数据也以百分数格式显示
    }

    @Override
    protected void setSituationAnalysisData(ArrayList<AnalysisItem> situationAnalysisItems) {
        // Bar i, label xVals[i] and item i share one index, so the axis formatter can look names
        // up by x position.
        String[] xVals = new String[situationAnalysisItems.size()];
        ArrayList<BarEntry> dataSet1 = new ArrayList<>();
        float sumCorrectionFinishedTotal = 0;
        float sumCorrectionTotal = 0;
        for (int i = 0; i < situationAnalysisItems.size(); i++) {
            AnalysisItem situationAnalysisItem = situationAnalysisItems.get(i);
            xVals[i] = situationAnalysisItem.getDeptName();
            // Float.parseFloat throws on null or non-numeric text, so one bad item aborts the
            // whole method before anything is drawn.
            float correctionFinishedTotal = Float.parseFloat(situationAnalysisItem.getCorrectionFinishedTotal());
            float correctionTotal = Float.parseFloat(situationAnalysisItem.getCorrectionTotal());
            // 把网格编号和名称放入BarEntry的data中，供高亮显示时取用
            Map<String, Object> map = new HashMap<>();
            map.put("deptNo", situationAnalysisItem.getDeptNo());
            map.put("deptName", situationAnalysisItem.getDeptName());
            // A grid with no corrections gets 0 instead of NaN from 0/0; 3 finished of 4 gives a
            // bar of 0.75.
            dataSet1.add(new BarEntry(i, correctionTotal == 0 ? 0 : (correctionFinishedTotal / correctionTotal), map));
            sumCorrectionFinishedTotal += correctionFinishedTotal;
            sumCorrectionTotal += correctionTotal;
        }

        // When an earlier call already left a data set on the chart, its entries are swapped in
        // place and both the data and the chart are notified, which keeps its color and
        // formatters. Otherwise a new set is built.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(dataSet1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(dataSet1, "整改完成率");
            set1.setDrawIcons(false);
            int[] colors = new int[1];
            colors[0] = ColorTemplate.MATERIAL_COLORS[0];
            // A single color in the array paints every bar alike.
            set1.setColors(colors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new PercentValueFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);

            barChart.setData(data);
        }

        // Rebuilt on every call, so labels follow the current items even when the data set was
        // reused.
        StringAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(xVals);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(xAxisFormatter);

        // The overall rate divides the summed counts rather than averaging bar rates: 1 of 1 and 0
        // of 3 give 1/4 = 0.25, not 0.5.
        setSumPercent(sumCorrectionTotal == 0 ? 0 : sumCorrectionFinishedTotal / sumCorrectionTotal);
        setBarChartVisibleXRange(barChart, situationAnalysisItems.size()); // 调节横轴尺度
        barChart.animateXY(1500, 1500); // 动画
        barChart.invalidate();
    }
}
