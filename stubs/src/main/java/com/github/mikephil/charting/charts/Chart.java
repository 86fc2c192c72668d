/*
 * Holds the chart's state and draws the no-data text, legend, description and markers around the
 * subclass's data, rerunning the layout in prepare() on every draw and before resolving a tap.
 * Unlike the library, there is no separate renderer, touch listener or animator; the view itself
 * does all of this.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MPAndroidChart library: the base chart view. It keeps the data, highlights,
 * legend, description and marker; draws the no-data text, the legend and the marker, and leaves
 * the data to the subclass. A tap (down and up without moving) highlights the entry under it and
 * tells the selection listener; animations just redraw.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true;
    protected boolean mTouchEnabled = true;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    private String mNoDataText = "No chart data available.";
    private final List<String> mLegendLabels = new ArrayList<>();
    private final List<Integer> mLegendColors = new ArrayList<>();
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---- data ----

    public void setData(T data) {
        // Unlike the library, which gives a default value formatter to data sets that need one,
        // this stub assigns none, so each set's own formatter is used as it stands.
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Ranges are read from the data on every draw, so a redraw is all that is needed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    // ---- settings ----

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Extra room (dp) around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    // ---- animation: the stand-in redraws at once ----

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    // ---- highlighting ----

    /** Highlights the entry of the data set closest to x and calls the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(new Highlight(x, dataSetIndex, -1), callListener);
    }

    /** Highlights the entry the highlight names (null or no such entry clears). */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) e = mData.getEntryForHighlight(high);
        if (e == null) high = null;
        mIndicesToHighlight = high == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (high == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** Sets the highlights without calling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    /** The highlight that names this entry of the data set, or null. */
    protected Highlight highlightOf(int dataSetIndex, Entry e) {
        if (mIndicesToHighlight == null) return null;
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == dataSetIndex && mData.getEntryForHighlight(h) == e) return h;
        }
        return null;
    }

    /** The highlight for the entry at the touch point (the chart laid out, with data), or null for empty space. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library, which passes touches to a touch listener that also pinch-zooms,
        // flings and, for pie charts, rotates, this stub handles only taps and horizontal drags
        // passed to onDrag.
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop) mDragging = true;
                if (mDragging && onDrag(event.getX() - mLastX) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = null;
                    if (!isEmpty() && getWidth() > 0) {
                        prepare();
                        h = getHighlightByTouchPoint(event.getX(), event.getY());
                    }
                    // Tapping the highlighted entry again clears the highlight.
                    if (h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0])) h = null;
                    highlightValue(h, true);
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Scrolls by a finger move of dx pixels; true when the chart moved. */
    protected boolean onDrag(float dx) {
        return false;
    }

    // ---- drawing ----

    /** Works out the data area (view minus extra offsets and legend), then lets the subclass refine it. */
    protected void prepare() {
        mLegendLabels.clear();
        mLegendColors.clear();
        if (mLegend.isEnabled()) collectLegend(mLegendLabels, mLegendColors);
        float legendHeight = drawLegend(null);
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        mViewPortHandler.getContentRect().set(dp(mExtraLeftOffset),
                dp(mExtraTopOffset) + (legendTop ? legendHeight : 0f),
                getWidth() - dp(mExtraRightOffset),
                getHeight() - dp(mExtraBottomOffset) - (legendTop ? 0f : legendHeight));
        calculateOffsets(mViewPortHandler.getContentRect());
    }

    protected abstract void calculateOffsets(RectF content);

    protected abstract void drawChart(Canvas c);

    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** Where the marker for this highlighted entry is drawn, or null. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                textPaint(12f, Color.rgb(247, 189, 51), null).setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        prepare();
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) return;
        RectF r = mViewPortHandler.getContentRect();
        textPaint(mDescription.getTextSize(), mDescription.getTextColor(), mDescription.getTypeface()).setTextAlign(Paint.Align.RIGHT);
        c.drawText(mDescription.getText(), r.right - dp(mDescription.getXOffset()), r.bottom - dp(mDescription.getYOffset()), mPaint);
    }

    private void drawMarkers(Canvas c) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            // The library also skips a marker whose position falls outside the view port; this
            // stub draws it wherever getMarkerPosition puts it.
            float[] pos = getMarkerPosition(e, h);
            if (pos == null) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(c, pos[0], pos[1]);
        }
    }

    /** Lays out the legend in rows at the top or bottom, draws it when c is given; returns its height. */
    private float drawLegend(Canvas c) {
        int n = mLegendLabels.size();
        if (!mLegend.isEnabled() || n == 0) return 0f;
        textPaint(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
        float form = dp(mLegend.getFormSize()), gap = dp(5f), space = dp(mLegend.getXEntrySpace());
        float lineHeight = Math.max(form, mPaint.getTextSize()) + dp(3);
        float maxWidth = getWidth() - 2 * dp(mLegend.getXOffset());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[n];
        float[] rowWidths = new float[n];
        int[] rows = new int[n];
        int row = 0;
        float x = 0f;
        for (int i = 0; i < n; i++) {
            widths[i] = form + gap + mPaint.measureText(mLegendLabels.get(i));
            // Rows always wrap when the next entry would pass maxWidth; the library wraps
            // horizontal legends only when word wrap is enabled, which it is not by default.
            if (i > 0 && (vertical || x + space + widths[i] > maxWidth)) {
                row++;
                x = 0f;
            } else if (i > 0) {
                x += space;
            }
            x += widths[i];
            rows[i] = row;
            rowWidths[row] = x;
        }
        float height = (row + 1) * lineHeight + dp(mLegend.getYOffset());
        if (c == null) return height;

        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y0 = top ? dp(mLegend.getYOffset()) : getHeight() - height;
        int current = -1;
        for (int i = 0; i < n; i++) {
            if (rows[i] != current) {
                current = rows[i];
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    x = getWidth() - dp(mLegend.getXOffset()) - rowWidths[current];
                } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                    x = (getWidth() - rowWidths[current]) / 2f;
                } else {
                    x = dp(mLegend.getXOffset());
                }
            } else {
                x += space;
            }
            float cy = y0 + current * lineHeight + lineHeight / 2f;
            Legend.LegendForm shape = mLegend.getForm();
            if (shape != Legend.LegendForm.NONE && shape != Legend.LegendForm.EMPTY) {
                fillPaint(mLegendColors.get(i));
                if (shape == Legend.LegendForm.LINE) {
                    c.drawRect(x, cy - dp(1), x + form, cy + dp(1), mPaint);
                } else if (shape == Legend.LegendForm.CIRCLE) {
                    c.drawCircle(x + form / 2f, cy, form / 2f, mPaint);
                } else {
                    c.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
                }
            }
            textPaint(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
            c.drawText(mLegendLabels.get(i), x + form + gap, cy + mPaint.getTextSize() / 3f, mPaint);
            x += widths[i];
        }
        return height;
    }

    // ---- helpers ----

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected Paint textPaint(float sizeDp, int color, Typeface tf) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setColor(color);
        mPaint.setTypeface(tf);
        mPaint.setTextAlign(Paint.Align.LEFT);
        return mPaint;
    }

    protected Paint fillPaint(int color) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        return mPaint;
    }

    protected Paint strokePaint(int color, float widthPx) {
        fillPaint(color).setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(widthPx);
        return mPaint;
    }

    /** The value text from the data set's formatter. */
    protected String formatValue(IDataSet<?> set, float value, Entry e, int dataSetIndex) {
        String s = set.getValueFormatter().getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
        return s == null ? "" : s;
    }

    protected static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
