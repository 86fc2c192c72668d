/*
 * Fixes the fragment lifecycle. onCreateView stores the host as a BaseActivity and returns
 * initView's view. onActivityCreated runs initData, marks the fragment ready, then runs and clears
 * at most one pending listener. Subclasses such as the bar chart page use the flag and the
 * listener to hold back data that arrives too early.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Fragment 基类：onCreateView 中调用 initView，onActivityCreated 中调用 initData。
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected BaseActivity mActivity;
    /**
     * Set only after initData returns, so a deferred callback never sees uninitialized fields.
     */
    protected boolean isActivityCreated = false;
    /**
     * Holds a single callback; setting another before creation replaces the first.
     */
    private OnActivityCreatedListener onActivityCreatedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must extend BaseActivity, or this cast throws.
        mActivity = (BaseActivity) getActivity();
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
        isActivityCreated = true;
        // 页面创建前收到的数据在此时处理
        if (onActivityCreatedListener != null) {
            onActivityCreatedListener.onActivityCreated();
            // Cleared so the callback fires once. isActivityCreated is never reset, so later
            // updates go straight to display.
            onActivityCreatedListener = null;
        }
    }

    public void setOnActivityCreatedListener(OnActivityCreatedListener listener) {
        onActivityCreatedListener = listener;
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public void showShortToast(String text) {
        // Reuses the activity's single toast, which needs mActivity set by onCreateView first.
        mActivity.showShortToast(text);
    }

    public void showLongToast(String text) {
        // Unlike the short toast, a new long Toast is created on every call.
        Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
    }
}
