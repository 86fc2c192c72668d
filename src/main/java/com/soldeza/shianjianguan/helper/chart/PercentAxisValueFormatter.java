/*
 * Turns chart axis values given as fractions into percent labels with up to two decimals, and
 * leaves ticks above 1 without a label.
 */
package com.soldeza.shianjianguan.helper.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * 自定义MPAndroidChart框架比例轴格式化类
 */
public class PercentAxisValueFormatter implements IAxisValueFormatter {
    private DecimalFormat mFormat;

    public PercentAxisValueFormatter() {
        mFormat = new DecimalFormat("0.##%");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Ticks past 100% get an empty label; 0.256 becomes 25.6% and 1 becomes 100%.
        if (value > 1) return "";
        return mFormat.format(value);
    }
}
