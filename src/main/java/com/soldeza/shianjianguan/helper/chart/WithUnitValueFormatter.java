/*
 * Formats each chart entry value as a whole number with thousands separators, so 12345.6 shows as
 * 12,346.
 */
package com.soldeza.shianjianguan.helper.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 自定义MPAndroidChart框架数值格式化类(千分位整数)
 */
public class WithUnitValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public WithUnitValueFormatter() {
        super();
        // The pattern has no fraction digits, so DecimalFormat rounds to an integer using its
        // default half-even mode.
        mFormat = new DecimalFormat("#,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }
}
