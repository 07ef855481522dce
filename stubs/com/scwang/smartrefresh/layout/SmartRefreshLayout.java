// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): holds one content view;
// pulling down at its top starts a refresh, pulling up at its end loads more (no animation).
// autoRefresh()/autoLoadMore() start them from code as such a pull does.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down for a refresh, -1 while pulling up for more, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        // This only clears the flag. The library also animates its header closed.
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            // The listener runs at once, inside this call. The library first animates its header
            // open and calls onRefresh afterwards.
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    pulling = 1;
                } else if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
                    pulling = -1;
                }
                break;
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    float dy = ev.getY() - downY;
                    pulling = dy > touchSlop ? 1 : (dy < -touchSlop && enableLoadMore ? -1 : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float distance = ev.getY() - downY;
                if (pulling == 1 && distance >= triggerDistance) {
                    autoRefresh();
                } else if (pulling == -1 && -distance >= triggerDistance) {
                    autoLoadMore();
                }
                pulling = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
