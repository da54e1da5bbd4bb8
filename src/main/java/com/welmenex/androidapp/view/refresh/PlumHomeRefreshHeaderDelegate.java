/*
 * A full-width, banner-height header that forwards the layout's RefreshHeader callbacks to a
 * puppet header set through setPuppetRefreshHeader. getView and getSpinnerStyle are answered here,
 * so the layout positions this view rather than the puppet's view. Until a puppet is set, the
 * other callbacks are dropped: autoOpen and isSupportHorizontalDrag return false, and onFinish
 * returns 0.
 */
package com.welmenex.androidapp.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.router.UrlConstants;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public final class PlumHomeRefreshHeaderDelegate extends FrameLayout implements RefreshHeader {

    /**
     * Null until setPuppetRefreshHeader is called. It can be replaced or cleared at any time, so
     * every forwarding method checks it first.
     */
    private RefreshHeader delegate;

    public PlumHomeRefreshHeaderDelegate(@NonNull Context context) {
        this(context, null);
    }

    public PlumHomeRefreshHeaderDelegate(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlumHomeRefreshHeaderDelegate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces any layout params given in XML with match-parent width and banner height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UrlConstants.BANNER_HEIGHT_PX));
    }

    /**
     * Set this before the layout calls onInitialized. A puppet set later never receives that call,
     * and for PlumHomeRefreshHeader that leaves its two-level header null.
     */
    public void setPuppetRefreshHeader(RefreshHeader plumHomeRefreshHeader) {
        this.delegate = plumHomeRefreshHeader;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (delegate != null) {
            delegate.setPrimaryColors(colors);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        if (delegate != null) {
            delegate.onInitialized(kernel, height, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (delegate != null) {
            delegate.onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (delegate != null) {
            delegate.onReleased(layout, height, extendHeight);
        }
    }

    @Override
    public void onHorizontalDrag(float percentOpen, int height, int extendHeight) {
        if (delegate != null) {
            delegate.onHorizontalDrag(percentOpen, height, extendHeight);
        }
    }

    /**
     * Without a puppet, auto-open is refused.
     */
    @Override
    public boolean autoOpen(int duration, float dragTime, boolean fixedHeight) {
        if (delegate != null) {
            return delegate.autoOpen(duration, dragTime, fixedHeight);
        }
        return false;
    }

    /**
     * Without a puppet, the finish result is 0.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (delegate != null) {
            return delegate.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is supported only when the puppet says so.
        if (delegate != null) {
            return delegate.isSupportHorizontalDrag();
        }
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        // Returns this view, not the puppet's view; the puppet's own view is never handed to the
        // layout by this class.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Fixed here whatever the puppet's own style is.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState last, @NonNull RefreshState current) {
        if (delegate != null) {
            delegate.onStateChanged(layout, last, current);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The offsets are passed on unchanged. PlumHomeRefreshHeader uses them for its alpha,
        // translation and visibility.
        if (delegate != null) {
            delegate.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }
}
