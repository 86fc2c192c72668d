package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout's RefreshInternal: what the layout tells its header and footer.
 */
public interface RefreshInternal {

    View getView();

    /**
     * 拖动中；overThreshold 为 true 表示松手即触发
     */
    void onMoving(boolean overThreshold);

    /**
     * 开始刷新/加载
     */
    void onStartAnimator();

    /**
     * 刷新/加载结束
     */
    void onFinish(boolean success);
}
