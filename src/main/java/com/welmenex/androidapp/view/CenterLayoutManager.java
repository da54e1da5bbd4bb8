/*
 * A LinearLayoutManager whose smooth scrolls bring the target item's center to the RecyclerView's
 * center, at a slower speed than the default. It keeps the RecyclerView it is attached to between
 * attach and detach, so scrollToCenter needs only a position.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    private RecyclerView recyclerView;

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Does nothing while detached, without an adapter, or for a position outside 0..itemCount-1.
     * It hands a new empty State to the smooth scroll.
     */
    public void scrollToCenter(int position) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (position >= 0 && position < itemCount) {
            smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        private CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and returns the offset that moves the view's center onto the
            // box's center. A box of 0..1000 and a view of 100..300 give 500 minus 200, which is
            // 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Sets the time to 100 ms per inch, so each pixel takes 0.25 ms at 400 dpi.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
