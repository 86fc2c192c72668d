/*
 * Passes a grouped whole-number pattern to YMarkerView; DecimalFormat rounds half to even, so 2.5
 * shows as "2".
 */
package com.soldeza.shianjianguan.custom.chart;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * YMarkerView 的千分位整数版本(同 WithUnitValueFormatter)：12345.6 显示为 "12,346"。
 */
public class WithUnitYMarkerView extends YMarkerView {

    public WithUnitYMarkerView(Context context) {
        super(context, new DecimalFormat("#,##0"));
    }
}
