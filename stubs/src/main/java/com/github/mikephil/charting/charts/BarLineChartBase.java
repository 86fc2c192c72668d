package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library: charts with an x axis and left / right y axes (bar and
 * line). It draws the grid, the axis labels from the axes' formatters, and keeps a visible x
 * window (zoom, drag) that the data is drawn in. The y scale is the
 * left axis's for every data set.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private static final int GRID_COLOR = Color.rgb(225, 225, 225);
    /**
     * The library's default minimum offset is 15dp and can be changed with setMinOffset. This stub
     * fixes it at 10dp.
     */
    private static final float MIN_OFFSET_DP = 10f;
    protected int mMaxVisibleCount = 100;
    protected boolean mDrawGridBackground = false;
    protected boolean mDragEnabled = true;
    private float mZoomX = 1f;
    private float mViewLeft = Float.NaN;
    // The window worked out by the last prepare(): x from mViewLeft over mXRange, y from mYMin to mYMax.
    protected float mXChartMin, mXChartMax, mXRange, mYMin, mYMax;
    private float[] mXLabels = new float[0], mYLabels = new float[0];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Values are drawn only while fewer entries than this are in view. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The stand-in has no pinch zoom; these are accepted only. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    // ---- visible window ----

    /** Multiplies the x zoom (1 shows everything); y zoom is not supported. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The pivot x, y is ignored, so the window keeps its left edge until the next layout
        // clamps it. The library zooms about that point.
        mZoomX = Math.max(1f, mZoomX * scaleX);
        invalidate();
    }

    /** Back to no zoom, window at the start. */
    public void fitScreen() {
        mZoomX = 1f;
        mViewLeft = Float.NaN;
        invalidate();
    }

    @Override
    protected boolean onDrag(float dx) {
        RectF r = mViewPortHandler.getContentRect();
        if (!mDragEnabled || isEmpty() || r.width() <= 0 || mXRange >= mXChartMax - mXChartMin) return false;
        mViewLeft -= dx / r.width() * mXRange;
        invalidate();
        return true;
    }

    // ---- layout ----

    /** Half the x room an entry takes (bars: half the bar width). */
    protected abstract float xHalfWidth();

    @Override
    protected void calculateOffsets(RectF r) {
        float half = xHalfWidth();
        // Only a custom x minimum and the space at the max end are used here. The library also
        // applies a custom axis maximum and the space at the min end.
        mXChartMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - half;
        mXChartMax = mData.getXMax() + half + mXAxis.getSpaceMax();
        if (!(mXChartMax > mXChartMin)) {
            mXChartMin -= 0.5f;
            mXChartMax = mXChartMin + 1f;
        }
        float full = mXChartMax - mXChartMin;
        mXRange = full / mZoomX;
        if (Float.isNaN(mViewLeft)) mViewLeft = mXChartMin;
        mViewLeft = Math.max(mXChartMin, Math.min(mViewLeft, mXChartMax - mXRange));

        float lo = Math.min(0f, mData.getYMin()), hi = Math.max(0f, mData.getYMax());
        float span = hi - lo > 0f ? hi - lo : 1f;
        // Here y always takes in 0 and adds 10% below only for negative data, and a custom maximum
        // is never applied. The library uses the axis's bottom space and any custom maximum
        // instead.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : lo - (lo < 0f ? span * 0.1f : 0f);
        mYMax = hi + span * mAxisLeft.getSpaceTop() / 100f;
        if (!(mYMax > mYMin)) mYMax = mYMin + 1f;

        mYLabels = axisValues(mAxisLeft, mYMin, mYMax);
        mXLabels = axisValues(mXAxis, mViewLeft, mViewLeft + mXRange);

        float minOffset = dp(MIN_OFFSET_DP);
        r.left += yLabelsShown(mAxisLeft) ? maxLabelWidth(mAxisLeft, mYLabels) + dp(6) : minOffset;
        r.right -= yLabelsShown(mAxisRight) ? maxLabelWidth(mAxisRight, mYLabels) + dp(6) : minOffset;
        float xLabelHeight = 0f;
        if (mXAxis.isEnabled()) {
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            float textHeight = textPaint(mXAxis.getTextSize(), 0, null).getTextSize();
            xLabelHeight = (float) (Math.abs(Math.sin(angle)) * maxLabelWidth(mXAxis, mXLabels) + Math.abs(Math.cos(angle)) * textHeight) + dp(6);
        }
        boolean xTop = isXAxisTop();
        r.top += minOffset + (xTop ? xLabelHeight : 0f);
        r.bottom -= (xTop ? minOffset : Math.max(xLabelHeight, minOffset / 2f));
        if (r.right <= r.left) r.right = r.left + 1f;
        if (r.bottom <= r.top) r.bottom = r.top + 1f;
    }

    private boolean isXAxisTop() {
        return mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
    }

    private boolean yLabelsShown(YAxis axis) {
        return axis.isEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float maxLabelWidth(AxisBase axis, float[] values) {
        textPaint(axis.getTextSize(), 0, axis.getTypeface());
        float w = 0f;
        for (float v : values) w = Math.max(w, mPaint.measureText(nonNull(axis.getValueFormatter().getFormattedValue(v, axis))));
        return w;
    }

    /**
     * Label positions between min and max: evenly spread when the count is forced, otherwise at
     * multiples of a round step near (max - min) / label count, never below the granularity.
     */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] v = new float[count];
            for (int i = 0; i < count; i++) v[i] = min + i * (max - min) / (count - 1);
            return v;
        }
        double raw = (max - min) / count;
        double step = 1;
        if (raw > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            int digit = (int) (raw / magnitude);
            step = (digit > 5 ? 10 : digit) * magnitude;
        }
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        long first = (long) Math.ceil(min / step - 1e-4), last = (long) Math.floor(max / step + 1e-4);
        int n = (int) Math.max(0, Math.min(200, last - first + 1));
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = (float) ((first + i) * step);
        return v;
    }

    protected float px(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - mViewLeft) / mXRange * r.width();
    }

    protected float py(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mYMin) / (mYMax - mYMin) * r.height();
    }

    protected float xValueAt(float pixelX) {
        RectF r = mViewPortHandler.getContentRect();
        return mViewLeft + (pixelX - r.left) / r.width() * mXRange;
    }

    protected float yValueAt(float pixelY) {
        RectF r = mViewPortHandler.getContentRect();
        return mYMin + (r.bottom - pixelY) / r.height() * (mYMax - mYMin);
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        // The grid background colour is fixed here. The library uses the chart's grid background
        // colour, whose default is this grey.
        if (mDrawGridBackground) c.drawRect(r, fillPaint(Color.rgb(240, 240, 240)));

        for (float v : mYLabels) {
            float y = py(v);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                // Grid lines are always this light grey at 1px here. The library uses each axis's
                // own grid colour and width.
                c.drawLine(r.left, y, r.right, y, strokePaint(GRID_COLOR, 1f));
            }
            drawYLabel(c, mAxisLeft, v, r.left - dp(3), y, Paint.Align.RIGHT);
            drawYLabel(c, mAxisRight, v, r.right + dp(3), y, Paint.Align.LEFT);
        }
        boolean xTop = isXAxisTop();
        for (float v : mXLabels) {
            float x = px(v);
            if (x < r.left - 1f || x > r.right + 1f || !mXAxis.isEnabled()) continue;
            if (mXAxis.isDrawGridLinesEnabled()) c.drawLine(x, r.top, x, r.bottom, strokePaint(GRID_COLOR, 1f));
            textPaint(mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface()).setTextAlign(Paint.Align.CENTER);
            float y = xTop ? r.top - dp(4) : r.bottom + dp(4) + mPaint.getTextSize();
            int save = c.save();
            c.rotate(mXAxis.getLabelRotationAngle(), x, y - mPaint.getTextSize() / 3f);
            c.drawText(nonNull(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis)), x, y, mPaint);
            c.restoreToCount(save);
        }
        if (mXAxis.isEnabled()) {
            float y = xTop ? r.top : r.bottom;
            // Axis lines are drawn in fixed grey whenever the axis is enabled. The library checks
            // the axis's draw-axis-line flag and uses its axis line colour and width.
            c.drawLine(r.left, y, r.right, y, strokePaint(Color.GRAY, 1f));
        }
        if (mAxisLeft.isEnabled()) {
            c.drawLine(r.left, r.top, r.left, r.bottom, strokePaint(Color.GRAY, 1f));
        }
        if (mAxisRight.isEnabled()) {
            c.drawLine(r.right, r.top, r.right, r.bottom, strokePaint(Color.GRAY, 1f));
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled() && mYMin < 0f && mYMax > 0f) {
            // The zero line is fixed grey at 1px here. The library uses the axis's zero line
            // colour and width.
            c.drawLine(r.left, py(0f), r.right, py(0f), strokePaint(Color.GRAY, 1f));
        }

        int save = c.save();
        c.clipRect(r);
        drawData(c);
        c.restoreToCount(save);
        if (mData.getEntryCount() < mMaxVisibleCount * (mXChartMax - mXChartMin) / mXRange) drawValues(c);
    }

    private void drawYLabel(Canvas c, YAxis axis, float v, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) return;
        if (axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            x += align == Paint.Align.RIGHT ? dp(6) : -dp(6);
            align = align == Paint.Align.RIGHT ? Paint.Align.LEFT : Paint.Align.RIGHT;
        }
        textPaint(axis.getTextSize(), axis.getTextColor(), axis.getTypeface()).setTextAlign(align);
        c.drawText(nonNull(axis.getValueFormatter().getFormattedValue(v, axis)), x, y + mPaint.getTextSize() / 3f, mPaint);
    }

    /** Draws the entries (and their highlight) inside the data area. */
    protected abstract void drawData(Canvas c);

    /** Draws the formatted values of the data sets that draw values. */
    protected abstract void drawValues(Canvas c);

    /** One legend entry per data set. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IDataSet<?> set = mData.getDataSetByIndex(d);
            labels.add(nonNull(set.getLabel()));
            colors.add(set.getColor());
        }
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return new float[]{px(e.getX()), py(e.getY())};
    }
}
