/*
 * Activity base that creates the shared progress dialog pbd in initView, after the parent's view
 * setup, so subclasses can use it from then on.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;

import com.soldeza.shianjianguan.custom.ProgressBarDialog;

/**
 * 带进度对话框的BaseActivity
 */

public abstract class NetActivity extends BaseActivity {

    protected ProgressBarDialog pbd;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        pbd = ProgressBarDialog.create(mActivity);
    }
}
