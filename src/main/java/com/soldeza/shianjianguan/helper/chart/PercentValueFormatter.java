/*
 * Formats each chart entry value, read as a fraction, as a percent with exactly two decimals, so
 * 0.5 shows as 50.00% and 0.1234 as 12.34%.
 */
package com.soldeza.shianjianguan.helper.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 自定义MPAndroidChart框架百分比值格式化类(带百分号)
 */
public class PercentValueFormatter implements IValueFormatter {
    private DecimalFormat mFormat;

    public PercentValueFormatter() {
        super();
        // The % suffix makes DecimalFormat multiply by 100 before it rounds to two places.
        mFormat = new DecimalFormat("0.00%");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }
}
