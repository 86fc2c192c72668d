/*
 * A ListView that can be switched to read-only mode, so controls inside its rows stop receiving
 * touches.
 */
package com.soldeza.shianjianguan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可拦截触摸事件的 ListView：setIntercept(true) 后列表项中的控件收不到触摸事件（只读展示），列表仍可滚动
 */
public class InterceptTouchListView extends ListView {

    private boolean intercept;

    public InterceptTouchListView(Context context) {
        super(context);
    }

    public InterceptTouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepted events go to the ListView's own onTouchEvent, which handles scrolling, so
        // the list moves while the controls in its rows never see the touch.
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
