/*
 * Shows the number of food safety managers under a department as stacked bars, one bar per
 * subordinate department. Each bar has an enterprise part and a school part. Each bar entry also
 * carries its department number and name as the entry's data. When a district-level department is
 * chosen, from the picker or by selecting a bar, this screen opens FoodSecAdmDistrictActivity
 * instead of reloading.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseBarChartActivity;
import com.soldeza.shianjianguan.bean.FoodSecAdm;
import com.soldeza.shianjianguan.bean.FoodSecAdmResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.WithUnitValueFormatter_multiple;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食品安全管理员
 */
public class FoodSecAdmActivity extends BaseBarChartActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_stspaq_glyhz));
    }

    @Override
    protected void loadData(String deptNo) {
        Map<String, String> params = new HashMap<>();
        // The key here is deptNo, unlike the query_ prefixed keys used on other chart screens.
        params.put("deptNo", deptNo);
        RemoteDataUtils.post(mActivity, HttpUrl.STSPAQ_GLYHZ, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(FoodSecAdmActivity.this.TAG, "安全管理员：response = ", response);
                // Only the dtl list of FoodSecAdmResult is used here; a null or empty list gives
                // only a toast.
                List<FoodSecAdm> items = new Gson().fromJson(response, FoodSecAdmResult.class).getDtl();
                if (items == null || items.isEmpty()) {
                    showShortToast(getString(R.string.noData));
                } else {
                    showData(items);
                }

            }
        });
    }

    private void showData(List<FoodSecAdm> list) {
        String[] xAxisValues = new String[list.size()];
        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            FoodSecAdm fsm = list.get(i);

            // The department name becomes the x label at index i.
            xAxisValues[i] = fsm.getDeptName();

            int qymanagertotal = DecimalUtils.parseInt(fsm.getQymanagertotal());
            int stmanagertotal = DecimalUtils.parseInt(fsm.getStmanagertotal());
            Map<String, String> extras = new HashMap<>();
            extras.put("deptNo", fsm.getDeptNo());
            extras.put("deptName", fsm.getDeptName());
            // Each entry has two stacked values, enterprise first and school second, plus a map
            // with the department number and name stored as the entry's data.
            barEntries.add(new BarEntry(i, new float[]{qymanagertotal, stmanagertotal}, extras));
            // The sum counts both parts. For example, entries (3, 2) and (4, 1) give 10 people.
            sum += qymanagertotal + stmanagertotal;
        }

        // The chart might already be animated and data might already
        // be set. In this case we update only the data
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet)barChart.getData().getDataSetByIndex(0);
            set.setValues(barEntries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The first load builds the stacked data set; later loads reuse it and only replace
            // its values.
            BarDataSet set = new BarDataSet(barEntries, "安全管理员数量");
            set.setDrawIcons(false);

            int[] colors = new int[2];
            colors[0] = ColorTemplate.MATERIAL_COLORS[0];
            colors[1] = ColorTemplate.MATERIAL_COLORS[1];
            // The two colours follow the order of the stack values: MATERIAL_COLORS[0] for
            // enterprise and MATERIAL_COLORS[1] for school.
            set.setColors(colors);
            // The legend labels must stay in the same order as the float array in each BarEntry.
            set.setStackLabels(new String[]{"企业安全管理员总数", "学校安全管理员总数"});

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            // A value formatter that handles the two stacked values replaces the single-value one
            // used on the other chart screen.
            data.setValueFormatter(new WithUnitValueFormatter_multiple());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);
            barChart.setData(data);
        }

        // 设置X轴的显示
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(xAxisValues);
        barChart.getXAxis().setValueFormatter(formatter);

        // 个数
        setSum(sum, "人");

        // The base class helper sets how many bars are visible from the number of departments.
        setBarChartVisibleXRange(barChart, list.size());
        barChart.animateXY(1500, 1500);
        barChart.invalidate();
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        // 区县级：打开该区县明细
        if (isDistrictLevel(deptNo)) {
            // A district-level choice opens the detail list screen and passes it the department
            // number; this chart stays unchanged.
            Intent intent = new Intent(mActivity, FoodSecAdmDistrictActivity.class);
            intent.putExtra("deptNo", deptNo);
            startActivity(intent);
        } else {
            // For other levels the label is updated and the chart reloads in place.
            setDeptName(deptName);
            loadData(deptNo);
        }
    }

    @Override
    protected void selBarWhenDistrictLevel(String deptNo) {
        super.selBarWhenDistrictLevel(deptNo);

        // 打开该区县明细
        Intent intent = new Intent(mActivity, FoodSecAdmDistrictActivity.class);
        // Opens the same detail screen as the picker path in reloadDataWithSelDept, passing the
        // department number of the selected bar.
        intent.putExtra("deptNo", deptNo);
        startActivity(intent);
    }
}
