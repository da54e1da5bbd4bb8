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
import com.scwang.smart.refresh.layout.a.d_2;
import com.scwang.smart.refresh.layout.a.e_2;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.b_2;

@SuppressLint("RestrictedApi")
public final class PlumHomeRefreshHeaderDelegate extends FrameLayout implements d_2 {

    private d_2 delegate;

    public PlumHomeRefreshHeaderDelegate(@NonNull Context context) {
        this(context, null);
    }

    public PlumHomeRefreshHeaderDelegate(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlumHomeRefreshHeaderDelegate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Full width and banner height, unlike the screen-sized header it forwards to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UrlConstants.BANNER_HEIGHT_PX));
    }

    /**
     * May be replaced at any time; passing null returns to the do-nothing defaults.
     */
    public void setPuppetRefreshHeader(d_2 plumHomeRefreshHeader) {
        this.delegate = plumHomeRefreshHeader;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (delegate != null) {
            delegate.setPrimaryColors(colors);
        }
    }

    @Override
    public void g(@NonNull e_2 kernel, int height, int extendHeight) {
        if (delegate != null) {
            delegate.g(kernel, height, extendHeight);
        }
    }

    @Override
    public void j(@NonNull f_2 layout, int height, int extendHeight) {
        if (delegate != null) {
            delegate.j(layout, height, extendHeight);
        }
    }

    @Override
    public void i(@NonNull f_2 layout, int height, int extendHeight) {
        if (delegate != null) {
            delegate.i(layout, height, extendHeight);
        }
    }

    @Override
    public void k(float percentOpen, int height, int extendHeight) {
        if (delegate != null) {
            delegate.k(percentOpen, height, extendHeight);
        }
    }

    @Override
    public boolean n(int duration, float dragTime, boolean fixedHeight) {
        if (delegate != null) {
            return delegate.n(duration, dragTime, fixedHeight);
        }
        // Same default as PlumHomeRefreshHeader returns itself.
        return false;
    }

    @Override
    public int f(@NonNull f_2 layout, boolean success) {
        if (delegate != null) {
            return delegate.f(layout, success);
        }
        // A zero result is also what PlumHomeRefreshHeader returns.
        return 0;
    }

    @Override
    public boolean o() {
        if (delegate != null) {
            return delegate.o();
        }
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        // Returns this wrapper, not the delegate's view; getSpinnerStyle is likewise answered here
        // and not forwarded.
        return this;
    }

    @NonNull
    @Override
    public b_2 getSpinnerStyle() {
        return b_2.a;
    }

    @Override
    public void h(@NonNull f_2 layout, @NonNull RefreshState last, @NonNull RefreshState current) {
        if (delegate != null) {
            delegate.h(layout, last, current);
        }
    }

    @Override
    public void t(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (delegate != null) {
            delegate.t(isDragging, percent, offset, height, maxDragHeight);
        }
    }
}
