/*
 * Hosts a bar chart fragment and a map fragment for the pass rate and computes the overall rate
 * shown with them. calculateSum adds A plus B counts and totals over all items and divides once,
 * so with a=3, b=1, total=8 plus a=1, b=0, total=2 the rate is 5/10 = 0.5, and a zero overall
 * total gives 0.
 */
package com.soldeza.shianjianguan.activity;

import android.support.v4.app.Fragment;

import com.soldeza.shianjianguan.base.CommDataToggleActivity;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.fragment.MessPassRateBarChartFragment;
import com.soldeza.shianjianguan.fragment.MessPassRateMapFragment;

import java.util.List;

/**
 * desc： 食堂达标率
 *
 */
public class MessPassRateToggleActivity extends CommDataToggleActivity {
    @Override
    protected Fragment[] getFragments() {
        // The array order decides which view comes first: the bar chart, then the map.
        return new Fragment[]{new MessPassRateBarChartFragment(), new MessPassRateMapFragment()};
    }

    @Override
    protected void calculateSum(List<AnalysisItem> items) {
        float sum_total = 0, sum_a = 0;
        for (int i = 0; i < items.size(); i++) {
            AnalysisItem item = items.get(i);
            float a_level = Float.parseFloat(item.getaLevelTotal());
            float b_level = Float.parseFloat(item.getbLevelTotal());
            float total = Float.parseFloat(item.getTotal());

            sum_a += a_level + b_level;
            sum_total += total;
        }
        setSumPercent(sum_total == 0 ? 0 : (sum_a / sum_total));
    }

    @Override
    public String getPageTitle() {
        return "食堂达标率";
    }

}
