package com.soldeza.shianjianguan.base;

/**
 * Fragment 的 onActivityCreated 执行后回调（见 BaseFragment）。页面创建前收到的数据借此延后显示。
 */
public interface OnActivityCreatedListener {

    void onActivityCreated();
}
