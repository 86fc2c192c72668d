/*
 * Text only, with no arrow, progress icon or last-update line, unlike the library's
 * ClassicsHeader.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout's ClassicsHeader: a line of text telling the refresh state.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("下拉可以刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean overThreshold) {
        setText(overThreshold ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public void onStartAnimator() {
        setText("正在刷新...");
    }

    @Override
    public void onFinish(boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
    }
}
