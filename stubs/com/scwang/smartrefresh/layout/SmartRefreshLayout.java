// Stand-in for SmartRefreshLayout, written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Frame around a scrolling content view (e.g. a RecyclerView). A pull down past a threshold while
 * the content is at its top refreshes; a pull up while it is at its bottom loads more. Listeners
 * run on a later pass of the main thread and are looked up only then. A refresh (or a load-more)
 * does not start again until its finish call; a refresh clears the no-more-data mark. finish*
 * only change state, so they may be called from any thread.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private volatile boolean mRefreshing, mLoading, mNoMoreData;
    private final int mTouchSlop, mPullThreshold;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** There is no footer view to scroll or to follow, so these two change nothing. */
    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing) return false;
        mRefreshing = true;
        mNoMoreData = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) return;
                if (mRefreshListener != null) mRefreshListener.onRefresh(SmartRefreshLayout.this);
                else mRefreshing = false;
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mLoading || mNoMoreData) return false;
        mLoading = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mLoading) return;
                if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                else mLoading = false;
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    /** The scrolling child whose edges decide whether a pull refreshes or loads more. */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown(float dy) {
        View c = content();
        return dy > 0 && (c == null || !c.canScrollVertically(-1));
    }

    private boolean canPullUp(float dy) {
        View c = content();
        return dy < 0 && !mNoMoreData && (c == null || !c.canScrollVertically(1));
    }

    /** Ends a drag of dy pixels: starts a refresh or a load-more when it went far enough. */
    private boolean release(float dy) {
        mDragging = false;
        if (dy >= mPullThreshold && canPullDown(dy)) return autoRefresh();
        if (dy <= -mPullThreshold && canPullUp(dy)) return autoLoadMore();
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && (canPullDown(dy) || canPullUp(dy))) mDragging = true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && (canPullDown(dy) || canPullUp(dy))) {
                    release(dy);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                release(ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
