/*
 * Base of every screen. onCreate stores the activity, sets the layout from getLayoutRes, then
 * calls initView and initData in that order, so data loading can rely on views being found. The
 * title bar views are optional: setTitle and hideIbBack do nothing when the layout lacks them. A
 * single short Toast is reused, and pending Handler work is dropped on destroy.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;

/**
 * 所有页面的基类：先设置布局，再依次调用 initView、initData；布局中有标题栏(tv_title, ib_back)时由此处理。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected BaseActivity mActivity;
    /**
     * Created with the activity on the main thread. Anything posted here is removed in onDestroy.
     */
    protected Handler mHandler = new Handler();

    private TextView tvTitle;
    private ImageButton ibBack;
    private Toast mShortToast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutRes());
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    protected abstract int getLayoutRes();

    /**
     * Subclasses overriding this must call super first; otherwise tvTitle and ibBack stay null and
     * the title and back button are silently ignored.
     */
    protected void initView(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        if (ibBack != null)
            ibBack.setOnClickListener(this);
    }

    protected abstract void initData(Bundle savedInstanceState);

    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    public void hideIbBack() {
        if (ibBack != null)
            ibBack.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back)
            finish();
    }

    /**
     * The same Toast is reused, so quick successive messages replace its text instead of queuing
     * one toast after another.
     */
    public void showShortToast(String text) {
        if (mShortToast == null)
            mShortToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        mShortToast.setText(text);
        mShortToast.show();
    }

    @Override
    protected void onDestroy() {
        // A null token matches everything, so every pending callback and message on mHandler is
        // removed before the activity goes away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
