/*
 * Gives empty bodies for both chart-selection callbacks, so anonymous or abstract subclasses such
 * as the department bar listener override only the one they need.
 */
package com.soldeza.shianjianguan.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * OnChartValueSelectedListener 的空实现，使用时只重写需要的方法。
 */
public abstract class OnChartValueSelectedListenerIml implements OnChartValueSelectedListener {

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
