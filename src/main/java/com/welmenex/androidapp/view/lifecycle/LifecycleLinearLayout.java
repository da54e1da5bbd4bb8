/*
 * Gives a LinearLayout the same window-driven lifecycle as LifecycleFrameLayout. Attach sends
 * ON_CREATE, a visible window sends start then resume, any other visibility sends pause then stop,
 * and detach sends ON_DESTROY.
 */
package com.welmenex.androidapp.view.lifecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleLinearLayout extends LinearLayout implements LifecycleOwner {

    /**
     * Owned by this view and advanced only by the callbacks below.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);


    public LifecycleLinearLayout(Context context) {
        this(context, null);
    }

    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A subclass that overrides this without calling super leaves observers without ON_CREATE.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // On DESTROYED, LiveData removes any observers bound to this owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // VISIBLE moves the state up to RESUMED. INVISIBLE or GONE moves it back down to CREATED
        // in the order pause, then stop.
        if (visibility == View.VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
