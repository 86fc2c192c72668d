/*
 * Loads the canteen enterprise contract figures for a department, as a list of enterprises with
 * totals, and shows them as a single-series bar chart. The base class supplies the chart, its
 * department handling and the sum label, and it calls loadData. The callback sorts the items with
 * EnterpriseContractComparator before drawing. showData then builds one bar per enterprise, adds
 * the totals into a count shown with a unit, and sets the zoom from the number of bars.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseBarChartActivity;
import com.soldeza.shianjianguan.bean.EnterpriseContractBean;
import com.soldeza.shianjianguan.bean.EnterpriseContractItem;
import com.soldeza.shianjianguan.common.EnterpriseContractComparator;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.WithUnitValueFormatter;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 食堂企业承包状况
 */
public class EnterpriseContractSituationActivity extends BaseBarChartActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_enterpriseContractSituation));
    }

    @Override
    protected void loadData(String deptNo) {
        Map<String, String> params = new HashMap<>();
        // This endpoint takes the department under the key query_fdeptNo.
        params.put("query_fdeptNo", deptNo);
        RemoteDataUtils.post(mActivity, HttpUrl.ENTERPRISE_CONTRACT_SITUATION, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(EnterpriseContractSituationActivity.this.TAG, "食堂企业承包状况：response = ", response);
                // Gson maps the whole response onto EnterpriseContractBean; an item list that is
                // null or empty gives only a toast.
                EnterpriseContractBean ecb = new Gson().fromJson(response, EnterpriseContractBean.class);
                ArrayList<EnterpriseContractItem> list = ecb.getItems();
                if (list == null || list.size() == 0) {
                    showShortToast("暂无数据");
                } else {
                    // The bars follow the order set by EnterpriseContractComparator, since
                    // showData uses list positions as x indexes.
                    Collections.sort(list, new EnterpriseContractComparator()); // 排序
                    showData(list);
                }
            }
        });
    }

    protected void showData(ArrayList<EnterpriseContractItem> list) {

        // Index i in xAxisValues labels the bar at x = i.
        String[] xAxisValues = new String[list.size()];
        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            EnterpriseContractItem item = list.get(i);
            xAxisValues[i] = item.getFenterpName();
            // DecimalUtils.parseInt turns the total string into the bar height.
            int total = DecimalUtils.parseInt(item.getTotal());
            barEntries.add(new BarEntry(i, total));
            // The sum of all bar heights is shown through setSum with the unit 家.
            sum += total;
        }

		// The chart might already be animated and data might already
    // be set. In this case we update only the data
    if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
        // When the chart already holds data, only the values change and the existing styling is
        // kept.
        BarDataSet set = (BarDataSet)barChart.getData().getDataSetByIndex(0);
        set.setValues(barEntries);
        barChart.getData().notifyDataChanged();
        barChart.notifyDataSetChanged();
    } else {
        BarDataSet set = new BarDataSet(barEntries, AppUtils.getPageTitle(mActivity, R.string.homePage_enterpriseContractSituation));
        set.setDrawIcons(false);

        // A single colour is used because each bar holds just one value.
        int[] colors = new int[1];
        colors[0] = ColorTemplate.MATERIAL_COLORS[0];
        set.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        // WithUnitValueFormatter formats the value text drawn on the bars.
        data.setValueFormatter(new WithUnitValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        barChart.setData(data);
    }

    // The labels are replaced on every load so they match the newly sorted list.
    StringAxisValueFormatter formatter = new StringAxisValueFormatter(xAxisValues);
    barChart.getXAxis().setValueFormatter(formatter);

    // 个数
    setSum(sum, "家");

    // fitScreen clears any earlier zoom first, so the zoom below does not stack on top of the last
    // load.
    barChart.fitScreen();
        barChart.invalidate();
    // The x zoom is the number of bars divided by 6, so about six bars fit on screen. For example,
    // 12 enterprises give a factor of 2.
    barChart.zoom(list.size() / 6f, 1f, 0, 0);
    barChart.animateXY(1500, 1500);
    barChart.invalidate();
}

    @Override
    protected void initBarChartSettings(BarChart barChart) {
        // Turns the x labels after the base settings are applied, so long enterprise names overlap
        // less.
        super.initBarChartSettings(barChart);
        // 避免bar过多重叠
        barChart.getXAxis().setLabelRotationAngle(15f); // 设置x轴字体显示角度
    }
}
