/*
 * Loads tableware figures for one department and shows them as a two-slice pie chart: students who
 * bring their own tableware and those who are given it. initData sets the title and chart options,
 * reads the saved deptNo and calls loadTablewareEquip. That method posts the request, parses the
 * reply into a TablewareEquipBean and passes it to setTablewareEquipAnalysis, which builds the
 * pie. When the user picks another department, reloadDataWithSelDept runs the same load for the
 * new deptNo.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseChartActivity;
import com.soldeza.shianjianguan.bean.TablewareEquipBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.chart.WithUnitYMarkerView;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 餐具配备分析
 */
public class TablewareEquipAnalysisActivity extends BaseChartActivity {
    private PieChart pcTableware;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        pcTableware = (PieChart) findViewById(R.id.pc_tableware);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_tablewareEquipAnalysis));

        // The chart settings, including the marker added in the override below, must be in place
        // before any data arrives.
        initPieChartSettings(pcTableware);

        //获取当前选择的节点
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        // An empty string is the default when no department has been saved, so the chart stays
        // empty until one is chosen.
        if ("".equals(deptNo)) {
            //如果当前选择的节点为空，则不会加载餐具配备数据
            return;
        }
        loadTablewareEquip(deptNo);
    }

    private void loadTablewareEquip(String deptNo) {
        Map<String, String> params = new HashMap<>();
        // The server reads the department from the query_fdeptNo parameter.
        params.put("query_fdeptNo", deptNo);

        RemoteDataUtils.post(mActivity, HttpUrl.MESS_TABLEWARE_EQUIP_ANALYSIS, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int code) {
                LogUtil.i(TAG, "餐具配备分析：response = ", response);
                // Gson returns null for an empty response, which is reported as "no data" instead
                // of being drawn.
                TablewareEquipBean bean = new Gson().fromJson(response, TablewareEquipBean.class);
                if (bean == null) {
                    showShortToast("暂无数据");
                    return;
                }
                setTablewareEquipAnalysis(bean);
            }
        });
    }

    private void setTablewareEquipAnalysis(TablewareEquipBean bean) {
        //将原始数据封装为饼状图需要的数据格式
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Both totals must be numeric strings for Float.parseFloat. For example, "30" and "70"
        // give slices of 30 and 70, in the order: own tableware, then provided tableware.
        entries.add(new PieEntry(Float.parseFloat(bean.getBtgcjTotal()), "学生自带"));
        entries.add(new PieEntry(Float.parseFloat(bean.getTgcjTotal()), "提供餐具"));

        PieDataSet dataSet = new PieDataSet(entries, AppUtils.getPageTitle(mActivity, R.string.homePage_tablewareEquipAnalysis));
        // The slice space leaves a 3 dp gap between slices, and the selection shift moves a tapped
        // slice out by 5 dp.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        //指示线的折点位置和两段长度
        dataSet.setValueLinePart1OffsetPercentage(80.f);//折点的百分比
        // Part 1 of each label line starts 80% of the way out on its slice; the part lengths set
        // how far the line reaches before and after it bends.
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        //数值显示在饼图外侧
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to each slice value.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        pcTableware.setData(data);

        // undo all highlights
        pcTableware.highlightValues(null);

        pcTableware.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        pcTableware.invalidate();
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        //重新加载餐具配备数据
        loadTablewareEquip(deptNo);
    }

    @Override
    protected void initPieChartSettings(PieChart chart) {
        super.initPieChartSettings(chart);
        // Set the marker to the chart
        WithUnitYMarkerView mv = new WithUnitYMarkerView(mActivity);
        // The marker is tied to the chart so it can place itself within the chart's bounds when a
        // slice is tapped.
        mv.setChartView(chart);
        chart.setMarker(mv);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tableware_equip_analysis;
    }
}
