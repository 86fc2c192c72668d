package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshFooter: the view shown below the content on a pull up.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * 设置是否已无更多数据
     */
    void setNoMoreData(boolean noMoreData);
}
