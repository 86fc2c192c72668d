/*
 * Formats each chart entry value as a whole number with thousands separators, and draws nothing
 * for entries that are exactly zero.
 */
package com.soldeza.shianjianguan.helper.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 自定义MPAndroidChart框架数值格式化类(千分位整数，值为0时不显示)
 */
public class WithUnitValueFormatter_multiple implements IValueFormatter {

    private DecimalFormat mFormat;

    public WithUnitValueFormatter_multiple() {
        super();
        mFormat = new DecimalFormat("#,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Only an exact zero returns an empty label; 0.4 still rounds and prints as 0, and 1234
        // prints as 1,234.
        if (value == 0) {
            return "";
        }
        return mFormat.format(value);
    }
}
