package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshHeader: the view shown above the content on a pull down.
 */
public interface RefreshHeader extends RefreshInternal {
}
