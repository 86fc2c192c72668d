/*
 * Lays out the pie in calculateOffsets, then draws slices, hole, labels and values; slice angles
 * are recomputed from the data for drawing, taps and markers alike. Unlike the library, the
 * rotation and hole size are fixed and there is no centre text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library: a pie chart with a hole. Slices run clockwise from the
 * top in the data set's colours, with entry labels and formatted values (in percent of the
 * total when percent values are on); a highlighted slice moves out; a tap selects the slice.
 */
public class PieChart extends Chart<PieData> {
    /** Slices start at the top (270 degrees) and the hole takes half the radius. */
    private static final float ROTATION_ANGLE = 270f;
    private static final float HOLE_RADIUS_PERCENT = 50f;
    private boolean mUsePercentValues = false;
    private int mEntryLabelColor = Color.WHITE;
    private Typeface mEntryLabelTypeface;
    private float mCenterX, mCenterY, mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are handed to the formatter as percent of the total (e.g. for PercentFormatter). */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelTypeface = tf;
    }

    @Override
    protected void calculateOffsets(RectF r) {
        PieDataSet set = mData.getDataSet();
        float room = dp(set.getSelectionShift()) + dp(4);
        float th = dp(set.getValueTextSize());
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            float p1 = set.getValueLinePart1Length(), p2 = set.getValueLinePart2Length();
            mRadius = Math.min((r.height() / 2f - room - th) / (1f + p1), (r.width() / 2f - room - 4f * th) / (1f + p1 + p2));
        } else {
            mRadius = Math.min(r.width(), r.height()) / 2f - room;
        }
        mRadius = Math.max(mRadius, dp(10));
        mCenterX = r.centerX();
        mCenterY = r.centerY();
    }

    /** Where each slice starts, clockwise from the top; the last value is where the last slice ends. */
    private float[] sliceAngles(PieDataSet set) {
        float total = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount() + 1];
        angles[0] = ROTATION_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angles[i + 1] = angles[i] + (total == 0f ? 0f : set.getEntryForIndex(i).getY() / total * 360f);
        }
        return angles;
    }

    private float cos(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    private float sin(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    private float shiftOf(PieDataSet set, PieEntry e) {
        return set.isHighlightEnabled() && highlightOf(0, e) != null ? dp(set.getSelectionShift()) : 0f;
    }

    @Override
    protected void drawChart(Canvas c) {
        PieDataSet set = mData.getDataSet();
        float[] angles = sliceAngles(set);
        RectF oval = new RectF();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = angles[i + 1] - angles[i], mid = angles[i] + sweep / 2f, shift = shiftOf(set, e);
            oval.set(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
            oval.offset(cos(mid) * shift, sin(mid) * shift);
            c.drawArc(oval, angles[i], sweep, true, fillPaint(set.getColor(i)));
            // Slice gaps are painted as a white outline, so they show only against white; the
            // library leaves real gaps between slices.
            if (set.getSliceSpace() > 0f) c.drawArc(oval, angles[i], sweep, true, strokePaint(Color.WHITE, dp(set.getSliceSpace())));
        }
        float hole = mRadius * HOLE_RADIUS_PERCENT / 100f;
        // The library also draws a translucent ring around the hole, out to 55% of the radius by
        // default; this stub draws only the white hole.
        c.drawCircle(mCenterX, mCenterY, hole, fillPaint(Color.WHITE));

        boolean valuesOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = angles[i + 1] - angles[i], mid = angles[i] + sweep / 2f, shift = shiftOf(set, e);
            float inner = (hole + mRadius) / 2f + shift;
            float ix = mCenterX + cos(mid) * inner, iy = mCenterY + sin(mid) * inner;
            String label = nonNull(e.getLabel());
            String value = set.isDrawValuesEnabled() ? formatValue(set, mUsePercentValues ? sweep / 360f * 100f : e.getY(), e, 0) : "";
            textPaint(13f, mEntryLabelColor, mEntryLabelTypeface).setTextAlign(Paint.Align.CENTER);
            float labelHeight = mPaint.getTextSize();
            boolean both = !label.isEmpty() && !value.isEmpty() && !valuesOutside;
            // Entry labels are always drawn; in the library setDrawEntryLabels(false) turns them
            // off.
            if (!label.isEmpty()) c.drawText(label, ix, iy + (both ? -labelHeight / 6f : labelHeight / 3f), mPaint);
            if (value.isEmpty()) continue;
            textPaint(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
            float th = mPaint.getTextSize();
            if (valuesOutside) {
                float outer = mRadius + shift, bend = mRadius * (1f + set.getValueLinePart1Length()) + shift;
                float x2 = mCenterX + cos(mid) * bend, y2 = mCenterY + sin(mid) * bend;
                boolean right = cos(mid) >= 0f;
                float x3 = x2 + (right ? 1f : -1f) * mRadius * set.getValueLinePart2Length();
                strokePaint(Color.BLACK, dp(1f));
                c.drawLine(mCenterX + cos(mid) * outer, mCenterY + sin(mid) * outer, x2, y2, mPaint);
                c.drawLine(x2, y2, x3, y2, mPaint);
                textPaint(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface()).setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                c.drawText(value, x3 + (right ? dp(2) : -dp(2)), y2 + th / 3f, mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(value, ix, iy + (both ? th : th / 3f), mPaint);
            }
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            labels.add(nonNull(set.getEntryForIndex(i).getLabel()));
            colors.add(set.getColor(i));
        }
    }

    /** The slice under the touch (its index as the highlight's x), or null outside the pie. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCenterX, dy = y - mCenterY;
        if (Math.hypot(dx, dy) > mRadius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((angle - ROTATION_ANGLE) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float[] angles = sliceAngles(set);
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (relative >= angles[i] - ROTATION_ANGLE && relative < angles[i + 1] - ROTATION_ANGLE) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        PieDataSet set = mData.getDataSet();
        float[] angles = sliceAngles(set);
        int index = (int) h.getX();
        float mid = (angles[index] + angles[index + 1]) / 2f, distance = mRadius * 0.75f + shiftOf(set, (PieEntry) e);
        return new float[]{mCenterX + cos(mid) * distance, mCenterY + sin(mid) * distance};
    }
}
