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
    protected void inflateData(List items, String[] strs, ArrayList<BarEntry> yVals) {
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem deptItem = (AnalysisItem) items.get(i);
            strs[i] = deptItem.getDeptName();
            float aLevel = Float.parseFloat(deptItem.getaLevelTotal());
            float bLevel = Float.parseFloat(deptItem.getbLevelTotal());
            float total = Float.parseFloat(deptItem.getTotal());
            // A and B count as passing: A 3, B 2 of 10 gives 0.5. A zero total gives 0.
            float value = total == 0 ? 0 : (aLevel + bLevel) / total;
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("deptNo", deptItem.getDeptNo());
            extraData.put("deptName", deptItem.getDeptName());
            yVals.add(new BarEntry(i, value, extraData));
        }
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
