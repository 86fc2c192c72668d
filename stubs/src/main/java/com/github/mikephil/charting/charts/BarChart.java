package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library: a bar chart. Each entry is a bar of the data's bar
 * width centred on its x (stacked entries as coloured segments), coloured from its data set, with
 * its formatted value; a tap on a bar selects it.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBar = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    /** One legend entry per data set, one per stack label for stacked sets. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            String[] stackLabels = set.getStackLabels();
            boolean stackLabelled = set.isStacked() && stackLabels.length > 0;
            // The library also adds a trailing legend entry with the set's own label and no colour
            // after the stack labels of a stacked set. This stub adds no such entry.
            for (int j = 0; j < (set.isStacked() ? set.getStackSize() : 1); j++) {
                labels.add(nonNull(stackLabelled ? stackLabels[j % stackLabels.length] : set.getLabel()));
                colors.add(set.getColor(j));
            }
        }
    }

    @Override
    protected float xHalfWidth() {
        return mData.getBarWidth() / 2f;
    }

    /** From and to of stack value j: positive values pile up from 0, negative ones down. */
    private static float[] segment(float[] vals, int j) {
        float pos = 0f, neg = 0f;
        for (int k = 0; k < j; k++) {
            if (vals[k] >= 0f) pos += vals[k]; else neg += vals[k];
        }
        float from = vals[j] >= 0f ? pos : neg;
        return new float[]{from, from + vals[j]};
    }

    private void fillBar(Canvas c, float left, float right, float from, float to, int color) {
        c.drawRect(left, py(Math.max(from, to)), right, py(Math.min(from, to)), fillPaint(color));
    }

    @Override
    protected void drawData(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        float half = mData.getBarWidth() / 2f;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half), right = px(e.getX() + half);
                if (right < r.left || left > r.right) continue;
                // The shadow colour is fixed here. The library takes it from the data set's bar
                // shadow colour, whose default is this grey.
                if (mDrawBarShadow) c.drawRect(left, r.top, right, r.bottom, fillPaint(Color.rgb(215, 215, 215)));
                float[] vals = e.getYVals();
                if (vals == null) {
                    fillBar(c, left, right, 0f, e.getY(), set.getColor(i));
                } else {
                    for (int j = 0; j < vals.length; j++) {
                        float[] seg = segment(vals, j);
                        fillBar(c, left, right, seg[0], seg[1], set.getColor(j));
                    }
                }
                Highlight h = highlightOf(d, e);
                if (h != null && set.isHighlightEnabled()) {
                    // The library colours the highlight from the data set's highlight colour and
                    // highlight alpha. This stub ignores both.
                    int color = 0x50000000; // translucent black over the highlighted bar
                    if (vals != null && h.isStacked() && !mHighlightFullBar && h.getStackIndex() < vals.length) {
                        float[] seg = segment(vals, h.getStackIndex());
                        fillBar(c, left, right, seg[0], seg[1], color);
                    } else {
                        fillBar(c, left, right, 0f, e.getY(), color);
                    }
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            if (!set.isDrawValuesEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                if (x < r.left || x > r.right) continue;
                textPaint(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface()).setTextAlign(Paint.Align.CENTER);
                float th = mPaint.getTextSize();
                float[] vals = e.getYVals();
                if (vals == null) {
                    float top = py(e.getY());
                    boolean negative = e.getY() < 0f;
                    float y = mDrawValueAboveBar == !negative ? top - dp(3) : top + th + dp(2);
                    c.drawText(formatValue(set, e.getY(), e, d), x, y, mPaint);
                } else {
                    for (int j = 0; j < vals.length; j++) {
                        float[] seg = segment(vals, j);
                        c.drawText(formatValue(set, vals[j], e, d), x, (py(seg[0]) + py(seg[1])) / 2f + th / 3f, mPaint);
                    }
                }
            }
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mViewPortHandler.getContentRect().contains(x, y)) return null;
        float xv = xValueAt(x), yv = yValueAt(y), half = mData.getBarWidth() / 2f;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(xv - e.getX()) > half) continue;
                float[] vals = e.getYVals();
                int stack = -1;
                if (vals != null && vals.length > 0) {
                    stack = vals.length - 1;
                    for (int j = 0; j < vals.length; j++) {
                        float[] seg = segment(vals, j);
                        if (yv >= Math.min(seg[0], seg[1]) && yv <= Math.max(seg[0], seg[1])) {
                            stack = j;
                            break;
                        }
                    }
                }
                return new Highlight(e.getX(), e.getY(), d, stack);
            }
        }
        return null;
    }
}
