/*
 * Map fragment base that, after the parent's data setup, creates a shared percent formatter for
 * subclasses: 0.1234 formats as 12.34%.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;

import java.text.DecimalFormat;

public abstract class CommDataMapFragment extends BaseMapFragment {

    protected DecimalFormat mFormat;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFormat = new DecimalFormat("0.00%");
    }
}
