/*
 * Header, content and footer move by plain relayouts with no animation: during a drag they follow
 * half the finger's travel, and on release or finish they jump straight to their resting place,
 * where the library animates each of these moves.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout library: a layout around its one content view with a header
 * above and a footer below. Pulling down past the header's height at the top calls the refresh
 * listener, pulling up past the footer's height at the bottom calls the load-more listener;
 * finishRefresh / finishLoadMore end the state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0, STATE_REFRESHING = 1, STATE_LOADING = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = STATE_IDLE;
    private boolean mNoMoreData;

    private float mDownY;
    private boolean mDragging, mDragDown;
    private int mDragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * 直接进入刷新状态并调用刷新监听；正在刷新或加载时不做任何事
     */
    public boolean autoRefresh() {
        if (mState != STATE_IDLE || mRefreshListener == null) {
            return false;
        }
        // The refreshing state and the listener call happen at once here, while the library's
        // autoRefresh first animates the header open.
        startRefresh();
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        setNoMoreData(false);
        mHeader.onStartAnimator();
        requestLayout();
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooter.onStartAnimator();
        requestLayout();
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            // The header is pulled back as soon as this runs, while the library keeps the finished
            // header on screen for a moment before animating it away; finishLoadMore does the same
            // with the footer.
            mState = STATE_IDLE;
            mHeader.onFinish(success);
            requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            mFooter.onFinish(success);
            requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        setNoMoreData(true);
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setNoMoreData(noMoreData);
    }

    /**
     * 内容视图：除头部和尾部外的第一个子视图
     */
    private View getContent() {
        // Any child besides the header and footer made in the constructor counts as content, so a
        // header or footer view declared in XML becomes content here, whereas the library uses
        // such views as its header and footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView() && child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int freeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.getView().measure(exactWidth, freeHeight);
        mFooter.getView().measure(exactWidth, freeHeight);
        View content = getContent();
        if (content != null) {
            content.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        int headerHeight = mHeader.getView().getMeasuredHeight();
        int footerHeight = mFooter.getView().getMeasuredHeight();
        int offset = 0;
        if (mDragging) {
            offset = mDragOffset;
        } else if (mState == STATE_REFRESHING) {
            offset = headerHeight;
        } else if (mState == STATE_LOADING) {
            offset = -footerHeight;
        }
        mHeader.getView().layout(0, offset - headerHeight, width, offset);
        mFooter.getView().layout(0, height + offset, width, height + offset + footerHeight);
        View content = getContent();
        if (content != null) {
            content.layout(0, offset, width, height + offset);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                super.dispatchTouchEvent(ev);
                // 始终接收后续事件，以便在内容不处理触摸时也能下拉
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == STATE_IDLE) {
                    View content = getContent();
                    if (dy > mTouchSlop && mRefreshListener != null
                            && (content == null || !content.canScrollVertically(-1))) {
                        mDragging = true;
                        mDragDown = true;
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !mNoMoreData
                            && (content == null || !content.canScrollVertically(1))) {
                        mDragging = true;
                        mDragDown = false;
                    }
                    if (mDragging) {
                        // 拖动由本布局接管，内容视图收到取消
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    mDragOffset = mDragDown ? Math.max(0, (int) (dy / 2)) : Math.min(0, (int) (dy / 2));
                    if (mDragDown) {
                        mHeader.onMoving(mDragOffset >= mHeader.getView().getMeasuredHeight());
                    } else {
                        mFooter.onMoving(-mDragOffset >= mFooter.getView().getMeasuredHeight());
                    }
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (release && mDragDown && mDragOffset >= mHeader.getView().getMeasuredHeight()) {
                        startRefresh();
                    } else if (release && !mDragDown && -mDragOffset >= mFooter.getView().getMeasuredHeight()) {
                        startLoadMore();
                    }
                    mDragOffset = 0;
                    requestLayout();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
