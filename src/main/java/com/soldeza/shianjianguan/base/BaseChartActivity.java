package com.soldeza.shianjianguan.base;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import com.soldeza.shianjianguan.activity.OnChartValueSelectedListenerIml;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Map;

/**
 * 图表Activity基类：图表字体、条形图和饼图的公共设置，以及点击条形时按部门下钻。
 * <p>
 * 条形的 Entry 数据是含 "deptNo"、"deptName" 的 Map。点击非区县级部门的条形时，用该部门重新加载
 * (reloadDataWithSelDept)；区县级是最底一级，点击只调用 selBarWhenDistrictLevel。
 */
public abstract class BaseChartActivity extends ReloadDataActivity {

    /**
     * 区县级部门编号的长度。部门编号逐级在上级编号后加两位：省 2 位(如 44)、市 4 位(如 4401)、
     * 区县 6 位(如 440103)，见 DeptTree 按前缀挂子节点、DeptComparator 按长度排序。
     */
    private static final int DISTRICT_DEPT_NO_LENGTH = 6;

    /**
     * 一屏最多显示的条形数，多出的左右拖动查看。
     */
    private static final int MAX_VISIBLE_BARS = 6;

    protected Typeface mTfLight;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Subclasses call super.initData first, so the typeface exists before their chart settings.
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
    }

    /**
     * 是否区县级部门：部门编号为 6 位(省 2 位、市 4 位、区县 6 位)。null 不是。
     */
    public static boolean isDistrictLevel(String deptNo) {
        return deptNo != null && deptNo.length() == DISTRICT_DEPT_NO_LENGTH;
    }

    /**
     * 条形图的公共设置
     */
    protected void initBarChartSettings(BarChart barChart) {
        initBarChartStyle(barChart, mTfLight);
        barChart.setOnChartValueSelectedListener(new DeptBarSelectedListener() {
            @Override
            void onDeptSelected(String deptNo, String deptName) {
                if (isDistrictLevel(deptNo)) {
                    selBarWhenDistrictLevel(deptNo);
                } else {
                    reloadDataWithSelDept(deptNo, deptName);
                }
            }
        });
    }

    /**
     * 点击条形时取出其部门：Entry 数据是含 "deptNo"、"deptName" 的 Map 时交给 onDeptSelected。
     */
    abstract static class DeptBarSelectedListener extends OnChartValueSelectedListenerIml {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // Bars without department data (e.g. fixed categories) do nothing.
            if (!(e.getData() instanceof Map)) {
                return;
            }
            Map deptInfo = (Map) e.getData();
            String deptNo = (String) deptInfo.get("deptNo");
            if (deptNo != null) {
                onDeptSelected(deptNo, (String) deptInfo.get("deptName"));
            }
        }

        abstract void onDeptSelected(String deptNo, String deptName);
    }

    /**
     * 选中区县级部门的条形时调用。区县没有下一级可加载，这里只保留选中(显示 MarkerView)，子类可打开明细。
     *
     * @param deptNo 区县编号
     */
    protected void selBarWhenDistrictLevel(String deptNo) {
    }

    /**
     * 饼图的公共设置：数值按百分比显示(配合 PercentFormatter)
     */
    protected void initPieChartSettings(PieChart pieChart) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setNoDataText("暂无相关数据");
        // Room at the sides for the values drawn outside the slices.
        pieChart.setExtraOffsets(20f, 0f, 20f, 0f);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(mTfLight);
    }

    /**
     * 条形图与 BaseBarChartFragment 共用的外观设置
     */
    static void initBarChartStyle(BarChart barChart, Typeface typeface) {
        barChart.setDrawBarShadow(false);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText("暂无相关数据");
        barChart.setDrawValueAboveBar(true);
        barChart.setExtraBottomOffset(10f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        // One label per bar: x values are whole list indexes.
        xAxis.setGranularity(1f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        barChart.getAxisRight().setEnabled(false);
    }

    /**
     * 按条形个数设置可见范围：一屏最多 MAX_VISIBLE_BARS 个，例如 18 个条形横向放大 3 倍，从最左边开始。
     */
    protected static void setBarChartVisibleXRange(BarChart barChart, int count) {
        // Reset first so repeated loads do not compound the zoom.
        barChart.fitScreen();
        if (count > MAX_VISIBLE_BARS) {
            barChart.zoom(count / (float) MAX_VISIBLE_BARS, 1f, 0, 0);
        }
    }
}
