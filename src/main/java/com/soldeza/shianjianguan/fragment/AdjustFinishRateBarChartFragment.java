/*
 * Plots each department's finished-correction ratio (corrections finished divided by corrections)
 * as one bar. inflateData fills the label array and bar list it is handed. The bar values and the
 * left axis are both shown through percent formatters.
 */
package com.soldeza.shianjianguan.fragment;

import com.soldeza.shianjianguan.base.CommDataBarChartFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.helper.chart.PercentAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.PercentValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 矫正结束率 柱状图 */
public class AdjustFinishRateBarChartFragment extends CommDataBarChartFragment {

    @Override
    protected void inflateData(List items, String[] labels, ArrayList<BarEntry> yVals) {
        // Bar x position i matches labels[i], so labels needs at least items.size() slots.
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem deptItem = (AnalysisItem) items.get(i);
            labels[i] = deptItem.getDeptName();
            // Float.parseFloat throws if a count string is null or not numeric, so both counts
            // must be numeric strings.
            float correctionFinishedTotal = Float.parseFloat(deptItem.getCorrectionFinishedTotal());
            float correctionTotal = Float.parseFloat(deptItem.getCorrectionTotal());
            // The ratio stays a fraction: 3 finished of 4 gives 0.75. A zero total yields 0
            // instead of NaN (0/0) or Infinity.
            float value = correctionTotal == 0 ? 0 : correctionFinishedTotal / correctionTotal;
            Map<String, Object> extraData = new HashMap<>();
            // Department number and name travel in the entry's data object, tying each bar back to
            // its department.
            extraData.put("deptNo", deptItem.getDeptNo());
            extraData.put("deptName", deptItem.getDeptName());
            BarEntry entry = new BarEntry(i, value, extraData);
            yVals.add(entry);
        }
    }

    @Override
    protected IValueFormatter getValueFormatter() {
        return new PercentValueFormatter();
    }

    @Override
    protected void initBarChartSettings(BarChart mBarChart) {
        // Base setup runs first, so the percent formatter set next is the one left on the left
        // axis.
        super.initBarChartSettings(mBarChart);
        mBarChart.getAxisLeft().setValueFormatter(new PercentAxisValueFormatter());
    }
}
