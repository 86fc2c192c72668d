/*
 * Charts each department's pass rate as one bar, built from the items the base chart fragment
 * passes to inflateData. getPassRate computes each rate. Both the value labels and the left axis
 * get percent formatters, so the bars and the scale read alike.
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

/** 食堂达标率 柱状图 */
public class MessPassRateBarChartFragment extends CommDataBarChartFragment {

    @Override
    protected void inflateData(List items, String[] labels, ArrayList<BarEntry> yVals) {
        // The bar's x is the index i, the same slot written in labels, so labels must have at
        // least items.size() entries. Each entry's data map carries the department number and
        // name.
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem deptItem = (AnalysisItem) items.get(i);
            labels[i] = deptItem.getDeptName();
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("deptNo", deptItem.getDeptNo());
            extraData.put("deptName", deptItem.getDeptName());
            yVals.add(new BarEntry(i, getPassRate(deptItem), extraData));
        }
    }

    /**
     * A、B 级算达标：10 个中 A 3 个、B 2 个为 0.5；总数为 0 时为 0。地图页用同一个达标率。
     */
    static float getPassRate(AnalysisItem item) {
        float aLevel = Float.parseFloat(item.getaLevelTotal());
        float bLevel = Float.parseFloat(item.getbLevelTotal());
        float total = Float.parseFloat(item.getTotal());
        // The zero check returns 0 instead of the Infinity or NaN that float division by zero
        // would give.
        return total == 0 ? 0 : (aLevel + bLevel) / total;
    }

    @Override
    protected IValueFormatter getValueFormatter() {
        return new PercentValueFormatter();
    }

    @Override
    protected void initBarChartSettings(BarChart mBarChart) {
        super.initBarChartSettings(mBarChart);
        mBarChart.getAxisLeft().setValueFormatter(new PercentAxisValueFormatter());
    }
}
