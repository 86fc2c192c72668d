/*
 * Shows an administrator-level summary for one department as a stacked bar chart and a pie chart.
 * initView finds both charts, and initData configures them and loads data for the intent's
 * department number. reloadDataWithSelDept loads another department when one is chosen. loadData
 * posts the number and parses the JSON reply into AdmLevel rows. A non-empty list goes to
 * showData, which fills both charts from the same rows, each row's primary, intermediate and
 * senior strings parsed as floats.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseChartActivity;
import com.soldeza.shianjianguan.bean.AdmLevel;
import com.soldeza.shianjianguan.bean.AdmLevelOverviewResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.chart.XYMarkerView;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.WithUnitValueFormatter_multiple;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理员等级汇总
 *
 */

public class FoodSecAdmLevelOverviewActivity extends BaseChartActivity {

    private BarChart barChart;

    private PieChart pieChart;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        barChart = findViewById(R.id.barChart);
        pieChart = findViewById(R.id.pieChart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_foodSecAdmLevelOverview));

        initBarChartSettings(barChart);
        initPieChartSettings(pieChart);

        // Only an exact empty string stops the first load; a missing extra gives null, which still
        // reaches loadData and is sent as the query value.
        String deptNo = getIntent().getStringExtra("deptNo");

        if ("".equals(deptNo)) {
            return;
        }

        // 第一次默认加载数据
        loadData(deptNo);
    }

    /**
     * Called with the newly selected department; only its number is used, and the name is ignored.
     */
    @Override
    protected void reloadDataWithSelDept(String selDeptNo, String selDeptName) {
        loadData(selDeptNo);
    }

    private void loadData(String deptNo) {
        Map<String, String> params = new HashMap<>();
        params.put("query_fdeptNo", deptNo);

        // The reply is parsed in afterFilter; the progress dialog pbd goes both to the post and to
        // the callback.
        RemoteDataUtils.post(mActivity, HttpUrl.FOOD_SEC_ADM_LEVEL_OVERVIEW, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String result, int id) {
                LogUtil.i(FoodSecAdmLevelOverviewActivity.this.TAG, "管理员等级汇总：response = ", result);

                AdmLevelOverviewResult overviewResult = new Gson().fromJson(result, AdmLevelOverviewResult.class);
                List<AdmLevel> items = overviewResult.getItems();

                // An empty or missing list shows a toast and returns without touching the charts,
                // so they keep whatever the previous load drew.
                if (items == null || items.isEmpty()) {
                    showShortToast(getString(R.string.noData));
                    return;
                }

                showData(items);
            }
        });
    }

    private void showData(List<AdmLevel> admLevels) {
        setBarChartData(admLevels);
        setPieChartData(admLevels);
    }

    private void setPieChartData(List<AdmLevel> admLevels) {
        // The += on an int with a float operand narrows the running total back to int after each
        // row, so whole counts such as 3 and 5 across two rows give 8.
        int firstLevelCount = 0;// 初级
        int secLevelCount = 0;// 中级
        int thirdLevelCount = 0;// 高级
        for (AdmLevel admLevel : admLevels) {
            firstLevelCount += DecimalUtils.parseFloat(admLevel.getPrimarylevel());
            secLevelCount += DecimalUtils.parseFloat(admLevel.getIntermediatelevel());
            thirdLevelCount += DecimalUtils.parseFloat(admLevel.getSeniorlevel());
        }

        // Exactly three slices are built, in the same primary, intermediate, senior order as the
        // bar stacks, so colors line up with the bar legend.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(firstLevelCount, "初级"));
        entries.add(new PieEntry(secLevelCount, "中级"));
        entries.add(new PieEntry(thirdLevelCount, "高级"));

        PieDataSet dataSet = new PieDataSet(entries, AppUtils.getPageTitle(mActivity, R.string.homePage_foodSecAdmLevelOverview));
        dataSet.setSliceSpace(3f);// 饼块之间间隔距离
        dataSet.setSelectionShift(5f);
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);

        pieChart.invalidate();
    }

    /**
     * Builds one stacked bar per department at x = i, so xValues[i] must be the label of entry i
     * for the axis and marker to match.
     */
    private void setBarChartData(List<AdmLevel> admLevels) {
        String[] xValues = new String[admLevels.size()];

        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < admLevels.size(); i++) {
            AdmLevel admLevel = admLevels.get(i);

            xValues[i] = admLevel.getFdept_name();

            float y1 = DecimalUtils.parseFloat(admLevel.getPrimarylevel());
            float y2 = DecimalUtils.parseFloat(admLevel.getIntermediatelevel());
            float y3 = DecimalUtils.parseFloat(admLevel.getSeniorlevel());

            Map<String, String> data = new HashMap<>();
            data.put("deptNo", admLevel.getFdept_no());
            data.put("deptName", admLevel.getFdept_name());
            // Each entry carries its department number and name as entry data, alongside the
            // three-part stack.
            yValues.add(new BarEntry(i, new float[]{y1, y2, y3}, data));
        }

        String[] legend = new String[]{"初级", "中级", "高级"};

        BarDataSet dataSet;

        // On a reload the existing data set is reused: only its values are replaced and both
        // notify calls make the chart recompute. Colors, stack labels and the value formatter are
        // therefore set only on the first load.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            dataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            dataSet.setValues(yValues);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            dataSet = new BarDataSet(yValues, AppUtils.getPageTitle(mActivity, R.string.homePage_foodSecAdmLevelOverview));
            dataSet.setDrawIcons(false);
            dataSet.setColors(ColorTemplate.MATERIAL_COLORS[0], ColorTemplate.MATERIAL_COLORS[1], ColorTemplate.MATERIAL_COLORS[2]);
            dataSet.setStackLabels(legend);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new WithUnitValueFormatter_multiple());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);
            // Values are not drawn on the bars, so the numbers are seen only through the marker
            // view.
            data.setDrawValues(false);
            barChart.setData(data);
        }

        StringAxisValueFormatter xAxisValueFormatter = new StringAxisValueFormatter(xValues);
        barChart.getXAxis().setValueFormatter(xAxisValueFormatter);

        XYMarkerView mv = new XYMarkerView(this, xAxisValueFormatter, legend, false);
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        // 是否有县级角色
        String deptNo = admLevels.get(0).getFdept_no();
        barChart.setDrawMarkers(isDistrictLevel(deptNo));

        // Gets the department count so the visible x range can depend on how many bars there are.
        setBarChartVisibleXRange(barChart, admLevels.size());

        barChart.animateXY(1500, 1500);

        barChart.invalidate();
    }

    @Override
    protected void initBarChartSettings(BarChart barChart) {
        super.initBarChartSettings(barChart);
        // Builds on the base settings and then places any drawn values inside the bars rather than
        // above them.
        barChart.setDrawValueAboveBar(false);
    }

    @Override
    protected int getLayoutRes() {
        // This shared layout must contain views with the ids barChart and pieChart, or initView
        // gets null charts.
        return R.layout.activity_business_model;
    }
}
