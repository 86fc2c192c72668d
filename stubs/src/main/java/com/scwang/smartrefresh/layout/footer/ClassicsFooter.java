/*
 * A plain TextView with no arrow or progress icon, unlike the library's ClassicsFooter, which
 * shows them beside the text.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Stand-in for SmartRefreshLayout's ClassicsFooter: a line of text telling the load-more state.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    /**
     * 原库中为箭头和进度图标的大小(dp)；这里只有文字，没有图标可调
     */
    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean overThreshold) {
        if (!noMoreData) {
            setText(overThreshold ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onStartAnimator() {
        setText("正在加载...");
    }

    @Override
    public void onFinish(boolean success) {
        if (!noMoreData) {
            setText(success ? "加载完成" : "加载失败");
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }
}
