package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for the MPAndroidChart library: a data set of (possibly stacked) bars.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    boolean isStacked();

    /** The largest number of stack values of an entry (1 for plain bars). */
    int getStackSize();

    String[] getStackLabels();
}
