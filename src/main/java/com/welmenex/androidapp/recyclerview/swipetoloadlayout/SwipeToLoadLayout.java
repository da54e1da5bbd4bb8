package com.welmenex.androidapp.recyclerview.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welmenex.androidapp.R;

/**
 * 下拉刷新/上拉加载容器：子视图按 id 取 swipe_refresh_header、swipe_target、swipe_load_more_footer。
 * 目标视图到顶后继续下拉露出头部，松手超过头部高度即刷新；到底后上拉露出底部，超过底部高度即加载更多。
 */
public class SwipeToLoadLayout extends ViewGroup {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private View headerView;
    private View targetView;
    private View footerView;
    private RefreshListener refreshListener;
    private RefreshTrigger refreshTrigger;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int offset;
    private float lastY;
    private final int touchSlop;
    private final int minTrigger;
    private long refreshTime;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.swipe_refresh_header);
        targetView = findViewById(R.id.swipe_target);
        footerView = findViewById(R.id.swipe_load_more_footer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int hSpec = child == targetView ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childTop = child == headerView ? top - child.getMeasuredHeight()
                    : child == footerView ? top + height : top;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loadingMore || targetView == null) {
            return false;
        }
        float dy = ev.getY() - lastY;
        return (dy > touchSlop && refreshEnabled && !targetView.canScrollVertically(-1))
                || (dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int next = offset + (int) ((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                offset = next > 0 ? (refreshEnabled ? next : 0) : (loadMoreEnabled ? next : 0);
                notifyPull(offset > 0 ? headerView : footerView, Math.abs(offset));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset > 0 && offset >= triggerOf(headerView)) {
                    setRefreshing(true);
                } else if (offset < 0 && -offset >= triggerOf(footerView)) {
                    setLoadingMore(true);
                } else {
                    reset(offset > 0 ? headerView : footerView);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int triggerOf(View indicator) {
        return indicator == null ? minTrigger : Math.max(indicator.getMeasuredHeight(), minTrigger);
    }

    private void notifyPull(View indicator, int distance) {
        if (refreshTrigger != null && indicator == headerView) {
            refreshTrigger.onPullProgress(distance, true, distance >= triggerOf(headerView));
        }
        if (indicator instanceof IndicatorView) {
            ((IndicatorView) indicator).onPullProgress(distance, false, distance >= triggerOf(indicator));
        }
    }

    private void reset(View indicator) {
        offset = 0;
        if (indicator instanceof IndicatorView) {
            ((IndicatorView) indicator).onLoadComplete();
            ((IndicatorView) indicator).onReset();
        }
        requestLayout();
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnRefreshListener(RefreshTrigger trigger) {
        this.refreshTrigger = trigger;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** 开始刷新时回调刷新监听并让头部显示刷新中；结束时收起头部 */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (!refreshing) {
            reset(headerView);
            return;
        }
        offset = headerView == null ? 0 : headerView.getMeasuredHeight();
        requestLayout();
        if (headerView instanceof RefreshListener) {
            ((RefreshListener) headerView).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (refreshTrigger != null) {
            refreshTrigger.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == this.loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        if (!loadingMore) {
            reset(footerView);
            return;
        }
        offset = footerView == null ? 0 : -footerView.getMeasuredHeight();
        requestLayout();
        if (footerView instanceof FooterView) {
            ((FooterView) footerView).showLoading();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /** 记下本次刷新完成的时间 */
    public void setRefreshTime() {
        refreshTime = System.currentTimeMillis();
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    /** 头部自带文案视图时（带 setHeaderText 的头部），设置其提示文案 */
    public void setHeaderText(String text) {
        if (headerView != null) {
            try {
                headerView.getClass().getMethod("setHeaderText", String.class).invoke(headerView, text);
            } catch (ReflectiveOperationException ignored) {
                // 该头部没有文案
            }
        }
    }
}
