/*
 * Stores axis settings; unlike the library, whose default formatter takes its number of decimals
 * from the axis range, the fallback here always shows up to two decimals.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for the MPAndroidChart library: an axis's label formatter, label count, granularity,
 * custom range and grid lines.
 */
public abstract class AxisBase extends ComponentBase {
    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#,##0.##");
    private static final IAxisValueFormatter DEFAULT_FORMATTER = (value, axis) -> DEFAULT_FORMAT.format(value);

    private IAxisValueFormatter mAxisValueFormatter;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private boolean mCustomAxisMin = false;
    private float mAxisMinimum = 0f;
    private float mSpaceMax = 0f;
    private boolean mDrawGridLines = true;

    /** The formatter given, or a plain one ("#,##0.##") when none was given. */
    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter != null ? mAxisValueFormatter : DEFAULT_FORMATTER;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    /** Extra room (in axis units) after the largest value. */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /** The stand-in draws grid lines solid. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    /** The stand-in draws no limit lines. */
    public void removeAllLimitLines() {
    }
}
