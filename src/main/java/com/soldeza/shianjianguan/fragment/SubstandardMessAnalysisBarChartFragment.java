/*
 * Charts the count of substandard canteens per department as one bar each, filling the labels and
 * entries the base chart fragment passes in, with unit-style value labels.
 */
package com.soldeza.shianjianguan.fragment;

import com.soldeza.shianjianguan.base.CommDataBarChartFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.helper.chart.WithUnitValueFormatter;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 不达标食堂分析 柱状图 */
public class SubstandardMessAnalysisBarChartFragment extends CommDataBarChartFragment {

    @Override
    protected void inflateData(List items, String[] labels, ArrayList<BarEntry> yVals) {
        // Index i is both the bar's x and its slot in labels, so labels needs items.size()
        // entries. Each entry keeps the department number and name as its data.
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem deptItem = (AnalysisItem) items.get(i);
            labels[i] = deptItem.getDeptName();
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("deptNo", deptItem.getDeptNo());
            extraData.put("deptName", deptItem.getDeptName());
            yVals.add(new BarEntry(i, getSubstandardCount(deptItem), extraData));
        }
    }

    /**
     * C 级食堂数加 Aqcount，与 SubstandardMessAnalysisToggleActivity 的合计一致。
     */
    static int getSubstandardCount(AnalysisItem item) {
        // For example, a C level total of "2" and an Aqcount of "1" give a bar of 3.
        return DecimalUtils.parseInt(item.getcLevelTotal()) + DecimalUtils.parseInt(item.getAqcount());
    }

    @Override
    protected IValueFormatter getValueFormatter() {
        return new WithUnitValueFormatter();
    }
}
