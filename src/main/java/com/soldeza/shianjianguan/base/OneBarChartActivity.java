/*
 * Chart-activity base built on activity_one_bar_chart. initView finds the department label, the
 * sum text and the bar chart. initData applies the shared chart settings and creates a percent
 * formatter. setDeptName, setSum and setSumPercent write into those views and return silently when
 * the layout lacks them.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.github.mikephil.charting.charts.BarChart;

import java.text.DecimalFormat;

/**
 * 一个条形图Activity
 */

public abstract class OneBarChartActivity extends BaseChartActivity {

    protected LinearLayout llSum;
    protected TextView tvDeptName;
    protected TextView tvSum;
    protected BarChart barChart;

    private DecimalFormat mFormat;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        llSum = (LinearLayout) findViewById(R.id.ll_sum);
        tvDeptName = (TextView) findViewById(R.id.tv_deptName);
        tvSum = (TextView) findViewById(R.id.tv_sum);
        barChart = (BarChart) findViewById(R.id.barChart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Settings are applied only when the layout has a barChart view.
        if (barChart != null) {
            initBarChartSettings(barChart);
        }
        mFormat = new DecimalFormat("0.00%");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_one_bar_chart;
    }

    protected void setDeptName(String deptName) {
        if (tvDeptName == null) {
            return;
        }
        tvDeptName.setText(deptName);
    }

    protected void setSum(int sum, String unit) {
        if (tvSum == null) {
            return;
        }
        // The number and the unit are joined with no space, so 25 and "kg" show as "25kg".
        tvSum.setText(sum + unit);
    }

    protected void setSumPercent(float dividend) {
        if (tvSum == null) {
            return;
        }
        // Formats as a percent with two decimals, so 0.256 shows as 25.60%; mFormat is set only in
        // initData, so this must be called after that.
        tvSum.setText(mFormat.format(dividend));
    }
}
