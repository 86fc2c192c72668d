/*
 * A LinearLayout that can be switched to read-only mode by calling setIntercept(true), after which
 * its children stop receiving touches.
 */
package com.soldeza.shianjianguan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可拦截触摸事件的 LinearLayout：setIntercept(true) 后子控件收不到触摸事件（只读展示）
 */
public class InterceptTouchLinearLayout extends LinearLayout {

    private boolean intercept;

    public InterceptTouchLinearLayout(Context context) {
        super(context);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the gesture to this layout's own onTouchEvent instead of its
        // children; when intercept is false, the normal LinearLayout handling applies.
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
