/*
 * Maps an axis position to a text label by cutting the float down to an index into the label array
 * passed to the constructor.
 */
package com.soldeza.shianjianguan.helper.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 自定义MPAndroidChart框架轴标签格式化类
 */
public class StringAxisValueFormatter implements IAxisValueFormatter {

    private String[] xValues;

    public StringAxisValueFormatter(String[] xVals) {
        xValues = xVals;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Positions at or past the end of the array, and null slots, give an empty label; a tick
        // at 2.7 reads index 2.
        if ((int) value >= xValues.length) {
            return "";
        } else if (xValues[(int) value] == null) {
            return "";
        } else {
            return xValues[(int) value];
        }
    }
}
