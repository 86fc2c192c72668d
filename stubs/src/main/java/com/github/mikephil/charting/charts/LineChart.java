/*
 * Draws each set as straight segments, always with circles, and marks highlights with black
 * crosshairs; the library can also draw cubic or stepped lines and uses the set's highlight
 * colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for the MPAndroidChart library: a line chart. Each data set is a line through its
 * entries in the set's colour, with circles and formatted values; a tap selects the nearest point.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xHalfWidth() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY())); else path.lineTo(px(e.getX()), py(e.getY()));
            }
            c.drawPath(path, strokePaint(set.getColor(), dp(set.getLineWidth())));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY()), radius = dp(set.getCircleRadius());
                c.drawCircle(x, y, radius, fillPaint(set.getCircleColor(i)));
                if (set.isDrawCircleHoleEnabled()) c.drawCircle(x, y, radius / 2f, fillPaint(Color.WHITE));
                if (highlightOf(d, e) != null && set.isHighlightEnabled()) {
                    strokePaint(Color.BLACK, dp(1f));
                    c.drawLine(x, r.top, x, r.bottom, mPaint);
                    c.drawLine(r.left, y, r.right, y, mPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            if (!set.isDrawValuesEnabled()) continue;
            textPaint(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface()).setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                if (x < r.left || x > r.right) continue;
                c.drawText(formatValue(set, e.getY(), e, d), x, py(e.getY()) - dp(set.getCircleRadius()) - dp(3), mPaint);
            }
        }
    }

    /** The point closest to the touch (any distance), or null outside the data area. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mViewPortHandler.getContentRect().contains(x, y)) return null;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // The library ignores points farther than its maximum highlight distance; here the
                // nearest point wins at any range.
                double distance = Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return best;
    }
}
