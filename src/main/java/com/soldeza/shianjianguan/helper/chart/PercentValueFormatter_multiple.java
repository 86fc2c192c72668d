/*
 * Formats each chart entry value, read as a fraction, as a two-decimal percent, but draws nothing
 * for entries that are exactly zero.
 */
package com.soldeza.shianjianguan.helper.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 自定义MPAndroidChart框架百分比值格式化类(值为0时不显示)
 */
public class PercentValueFormatter_multiple implements IValueFormatter {
    private DecimalFormat mFormat;

    public PercentValueFormatter_multiple() {
        super();
        mFormat = new DecimalFormat("0.00%");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Only an exact zero is hidden; a tiny value such as 0.00001 still prints as 0.00%, and
        // 0.5 prints as 50.00%.
        if (value == 0) {
            return "";
        }
        return mFormat.format(value);
    }
}
